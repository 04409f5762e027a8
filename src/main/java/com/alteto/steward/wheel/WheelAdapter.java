/*
 * Gives a wheel its item count, item text by index, and maximum length.
 */
package com.alteto.steward.wheel;

public interface WheelAdapter {
    public int getItemsCount();
    public String getItem(int index);
    public int getMaximumLength();
}
