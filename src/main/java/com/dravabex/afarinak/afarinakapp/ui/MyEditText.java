/*
 * Edit field built from XML whose hint comes from the RemoteConfigs styleable resource, passed
 * through RemoteConfig, and whose gravity is centered. When it is built with the one-argument
 * constructor, this class sets neither the hint nor the gravity.
 */
package com.dravabex.afarinak.afarinakapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

public  class MyEditText extends AppCompatEditText {

  public MyEditText(Context context) {
    super(context);
  }

  public MyEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

      public final void applyAttributes(AttributeSet xAttrs) {
        final TypedArray xa = getContext().getTheme().obtainStyledAttributes(
                xAttrs,
                R.styleable.RemoteConfigs,
                0, 0);

        // The typed array is recycled in finally, so it is returned even if setting the hint or
        // gravity throws.
        try {
          // index 0: hint string resource
          this.setHint(RemoteConfig.getRemoteString(xa.getResourceId(0, 0) ));
          this.setGravity(Gravity.CENTER);
        } finally {
          xa.recycle();
        }

      }

}
