/*
 * Gives typed access to the activity_profile layout: a LinearLayout root holding a TabLayout and a
 * ViewPager. The inflate overloads create the tree and pass its root to bind. bind finds both
 * children by id and returns a binding, or throws naming whichever child is missing. Wiring the
 * tabs to the pager is left to the caller.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout profileTabs;

    @NonNull
    public final ViewPager profileViewpager;

    private ActivityProfileBinding(@NonNull LinearLayout rootView,
                                   @NonNull TabLayout profileTabs,
                                   @NonNull ViewPager profileViewpager) {
        this.rootView = rootView;
        this.profileTabs = profileTabs;
        this.profileViewpager = profileViewpager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching, when asked, is a separate
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The tabs are searched first, so when both views are missing the message names
        // profile_tabs.
        missingId:
        {
            id = R.id.profile_tabs;
            TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
            if (profileTabs == null) {
                break missingId;
            }
            id = R.id.profile_viewpager;
            ViewPager profileViewpager = ViewBindings.findChildViewById(rootView, id);
            if (profileViewpager == null) {
                break missingId;
            }

            // The top element must be a LinearLayout, or this cast throws a ClassCastException.
            return new ActivityProfileBinding((LinearLayout) rootView, profileTabs, profileViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; id then holds the id of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
