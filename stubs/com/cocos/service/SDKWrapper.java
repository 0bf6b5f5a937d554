/*
 * Stand-in for the Cocos engine's SDK wrapper, which is not here: it holds the game's activity
 * and defines the lifecycle hooks the engine calls on each plug-in (no-ops unless a plug-in
 * overrides them).
 */
package com.cocos.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public final class SDKWrapper {
    public interface SDKInterface {
        default void init(Context context) {
        }

        default void onStart() {
        }

        default void onStop() {
        }

        default void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        default void onBackPressed() {
        }

        default void onConfigurationChanged(Configuration newConfig) {
        }

        default void onDestroy() {
        }

        default void onLowMemory() {
        }

        default void onNewIntent(Intent intent) {
        }

        default void onPause() {
        }

        default void onRestart() {
        }

        default void onRestoreInstanceState(Bundle savedInstanceState) {
        }

        default void onResume() {
        }

        default void onSaveInstanceState(Bundle outState) {
        }
    }

    private static final SDKWrapper SHARED = new SDKWrapper();
    private Activity activity;

    public static SDKWrapper shared() {
        return SHARED;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
