/*
 * Shows one download's card and keeps it in step with the download manager. create stores the id
 * in the arguments, and onCreateView reads it back, binds the views and wires each control to a
 * DownloadClickListener. onStart registers the fragment as a Fetch listener and requests the
 * current download; onStop unregisters it. Every state callback goes to updateState, which ignores
 * other downloads' ids, redraws the bar and controls, and removes the fragment once the download
 * ends. Download details come from PrefManager on each getDownload call, keyed by downloadId.
 */
package com.dravabex.afarinak.afarinakapp.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.deferred.CallbackDispatcher;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.log.model.EventDownloadClickPlay;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import io.appmetrica.analytics.AppMetrica;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.callbacks.DownloadActionCallback;
import app.ui.callbacks.DownloadClickListener;

public class DownloadItemFragment extends Fragment implements FetchListener {

  public ProgressBar progressBar;
  public ImageView pauseButton;
  public ImageView resumeButton;
  public ImageView cancelButton;
  public ImageView againButton;
  public TextView stateText;
  public View progressPart1;
  public View progressPart2;
  public MyButton playButton;
  public TextView stateDetailText;
  public ImageView coverImage;
  public TextView nameText;
  public CardView cardView;
  /**
   * Starts at -1 so the first progress event always redraws; onProgress compares against it to
   * skip repeated percentages.
   */
  public int lastProgress = -1;
  /**
   * Stays 0 until onCreateView copies it from the arguments; every lookup and every id check in
   * the callbacks uses it.
   */
  public int downloadId = 0;

  /**
   * The id goes under "DOWNLOAD_ID", the same key onCreateView reads back.
   */
  public static Fragment create(int download_id){
    Fragment fragment = new DownloadItemFragment();

    Bundle args = new Bundle(1);
    args.putInt("DOWNLOAD_ID", download_id);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Looks the record up again on each call rather than caching it, so callers always get what
   * PrefManager holds at that moment.
   */
  public final PrefManager.Download getDownload() {
    return PrefManager.get().getDownload(downloadId);
  }

  public final void playDownload(){
    Content content = getDownload().getContent();

    // Logs the play click to the app's event log and to AppMetrica. A failure while building or
    // sending the AppMetrica report is only printed, so it never blocks the lookup that follows.
    MyApp.get().send(new EventLog("download_click_play", content.getId()));
    try {
      AppMetrica.reportEvent("Download Click Play",new Gson().toJson(new EventDownloadClickPlay(Report.getTitle(content), content.getId())));
    }catch (Exception e){
      e.printStackTrace();
    }

    // Asks Fetch for the download asynchronously; the result goes to a CallbackDispatcher that is
    // given this fragment and the content.
    DownloadController.get().getFetch().getDownload(downloadId, new CallbackDispatcher(28,this, content));
  }

  public final void resumeDownload() {
    // Shows the spinner in place of the action buttons until the next state callback redraws them
    // through updateState.
    setProgressVisible(true);
    MyApp.get().send(new EventLog("download_click_resume", getDownload().getContentId()));
    DownloadController.get().resume(downloadId);
  }

  /**
   * With true, shows the spinner and hides cancel; with false, the reverse. Pause, resume and
   * again are hidden in both cases, and updateState re-shows only the one that fits the status.
   */
  public final void setProgressVisible(boolean p) {
    progressBar.setVisibility(p ? View.VISIBLE : View.GONE);
    cancelButton.setVisibility(p ? View.GONE : View.VISIBLE);
    for (ImageView v : new ImageView[] { pauseButton, resumeButton, againButton })
      v.setVisibility(View.GONE);
  }

  public final void updateState(Download download) {

    // Any exception while redrawing is printed and dropped, so no listener callback throws it back
    // into Fetch.
    try {
      // Callbacks arrive for every download Fetch knows about, so only the one matching downloadId
      // is drawn.
      if (download.getId() != downloadId)
        return;

      setProgressVisible(false);

      // The two bar segments split their parent by weight: progress 40 gives the filled part
      // weight 40 and the rest 60.
      LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) progressPart1.getLayoutParams();
      params1.weight = download.getProgress();
      progressPart1.setLayoutParams(params1);

      LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) progressPart2.getLayoutParams();
      params2.weight = 100 - download.getProgress();
      progressPart2.setLayoutParams(params2);

      // QUEUED and DOWNLOADING offer pause. PAUSED and FAILED offer resume, with different status
      // text. COMPLETED shows play, makes the cover clickable and hides the progress card and
      // texts. Any status not listed keeps just the reset done above.
      switch (download.getStatus()) {
        case QUEUED:
        case DOWNLOADING: {
          playButton.setVisibility(View.GONE);
          coverImage.setClickable(false);
          pauseButton.setVisibility(View.VISIBLE);
          stateDetailText.setVisibility(View.VISIBLE);
          stateDetailText.setText(R.string.downloading);
          break;
        }
        case PAUSED: {
          playButton.setVisibility(View.GONE);
          coverImage.setClickable(false);
          resumeButton.setVisibility(View.VISIBLE);
          stateDetailText.setVisibility(View.VISIBLE);
          stateDetailText.setText(R.string.download_paused);
          break;
        }
        case FAILED: {
          playButton.setVisibility(View.GONE);
          coverImage.setClickable(false);
          resumeButton.setVisibility(View.VISIBLE);
          stateDetailText.setVisibility(View.VISIBLE);
          stateDetailText.setText(R.string.download_error);
          break;
        }
        case COMPLETED:{
          playButton.setVisibility(View.VISIBLE);
          coverImage.setClickable(true);
          cardView.setVisibility(View.GONE);
          stateText.setVisibility(View.GONE);
          stateDetailText.setVisibility(View.GONE);
          break;
        }
        // For these statuses the download is no longer usable here, so the fragment removes itself
        // through the activity's fragment manager.
        case CANCELLED:
        case DELETED:
        case NONE:
        case REMOVED: {
          FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
          transaction.remove(this);
          transaction.commit();
          break;
        }
      }
      // Negative progress is clamped, so -1 shows as 0. The digits pass through
      // UiUtils.persianDigits into the remote-configured progress string.
      stateText.setText(RemoteConfig.getRemoteString(R.string.download_progress
          , UiUtils.persianDigits(String.valueOf(Math.max(0, download.getProgress())))));
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  @Override
  public void onAdded(@NotNull Download download) {

  }

  @Override
  public void onCancelled(@NotNull Download download) {
    updateState(download);
  }

  @Override
  public void onCompleted(@NotNull Download download) {
    updateState(download);
  }

  @Override
  public void onDeleted(@NotNull Download download) {
    updateState(download);
  }

  @Override
  public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

  }

