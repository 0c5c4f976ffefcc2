/*
 * Intro screen that loads the payment library's intro fragment by reflection and feeds it two
 * tutorial layouts. It then waits for an EventBus map event whose action is "enter", which leads
 * to the login screen when login is required and to the main screen otherwise. Back exits the app
 * through MainActivity. The activity layout is inflated into the top panel instead of the usual
 * content area.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DorsaIntroActivity extends BaseIntroActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.topPanel.setVisibility(View.VISIBLE);
        try {
            // the intro fragment is loaded by reflection from the payment library
            Class<?> fragmentIntro = Class.forName("ir.dorsa.totalpayment.intro.FragmentIntro");
            // The first public method whose name equals newInstance, ignoring case, is used. If
            // there is none, no fragment is added and nothing is logged.
            Method[] methods = fragmentIntro.getMethods();
            for (Method method : methods) {
                if ("newInstance".equalsIgnoreCase(method.getName())) {
                    int[] resTutorial = new int[] {
                            R.layout.dorsa_intro_1,
                            R.layout.dorsa_intro_2
                    };
                    // A null target works only for a static method; the int array is passed as the
                    // single argument.
                    Fragment fragment = (Fragment) method.invoke(null, (Object) resTutorial);
                    getSupportFragmentManager().beginTransaction().add(R.id.intro_fragment,
                            fragment).commit();
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        } catch (IllegalAccessException e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        } catch (InvocationTargetException e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        }
    }

    @Override
    public void onBackPressed() {
        MainActivity.startForExit(this);
    }

    @Override
    public void setChildContentView(int layoutResID) {
        // The child layout is attached to topPanel rather than to the default content container.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutResID, topPanel);
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.activity_dorsa_intro;
    }

    @Subscribe
    public void onOk(Map<String, Object> result) {
        String action = (String) result.get("action");
        if ("enter".equalsIgnoreCase(action)) {
            if (BaseUtils.isLoginRequired())
                LoginActivity.start(this, false);
            else
                MainActivity.start(this);
        }
    }
}
