/*
 * Callback taking a WheelView and the index of a clicked item.
 */
package com.alteto.steward.wheel;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