  @Override
  public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
    updateState(download);
  }

  @Override
  public void onPaused(@NotNull Download download) {
    updateState(download);
  }

  @Override
  public void onProgress(@NotNull Download download, long l, long l1) {
    try {
      // Progress events come often. Returning early on another id or on an unchanged percentage
      // means the layout is redone only when the whole-number percentage changes; repeated events
      // at 37 redraw once.
      if (download.getId() != downloadId)
        return;
      if (lastProgress == download.getProgress())
        return;
      lastProgress = download.getProgress();
      updateState(download);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void onQueued(@NotNull Download download, boolean b) {
    updateState(download);
  }

  @Override
  public void onRemoved(@NotNull Download download) {
    updateState(download);
  }

  @Override
  public void onResumed(@NotNull Download download) {
    updateState(download);
  }

  @Override
  public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> list, int i) {

  }

  @Override
  public void onWaitingNetwork(@NotNull Download download) {

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup container
      , @Nullable Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.download_item, container, false);

    progressBar = root.findViewById(R.id.btn_download_progress);
    cancelButton = root.findViewById(R.id.btn_download_cancel);
    pauseButton = root.findViewById(R.id.btn_download_pause);
    resumeButton = root.findViewById(R.id.btn_download_resume);
    againButton = root.findViewById(R.id.btn_download_again);
    coverImage = root.findViewById(R.id.imageView_cover_download);
    cardView = root.findViewById(R.id.cardView2);
    playButton = root.findViewById(R.id.play_downloaded);
    Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_play_main);
    // Puts the play icon on the right side of the button text, with 20 pixels of right padding.
    playButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    playButton.setPadding(0, 0, 20, 0);
    stateDetailText = root.findViewById(R.id.download_state_text);
    nameText = root.findViewById(R.id.txt_name_and_season);
    stateText = root.findViewById(R.id.download_state);
    progressPart1 = root.findViewById(R.id.download_progress_1);
    progressPart2 = root.findViewById(R.id.download_progress_2);

    // Each control gets a DownloadClickListener with its own action code: 0 to 5 in the order
    // cancel, pause, resume, again, play, cover.
    cancelButton.setOnClickListener(new DownloadClickListener( this, 0));

    pauseButton.setOnClickListener(new DownloadClickListener( this, 1));

    resumeButton.setOnClickListener(new DownloadClickListener( this, 2));

    againButton.setOnClickListener(new DownloadClickListener( this, 3));

    playButton.setOnClickListener(new DownloadClickListener( this, 4));

    coverImage.setOnClickListener(new DownloadClickListener( this, 5));

    // Must be set before the getDownload() calls below, which all look up by this id.
    downloadId = getArguments().getInt("DOWNLOAD_ID");
    ((TextView) root.findViewById(R.id.download_title)).setText(getDownload().getTitle());
    nameText.setText(getDownload().getNameAndSeason());
    // The cover is loaded from the stored URL. The loading drawable is shown while waiting and
    // also if the load fails.
    Glide.with(requireContext())
        .load(getDownload().getURL())
        .fitCenter()
        .error(R.drawable.loading)
        .placeholder(R.drawable.loading)
        .into(coverImage);

    // Audio downloads get a different, remote-configured label on the play button.
    if (getDownload().isAudio())
      playButton.setText(RemoteConfig.getRemoteString(R.string.play_audio));

    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Shows the spinner until the current state arrives. It then registers for updates and
    // requests the download once, so the card is drawn without waiting for the next event.
    setProgressVisible(true);
    DownloadController.get().getFetch().addListener(this);
    DownloadController.get().getFetch().getDownload(downloadId, new DownloadActionCallback(this, 0));
  }

  @Override
  public void onStop() {
    super.onStop();
    // Unregistering here pairs with onStart, so callbacks reach this fragment only while it is
    // started.
    DownloadController.get().getFetch().removeListener(this);
  }

}
