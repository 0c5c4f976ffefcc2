package com.dravabex.afarinak.afarinakapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.databinding.CustomSimpleListQualityBinding;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.Collections;
import java.util.List;

import app.ui.callbacks.TrackSelectionInfo;

/**
 * Single-choice list of one renderer's tracks: an automatic row, then one row per track, named by
 * the track name provider. A click checks that row alone and reports it to the listener as one
 * selection override, or as none for the automatic row.
 */
public class TrackSelectionView extends LinearLayout {

    /**
     * Told of the selection after every click.
     */
    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }

    private TrackNameProvider trackNameProvider;
    private TrackGroupArray trackGroups;
    private boolean isDisabled;
    @Nullable
    private DefaultTrackSelector.SelectionOverride override;
    private TrackSelectionListener listener;

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        trackNameProvider = new DefaultTrackNameProvider(getResources());
    }

    public void setTrackNameProvider(TrackNameProvider trackNameProvider) {
        this.trackNameProvider = trackNameProvider;
    }

    /**
     * Builds the rows for the renderer's tracks. Only the first of the given overrides is shown as
     * checked; with none, the automatic row is checked. Tracks the device cannot play are shown
     * disabled.
     */
    public void init(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                     List<DefaultTrackSelector.SelectionOverride> overrides, TrackSelectionListener listener) {
        this.trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        this.isDisabled = isDisabled;
        this.override = overrides.isEmpty() ? null : overrides.get(0);
        this.listener = listener;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        CheckedTextView autoView = CustomSimpleListQualityBinding.inflate(inflater, this, false).getRoot();
        autoView.setText(RemoteConfig.getRemoteString(R.string.auto_option));
        autoView.setOnClickListener(this::onRowClicked);
        addView(autoView);
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                CheckedTextView trackView = CustomSimpleListQualityBinding.inflate(inflater, this, false).getRoot();
                trackView.setText(trackNameProvider.getTrackName(group.getFormat(trackIndex)));
                trackView.setTag(new TrackSelectionInfo(rendererIndex, groupIndex, group.getFormat(trackIndex)));
                trackView.setEnabled(mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED);
                trackView.setOnClickListener(this::onRowClicked);
                addView(trackView);
            }
        }
        updateCheckedStates();
    }

    private void onRowClicked(View view) {
        TrackSelectionInfo info = (TrackSelectionInfo) view.getTag();
        isDisabled = false;
        override = info == null ? null
                : new DefaultTrackSelector.SelectionOverride(info.groupIndex, trackGroups.get(info.groupIndex).indexOf(info.format));
        updateCheckedStates();
        listener.onTrackSelectionChanged(isDisabled,
                override == null ? Collections.emptyList() : Collections.singletonList(override));
    }

    private void updateCheckedStates() {
        for (int i = 0; i < getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) getChildAt(i);
            TrackSelectionInfo info = (TrackSelectionInfo) row.getTag();
            row.setChecked(info == null ? override == null
                    : override != null && override.groupIndex == info.groupIndex
                    && override.containsTrack(trackGroups.get(info.groupIndex).indexOf(info.format)));
        }
    }
}
