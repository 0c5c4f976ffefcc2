/*
 * Drives the voice-search panel of the search screen from speech recognizer callbacks.
 * onReadyForSpeech shows the listening animation and prompt, and onEndOfSpeech hides the panel.
 * onError swaps in a disabled status, a retry button and a message for the error code. onResults
 * puts the first transcript into the search view and submits it. Every change goes through fields
 * and static helpers of the shared SearchActivity, and the remaining callbacks do nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.ArrayList;

public final class SearchSpeechListener implements RecognitionListener {
    public final SearchActivity searchActivity;

    public SearchSpeechListener(SearchActivity searchActivity){
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    /**
     * Hides the whole animation box and puts the voice button back in its inactive style.
     */
    @Override
    public final void onEndOfSpeech() {
        searchActivity.voiceSearchAnimationBox.setVisibility(View.GONE);
        SearchActivity.setVoiceButtonStyle(searchActivity, false);
    }

    @Override
    public final void onEvent(int eventType, Bundle parameters) {
    }

    /**
     * Resets the button style and cancels the recognizer before the message is chosen, so the
     * failed session does not stay running.
     */
    @Override
    public final void onError(int error) {
        SearchActivity.setVoiceButtonStyle(searchActivity, false);
        searchActivity.speechRecognizer.cancel();
        String errorDescription;
        // Map the recognizer error code to a user-facing message
        switch (error) {
            // Network timeout and general network failure share one message, as do server and
            // client errors below.
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_NETWORK:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_network);
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_audio);
                break;
            case SpeechRecognizer.ERROR_SERVER:
            case SpeechRecognizer.ERROR_CLIENT:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_server_or_client);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_speech_timeout);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_no_match);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_recognizer_busy);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_insufficient_permissions);
                break;
            // Any other code falls back to the unknown-error message.
            default:
                errorDescription = RemoteConfig.getRemoteString(R.string.voice_search_error_unknown);
                break;
        }
        // The live animation gives way to the disabled status, a try-again button and the error
        // text in the description field.
        searchActivity.voiceSearchAnimation.setVisibility(View.INVISIBLE);
        searchActivity.voiceAnimationDisableStatus.setVisibility(View.VISIBLE);
        searchActivity.tryAgainButton.setVisibility(View.VISIBLE);
        searchActivity.voiceSearchPermissionDescription.setText(
                errorDescription);
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    /**
     * Resets everything a previous error changed: the animation shows again, the disabled status
     * and try-again button are hidden, and the default prompt replaces any error text.
     */
    @Override
    public final void onReadyForSpeech(Bundle params) {
        searchActivity.voiceSearchAnimationBox.setVisibility(View.VISIBLE);
        searchActivity.voiceSearchAnimation.setVisibility(View.VISIBLE);
        searchActivity.voiceAnimationDisableStatus.setVisibility(View.INVISIBLE);
        searchActivity.tryAgainButton.setVisibility(View.GONE);
        searchActivity.voiceSearchPermissionDescription.setText(
                RemoteConfig.getRemoteString(R.string.voice_search_description));
        SearchActivity.setVoiceButtonStyle(searchActivity, true);
    }

    /**
     * Only the first recognition candidate is used; a null or empty list just hides the panel and
     * leaves the query as it was.
     */
    @Override
    public final void onResults(Bundle results) {
        searchActivity.voiceSearchAnimationBox.setVisibility(View.GONE);
        final ArrayList<String> data = results.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION);
        if (data != null && !data.isEmpty()) {
            final String spokenWord = data.get(0);
            // setQuery is called with submit set to false, so the query is submitted once, through
            // submitQuery, and not a second time by the search view.
            searchActivity.searchView.setQuery(spokenWord, false);
            searchActivity.submitQuery(spokenWord);
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
