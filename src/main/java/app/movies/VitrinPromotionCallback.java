/*
 * Shows the promotions returned for VitrinFragment. A 200 response whose body reports a count
 * above 0 is shown either as a single promotion or in the fragment's slider. Transport failures
 * are ignored.
 */
package app.movies;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.Promotion;
import com.dravabex.afarinak.afarinakapp.model.PromotionList;
import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class VitrinPromotionCallback extends DefaultRetrofitCallback {
    public final VitrinFragment fragment;

    public VitrinPromotionCallback(VitrinFragment vitrinFragment) {
        this.fragment = vitrinFragment;
    }

    /**
     * Left empty, so a transport failure shows nothing to the user.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
    }

    @Override
    public final void dispatchResponse(Call call, Response response) {
        // The body's count gates the block, but the results list size picks the display. Size 1
        // goes to showPromotion, size 2 or more makes sliderView visible and renews the slider
        // adapter, and size 0 shows nothing.
        if (response.code() == 200 && response.body() != null && ((PromotionList) response.body()).getCount().intValue() > 0) {
            if (((PromotionList) response.body()).getResults().size() == 1) {
                VitrinFragment.showPromotion(this.fragment, (Promotion) ((PromotionList) response.body()).getResults().get(0));
            }
            if (((PromotionList) response.body()).getResults().size() > 1) {
                this.fragment.sliderView.setVisibility(View.VISIBLE);
                this.fragment.renewItems(this.fragment.sliderAdapter, ((PromotionList) response.body()).getResults());
            }
        }
    }
}
