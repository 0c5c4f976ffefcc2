package com.dravabex.afarinak.afarinakapp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.dravabex.afarinak.afarinakapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.callbacks.ResolutionTrackNameProvider;
import app.ui.callbacks.TrackPagerAdapter;
import app.ui.callbacks.TrackSelectionConfirmListener;

/**
 * Quality dialog of the players: one page per video renderer of the track selector, each listing
 * its tracks by resolution. OK applies the picks to the track selector; the dismiss listener runs
 * whenever the dialog goes away.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Pages by renderer index, and the track type of each page in the same order.
     */
    public final SparseArray<TrackSelectionViewFragment> fragments = new SparseArray<>();
    public final ArrayList<Integer> trackTypes = new ArrayList<>();
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * True when the selector has mapped tracks and at least one renderer would get a page.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (hasPage(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the dialog from the selector's current tracks and parameters. Call only when
     * willHaveContent is true.
     */
    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
                                                              DialogInterface.OnDismissListener onDismissListener) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.onClickListener = new TrackSelectionConfirmListener(parameters, mappedTrackInfo, dialog, trackSelector);
        dialog.onDismissListener = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (hasPage(mappedTrackInfo, i)) {
                TrackSelectionViewFragment fragment = new TrackSelectionViewFragment();
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, mappedTrackInfo.getTrackGroups(i));
                fragment.init(mappedTrackInfo, i, parameters.getRendererDisabled(i),
                        override == null ? Collections.emptyList() : Collections.singletonList(override));
                dialog.fragments.put(i, fragment);
                dialog.trackTypes.add(mappedTrackInfo.getRendererType(i));
            }
        }
        return dialog;
    }

    /**
     * Only video renderers with tracks get a page.
     */
    private static boolean hasPage(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        return mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO
                && mappedTrackInfo.getTrackGroups(rendererIndex).length != 0;
    }

    public boolean getIsDisabled(int rendererIndex) {
        TrackSelectionViewFragment fragment = fragments.get(rendererIndex);
        return fragment != null && fragment.isDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackSelectionViewFragment fragment = fragments.get(rendererIndex);
        return fragment == null ? Collections.emptyList() : fragment.overrides;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        TrackPagerAdapter adapter = new TrackPagerAdapter(this, getChildFragmentManager());
        ViewPager viewPager = new ViewPager(requireContext());
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext())
                .setTitle(adapter.getPageTitle(0))
                .setView(viewPager)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * One page: the tracks of one renderer, with the pick kept for the confirm listener.
     */
    public static final class TrackSelectionViewFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        private int rendererIndex;
        boolean isDisabled;
        List<DefaultTrackSelector.SelectionOverride> overrides;

        void init(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                  List<DefaultTrackSelector.SelectionOverride> overrides) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.custom_exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view2);
            trackSelectionView.setTrackNameProvider(new ResolutionTrackNameProvider(new DefaultTrackNameProvider(getResources())));
            trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, this);
            return rootView;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }
}
