/*
 * Drives the U8User plugin against UCGameSdk and a local SdkServer under Robolectric, recording
 * every callback the game gets, in order, in heard. Before each test a fresh server starts,
 * ServerConfig.baseUrl is pointed at it, U8SDK gets a new Activity and listener, and U8User.init
 * runs. After each test the server stops and UCGameSdk's paid and exit-cancelled switches are
 * reset, because defaultSdk hands out one shared instance and the settings would otherwise reach
 * the next test. Asynchronous answers are awaited by idling the main looper.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.u8.sdk.extend.U8ExitListener;
import com.u8.sdk.extend.U8LoginListener;
import com.u8.sdk.plugin.U8User;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zty.sdk.online.config.ServerConfig;
import zty.sdk.online.server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class U8UserTest {

    /** What the game hears, from its login and exit listeners and from U8SDK, in order. */
    private final List<String> heard = new ArrayList<>();
    /**
     * Fresh for each test, so each test gets its own port and signing key.
     */
    private SdkServer server;

    private final U8LoginListener loginListener = new U8LoginListener() {
        public void onLoginSucc(String userId, String channel) { heard.add("loginSucc " + userId + " " + channel); }
        public void onLoginFail() { heard.add("loginFail"); }
    };

    private final U8ExitListener exitListener = new U8ExitListener() {
        public void onExitConfirm() { heard.add("exitConfirm"); }
        public void onExitCancel() { heard.add("exitCancel"); }
    };

    @Before
    public void startGame() throws Exception {
        server = new SdkServer();
        ServerConfig.baseUrl = server.getBaseUrl();
        // setup() takes the Activity through create, start and resume, so channel calls get a live
        // Activity.
        U8SDK.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        U8SDK.getInstance().setSDKListener(new ISDKListener() {
            public void onLoginResult(String sdkUserId, String sdkUserName) { heard.add("loginResult " + sdkUserId); }
            public void onSubmitResult(String roleId, String roleName) { heard.add("submitResult " + roleId + " " + roleName); }
            public void onPayResult(PayResult r) {
                heard.add("payResult " + r.getOrderID() + " " + r.getProductID() + " " + r.getRetCode() + " " + r.getRetMsg());
            }
        });
        U8User.getInstance().init();
    }

    @After
    public void stopServer() {
        server.stop();
        // Resets both switches to their defaults: billing unpaid and exit confirmed.
        UCGameSdk.defaultSdk().setPaid(false);
        UCGameSdk.defaultSdk().setExitCancelled(false);
    }

    /** Runs the main looper until the game has heard count things in all, or five seconds have passed. */
    private List<String> awaitHeard(int count) throws InterruptedException {
        // Polls rather than blocks: the server answers on its own thread, and callbacks posted to
        // the main looper run only when idle() is called. After five seconds it returns whatever
        // was heard, so a caller's get past the end fails at once instead of hanging.
        for (long end = System.currentTimeMillis() + 5000; heard.size() < count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return heard;
    }

    /** Logs in and returns the user id the game got. */
    private String login() throws InterruptedException {
        U8User.getInstance().login(loginListener);
        // A login yields two callbacks, loginSucc to the listener and then loginResult from U8SDK;
        // the id is what follows the prefix, so "loginResult uc_x" gives "uc_x".
        awaitHeard(heard.size() + 2);
        String userId = heard.get(heard.size() - 1).substring("loginResult ".length());
        // loginSucc must come just before the result and name the channel uc.
        assertEquals("loginSucc " + userId + " uc", heard.get(heard.size() - 2));
        return userId;
    }

    private static PayParams order(String orderId) {
        PayParams params = new PayParams();
        // Product "3" at 600; only the order id varies between tests.
        params.setProductId("3");
        params.setOrderID(orderId);
        params.setProductName("60 gems");
        params.setPrice(600);
        return params;
    }

    @Test
    public void initStartsChannelAndTellsWhatItSupports() {
        // Init must log its success under the tag U8SDK; UCGameSdk posts its init success only
        // when gameParams holds a ParamInfo with a gameId above 0.
        assertTrue(ShadowLog.getLogsForTag("U8SDK").stream().anyMatch(log -> log.msg.equals("UcSDK 初始化成功！")));
        // login and submitExtraData are expected to be supported, and logout and gamePause not.
        assertTrue(U8User.getInstance().isSupport("login"));
        assertTrue(U8User.getInstance().isSupport("submitExtraData"));
        assertFalse(U8User.getInstance().isSupport("logout"));
        assertFalse(U8User.getInstance().isSupport("gamePause"));
    }

    @Test
    public void loginTurnsChannelSidIntoServerAccount() throws Exception {
        String userId = login();

        // SdkServer's accountId is the first 16 lowercase hex digits of the sid's MD5, and the
        // game's id is expected to be that with a uc_ prefix.
        assertTrue(userId, userId.matches("uc_[0-9a-f]{16}"));
        assertTrue(U8User.getInstance().isLoginSuccess());
    }

    @Test
    public void refusedLoginFailsAndPayThenAsksToLogInAgain() throws Exception {
        login();
        // Posts event 4, which UCGameSdk.login itself posts with a fresh sid, but here with an
        // empty sid; SdkServer refuses an empty sid, so the game must hear loginFail as its third
        // callback.
        UCGameSdk.defaultSdk().post(4, "");
        assertEquals("loginFail", awaitHeard(3).get(2));
        assertFalse(U8User.getInstance().isLoginSuccess());

        // Paying while logged out must show the prompt to log in first and start a new login,
        // whose loginSucc and loginResult become callbacks 5 and 6.
        UcSDK.getInstance().pay(order("o-1"));

        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        assertTrue(awaitHeard(6).get(4), heard.get(4).startsWith("loginSucc uc_"));
        assertTrue(U8User.getInstance().isLoginSuccess());
    }

    @Test
    public void unansweredLoginFails() throws Exception {
        // With the server stopped the session check gets no answer, and the login must still end
        // in loginFail rather than hang.
        server.stop();
        U8User.getInstance().login(loginListener);

        assertEquals("loginFail", awaitHeard(1).get(0));
        assertFalse(U8User.getInstance().isLoginSuccess());
    }

    @Test
    public void roleDataReachesChannelWithNumericLevel() {
        UserExtraData data = new UserExtraData();
        data.setRoleID("r1");
        data.setRoleName("hero");
        data.setRoleLevel("12");
        data.setServerID(5);
        data.setServerName("s5");
        U8User.getInstance().submitExtraData(data);
        // The text level "12" must reach the channel as the long 12, and serverID 5 as the zoneId
        // "5".
        assertEquals(12L, UCGameSdk.defaultSdk().getLastRoleData().get("roleLevel"));
        assertEquals("5", UCGameSdk.defaultSdk().getLastRoleData().get("zoneId"));

        data.setRoleLevel("max");
        U8User.getInstance().submitExtraData(data);
        // A non-numeric level must fall back to 0; the submission is still reported, once for each
        // call.
        assertEquals(0L, UCGameSdk.defaultSdk().getLastRoleData().get("roleLevel"));
        assertEquals(List.of("submitResult r1 hero", "submitResult r1 hero"), heard);
    }

    @Test
    public void payIsSignedByServerAndAnsweredByBilling() throws Exception {
        login();

        UcSDK.getInstance().pay(order("o-1"));
        // UCGameSdk answers unpaid by default by posting event 8, which must turn into a fail
        // result for o-1.
        assertEquals("payResult o-1 3 fail 支付失败 ", awaitHeard(3).get(2));

        // With paid set, event 7 carries the order's params back, and success must be reported.
        UCGameSdk.defaultSdk().setPaid(true);
        UcSDK.getInstance().pay(order("o-2"));
        assertEquals("payResult o-2 3 sucess 支付成功", awaitHeard(4).get(3));

        UcSDK.getInstance().pay(order(null));
        // signInfo treats an empty or missing orderId as missing and returns no sign, and the
        // expected message reports that the server's pre-order step failed.
        assertEquals("payResult null 3 fail 服务器预订单下单失败,验签失败", awaitHeard(5).get(4));
    }

    @Test
    public void exitConfirmedOrCancelledByPlayer() {
        // Both answers are expected before exit returns, since this test never runs the looper.
        U8User.getInstance().exit(exitListener);
        UCGameSdk.defaultSdk().setExitCancelled(true);
        U8User.getInstance().exit(exitListener);

        assertEquals(List.of("exitConfirm", "exitCancel"), heard);
    }
}
