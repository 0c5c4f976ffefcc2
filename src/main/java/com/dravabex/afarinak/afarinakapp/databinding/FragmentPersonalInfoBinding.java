/*
 * Wraps the root of the fragment_personal_info layout after checking that sixteen named child
 * views exist beneath it. Either inflate overload creates the root and hands it to bind. bind
 * looks the ids up in a fixed order and throws naming the first one it cannot find. On success it
 * returns a binding that holds only the root, so code using it reaches the children through
 * getRoot(). The root is typed as a plain View, so bind accepts a layout root of any class.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyButton;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * The binding's only state; it is set once in the constructor and every view of the layout is
   * reached from it.
   */
  @NonNull
  public final View rootView;

  /**
   * Stores the root without checking it; bind is the path that first verifies the required
   * children.
   */
  public FragmentPersonalInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views under rootView. A
   * null result breaks out of the labeled block past the return, so id still holds the id that
   * failed when the message is built. Checks run top to bottom: if both birth_text and email_text
   * are absent, the message names birth_text.
   */
  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.birth_linear_layout;
      // The lookup result is cast to the declared type on assignment. A view with this id but a
      // different class therefore throws ClassCastException instead of taking the missing-id path.
      RelativeLayout birthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLinearLayout == null) {
        break missingId;
      }

      id = R.id.birth_text;
      MyTextView birthText = ViewBindings.findChildViewById(rootView, id);
      if (birthText == null) {
        break missingId;
      }

      id = R.id.charge_linear_layout;
      RelativeLayout chargeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeLinearLayout == null) {
        break missingId;
      }

      id = R.id.charge_text;
      MyTextView chargeText = ViewBindings.findChildViewById(rootView, id);
      if (chargeText == null) {
        break missingId;
      }

      id = R.id.email_linear_layout;
      RelativeLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.gender_linear_layout;
      RelativeLayout genderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLinearLayout == null) {
        break missingId;
      }

      id = R.id.gender_text;
      MyTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.name_linear_layout;
      RelativeLayout nameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLinearLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.personal_panel;
      LinearLayout personalPanel = ViewBindings.findChildViewById(rootView, id);
      if (personalPanel == null) {
        break missingId;
      }

      id = R.id.profile_change_pass_button;
      MyButton profileChangePassButton = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePassButton == null) {
        break missingId;
      }

      id = R.id.profile_exit_button;
      MyButton profileExitButton = ViewBindings.findChildViewById(rootView, id);
      if (profileExitButton == null) {
        break missingId;
      }

      id = R.id.txtBuyCharge;
      MyTextView txtBuyCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCharge == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the found views go out of scope here and
      // only the root is kept.
      return new FragmentPersonalInfoBinding(rootView);
    }
    // getResourceName returns the qualified form, e.g.
    // "com.dravabex.afarinak.afarinakapp:id/birth_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException whose message ends with the qualified
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no LayoutParams from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its XML.
    // attachToRoot stays false, and attachment, when asked for, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }
}
