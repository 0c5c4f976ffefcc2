/*
 * Lists the user's favorite or visited movies, depending on the "method" extra. For an authorized
 * user it replaces existing fragments with one MovieFragment. An unauthorized user gets a prompt
 * with ButtonClickListener, and an OK result for request code 102 or 103 while authorized closes
 * the screen. A NoItemFound event switches to the empty layout, with its own message for the
 * visited list.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.events.NoItemFound;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieListActivity extends BaseFormActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // "FAVORITES" and "VISITED" are matched exactly and case-sensitively. Any other value
        // takes the last branch.
        setToolbarTitle(getIntentMethod().equals("FAVORITES") ?
                RemoteConfig.getRemoteString(R.string.favorites) :
                getIntentMethod().equals("VISITED") ?
                RemoteConfig.getRemoteString(R.string.visited_list) : RemoteConfig.getRemoteString(0));

        setMainContentContainerGravity(Gravity.TOP);

        getPrefManager().getCharge();

        if (getPrefManager().isAuthorized()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // Clearing the attached fragments first keeps a single MovieFragment in the container,
            // even after recreation.
            List<Fragment> fragments = fm.getFragments();
            for (Fragment f : fragments)
                ft.remove(f);

            // Maps the method to a list type: "FAVORITES" gives -2, "VISITED" gives -3, and
            // anything else gives 0.
            int listType = getIntentMethod().equals("FAVORITES") ? -2 : getIntentMethod().equals("VISITED") ? -3 : 0;
            ft.add(R.id.favorites_container, MovieFragment.newInstance(listType));

            ft.commit();
        } else {
            Button button = findViewById(R.id.btn_not_authorized);
            // This text comes straight from the string resource, not from RemoteConfig.
            button.setText(R.string.not_authorized_btn);
            button.setOnClickListener(new ButtonClickListener(this, 2));

            findViewById(R.id.favorites_container).setVisibility(View.GONE);
            findViewById(R.id.favorites_not_authorized_layout).setVisibility(View.VISIBLE);

            setMainContainerInCenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity closes only when login or registration returned OK and the user is now
        // authorized.
        if ((requestCode == 102 || requestCode == 103) && resultCode == RESULT_OK && getPrefManager().isAuthorized()) {
            finish();
        }
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_favorites;
    }

    @Override
    public String getScreenName() {
        // For example, "FAVORITES" adds "_favorites" to the base screen name.
        return super.getScreenName() + "_" + getIntentMethod().toLowerCase();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoResult(NoItemFound noItemFound) {
        findViewById(R.id.favorites_container).setVisibility(View.GONE);
        findViewById(R.id.favorites_no_item_layout).setVisibility(View.VISIBLE);

        // This comparison ignores case, unlike the title choice in onCreate.
        if ("VISITED".equalsIgnoreCase(getIntentMethod())) {
            findViewById(R.id.favorites_no_item_2).setVisibility(View.GONE);
            TextView textView = findViewById(R.id.favorites_no_item_1);
            textView.setText(RemoteConfig.getRemoteString(R.string.visited_no_item));
        }

        setMainContainerInCenter();
    }

    /**
     * Puts the list kind in the "method" extra and starts the activity through
     * BaseActivity.startActivity with the flags false and true.
     */
    public static void start(BaseActivity activity, String method) {
        activity.startActivity(new Intent(activity, MovieListActivity.class)
                .putExtra("method", method), false, true);
    }
}
