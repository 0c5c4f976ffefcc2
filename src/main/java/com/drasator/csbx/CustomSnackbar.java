package com.drasator.csbx;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * A small snackbar-like bar: a custom layout inflated over the bottom of the activity's content,
 * on a drawable background. show() adds it and removes it again after duration milliseconds;
 * dismiss() removes it at once.
 */
public class CustomSnackbar {

    private final Activity activity;
    private GradientDrawable drawable;
    private int duration = 5000;
    private int customViewId;
    private Function1 binder;
    private View view;

    public CustomSnackbar(Activity activity) {
        this.activity = activity;
    }

    public CustomSnackbar drawable(GradientDrawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public CustomSnackbar duration(int duration) {
        this.duration = duration;
        return this;
    }

    public CustomSnackbar customView(int layoutId) {
        this.customViewId = layoutId;
        return this;
    }

    /**
     * The binder gets the inflated custom view when the bar is shown.
     */
    public CustomSnackbar withCustomView(Function1 binder) {
        this.binder = binder;
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || customViewId == 0) {
            return;
        }
        view = LayoutInflater.from(activity).inflate(customViewId, content, false);
        if (drawable != null) {
            view.setBackground(drawable);
        }
        if (binder != null) {
            binder.invoke(view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(view, params);
        view.postDelayed(this::dismiss, duration);
    }

    public void dismiss() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
