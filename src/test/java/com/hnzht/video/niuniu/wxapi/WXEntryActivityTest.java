/*
 * Simulates a successful WeChat authorization arriving at WXEntryActivity. It then checks that the
 * app turns the code into a token through the test backend and stores the user's name and avatar.
 */
package com.hnzht.video.niuniu.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.net.AppSettings;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void weChatAuthorizationLogsTheUserIn() throws Exception {
        // Starts logged out, so the login seen later comes from this answer.
        assertTrue(!WeChatHelper.isLoggedIn());

        Intent answer = weChatAnswer("wx-code-1002");
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        // Waits for the get_user_info request to finish before the user fields are read.
        await(() -> AppSettings.isDone("get_user_info"));
        assertTrue(WeChatHelper.isLoggedIn());
        assertEquals("token-1002", AppSettings.getAccessToken());
        assertEquals("阿花", AppSettings.getUserName());
        // The avatar is expected as a file path resolved against the backend's base URL.
        assertEquals(backend.getBaseUrl() + "files/avatar_2.png", AppSettings.getUserAvatar());
    }

    /**
     * What WeChat sends the app after the user grants the authorization, through the open SDK's
     * channel.
     */
    private static Intent weChatAnswer(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        // An ERR_OK response carrying a code stands for a granted authorization.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = app.getPackageName();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // MMessageActV2.send starts an activity in the target package; Robolectric records that
        // start instead of running it, so the intent is taken back here and handed to
        // buildActivity.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checks that the channel resolved to WXEntryActivity before the test builds it.
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
