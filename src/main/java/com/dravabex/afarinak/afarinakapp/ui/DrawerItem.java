/*
 * A ripple-wrapped drawer menu row that inflates its own layout into itself. It fills the text and
 * icon from XML attributes, passing the text resource through RemoteConfig. For the
 * parental-control row it also shows a status label when an age or time limit is set.
 */
package com.dravabex.afarinak.afarinakapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

public class DrawerItem extends MaterialRippleLayout {

  /**
   * Built without attributes, init is not called, so the row layout is never inflated.
   */
  public DrawerItem(Context context) {
    super(context);
  }

  public DrawerItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public DrawerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public final void init(Context context, AttributeSet xAttrs) {
    inflate(context, R.layout.drawer_menu_item, this);
    final TypedArray xa = getContext().getTheme().obtainStyledAttributes(
        xAttrs,
        R.styleable.DrawerItem,
        0, 0);
    // index 1: title string, index 0: image
    ((TextView) findViewById(R.id.drawer_menu_text)).setText(RemoteConfig.getRemoteString(xa.getResourceId(1, 0)));
    ((ImageView) findViewById(R.id.drawer_menu_image)).setImageResource(xa.getResourceId(0, 0));
    // The row is recognised by its displayed text matching the remote string for parental control,
    // so both must resolve to the same text.
    if (((TextView)findViewById(R.id.drawer_menu_text)).getText().equals(RemoteConfig.getRemoteString(R.string.parental_control))){
      // A nonzero age limit or time limit shows the status label with fixed text and a lock icon.
      // Otherwise the label is INVISIBLE, which keeps its space in the layout.
      if (PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0){
        ((TextView)findViewById(R.id.drawer_menu_status)).setVisibility(VISIBLE);
        ((TextView)findViewById(R.id.drawer_menu_status)).setText("فعال");
        ((TextView)findViewById(R.id.drawer_menu_status)).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_lock_parental_status,0);
        ((TextView)findViewById(R.id.drawer_menu_status)).setTextColor(getResources().getColor(R.color.green));
        ((TextView)findViewById(R.id.drawer_menu_status)).setTextColor(getResources().getColor(R.color.green_light));
      }else {
        ((TextView)findViewById(R.id.drawer_menu_status)).setVisibility(INVISIBLE);
      }
    }

    // Recycling returns the typed array to the framework, so it must come after the last read from
    // xa.
    xa.recycle();
  }

}
