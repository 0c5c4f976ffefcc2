/*
 * Click handler for SearchActivity's voice search with two modes. Mode 0 starts listening only if
 * a speech recognizer exists. Any other mode first hides the keyboard and clears the search focus,
 * then starts listening if record-audio permission is granted. Without permission it shows the
 * activity's permission dialog, or shows a microphone-disabled toast when no rationale is due and
 * the stored preference is set.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

class VoiceSearchClickListener implements View.OnClickListener {
    private final int mode;
    private final SearchActivity activity;

    public VoiceSearchClickListener( SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 does no permission check, and a null recognizer makes the click do
                // nothing.
                if (activity.speechRecognizer != null) activity.startVoiceListening();
                break;
            default:
                // Keyboard and focus are cleared first, so this happens whichever permission
                // branch follows.
                activity.hideKeyboard(view);
                activity.searchView.clearFocus();

                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission has already been granted
                    activity.startVoiceListening();
                } else {

                    // permission not granted (showing the dialog)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.RECORD_AUDIO)) {
                        activity.showVoicePermissionDialog();
                    } else {
                        // With no rationale due, the stored preference decides the outcome: false
                        // shows the dialog again, and true shows the remote-config toast instead.
                        if (!activity.getPrefManager().hasUserGrantedVoicePermission()) {
                            // "Don't Ask Again" is not checked
                            activity.showVoicePermissionDialog();
                        } else {
                            // "Don't Ask Again" is checked on the device settings
                            activity.showToast(RemoteConfig.getRemoteString(R.string.voice_search_microphone_disabled_message));
                        }
                    }

                }
                break;
        }
    }
}
