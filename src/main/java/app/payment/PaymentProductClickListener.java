package app.payment;

import com.dravabex.afarinak.afarinakapp.activity.payment.MyketProductsActivity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnBannerClicked;
import com.dravabex.afarinak.afarinakapp.interfaces.OnPaymentProductClickListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnRemoveFavoriteClicked;
import com.dravabex.afarinak.afarinakapp.model.PaymentProduct;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;

/**
 * Hands adapter events on to the fragment that owns the adapter. Kind 2: target is a MovieFragment
 * and gets the remove-favorite clicks; kind 3: target is a VitrinFragment and gets the slider
 * clicks; kind 1: target is a MyketProductsActivity and gets the product clicks. A mismatched
 * target throws ClassCastException.
 */
public final class PaymentProductClickListener implements OnBannerClicked, OnRemoveFavoriteClicked, OnPaymentProductClickListener {
    public final Object target;
    public final int kind;

    public PaymentProductClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSliderItemClicked(String url, String cover, String title, int position) {
        ((VitrinFragment) this.target).onSliderItemClicked(url, cover, title, position);
    }

    @Override
    public final void onRemoveItemClicked(int contentId, int position) {
        ((MovieFragment) this.target).onRemoveItemClicked(contentId, position);
    }

    @Override
    public final void OnPaymentProductClick(PaymentProduct paymentProduct) {
        ((MyketProductsActivity) this.target).OnPaymentProductClick(paymentProduct);
    }
}
