/*
 * Binds a view tree inflated from dialog_voice_search_permission with a LinearLayout root,
 * exposing two ImageViews, a Button and a MyTextView as final fields. Callers either inflate
 * through one of the two overloads or bind an existing root. Both paths end in bind's ordered
 * lookup, which yields a complete binding or a NullPointerException naming the first missing id.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogVoiceSearchPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView voiceSearchPermissionImg;

  @NonNull
  public final MyTextView voiceSearchPermissionTitle;

  private DialogVoiceSearchPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull Button btnOk,
      @NonNull ImageView voiceSearchPermissionImg,
      @NonNull MyTextView voiceSearchPermissionTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.voiceSearchPermissionImg = voiceSearchPermissionImg;
    this.voiceSearchPermissionTitle = voiceSearchPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSearchPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSearchPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. addView below does it, and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_search_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSearchPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_cancel, btn_ok, voice_search_permission_img, voice_search_permission_title. A
    // null result at any step breaks here with id left at that step's value.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // A view found under btn_ok that is not a Button makes this assignment throw
      // ClassCastException instead of the missing-id error.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.voice_search_permission_img;
      ImageView voiceSearchPermissionImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchPermissionImg == null) {
        break missingId;
      }

      id = R.id.voice_search_permission_title;
      MyTextView voiceSearchPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchPermissionTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; its own id is never checked.
      return new DialogVoiceSearchPermissionBinding((LinearLayout) rootView, btnCancel, btnOk,
          voiceSearchPermissionImg, voiceSearchPermissionTitle);
    }
    // The resource name is used rather than the raw integer so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
