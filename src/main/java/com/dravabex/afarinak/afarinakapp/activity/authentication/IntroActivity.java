/*
 * Promotion intro screen. On create it hides the toolbar, tints the progress bar and requests
 * promotions, choosing the portrait or landscape set from the current orientation.
 * RemoteConfigCallback2 with type 1 handles the reply, and retry sends the same request again. OK
 * opens login without the login toast. Back is enabled only once onCreate has finished.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.RemoteConfigCallback2;

public class IntroActivity extends BaseIntroActivity {

    public ImageView introImage;
    /** The panel that shows the promotion, made visible once one arrives. */
    public View promotionLayout;
    /**
     * Set at the end of onCreate; backIsEnabled returns it.
     */
    public boolean initialized;

    /**
     * Static accessor for the inherited error layout of the given instance.
     */
    public static View errorLayoutOf(IntroActivity activity) {
        return activity.errorLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        introImage = findViewById(R.id.intro_image);
        // The top panel also serves as the promotion panel.
        promotionLayout = topPanel;
        progressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.darkYellow));

        hideHomeButton();

        loadPromotions();

        initialized = true;
    }

    @Override
    public boolean backIsEnabled() {
        return initialized;
    }

    @Override
    public void onRetryClick() {
        loadPromotions();
    }

    @Override
    public void onOk() {
        LoginActivity.start(this, false);
    }

    @Override
    public void setChildContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutResID, topPanel);
    }

    public final void loadPromotions() {
        // Each request first hides any earlier error and the toolbar, so a retry starts again from
        // the loading state.
        errorLayout.setVisibility(View.GONE);
        getToolbar().setVisibility(View.GONE);
        showProgressBar();
        // Portrait asks for INTRO_PORTRAIT; landscape and any other orientation ask for INTRO.
        String introType = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "INTRO_PORTRAIT" : "INTRO";
        Api.get().getPromotions(introType).enqueue(new RemoteConfigCallback2(this, 1));
    }
    @Override
    public int getChildContentViewId() {
        return R.layout.activity_intro;
    }

}
