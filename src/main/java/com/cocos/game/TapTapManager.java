/*
 * Holds the game's single TapTap session. init configures the SDK once and registers a listener
 * for identity-verification results. login either reuses an account that is already signed in or
 * starts an authorization flow, and both paths then start verification for the account's openid.
 * The script learns of a successful login only when the verifier reports code 500, and it then
 * receives openid and unionid as JSON through JsbBridge. init must run before login, getOpenid and
 * getUnionid need an account stored by login, and sendCustomEvent forwards analytics events built
 * by the script.
 */
package com.cocos.game;

import callback.Callback;

import auth.TapAuthHelper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cocos.lib.JsbBridge;
import com.taptap.sdk.compilance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapEvent;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.core.TapTapRegion;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;

import java.util.HashMap;
import java.util.Map;

import app.moment.api.EventCallback;
import app.moment.api.IdentityVerifier;

import org.json.JSONException;
import org.json.JSONObject;

public final class TapTapManager {
    /**
     * Created lazily by getInstance. The private constructor means all callers share this object
     * and its account field.
     */
    private static TapTapManager instance = null;
    /**
     * Set only at the end of init, so later calls skip both SDK setup and callback registration.
     */
    private boolean bHasInit = false;
    // 是否已经认证了
    private boolean hasCheckedCompliance = false;
    // 当前登录的账号
    private TapTapAccount account = null;
    private TapTapManager() {

    }

    public static TapTapManager getInstance() {
        if(instance == null)
            instance = new TapTapManager();
        return instance;
    }

    /**
     * Reads the stored account, so it relies on login having assigned it before verification
     * completes. The script gets the event name plus a JSON string with the keys openid and
     * unionid.
     */
    private void notifyScript_loginSuccess(){
        Map<String, String> map = new HashMap<>();
        map.put("openid", account.getOpenId());
        map.put("unionid", account.getUnionId());
        JSONObject json = new JSONObject(map);
        Log.i("[TapTapManager.login]", "json: "+json.toString());
        JsbBridge.sendToScript("TapTap_login_success", json.toString());
    }

    private void registerComplianceCallback(){
        IdentityVerifier.registerCallback(new EventCallback() {
            /**
             * 500 - 认证完成，通知脚本登录成功
             * 1100 / 9002 / 1000 / 1001 - 登出
             */
            @Override
            public void onEvent(int code, Map params) {
                // Every code is logged; codes other than those handled below cause no further
                // action.
                Log.d("[onComplianceResult]", String.valueOf(code));
                if (code == 500) {
                    TapTapManager.this.hasCheckedCompliance = true;
                    TapTapManager.this.notifyScript_loginSuccess();
                }
                else if (code == 1100 || code == 9002 || code == 1000 || code == 1001) {
                    TapTapManager.getInstance().logout();
                }
            }
        });
    }

    /**
     * Requires a prior login, because account stays null until login stores one.
     */
    public String getOpenid(){
        return this.account.getOpenId();
    }

    public String getUnionid(){
        return this.account.getUnionId();
    }


    public void init(Context context){
        if (bHasInit) return;
        // The region is CN and the language is simplified Chinese; the game version is taken from
        // GlobalData.
        TapTapSdkOptions sdkOptions = new TapTapSdkOptions(
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_TOKEN",
                TapTapRegion.CN,
                null,
                GlobalData.gameVersion,
                true,
                true,
                null,
                null,
                true,
                TapTapLanguage.ZH_HANS
        );
        TapTapSdk.init(
                context,
                sdkOptions,
                new TapTapComplianceOptions(
                        false,
                        false
                )
        );
        // Registered right after SDK init, so the results of any later verification reach this
        // listener.
        this.registerComplianceCallback();

        this.bHasInit = true;
    }

    public void login(Activity activity){

        // An account that is already signed in skips the authorization screen and goes straight to
        // verification.
        TapTapAccount currentAccount = TapAuthHelper.getCurrentAccount();

        if(currentAccount != null){
            this.account = currentAccount;
            // On this path the analytics user id is set before verification starts; on the
            // new-login path it is set after. Both paths use the openid.
            TapTapEvent.setUserId(this.account.getOpenId());
            IdentityVerifier.startVerify(activity, this.account.getOpenId());
        }
        else TapAuthHelper.startLogin(activity, new String[]{"basic_info"}, new Callback(){
            @Override
            public void onSuccess(Object result) {
                // The result is cast to TapTapAccount, so any other type would throw
                // ClassCastException inside the callback.
                handleLoginSuccess((TapTapAccount) result);
            }

            public void handleLoginSuccess(TapTapAccount loginAccount) {
                Log.i("[TapTapManager.login]", "onSuccess");
                // 登录成功后开始认证
                account = loginAccount;
                // account is assigned first so that notifyScript_loginSuccess, triggered later by
                // code 500, finds it set.
                IdentityVerifier.startVerify(activity, loginAccount.getOpenId());
                TapTapEvent.setUserId(loginAccount.getOpenId());

            }

            @Override
            public void onFailure(TapTapException exception) {
                Log.i("[TapTapManager.login]", "onFail");
                // Failure and cancel send only an event name with no payload, unlike the success
                // message.
                JsbBridge.sendToScript("TapTap_login_fail");
            }

            @Override
            public void onCancel() {
                Log.i("[TapTapManager.login]", "onCancel");
                JsbBridge.sendToScript("TapTap_login_cancel");
            }
        });
    }

    public void logout(){
        TapAuthHelper.logout();
    }

    /**
     * Expects JSON with an eventName and a properties value that is a string holding a JSON
     * object. For example, {"eventName":"level_up","properties":"{\"lv\":3}"} logs #level_up with
     * {"lv":3}.
     */
    public void sendCustomEvent(String json){
        try {
            JSONObject jsonData = new JSONObject(json);
            String eventName = jsonData.getString("eventName");
            // Adds a leading # only when it is missing: level_up becomes #level_up, while
            // #level_up is left unchanged.
            if (!eventName.startsWith("#")) eventName = "#" + eventName;
            String properties = jsonData.getString("properties");
            TapTapEvent.logEvent(eventName, new JSONObject(properties));
        } catch (JSONException e) {
            // Malformed JSON, a missing key or unparseable properties is rethrown unchecked, so
            // the calling thread gets a RuntimeException.
            throw new RuntimeException(e);
        }
    }



}
