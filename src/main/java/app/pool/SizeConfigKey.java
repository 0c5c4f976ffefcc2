/*
 * Pool key that identifies bitmaps by size and Bitmap.Config. Instances are created by KeyPool and
 * handed back to it through offer.
 */
package app.pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.SizeConfigStrategy;
import com.bumptech.glide.util.Util;

public final class SizeConfigKey implements Poolable {

    public final KeyPool pool;
    public int size;
    /**
     * Both size and config feed equals and hashCode, so neither may change while the key sits in a
     * hash-based map.
     */
    public Bitmap.Config config;

    public SizeConfigKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.a(this);
    }


    @Override public boolean equals(Object o) {
        if (o instanceof SizeConfigKey) {
            SizeConfigKey other = (SizeConfigKey) o;
            return size == other.size && Util.bothNullOrEqual(config, other.config);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = size;
        // A null config contributes 0, which matches equals treating two null configs as equal.
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Formatting is delegated to SizeConfigStrategy.b.
        return SizeConfigStrategy.b(size, config);
    }

}
