/*
 * Pair of callbacks taking a WheelView, for scrolling start and finish.
 */
package com.alteto.steward.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
