/*
 * Builds a screen from three sources: a vertical content area filled from getVitrin, an
 * auto-cycling promotion slider, and a single promotion banner. onCreateView binds the views,
 * starts loadVitrin, configures the slider and fetches promotions for it. onResume then loads
 * again, and the LOADING flag in the arguments keeps the two loads from overlapping. Replies are
 * handled by separate callback classes, which reach the views through public fields and the static
 * show helpers. Slider taps open the item's URL and then report the click; three store-scheme URLs
 * for this app go to a web page instead when the matching store app is absent.
 */
package com.dravabex.afarinak.afarinakapp.ui.main;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.dialog.ActionClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.adapters.SliderAdapter;
import com.dravabex.afarinak.afarinakapp.events.MainTabSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnBannerClicked;
import com.dravabex.afarinak.afarinakapp.model.BannerData;
import com.dravabex.afarinak.afarinakapp.model.Promotion;
import com.dravabex.afarinak.afarinakapp.model.SliderItem;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.payment.PaymentProductClickListener;

import app.movies.VitrinScrollChangeListener;
import app.movies.VitrinScrollChangedListener;
import app.movies.VitrinClickListener;
import app.movies.VitrinPromotionCallback;
import app.movies.VitrinResponseCallback;
import app.movies.VitrinSliderCallback;

public class VitrinFragment extends BaseFragment implements OnBannerClicked {

    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public LinearLayout serviceUnavailableLayout;
    public ImageView promotionImage;
    public SliderView sliderView;
    public Button goDownloadsButton;
    public Button goDownloadsServiceUnavailableButton;
    public MyTextView contactUsText;
    public MyTextView errorMessage1Text;
    public MyTextView   errorMessage2Text;




    public SliderAdapter sliderAdapter;
    /**
     * Static, shared by all instances, and set by newInstance(fab).
     */
    public static FloatingActionButton fab;
    public CardView promotionCard;

    public static VitrinFragment newInstance(FloatingActionButton fab) {
        VitrinFragment.fab = fab;
        return newInstance();
    }

