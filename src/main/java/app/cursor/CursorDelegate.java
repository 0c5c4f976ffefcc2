/*
 * The four cursor operations CursorFilter calls on its adapter: run a query, read the current
 * cursor, swap cursors, and turn a row into text.
 */
package app.cursor;

import android.database.Cursor;

public interface CursorDelegate {
    void changeCursor(Cursor cursor);

    CharSequence convertToString(Cursor cursor);

    Cursor getCursor();

    Cursor runQueryOnBackgroundThread(CharSequence charSequence);
}
