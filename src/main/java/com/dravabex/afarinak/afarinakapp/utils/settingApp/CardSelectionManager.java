/*
 * Keeps at most one option card highlighted by swapping GradientDrawable backgrounds. A plain card
 * gets a white rounded rectangle, and the selected card gets the same shape with a dark yellow
 * stroke. Callers register cards so that clearSelection can reset them, and call select on clicks.
 * selectedCard carries the highlighted card between calls.
 */
package com.dravabex.afarinak.afarinakapp.utils.settingApp;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.cardview.widget.CardView;

import com.dravabex.afarinak.afarinakapp.R;

import java.util.HashSet;

public class CardSelectionManager {
    /**
     * Null until the first select and again after clearSelection; select uses it to find the card
     * to reset.
     */
    public CardView selectedCard = null;
    /**
     * Being a set, this ignores duplicate registrations, and clearSelection resets only these
     * cards.
     */
    public final HashSet<CardView> registeredCards = new HashSet<>();

    public void registerCard(CardView card) {
        registeredCards.add(card);
    }

    /**
     * Resets the old card before highlighting the new one, so selecting the already selected card
     * leaves it highlighted. The card need not be registered. Radius 48 and stroke 5 are in
     * pixels.
     */
    public void select(CardView card) {
        // reset the previously selected card to the plain background
        if (selectedCard != null) {
            GradientDrawable resetDrawable = new GradientDrawable();
            resetDrawable.setShape(GradientDrawable.RECTANGLE);
            resetDrawable.setCornerRadius(48f);
            resetDrawable.setColor(Color.WHITE);
            selectedCard.setBackground(resetDrawable);
        }
        GradientDrawable highlightDrawable = new GradientDrawable();
        highlightDrawable.setShape(GradientDrawable.RECTANGLE);
        highlightDrawable.setCornerRadius(48f);
        highlightDrawable.setColor(Color.WHITE);
        highlightDrawable.setStroke(5, card.getResources().getColor(R.color.darkYellow));
        card.setBackground(highlightDrawable);
        selectedCard = card;
    }

    public void clearSelection() {
        for (CardView card : registeredCards) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(48f);
            drawable.setColor(Color.WHITE);
            card.setBackground(drawable);
        }
        selectedCard = null;
    }
}
