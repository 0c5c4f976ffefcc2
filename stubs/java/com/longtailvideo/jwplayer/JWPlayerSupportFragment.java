// Stand-in for the JW Player SDK: a fragment whose view is the stand-in JWPlayerView.
package com.longtailvideo.jwplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class JWPlayerSupportFragment extends Fragment {
    JWPlayerView player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPlayer();
    }

    public JWPlayerView getPlayer() {
        if (player == null) player = new JWPlayerView(requireContext());
        return player;
    }
}
