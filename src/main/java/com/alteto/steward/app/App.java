/*
 * Application subclass with two static fields for screen width and height, both 0 until some code
 * assigns them.
 */
package com.alteto.steward.app;

import android.app.Application;

/**
 * 应用类，保存屏幕尺寸
 */
public class App extends Application {

    public static int screenWidth;
    public static int screenHeight;
}
