/*
 * Callback taking a WheelView and its old and new integer values.
 */
package com.alteto.steward.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
