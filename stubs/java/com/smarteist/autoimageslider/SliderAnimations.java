// Stand-in for the autoimageslider library: the page change animation. The stand-in slider moves
// between pages with the plain ViewPager scroll, so the value is accepted and kept only.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
