package com.dravabex.afarinak.afarinakapp.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The content page's rating bars. AppCompatRatingBar tiles the progress drawable, so vector star
 * drawables show as stars on every API level.
 */
public class RatingBarVectorFix extends AppCompatRatingBar {

    public RatingBarVectorFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
