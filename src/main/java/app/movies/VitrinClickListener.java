/*
 * One click listener for several VitrinFragment buttons, with the action fixed at construction.
 * Values 0 and 2 reload the vitrin. Value 1 and any other value open DownloadActivity from the
 * fragment's activity.
 */
package app.movies;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravabex.afarinak.afarinakapp.activity.DownloadActivity;
import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;

public final class VitrinClickListener implements View.OnClickListener {
    public final int action;
    public final VitrinFragment fragment;

    public VitrinClickListener(VitrinFragment vitrinFragment, int action) {
        this.action = action;
        this.fragment = vitrinFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.loadVitrin();
                return;
            case 1: {
                Fragment host = this.fragment;
                // The fragment must be attached here, since both the Intent's context and
                // startActivity go through its host activity.
                host.startActivity(new Intent(host.getActivity(), DownloadActivity.class));
                return;
            }
            case 2:
                this.fragment.loadVitrin();
                return;
            default: {
                Fragment host = this.fragment;
                // Unknown action values land here, so they open DownloadActivity rather than being
                // ignored.
                host.startActivity(new Intent(host.getActivity(), DownloadActivity.class));
                return;
            }
        }
    }
}
