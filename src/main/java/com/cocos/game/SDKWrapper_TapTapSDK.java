/*
 * Connects the engine's SDK wrapper to the TapTap setup. On start it initializes the TapTapManager
 * singleton with the wrapper's shared activity. init and every other lifecycle callback are
 * forwarded unchanged to TapCompliance, with this instance as the first argument, so TapCompliance
 * sees each event together with the wrapper that received it.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cocos.service.SDKWrapper;
import com.cocos.service.TapCompliance;

public class SDKWrapper_TapTapSDK implements SDKWrapper.SDKInterface {
    @Override
    public void onStart() {
        Log.d("[SDKWrapper_TapTapSDK]","onStart");
        // Runs on every start, including after a restart. TapTapManager.init returns at once after
        // its first run, so the SDK is configured only once.
        TapTapManager.getInstance().init(
                SDKWrapper.shared().getActivity()
        );
    }

    @Override
    public void init(Context ctx) {
        // Receives a Context rather than the activity and only hands it to TapCompliance. It does
        // not touch TapTapManager, which is set up in onStart instead.
        TapCompliance.init(this, ctx);
    }

    @Override
    public void onStop() {
        TapCompliance.onStop(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TapCompliance.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        TapCompliance.onBackPressed(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TapCompliance.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onDestroy() {
        TapCompliance.onDestroy(this);
    }

    @Override
    public void onLowMemory() {
        TapCompliance.onLowMemory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        TapCompliance.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        TapCompliance.onPause(this);
    }
    
    @Override
    public void onRestart() {
        TapCompliance.onRestart(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        TapCompliance.onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        TapCompliance.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        TapCompliance.onSaveInstanceState(this, outState);
    }

}
