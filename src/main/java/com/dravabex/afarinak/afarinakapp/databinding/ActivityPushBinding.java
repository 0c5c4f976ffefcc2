/*
 * Wraps the root of the activity_push layout, which has no child view bound by id. The inflate
 * overloads create the tree and pass it to bind, which only checks the root and casts it. The
 * binding therefore offers nothing beyond getRoot.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityPushBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPushBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static com.dravabex.afarinak.afarinakapp.databinding.ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static com.dravabex.afarinak.afarinakapp.databinding.ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
                                                                                           @Nullable ViewGroup parent,
                                                                                           boolean attachToParent) {
        // parent only provides layout params here; attaching with attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static com.dravabex.afarinak.afarinakapp.databinding.ActivityPushBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else here would reject null: a null root passes the cast,
        // and the binding's getRoot would return null despite its @NonNull contract.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
        return new ActivityPushBinding((ConstraintLayout) rootView);
    }
}
