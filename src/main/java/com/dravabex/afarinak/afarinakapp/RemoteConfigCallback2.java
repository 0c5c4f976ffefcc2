/*
 * A single Retrofit callback that also acts as a click listener, where one integer kind picks the
 * screen it drives. It can store and load remote config, show or hide the intro and login progress
 * and error views, open a content page, chain a play request for a suggestion, refresh the order
 * list, and run the logout and edit dialogs of the personal info screen. Both kind and target are
 * set once in the constructor, so each instance serves one request or one button.
 */
package com.dravabex.afarinak.afarinakapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.adapters.MostSearchedAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Promotion;
import com.dravabex.afarinak.afarinakapp.model.PromotionList;
import com.dravabex.afarinak.afarinakapp.ui.settings.OrderFragment;
import com.dravabex.afarinak.afarinakapp.ui.settings.PersonalInfoFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

import app.dialog.ActionClickListener;
import app.suggestion.viewholders.PlaySuggestionCallback;
import app.ui.callbacks.IntroImageListener;
import orders.OrderAdapter;

/**
 * One callback type serves several requests. `kind` picks the branch and fixes the runtime type of
 * `target`: 0 MyApp, 1 IntroActivity, 2 LoginActivity, 3 MostSearchedAdapter, 4
 * MovieAdapterSuggestion, 5 OrderFragment. A mismatched pair fails with ClassCastException when a
 * branch casts `target`. Any kind a method does not list falls back to DefaultRetrofitCallback.
 * As a click listener on PersonalInfoFragment, kind 0 is the logout button (a confirm dialog
 * whose OK logs out) and kind 1 the cancel button of the edit dialog.
 */
