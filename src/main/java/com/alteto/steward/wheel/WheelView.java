/*
 * A bare View subclass that only forwards its constructor arguments, so it draws nothing of its
 * own.
 */
package com.alteto.steward.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择控件（监听接口的参数类型）
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
