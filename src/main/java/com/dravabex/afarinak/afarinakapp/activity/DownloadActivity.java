/*
 * Shows the offline gallery. For an authorized user with saved download IDs, it replaces any
 * existing fragments with one DownloadItemFragment per ID in a single transaction. It can also
 * cancel the download named by the DELETE_ID extra. With no IDs, or when a DownloadEmpty event
 * arrives, it shows the empty state. An unauthorized user gets a prompt whose button uses
 * ButtonClickListener, and an OK result for request code 102 or 103 then closes the screen. Back
 * always opens MainActivity.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.events.DownloadEmpty;
import com.dravabex.afarinak.afarinakapp.ui.DownloadItemFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadActivity extends BaseFormActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(RemoteConfig.getRemoteString(R.string.offline_gallery));
        setMainContentContainerGravity(Gravity.TOP);

        // The saved download IDs come from PrefManager and drive both the empty-state check and
        // the fragment list.
        List<Integer> integerList = getPrefManager().getDownloadList();

        if (getPrefManager().isAuthorized()) {
            if (integerList.isEmpty()) {
                showEmptyDownloads();
            } else {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                // Removes fragments that are already attached, for example ones restored after the
                // activity is recreated, so each ID appears only once.
                List<Fragment> fragments = fm.getFragments();
                for (Fragment f : fragments)
                    ft.remove(f);

                for (Integer item : integerList)
                    ft.add(R.id.downloads_container, DownloadItemFragment.create(item));

                ft.commit();

                //check if there is an extra from the notification to cancel a download
                int cancelDownload = getIntent().getIntExtra("DELETE_ID", 0);
                if (cancelDownload != 0) {
                    getIntent().removeExtra("DELETE_ID");
                    DownloadController.get().cancel(cancelDownload);
                }
            }
        } else {
            Button button = findViewById(R.id.btn_not_authorized);
            button.setText(RemoteConfig.getRemoteString(R.string.downloads_not_authorized_btn));
            button.setOnClickListener(new ButtonClickListener(this, 1) );

            findViewById(R.id.downloads_container).setVisibility(View.GONE);
            findViewById(R.id.downloads_not_authorized_layout).setVisibility(View.VISIBLE);

            setMainContainerInCenter();
        }

        //check if download movie in already exist
        if (getIntent().getBooleanExtra("SHOW_REPEAT_TOAST", false))
            showToast(R.string.download_already_exist);
    }

    /**
     * EventBus delivers DownloadEmpty on the main thread, so the views can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEmpty(DownloadEmpty downloadEmpty) {
        showEmptyDownloads();
    }

    public final void showEmptyDownloads() {
        findViewById(R.id.downloads_no_item).setVisibility(View.VISIBLE);
        findViewById(R.id.downloads_container).setVisibility(View.GONE);

        // A full-width, wrap-content container with centre gravity places the empty message in the
        // middle of the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        contentContainer.setLayoutParams(params);
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.download;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The activity closes only when the result is OK and the user is now authorized.
        if ((requestCode == 102 || requestCode == 103) && resultCode == RESULT_OK && getPrefManager().isAuthorized()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity instead of running the default back handling.
        MainActivity.start(this);
    }
}