public final class RemoteConfigCallback2 extends DefaultRetrofitCallback implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order, so callers write
     * new RemoteConfigCallback2(screen, kind).
     */
    public RemoteConfigCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void always() {
        // Only the intro and login kinds hide a progress bar here; every other kind leaves this
        // step to the base class.
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                ((IntroActivity) obj).hideProgressBar();
                return;
            case 2:
                ((LoginActivity) obj).hideProgressBar();
                return;
            default:
                super.always();
                return;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                // The try covers a null Throwable: th.getMessage() then throws
                // NullPointerException, which the catch prints instead of letting it escape the
                // callback.
                try {
                    Log.e(RemoteConfigCallback2.class.getName(), th.getMessage(), th);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // The intro screen also shows its toolbar with the error layout, while the login
                // branch shows only the error layout.
                IntroActivity introActivity = (IntroActivity) this.target;
                IntroActivity.errorLayoutOf(introActivity).setVisibility(View.VISIBLE);
                introActivity.getToolbar().setVisibility(View.VISIBLE);
                return;
            case 2:
                LoginActivity.errorLayoutOf((LoginActivity) this.target).setVisibility(View.VISIBLE);
                return;
            default:
                super.onFailure(th);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 3:
                MostSearchedAdapter mostSearchedAdapter = (MostSearchedAdapter) this.target;
                // The adapter's activity field is typed here as a plain Context, so it may be a
                // wrapper around the real Activity rather than the Activity itself.
                Context context = mostSearchedAdapter.activity;
                Activity activity;
                // walk up the wrapper chain to find the hosting Activity
                while (true) {
                    // A context that is not a ContextWrapper, including null, ends the walk with
                    // no activity. An Application context is a wrapper but not an Activity, so the
                    // walk unwraps it and then stops at its non-wrapper base with null.
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // The unwrapped activity is only tested for null; actionShow still receives the
                // adapter's original context.
                if (activity != null) {
                    ContentViewActivity.actionShow(mostSearchedAdapter.activity, mostSearchedAdapter.content);
                    return;
                } else {
                    Log.e("Click", "Could not get Activity from context: " + mostSearchedAdapter.activity);
                    return;
                }
            default:
                super.onResponse(call, response);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                RemoteConfig remoteConfig = (RemoteConfig) obj;
                MyApp myApp = (MyApp) obj2;
                try {
                    // The CONFIG_FETCHED flag is written and applied before RemoteConfig.load
                    // runs, so it stays set even if loading throws; that exception is only
                    // printed.
                    MyApp.requirePrefManager(myApp).getEditor().putBoolean("CONFIG_FETCHED", true);
                    MyApp.requirePrefManager(myApp).getEditor().apply();
                    RemoteConfig.load(remoteConfig);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                PromotionList promotionList = (PromotionList) obj;
                int count = promotionList.getCount();
                IntroActivity introActivity = (IntroActivity) obj2;
                // A count of zero or less skips the promotion and continues through onOk.
                if (count <= 0) {
                    introActivity.onOk();
                    return;
                }
                introActivity.promotionLayout.setVisibility(View.VISIBLE);
                // A fresh random UUID in the q parameter makes every cover URL distinct, so a copy
                // cached under an earlier URL is not reused. The listener receives this callback.
                Glide.with(introActivity.getThis()).load(((Promotion) promotionList.getResults().get(0)).getCover() + "?q=" + UUID.randomUUID()).listener(new IntroImageListener(this)).into(introActivity.introImage);
                return;
            case 2:
                // The login response body is typed Void, so obj carries no data; only the success
                // itself matters.
                Void result = (Void) obj;
                LoginActivity loginActivity = (LoginActivity) obj2;
                loginActivity.getPrefManager().setDorsaCharge(null);
                loginActivity.setResult(Activity.RESULT_OK);
                loginActivity.finish();
                return;
            case 4:
                Content content = (Content) obj;
                // The play request is chained with a PlaySuggestionCallback of kind 2 that carries
                // the suggestion adapter, the content and its video.
                ContentUtils.getPlay(content, Api.get()).enqueue(new PlaySuggestionCallback((MovieAdapterSuggestion) obj2, content.getVideo(), content, 2));
                return;
            case 5:
                List list = (List) obj;
                OrderFragment orderFragment = (OrderFragment) obj2;
                // isAdded() skips all view work once the fragment is detached, when its views may
                // no longer be usable.
                synchronized (orderFragment) {
                    if (orderFragment.isAdded()) {
                        // An empty list only swaps the two views; the adapter keeps its previous
                        // items behind the hidden recycler view.
                        if (list.isEmpty()) {
                            orderFragment.recyclerView.setVisibility(View.GONE);
                            orderFragment.noItemLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        orderFragment.recyclerView.setVisibility(View.VISIBLE);
                        orderFragment.noItemLayout.setVisibility(View.GONE);
                        OrderAdapter orderAdapter = orderFragment.adapter;
                        // The old size must be read before items is replaced, because the removal
                        // notice has to describe the rows that are currently shown.
                        int oldSize = orderAdapter.getItemCount();
                        orderAdapter.items = list;
                        // The removed range uses the old list's size and the inserted range the
                        // new one. For example, 5 new items inserts positions 0–4.
                        orderAdapter.notifyItemRangeRemoved(0, oldSize);
                        orderAdapter.notifyItemRangeInserted(0, list.size());
                        return;
                    }
                    return;
                }
            default:
                super.onSuccess(obj);
                return;
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        switch (this.kind) {
            case 0:
                // Remote config errors are ignored silently here, with no fallback to the base
                // class handling.
                return;
            case 2:
                int code = response.code();
                LoginActivity loginActivity = (LoginActivity) this.target;
                // A 409 status counts as success and finishes with RESULT_OK; any other code, for
                // example 500, shows the login error layout.
                if (code == 409) {
                    loginActivity.setResult(Activity.RESULT_OK);
                    loginActivity.finish();
                    return;
                } else {
                    LoginActivity.errorLayoutOf(loginActivity).setVisibility(View.VISIBLE);
                    return;
                }
            default:
                super.onUnsuccessful(response);
                return;
        }
    }

    @Override
    public void onClick(View view) {
        PersonalInfoFragment fragment = (PersonalInfoFragment) this.target;
        if (this.kind == 1) {
            fragment.dialog.dismiss();
            return;
        }
        View layout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_logout, null, false);
        ((TextView) layout.findViewById(R.id.ask_exit)).setText(RemoteConfig.getRemoteString(R.string.exit));
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.DefaultDialogStyle)
                .setView(layout)
                .setPositiveButton(RemoteConfig.getRemoteString(R.string.yest), null)
                .setNegativeButton(RemoteConfig.getRemoteString(R.string.no), null)
                .show();
        // getButton returns the button only after show(). Replacing its listener here stops the
        // positive button from closing the dialog on its own, so ActionClickListener kind 6
        // decides what happens on confirm. The negative button keeps its default close behaviour.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(6, fragment, dialog));
    }
}
