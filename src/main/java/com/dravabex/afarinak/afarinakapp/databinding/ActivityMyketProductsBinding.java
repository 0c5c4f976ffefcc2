/*
 * Gives typed access to the views of the activity_myket_products layout: an app bar, two cards,
 * two images, a scroll view, a product list, five text views and a plain view. The inflate
 * overloads build the view tree and funnel into bind. bind finds each required view by id in a
 * fixed order and returns a binding, or throws naming the first view it could not find. One field
 * is not found by search at all: it is the root itself, because the lookup helper never examines
 * the root. All fields are final and fixed at bind time.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityMyketProductsBinding implements ViewBinding {
    /**
     * The layout's top view; the same object is also exposed as constraintLayoutMyketPayment.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutCharge;

    @NonNull
    public final CardView cardView3;

    @NonNull
    public final CardView cardViewActivationGiftCode;

    /**
     * Refers to the same object as rootView and getRoot, so layout changes made through either
     * name affect one view.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutMyketPayment;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageViewSelect;

    @NonNull
    public final NestedScrollView nestedScrollViewPayment;

    @NonNull
    public final RecyclerView recyclerViewProducts;

    @NonNull
    public final TextView textViewGiftCardDetail;

    @NonNull
    public final TextView textViewGiftCardTitle;

    @NonNull
    public final TextView textViewPaymentDetail1;

    @NonNull
    public final TextView textViewPaymentDetail2;

    @NonNull
    public final TextView textViewPaymentDetail3;

    @NonNull
    public final View view2;

    /**
     * Private so that bind, after its null checks, is the only way to build an instance.
     */
    private ActivityMyketProductsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppBarLayout appBarLayoutCharge,
                                         @NonNull CardView cardView3,
                                         @NonNull CardView cardViewActivationGiftCode,
                                         @NonNull ConstraintLayout constraintLayoutMyketPayment,
                                         @NonNull ImageView imageView5,
                                         @NonNull ImageView imageViewSelect,
                                         @NonNull NestedScrollView nestedScrollViewPayment,
                                         @NonNull RecyclerView recyclerViewProducts,
                                         @NonNull TextView textViewGiftCardDetail,
                                         @NonNull TextView textViewGiftCardTitle,
                                         @NonNull TextView textViewPaymentDetail1,
                                         @NonNull TextView textViewPaymentDetail2,
                                         @NonNull TextView textViewPaymentDetail3,
                                         @NonNull View view2) {
        this.rootView = rootView;
        this.appBarLayoutCharge = appBarLayoutCharge;
        this.cardView3 = cardView3;
        this.cardViewActivationGiftCode = cardViewActivationGiftCode;
        this.constraintLayoutMyketPayment = constraintLayoutMyketPayment;
        this.imageView5 = imageView5;
        this.imageViewSelect = imageViewSelect;
        this.nestedScrollViewPayment = nestedScrollViewPayment;
        this.recyclerViewProducts = recyclerViewProducts;
        this.textViewGiftCardDetail = textViewGiftCardDetail;
        this.textViewGiftCardTitle = textViewGiftCardTitle;
        this.textViewPaymentDetail1 = textViewPaymentDetail1;
        this.textViewPaymentDetail2 = textViewPaymentDetail2;
        this.textViewPaymentDetail3 = textViewPaymentDetail3;
        this.view2 = view2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyketProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyketProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the next step, so both
        // overloads reach bind the same way.
        View root = inflater.inflate(R.layout.activity_myket_products, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyketProductsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every search, so after a break it holds the id of the first missing
        // view; for example, if both cards exist but imageView5 is absent, id is R.id.imageView5
        // and nothing after it is searched.
        missingId:
        {
            id = R.id.appBarLayoutCharge;
            AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutCharge == null) {
                break missingId;
            }
            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }
            id = R.id.cardViewActivationGiftCode;
            CardView cardViewActivationGiftCode = ViewBindings.findChildViewById(rootView, id);
            if (cardViewActivationGiftCode == null) {
                break missingId;
            }
            // Taken from the root by a cast rather than a search, because findChildViewById looks
            // only at the root's children and their descendants, never at the root itself;
            // searching for this id would find nothing and always throw. No id is assigned here,
            // since this step cannot fail and so never needs to report one.
            ConstraintLayout constraintLayoutMyketPayment = (ConstraintLayout) rootView;
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }
            id = R.id.imageViewSelect;
            ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSelect == null) {
                break missingId;
            }
            id = R.id.nestedScrollViewPayment;
            NestedScrollView nestedScrollViewPayment = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollViewPayment == null) {
                break missingId;
            }
            id = R.id.recyclerViewProducts;
            // Only a RecyclerView with this id is bound; its adapter and layout manager are left
            // for the caller to set.
            RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewProducts == null) {
                break missingId;
            }
            id = R.id.textViewGiftCardDetail;
            TextView textViewGiftCardDetail = ViewBindings.findChildViewById(rootView, id);
            if (textViewGiftCardDetail == null) {
                break missingId;
            }
            id = R.id.textViewGiftCardTitle;
            TextView textViewGiftCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewGiftCardTitle == null) {
                break missingId;
            }
            id = R.id.textViewPaymentDetail1;
            TextView textViewPaymentDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaymentDetail1 == null) {
                break missingId;
            }
            id = R.id.textViewPaymentDetail2;
            TextView textViewPaymentDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaymentDetail2 == null) {
                break missingId;
            }
            id = R.id.textViewPaymentDetail3;
            TextView textViewPaymentDetail3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaymentDetail3 == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root is cast a second time here, so a layout whose top element is not a
            // ConstraintLayout fails with a ClassCastException, as it would at the earlier cast.
            return new ActivityMyketProductsBinding((ConstraintLayout) rootView, appBarLayoutCharge,
                    cardView3, cardViewActivationGiftCode, constraintLayoutMyketPayment, imageView5,
                    imageViewSelect, nestedScrollViewPayment, recyclerViewProducts,
                    textViewGiftCardDetail, textViewGiftCardTitle, textViewPaymentDetail1,
                    textViewPaymentDetail2, textViewPaymentDetail3, view2);
        }
        // A name such as "com.dravabex.afarinak.afarinakapp:id/cardView3" identifies the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception fires only after every preceding lookup succeeded up to the missing one,
        // so at most one missing view is reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
