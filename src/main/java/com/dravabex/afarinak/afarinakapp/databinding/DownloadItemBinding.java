/*
 * Keeps direct references to the views of the download_item layout so callers can reach them
 * without searching the tree again. Both inflate methods build the layout from
 * R.layout.download_item and pass its root to bind. bind looks up each of eighteen child views by
 * id, in a fixed order. It then either builds an instance or throws, naming the first id it could
 * not find. All fields are final and set once in the private constructor, so an instance can only
 * come from inflate or bind, and it always refers to the views of a single inflated tree.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyButton;

public final class DownloadItemBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it was given to LinearLayout and stores that
   * same object here, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDownloadAgain;

  @NonNull
  public final ImageView btnDownloadCancel;

  @NonNull
  public final ImageView btnDownloadPause;

  /**
   * Typed as ProgressBar, unlike the other btnDownload fields, which are ImageViews.
   */
  @NonNull
  public final ProgressBar btnDownloadProgress;

  @NonNull
  public final ImageView btnDownloadResume;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout downloadActionContainer;

  /**
   * Typed as plain View, as is downloadProgress2, so only View methods are available on these two
   * without a cast.
   */
  @NonNull
  public final View downloadProgress1;

  @NonNull
  public final View downloadProgress2;

  @NonNull
  public final TextView downloadState;

  @NonNull
  public final TextView downloadStateText;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final ImageView imageViewCoverDownload;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyButton playDownloaded;

  @NonNull
  public final RelativeLayout relativeLayoutDownloadItem;

  @NonNull
  public final TextView txtNameAndSeason;

  private DownloadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDownloadAgain,
      @NonNull ImageView btnDownloadCancel, @NonNull ImageView btnDownloadPause,
      @NonNull ProgressBar btnDownloadProgress, @NonNull ImageView btnDownloadResume,
      @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull LinearLayout downloadActionContainer, @NonNull View downloadProgress1,
      @NonNull View downloadProgress2, @NonNull TextView downloadState,
      @NonNull TextView downloadStateText, @NonNull TextView downloadTitle,
      @NonNull ImageView imageViewCoverDownload, @NonNull LinearLayout linearLayout,
      @NonNull MyButton playDownloaded, @NonNull RelativeLayout relativeLayoutDownloadItem,
      @NonNull TextView txtNameAndSeason) {
    this.rootView = rootView;
    this.btnDownloadAgain = btnDownloadAgain;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnDownloadPause = btnDownloadPause;
    this.btnDownloadProgress = btnDownloadProgress;
    this.btnDownloadResume = btnDownloadResume;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.downloadActionContainer = downloadActionContainer;
    this.downloadProgress1 = downloadProgress1;
    this.downloadProgress2 = downloadProgress2;
    this.downloadState = downloadState;
    this.downloadStateText = downloadStateText;
    this.downloadTitle = downloadTitle;
    this.imageViewCoverDownload = imageViewCoverDownload;
    this.linearLayout = linearLayout;
    this.playDownloaded = playDownloaded;
    this.relativeLayoutDownloadItem = relativeLayoutDownloadItem;
    this.txtNameAndSeason = txtNameAndSeason;
  }

  /**
   * The override narrows View to LinearLayout, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is attached to nothing, and its layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params that
    // suit parent, while still returning the inflated root rather than parent. Attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.download_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and falls through to the throw below. Each step
    // assigns id before searching, so at that point id still holds the id that was not found.
    // Because lookups run in the order written, a layout missing both btn_download_pause and
    // download_title is reported as missing btn_download_pause.
    missingId: {
      id = R.id.btn_download_again;
      // ViewBindings.findChildViewById returns null when no view with this id is found under
      // rootView. The typed assignment casts the result, so a view of another class under this id
      // throws ClassCastException instead.
      ImageView btnDownloadAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAgain == null) {
        break missingId;
      }

      id = R.id.btn_download_cancel;
      ImageView btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btn_download_pause;
      ImageView btnDownloadPause = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPause == null) {
        break missingId;
      }

      id = R.id.btn_download_progress;
      ProgressBar btnDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadProgress == null) {
        break missingId;
      }

      id = R.id.btn_download_resume;
      ImageView btnDownloadResume = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadResume == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.download_action_container;
      LinearLayout downloadActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadActionContainer == null) {
        break missingId;
      }

      id = R.id.download_progress_1;
      View downloadProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress1 == null) {
        break missingId;
      }

      id = R.id.download_progress_2;
      View downloadProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress2 == null) {
        break missingId;
      }

      id = R.id.download_state;
      TextView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.download_state_text;
      TextView downloadStateText = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateText == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.imageView_cover_download;
      ImageView imageViewCoverDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoverDownload == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.play_downloaded;
      MyButton playDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (playDownloaded == null) {
        break missingId;
      }

      id = R.id.relativeLayout_download_item;
      RelativeLayout relativeLayoutDownloadItem = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDownloadItem == null) {
        break missingId;
      }

      id = R.id.txt_name_and_season;
      TextView txtNameAndSeason = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAndSeason == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even when every id was found.
      return new DownloadItemBinding((LinearLayout) rootView, btnDownloadAgain, btnDownloadCancel,
          btnDownloadPause, btnDownloadProgress, btnDownloadResume, cardView, cardView2,
          downloadActionContainer, downloadProgress1, downloadProgress2, downloadState,
          downloadStateText, downloadTitle, imageViewCoverDownload, linearLayout, playDownloaded,
          relativeLayoutDownloadItem, txtNameAndSeason);
    }
    // Turns the numeric id into a readable name for the message, e.g.
    // "com.dravabex.afarinak.afarinakapp:id/download_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's @NonNull result true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
