/*
 * Manages account state around WeChat sign-in. sendWeChatAuth asks the installed WeChat app for
 * authorisation. loginWithWeChat sends a code to the backend and stores the returned access token,
 * then refreshUserInfo fetches and saves the user id. Login status is simply whether a non-empty
 * token is stored in AppSettings; logout empties it and clears the user preferences. Login and
 * logout both post on the default EventBus.
 */
package com.milavia.mango.video.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.milavia.mango.video.App;
import com.milavia.mango.video.dialog.LoginDialog;
import com.milavia.mango.video.entity.UserInfo;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.PrefStore;
import com.milavia.mango.video.o.AdEvent;
import com.milavia.mango.video.o.SearchEvent;
import com.milavia.mango.video.report.Analytics;
import com.milavia.mango.video.util.ToastUtils;
import com.hnzht.video.niuniu.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatHelper {

    /**
     * Created once in the static initialiser. It stays null if creation failed, which
     * sendWeChatAuth checks before use.
     */
    private static IWXAPI api;

    static {
        try {
            api = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when already logged in. Otherwise it opens the login dialog and returns false,
     * so the caller can stop the action in progress.
     */
    public static boolean requireLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        showLoginDialog(context);
        return false;
    }

    public static void refreshUserInfo() {
        ApiClient.enqueue(ApiClient.getApi().getUserInfo(), new ResultCallback<UserInfo>() {

            @Override
            public void onSuccess(@Nullable UserInfo response) {
                if (response != null) {
                    // The id is stored and the step marked done only for a non-null body; errors
                    // are ignored.
                    AppSettings.setUserLongId(response.userId);
                    AppSettings.markDone("get_user_info");
                    Analytics.onLogin(String.valueOf(response.userId), response.userName);
                }
            }

            @Override
            public void onError(@Nullable Throwable e, boolean fromCache) {

            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppSettings.getAccessToken());
    }

    public static void logout() {
        // Clears the user preferences, then empties the uuid and token; once the token is empty,
        // isLoggedIn returns false.
        PrefStore.getUserPrefs().clear();
        AppSettings.setUserUuid("");
        AppSettings.setAccessToken("");
        // Posts the same SearchEvent that a successful login posts.
        EventBus.getDefault().post(new SearchEvent());
    }
    
    /**
     * Sends the code to the login endpoint with the type WeChat. On a non-null result, it stores
     * the token, name and avatar before posting events and fetching user info, so isLoggedIn is
     * already true for subscribers.
     */
    public static void loginWithWeChat(String code) {
        ApiClient.enqueue(ApiClient.getApi().login(code, "WeChat"), new ResultCallback<UserInfo>() {

            @Override
            public void onSuccess(@Nullable UserInfo response) {
                if (response != null) {
                    AppSettings.setAccessToken(response.accessToken);
                    AppSettings.setUserName(response.userName);
                    AppSettings.setUserAvatar(response.avatar);
                    EventBus.getDefault().post(new AdEvent());
                    EventBus.getDefault().post(new SearchEvent());
                    refreshUserInfo();
                }
            }

            @Override
            public void onError(@Nullable Throwable e, boolean fromCache) {

            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    public static void sendWeChatAuth() {
        // Shows a toast instead when the SDK failed to initialise or WeChat is not installed.
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value goes out with the request and comes back with the authorisation
            // response.
            req.state = "com.hnzht.video.niuniu";
            api.sendReq(req);
        } else {
            ToastUtils.showToastRes(R.string.please_install_wechat);
        }
    }

    public static void showLoginDialog(Context context) {
        LoginDialog.start(context);
    }
}