    /**
     * The arguments hold only LOADING=false from createArguments; no category or paging keys are
     * used here.
     */
    public static VitrinFragment newInstance() {
        VitrinFragment fragment = new VitrinFragment();
        Bundle bundle = createArguments();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when the promotion has no cover or the fragment is detached, since Glide needs
     * the activity and ties the load to its lifecycle. The image is made clickable only when the
     * promotion also has a URL, so a cover-only promotion is shown but has no click listener set.
     */
    public static void showPromotion(VitrinFragment fragment, Promotion promotion) {
        if (!TextUtils.isEmpty(promotion.getCover())) {
            if (fragment.getActivity() == null)
                return;
            fragment.promotionImage.setVisibility(View.VISIBLE);
            fragment.promotionCard.setVisibility(View.VISIBLE);
            Glide.with(fragment.getActivity()).load(promotion.getCover()).into(fragment.promotionImage);
            if (!TextUtils.isEmpty(promotion.getUrl()))
                fragment.promotionImage.setOnClickListener(new ActionClickListener(5, fragment, promotion));
        }
    }

    /**
     * Reveals errorLayout and hides the promotion image, card and slider; the content area and
     * progress bar are left as they are.
     */
    public static void showLoading(VitrinFragment fragment) {
        fragment.errorLayout.setVisibility(View.VISIBLE);
        fragment.promotionImage.setVisibility(View.GONE);
        fragment.promotionCard.setVisibility(View.GONE);
        fragment.sliderView.setVisibility(View.GONE);
    }

    /**
     * Makes the same visibility changes as showServiceUnavailableError, and only the three remote
     * strings differ; both need the views bound in onCreateView.
     */
    public static void showBadGatewayError(VitrinFragment fragment) {
        fragment.serviceUnavailableLayout.setVisibility(View.VISIBLE);
        fragment.promotionImage.setVisibility(View.GONE);
        fragment.promotionCard.setVisibility(View.GONE);
        fragment.sliderView.setVisibility(View.GONE);
        fragment.contactUsText.setText(RemoteConfig.getRemoteString(R.string.contact_us_bad_gateway));
        fragment.errorMessage1Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway1));
        fragment.errorMessage2Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway2));
    }

    public static void showServiceUnavailableError(VitrinFragment fragment) {
        fragment.serviceUnavailableLayout.setVisibility(View.VISIBLE);
        fragment.promotionImage.setVisibility(View.GONE);
        fragment.promotionCard.setVisibility(View.GONE);
        fragment.sliderView.setVisibility(View.GONE);
        fragment.contactUsText.setText(RemoteConfig.getRemoteString(R.string.contact_us_service_unavailable));
        fragment.errorMessage1Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable1));
        fragment.errorMessage2Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable2));
    }

    /**
     * Scans every installed application for one exact package name and stops at the first match;
     * an empty list leaves the result false. Needs an attached activity for the package manager.
     * The two methods below repeat this with other store package names.
     */
    public boolean isBazzarPackageExist() {
        boolean isBazzarExist = false;
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.farsitel.bazaar")) {
                isBazzarExist = true;
                break;
            } else
                isBazzarExist = false;
        }
        return isBazzarExist;
    }

    public boolean isGooglePlayPackageExist() {
        boolean isBazzarExist = false;
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.android.vending")) {
                isBazzarExist = true;
                break;
            } else
                isBazzarExist = false;
        }
        return isBazzarExist;
    }

    public boolean isMyketPackageExist() {
        boolean isMyketExist = false;
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("ir.mservices.market")) {
                isMyketExist = true;
                break;
            } else
                isMyketExist = false;
        }
        return isMyketExist;
    }

    /**
     * Web fallback for when the store app is missing or cannot open the store URL; it opens this
     * app's listing through any ACTION_VIEW handler.
     */
    public final void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dravabex.afarinak.afarinakapp"));
        startActivity(intent);
    }

    /**
     * Replaced with a new random int each time loadVitrin gets past its guard.
     */
    public int requestId = 0;
    public final void loadVitrin() {
        // While the first request is pending, this guard turns the calls from onCreateView and
        // onResume into a single request; nothing in this class sets LOADING back to false.
        if ((boolean) getArguments().get("LOADING")) {
            return;
        }
        getArguments().putBoolean("LOADING", true);
        requestId = new Random().nextInt();

        // Hides everything but the progress bar before the request, and removes the old rows so a
        // reload does not append to the previous ones.
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        promotionImage.setVisibility(View.GONE);
        promotionCard.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        contentLayout.removeAllViews();
        Integer ageLimit = PrefManager.get().getAgeLimitForService();
        // Always asks for page 1 with the remote row count and age limit; VitrinResponseCallback
        // takes the reply.
        Api.get().getVitrin(RemoteConfig.getSettings().getVitrinRowCount(), 1, ageLimit)
                .enqueue(new VitrinResponseCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the host route options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vitrin, container, false);
        progressBar = view.findViewById(R.id.fragment_progress);
        contentLayout = view.findViewById(R.id.vitrin_content_layout);
        errorLayout = view.findViewById(R.id.error_layout);
        serviceUnavailableLayout = view.findViewById(R.id.error_layout_service_unavailable);
        promotionImage = view.findViewById(R.id.img_promotion);
        promotionCard = view.findViewById(R.id.cardView_promotion);
        sliderView = view.findViewById(R.id.imageSlider);
        ScrollView scrollView = view.findViewById(R.id.scrollViewVitrin);
        // View.setOnScrollChangeListener exists only from API 23, so older versions listen through
        // the ViewTreeObserver instead, with the scroll view passed to the listener.
        if (RemoteConfig.getSettings().getParentalFabOptionEnabled()) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setOnScrollChangeListener(new VitrinScrollChangeListener());
                } else
                    scrollView.getViewTreeObserver().addOnScrollChangedListener(new VitrinScrollChangedListener(scrollView));
        }
        Button retry = view.findViewById(R.id.error_btn_retry);
        // Each button gets a VitrinClickListener with its own action number, 0 to 3, in the order
        // retry, go to downloads, retry after service error, go to downloads after service error.
        retry.setOnClickListener(new VitrinClickListener(this, 0));
        retry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));

        goDownloadsButton = view.findViewById(R.id.btn_go_downloads);
        goDownloadsButton.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection_go_to_download));
        goDownloadsButton.setOnClickListener(new VitrinClickListener(this, 1));

        Button retryServiceUnavailable = view.findViewById(R.id.error_btn_retry_service_unavailable);
        retryServiceUnavailable.setOnClickListener(new VitrinClickListener(this, 2));
        retryServiceUnavailable.setText(RemoteConfig.getRemoteString(R.string.error_msg_retry_service_unavailable));

        goDownloadsServiceUnavailableButton = view.findViewById(R.id.btn_go_downloads_service_unavailable);
        goDownloadsServiceUnavailableButton.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));
        goDownloadsServiceUnavailableButton.setOnClickListener(new VitrinClickListener(this, 3));

        contactUsText = view.findViewById(R.id.txt_contact_us_service_unavailable);
        errorMessage1Text = view.findViewById(R.id.txtErrorMessage1);
        errorMessage2Text = view.findViewById(R.id.txtErrorMessage2);

        // Loading starts before the slider setup below; onResume calls loadVitrin again right
        // after, and that call returns early while this one is pending.
        loadVitrin();

        // The slider adapter starts empty and cycles back and forth at the remote delay;
        // VitrinSliderCallback receives this fragment and the slider for the promotions reply.
        final SliderView sliderView = this.sliderView;
        final RemoteSettings settings = RemoteConfig.getSettings();
        final SliderAdapter adapter = new SliderAdapter(getContext(), new PaymentProductClickListener(this, 3));
        sliderAdapter = adapter;
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setScrollTimeInSec(settings.getSliderDelayTime());
        sliderView.startAutoCycle();
        Api.get().getPromotions("VITRIN").enqueue(new VitrinSliderCallback(this, sliderView));
        return view;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume; EventBus throws if an already
        // registered subscriber is registered again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Reloads the content on every resume, subject to the LOADING guard.
        loadVitrin();
        // The download shortcuts appear only for authorized users and are never hidden here.
        if (PrefManager.get().isAuthorized()) {
            goDownloadsButton.setVisibility(View.VISIBLE);
            goDownloadsServiceUnavailableButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSliderItemClicked(String url, String cover, String title, int position) {

        // A null or empty URL does nothing, not even a report.
        if (!TextUtils.isEmpty(url)) {
            // The three store-scheme URLs for this app are matched exactly. For each one, a
            // missing store package sends the user to that store's web page instead, and an
            // installed one gets the scheme URL.
            if (url.equals("myket://details?id=com.dravabex.afarinak.afarinakapp")) {
                if (!isMyketPackageExist()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://myket.ir/app/com.dravabex.afarinak.afarinakapp"));
                    startActivity(intent);
                } else {
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    startActivity(playStoreIntent);
                }
            } else if (url.equals("bazaar://details?id=com.dravabex.afarinak.afarinakapp")) {
                if (!isBazzarPackageExist()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://cafebazaar.ir/app/com.dravabex.afarinak.afarinakapp"));
                    startActivity(intent);
                } else {
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    startActivity(playStoreIntent);
                }
            } else if (url.equals("market://details?id=com.dravabex.afarinak.afarinakapp")) {
                if (!isGooglePlayPackageExist()) {
                    openPlayStore();
                } else {
                    // Only this store branch catches a launch failure, and it falls back to the
                    // web listing.
                    try {
                        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                        startActivity(playStoreIntent);
                    } catch (Exception e) {
                        openPlayStore();
                    }
                }
            } else {
                // Any other URL is opened with ACTION_VIEW; a failure such as having no handler is
                // printed, and the click is still reported.
                try {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    startActivity(webIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reports the click with URL, cover, title and position; if building or sending that
            // report throws, a plain click event with the same tag is sent instead.
            try {
                BannerData data = new BannerData();

                data.setUrl(url);
                data.setCover(cover);
                data.setTitle(title);
                data.setPosition(position);

                Report.clickSlider("vitrin_promotion", data);
            } catch (Exception e) {
                e.printStackTrace();
                Report.click("vitrin_promotion");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVitrinSelected(MainTabSelected event) {
        // Acts only for position 5: it hides the current banner and refetches the promotions,
        // handing them to VitrinPromotionCallback.
        if (event.getPosition() == 5){
            promotionImage.setVisibility(View.GONE);
            promotionCard.setVisibility(View.GONE);
            Api.get().getPromotions("VITRIN").enqueue(new VitrinPromotionCallback(this));
        }
    }

    /**
     * Maps each Promotion to a SliderItem of title, cover and URL in list order, then replaces the
     * given adapter's items in one call; an empty list yields an empty slider.
     */
    public void renewItems(SliderAdapter adapter, List<Promotion> sliderItemList) {
        ArrayList<SliderItem> sliderItems = new ArrayList<>();
        for (int i = 0; i < sliderItemList.size(); i++) {
            sliderItems.add(new SliderItem(sliderItemList.get(i).getTitle(), sliderItemList.get(i).getCover(), sliderItemList.get(i).getUrl()));
        }
        adapter.renewItems(sliderItems);
    }
}
