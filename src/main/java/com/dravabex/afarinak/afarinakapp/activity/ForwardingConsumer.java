package com.dravabex.afarinak.afarinakapp.activity;

import android.location.Location;

import com.dravabex.afarinak.afarinakapp.model.Charge;

import java.util.function.Consumer;

/**
 * Stores a received charge ({@code kind} 0) or forwards a received location to an androidx consumer.
 */
public final class ForwardingConsumer implements java.util.function.Consumer {
    public final Object target;
    /**
     * Kind 0 means target is a ContentViewCallback and the argument a Charge. Any other value means
     * target is an androidx Consumer taking a Location. A mismatch throws ClassCastException.
     */
    public final int kind;

    public ForwardingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                Charge charge = (Charge) arg;
                ((ContentViewCallback) this.target).activity.getPrefManager().setCharge(charge);
                break;
            }
            default: {
                ((androidx.core.util.Consumer) this.target).accept((Location) arg);
                break;
            }
        }
    }

    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        // Uses the default Consumer.andThen behaviour: this consumer runs first, then the given
        // one.
        return Consumer.super.andThen(consumer);
    }
}
