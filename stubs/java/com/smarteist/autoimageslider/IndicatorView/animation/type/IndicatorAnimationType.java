// Stand-in for the autoimageslider library: the page indicator's animation. The stand-in slider
// draws no indicator, so the value is accepted and kept only.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
