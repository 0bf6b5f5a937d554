/*
 * Stand-in for the Cocos host's compliance service, which is not here. It takes the lifecycle
 * hooks the plug-in forwards and keeps the name of each, in order.
 */
package com.cocos.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TapCompliance {
    public static final List<String> hooks = new CopyOnWriteArrayList<>();

    private TapCompliance() {
    }

    public static void init(SDKWrapper.SDKInterface sdk, Context context) {
        hooks.add("init");
    }

    public static void onStop(SDKWrapper.SDKInterface sdk) {
        hooks.add("onStop");
    }

    public static void onActivityResult(SDKWrapper.SDKInterface sdk, int requestCode, int resultCode, Intent data) {
        hooks.add("onActivityResult");
    }

    public static void onBackPressed(SDKWrapper.SDKInterface sdk) {
        hooks.add("onBackPressed");
    }

    public static void onConfigurationChanged(SDKWrapper.SDKInterface sdk, Configuration newConfig) {
        hooks.add("onConfigurationChanged");
    }

    public static void onDestroy(SDKWrapper.SDKInterface sdk) {
        hooks.add("onDestroy");
    }

    public static void onLowMemory(SDKWrapper.SDKInterface sdk) {
        hooks.add("onLowMemory");
    }

    public static void onNewIntent(SDKWrapper.SDKInterface sdk, Intent intent) {
        hooks.add("onNewIntent");
    }

    public static void onPause(SDKWrapper.SDKInterface sdk) {
        hooks.add("onPause");
    }

    public static void onRestart(SDKWrapper.SDKInterface sdk) {
        hooks.add("onRestart");
    }

    public static void onRestoreInstanceState(SDKWrapper.SDKInterface sdk, Bundle savedInstanceState) {
        hooks.add("onRestoreInstanceState");
    }

    public static void onResume(SDKWrapper.SDKInterface sdk) {
        hooks.add("onResume");
    }

    public static void onSaveInstanceState(SDKWrapper.SDKInterface sdk, Bundle outState) {
        hooks.add("onSaveInstanceState");
    }
}
