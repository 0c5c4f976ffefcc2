/*
 * Holds references to the items of the drawer_layout tree, whose root is a ScrollView. That tree
 * contains eighteen DrawerItem views plus one LinearLayout. The inflate methods create the tree
 * from R.layout.drawer_layout and always finish by calling bind on its root. bind resolves each id
 * in turn and constructs the binding only if every view is present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find. Callers read the public final fields
 * directly, and getRoot gives the ScrollView to add to a window or parent.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.DrawerItem;

public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, after its cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DrawerItem drawerAboutUs;

  @NonNull
  public final DrawerItem drawerAccount;

  @NonNull
  public final DrawerItem drawerContactUs;

  @NonNull
  public final DrawerItem drawerExit;

  @NonNull
  public final DrawerItem drawerFaq;

  @NonNull
  public final DrawerItem drawerFavorites;

  @NonNull
  public final DrawerItem drawerFlash;

  @NonNull
  public final DrawerItem drawerGift;

  /**
   * The only field that is not a DrawerItem. It is a LinearLayout looked up like the others, so it
   * must also be present under the root.
   */
  @NonNull
  public final LinearLayout drawerList;

  @NonNull
  public final DrawerItem drawerOfflineGallery;

  @NonNull
  public final DrawerItem drawerPaper;

  @NonNull
  public final DrawerItem drawerParentalControl;

  @NonNull
  public final DrawerItem drawerPen;

  @NonNull
  public final DrawerItem drawerPrivacy;

  @NonNull
  public final DrawerItem drawerSettings;

  @NonNull
  public final DrawerItem drawerStar;

  @NonNull
  public final DrawerItem drawerSubscription;

  @NonNull
  public final DrawerItem drawerSubscriptionCancel;

  @NonNull
  public final DrawerItem drawerVisitedList;

  private DrawerLayoutBinding(@NonNull ScrollView rootView, @NonNull DrawerItem drawerAboutUs,
      @NonNull DrawerItem drawerAccount, @NonNull DrawerItem drawerContactUs,
      @NonNull DrawerItem drawerExit, @NonNull DrawerItem drawerFaq,
      @NonNull DrawerItem drawerFavorites, @NonNull DrawerItem drawerFlash,
      @NonNull DrawerItem drawerGift, @NonNull LinearLayout drawerList,
      @NonNull DrawerItem drawerOfflineGallery, @NonNull DrawerItem drawerPaper,
      @NonNull DrawerItem drawerParentalControl, @NonNull DrawerItem drawerPen,
      @NonNull DrawerItem drawerPrivacy, @NonNull DrawerItem drawerSettings,
      @NonNull DrawerItem drawerStar, @NonNull DrawerItem drawerSubscription,
      @NonNull DrawerItem drawerSubscriptionCancel, @NonNull DrawerItem drawerVisitedList) {
    this.rootView = rootView;
    this.drawerAboutUs = drawerAboutUs;
    this.drawerAccount = drawerAccount;
    this.drawerContactUs = drawerContactUs;
    this.drawerExit = drawerExit;
    this.drawerFaq = drawerFaq;
    this.drawerFavorites = drawerFavorites;
    this.drawerFlash = drawerFlash;
    this.drawerGift = drawerGift;
    this.drawerList = drawerList;
    this.drawerOfflineGallery = drawerOfflineGallery;
    this.drawerPaper = drawerPaper;
    this.drawerParentalControl = drawerParentalControl;
    this.drawerPen = drawerPen;
    this.drawerPrivacy = drawerPrivacy;
    this.drawerSettings = drawerSettings;
    this.drawerStar = drawerStar;
    this.drawerSubscription = drawerSubscription;
    this.drawerSubscriptionCancel = drawerSubscriptionCancel;
    this.drawerVisitedList = drawerVisitedList;
  }

  /**
   * Returns ScrollView rather than View, a narrower type the ViewBinding override allows, so
   * scrolling methods can be called without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a free-standing tree. With no parent, the root's layout params are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can produce matching layout params. Attaching is
    // done by hand below, so the method can return the inflated root instead of parent.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw after it. Since
    // id is set just before each lookup, it names the view that failed. For example, if
    // drawer_gift and drawer_pen are both missing, only drawer_gift is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.drawer_about_us;
      // The result is null when no view with this id exists under rootView, which is the condition
      // each check after a lookup tests.
      DrawerItem drawerAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerAboutUs == null) {
        break missingId;
      }

      id = R.id.drawer_account;
      DrawerItem drawerAccount = ViewBindings.findChildViewById(rootView, id);
      if (drawerAccount == null) {
        break missingId;
      }

      id = R.id.drawer_contact_us;
      DrawerItem drawerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerContactUs == null) {
        break missingId;
      }

      id = R.id.drawer_exit;
      DrawerItem drawerExit = ViewBindings.findChildViewById(rootView, id);
      if (drawerExit == null) {
        break missingId;
      }

      id = R.id.drawer_faq;
      DrawerItem drawerFaq = ViewBindings.findChildViewById(rootView, id);
      if (drawerFaq == null) {
        break missingId;
      }

      id = R.id.drawer_favorites;
      DrawerItem drawerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (drawerFavorites == null) {
        break missingId;
      }

      id = R.id.drawer_flash;
      DrawerItem drawerFlash = ViewBindings.findChildViewById(rootView, id);
      if (drawerFlash == null) {
        break missingId;
      }

      id = R.id.drawer_gift;
      DrawerItem drawerGift = ViewBindings.findChildViewById(rootView, id);
      if (drawerGift == null) {
        break missingId;
      }

      id = R.id.drawer_list;
      // Declared as LinearLayout, so a view of another class carrying this id throws
      // ClassCastException on assignment rather than breaking to the missing-id message.
      LinearLayout drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.drawer_offline_gallery;
      DrawerItem drawerOfflineGallery = ViewBindings.findChildViewById(rootView, id);
      if (drawerOfflineGallery == null) {
        break missingId;
      }

      id = R.id.drawer_paper;
      DrawerItem drawerPaper = ViewBindings.findChildViewById(rootView, id);
      if (drawerPaper == null) {
        break missingId;
      }

      id = R.id.drawer_parental_control;
      DrawerItem drawerParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (drawerParentalControl == null) {
        break missingId;
      }

      id = R.id.drawer_pen;
      DrawerItem drawerPen = ViewBindings.findChildViewById(rootView, id);
      if (drawerPen == null) {
        break missingId;
      }

      id = R.id.drawer_privacy;
      DrawerItem drawerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (drawerPrivacy == null) {
        break missingId;
      }

      id = R.id.drawer_settings;
      DrawerItem drawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerSettings == null) {
        break missingId;
      }

      id = R.id.drawer_star;
      DrawerItem drawerStar = ViewBindings.findChildViewById(rootView, id);
      if (drawerStar == null) {
        break missingId;
      }

      id = R.id.drawer_subscription;
      DrawerItem drawerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (drawerSubscription == null) {
        break missingId;
      }

      id = R.id.drawer_subscription_cancel;
      DrawerItem drawerSubscriptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (drawerSubscriptionCancel == null) {
        break missingId;
      }

      id = R.id.drawer_visited_list;
      DrawerItem drawerVisitedList = ViewBindings.findChildViewById(rootView, id);
      if (drawerVisitedList == null) {
        break missingId;
      }

      // All nineteen lookups succeeded if control gets here. A root that is not a ScrollView still
      // fails, with ClassCastException.
      return new DrawerLayoutBinding((ScrollView) rootView, drawerAboutUs, drawerAccount,
          drawerContactUs, drawerExit, drawerFaq, drawerFavorites, drawerFlash, drawerGift,
          drawerList, drawerOfflineGallery, drawerPaper, drawerParentalControl, drawerPen,
          drawerPrivacy, drawerSettings, drawerStar, drawerSubscription, drawerSubscriptionCancel,
          drawerVisitedList);
    }
    // Converts the stored numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example
    // "com.dravabex.afarinak.afarinakapp:id/drawer_exit", so the broken layout entry can be
    // located.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
