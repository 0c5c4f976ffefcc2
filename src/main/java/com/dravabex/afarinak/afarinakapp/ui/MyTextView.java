/*
 * Text view whose text, when set in XML, is read from the RemoteConfigs styleable and replaced by
 * RemoteConfig's string for that resource id. The one-argument constructor reads no attributes and
 * so sets no text.
 */
package com.dravabex.afarinak.afarinakapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

public class MyTextView extends AppCompatTextView {

  public MyTextView(Context context) {
    super(context);
  }

  public MyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  public final void applyAttributes(AttributeSet xAttrs) {
    final TypedArray xa = getContext().getTheme().obtainStyledAttributes(
        xAttrs,
        R.styleable.RemoteConfigs,
        0, 0);

    // The finally block recycles the typed array even if the remote lookup or setText throws.
    try {
      // index 1: text string resource
      this.setText(RemoteConfig.getRemoteString(xa.getResourceId(1, 0) ));
    } finally {
      xa.recycle();
    }

  }

}
