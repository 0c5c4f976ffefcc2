package app.pool;

import android.graphics.Bitmap;

/**
 * Stores and retrieves {@link Bitmap} objects by size and config.
 */

public interface BitmapPool {

    /**
     * Returns a {@link Bitmap} of the given width, height, and config.
     *
     * @param width  The width the {@link Bitmap} must have to be eligible to be returned.
     * @param height The height the {@link Bitmap} must have to be eligible to be returned.
     * @param config The {@link Bitmap.Config} the {@link Bitmap} must
     *               have to be eligible to be returned.
     */
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    /**
     * Same as the Bitmap overload, but built from a width, height and config instead of a Bitmap.
     */
    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
