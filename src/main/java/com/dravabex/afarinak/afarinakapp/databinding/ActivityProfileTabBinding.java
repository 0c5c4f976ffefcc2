/*
 * Gives typed access to the activity_profile_tab layout: a LinearLayout holding an image and a
 * MyTextView. The inflate overloads create the tree and pass its root to bind. bind finds both
 * children by id and returns a binding, or throws naming the one it could not find. Each call to
 * inflate builds a fresh tree, so every call yields independent views.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ActivityProfileTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabImage;

    @NonNull
    public final MyTextView tabText;

    private ActivityProfileTabBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView tabImage,
                                      @NonNull MyTextView tabText) {
        this.rootView = rootView;
        this.tabImage = tabImage;
        this.tabText = tabText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileTabBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent is used only for the root's layout params; with attachToParent true it must also
        // be non-null for addView.
        View root = inflater.inflate(R.layout.activity_profile_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tab_image is checked before tab_text, so when both are absent the error names tab_image.
        missingId:
        {
            id = R.id.tab_image;
            ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) {
                break missingId;
            }
            id = R.id.tab_text;
            // The view with this id must be a MyTextView for the returned field to hold it.
            MyTextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast fails with a ClassCastException.
            return new ActivityProfileTabBinding((LinearLayout) rootView, tabImage, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
