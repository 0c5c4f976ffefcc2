/*
 * Inflates or wraps the second search layout and confirms that all twenty-eight required child
 * views exist before returning a binding. Both inflate overloads end in bind. bind checks the ids
 * one at a time inside a labelled block and leaves at the first view that is absent, so the error
 * names exactly one id. Only the root and the divider are stored in the binding object. The other
 * lookups act only as presence checks, and their results are dropped when bind returns.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

@SuppressWarnings("unused")
public final class ActivitySearch2Binding implements ViewBinding {
  /**
   * This is the layout's outermost view, which bind casts to ConstraintLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the one child view kept from the lookups. A binding built by bind always has it
   * non-null, because bind returns only after every id, this one included, has been found.
   */
  @NonNull
  public final View lineDivider;

  /**
   * The constructor stores the references as given, with no checks of its own. A binding built
   * here directly, rather than through bind, skips the presence checks.
   */
  public ActivitySearch2Binding(@NonNull ConstraintLayout rootView, @NonNull View lineDivider) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attachment lets the inflater build layout params suited to
    // parent without adding the view. Attaching is a separate step, because the inflater would
    // otherwise return parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_search_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even after attaching, the binding is built from the inflated root. If a required view is
    // missing, the exception comes after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists. rootView must be the layout's root ConstraintLayout;
   * if it is another type, the cast in the return throws ClassCastException, but only after every
   * lookup has passed.
   */
  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // Every required child view must exist; on failure `id` holds the missing one.
    int id;
    // Reaching the end of this block means every lookup succeeded. Any break skips the return and
    // falls through to the error, with id still holding the lookup that failed.
    missingId: {
      // Each step sets id before its lookup, so the failing id is ready for the message. The order
      // matters only for reporting: if appBarLayoutSearch and tryAgain are both absent, only
      // appBarLayoutSearch is named.
      id = R.id.appBarLayoutSearch;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Each check tests for that null.
      AppBarLayout appBarLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutSearch == null) {
        break missingId;
      }

      id = R.id.constraintLayoutWrong;
      ConstraintLayout constraintLayoutWrong = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWrong == null) {
        break missingId;
      }

      id = R.id.imageViewSearchWrong;
      ImageView imageViewSearchWrong = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchWrong == null) {
        break missingId;
      }

      // The view is typed as a plain View, so any widget carrying this id passes the check.
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.linearLayoutSearchField;
      LinearLayout linearLayoutSearchField = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearchField == null) {
        break missingId;
      }

      id = R.id.main_progress;
      RelativeLayout mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.main_scroll_container;
      NestedScrollView mainScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollContainer == null) {
        break missingId;
      }

      id = R.id.more_searched_result;
      ConstraintLayout moreSearchedResult = ViewBindings.findChildViewById(rootView, id);
      if (moreSearchedResult == null) {
        break missingId;
      }

      id = R.id.more_searched_text;
      MyTextView moreSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (moreSearchedText == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewSearchHistory;
      ConstraintLayout nestedScrollViewSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSearchHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlreadyWatchedContent;
      RecyclerView recyclerViewAlreadyWatchedContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlreadyWatchedContent == null) {
        break missingId;
      }

      id = R.id.recyclerViewKeyWordSearched;
      RecyclerView recyclerViewKeyWordSearched = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyWordSearched == null) {
        break missingId;
      }

      id = R.id.recyclerView_more_searched;
      RecyclerView recyclerViewMoreSearched = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreSearched == null) {
        break missingId;
      }

      id = R.id.search_first_view;
      LinearLayout searchFirstView = ViewBindings.findChildViewById(rootView, id);
      if (searchFirstView == null) {
        break missingId;
      }

      id = R.id.search_result;
      MyTextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_result_view;
      RelativeLayout searchResultView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.startSearchImageView;
      ImageView startSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (startSearchImageView == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.txtAlreadySearchedKeyWord;
      MyTextView txtAlreadySearchedKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadySearchedKeyWord == null) {
        break missingId;
      }

      id = R.id.txtAlreadyWatchedContent;
      MyTextView txtAlreadyWatchedContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyWatchedContent == null) {
        break missingId;
      }

      id = R.id.txtSearchResultWrong;
      MyTextView txtSearchResultWrong = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultWrong == null) {
        break missingId;
      }

      id = R.id.voice_animation_disable_status;
      ImageView voiceAnimationDisableStatus = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimationDisableStatus == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageButton voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_search_animation;
      LottieAnimationView voiceSearchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAnimation == null) {
        break missingId;
      }

      id = R.id.voice_search_animation_box;
      ConstraintLayout voiceSearchAnimationBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAnimationBox == null) {
        break missingId;
      }

      id = R.id.voice_search_inner_content;
      LinearLayout voiceSearchInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchInnerContent == null) {
        break missingId;
      }

      id = R.id.voice_search_permission_description;
      MyTextView voiceSearchPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchPermissionDescription == null) {
        break missingId;
      }

      // Of all the views found above, only lineDivider is passed to the constructor.
      return new ActivitySearch2Binding((ConstraintLayout) rootView, lineDivider);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.dravabex.afarinak.afarinakapp:id/tryAgain" when tryAgain is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind, or out of inflate through bind, to
    // whoever created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
