/*
 * A Filter that runs its query through the CursorDelegate in cursorAdapter. performFiltering runs
 * the query on the Filter's worker thread, and publishResults swaps the resulting cursor into the
 * delegate on the UI thread. cursorAdapter must be assigned before any filtering starts.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorFilter extends Filter {
    /**
     * Null until assigned, and dereferenced by every method.
     */
    public CursorDelegate cursorAdapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return this.cursorAdapter.convertToString((Cursor) resultValue);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = this.cursorAdapter.runQueryOnBackgroundThread(constraint);
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // A null cursor yields count 0 and null values, which publishResults then ignores.
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
        CursorDelegate cursorDelegate = this.cursorAdapter;
        Cursor cursor = cursorDelegate.getCursor();
        Object values = filterResults.values;
        // No swap happens when the query gave no cursor or returned the cursor already in use, so
        // changeCursor is never asked to replace a cursor with itself.
        if (values != null && values != cursor) {
            cursorDelegate.changeCursor((Cursor) values);
        }
    }
}
