/*
 * Gives typed access to the views of the activity_myket_product_item layout: an app bar, a payment
 * button, a logo, three text views and two plain views. Either inflate overload builds the view
 * tree and passes its root to bind. Callers holding an already inflated view can call bind
 * directly. bind looks up each required child by id and returns one binding holding them all, or
 * throws if any child is absent. Every field is final and set once, so a binding always reflects
 * the tree as it was when bound.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityMyketProductItemBinding implements ViewBinding {
    /**
     * The layout's top view, cast to ConstraintLayout in bind; it is not looked up by id and is
     * reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutCharge;

    @NonNull
    public final Button btnPayment;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView marketLogo;

    @NonNull
    public final TextView textViewPayment;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final TextView textViewTitleProduct;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ActivityMyketProductItemBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppBarLayout appBarLayoutCharge,
                                            @NonNull Button btnPayment,
                                            @NonNull ConstraintLayout constraintLayout2,
                                            @NonNull ImageView marketLogo,
                                            @NonNull TextView textViewPayment,
                                            @NonNull TextView textViewPrice,
                                            @NonNull TextView textViewTitleProduct,
                                            @NonNull View view1,
                                            @NonNull View view2) {
        this.rootView = rootView;
        this.appBarLayoutCharge = appBarLayoutCharge;
        this.btnPayment = btnPayment;
        this.constraintLayout2 = constraintLayout2;
        this.marketLogo = marketLogo;
        this.textViewPayment = textViewPayment;
        this.textViewPrice = textViewPrice;
        this.textViewTitleProduct = textViewTitleProduct;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyketProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent is given only so the inflater can build layout params for the root; attaching is
        // done separately below, so both overloads reach bind the same way.
        View root = inflater.inflate(R.layout.activity_myket_product_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyketProductItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view in
        // this order that was not found; for example, if the app bar exists but btnPayment does
        // not, id is R.id.btnPayment and the later lookups never run.
        missingId:
        {
            id = R.id.appBarLayoutCharge;
            // findChildViewById returns null when no view below the root has this id, which sends
            // control to the throw.
            AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutCharge == null) {
                break missingId;
            }
            id = R.id.btnPayment;
            Button btnPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.market_logo;
            ImageView marketLogo = ViewBindings.findChildViewById(rootView, id);
            if (marketLogo == null) {
                break missingId;
            }
            id = R.id.textViewPayment;
            TextView textViewPayment = ViewBindings.findChildViewById(rootView, id);
            if (textViewPayment == null) {
                break missingId;
            }
            id = R.id.textViewPrice;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }
            id = R.id.textViewTitleProduct;
            TextView textViewTitleProduct = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleProduct == null) {
                break missingId;
            }
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The layout's top element must be a ConstraintLayout; any other root type makes this
            // cast fail with a ClassCastException.
            return new ActivityMyketProductItemBinding((ConstraintLayout) rootView, appBarLayoutCharge,
                    btnPayment, constraintLayout2, marketLogo, textViewPayment, textViewPrice,
                    textViewTitleProduct, view1, view2);
        }
        // Turns the numeric id into its resource name, for example
        // "com.dravabex.afarinak.afarinakapp:id/btnPayment", so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
