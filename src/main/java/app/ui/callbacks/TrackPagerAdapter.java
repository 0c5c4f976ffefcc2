/*
 * Supplies the pages of the track selection dialog's pager from the dialog's fragments and
 * trackTypes, both indexed by page position. The count is fixed at 1, so only the first fragment
 * is ever shown. Only track type 2, ExoPlayer's video type, gets a title, the video quality
 * string, and any other type throws IllegalArgumentException.
 */
package app.ui.callbacks;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;

public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public final TrackSelectionDialog dialog;

    public TrackPagerAdapter(TrackSelectionDialog trackSelectionDialog, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.dialog = trackSelectionDialog;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return 1;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        // Reads the fragment stored at position i in the dialog's sparse collection, so its order
        // must match trackTypes.
        return (Fragment) this.dialog.fragments.valueAt(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        TrackSelectionDialog trackSelectionDialog = this.dialog;
        Resources resources = trackSelectionDialog.getResources();
        int intValue = ((Integer) trackSelectionDialog.trackTypes.get(i)).intValue();
        if (intValue != 2) {
            throw new IllegalArgumentException();
        }
        return resources.getString(R.string.video_quality_exo);
    }
}
