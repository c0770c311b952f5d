/*
 * Walks the game's side of the SDK once under Robolectric: app start, login, role submission, one
 * payment, exit and a SIM slot query, printing each answer with a [game] prefix. print also counts
 * results, so awaitResults can wait for asynchronous answers by idling the main looper for up to
 * five seconds. On timeout it just moves on, so a missing answer shows only as an absent line.
 */
package zty.sdk.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evrezo.aidl.PhoneTelephonyService;
import com.evrezo.aidl.TelephonySlotService;
import com.u8.sdk.ISDKListener;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UcSDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.extend.U8ExitListener;
import com.u8.sdk.extend.U8LoginListener;
import com.u8.sdk.plugin.U8User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zty.sdk.online.config.ServerConfig;
import zty.sdk.online.server.SdkServer;

/**
 * The game's part, once through, under Robolectric: mvn -B test -Dtest=GameExample
 * It prints each result as it comes and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Counts every printed line, setup lines included, so each wait is given as results plus the
     * number of answers expected.
     */
    private int results;

    private void print(String line) {
        System.out.println("[game] " + line);
        results++;
    }

    /** Runs the main looper until the game has had count results, or five seconds have passed. */
    private void awaitResults(int count) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; results < count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void play() throws Exception {
        // Robolectric builds the manifest's Application before the test, so the MzSDKApplication
        // log lines from that start are already in ShadowLog.
        print("app created: " + RuntimeEnvironment.getApplication().getClass().getName());
        ShadowLog.getLogsForTag("U8SDK").stream().filter(log -> log.msg.startsWith("MzSDKApplication"))
                .forEach(log -> print("  " + log.msg));

        SdkServer server = new SdkServer();
        // Set before any channel call, so that requests reach this server.
        ServerConfig.baseUrl = server.getBaseUrl();
        print("SDK server stand-in at " + ServerConfig.baseUrl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(activity);
        U8SDK.getInstance().setSDKListener(new ISDKListener() {
            public void onLoginResult(String sdkUserId, String sdkUserName) {
                print("login result: " + sdkUserId + " " + sdkUserName);
            }

            public void onSubmitResult(String roleId, String roleName) {
                print("submit result: " + roleId + " " + roleName);
            }

            public void onPayResult(PayResult result) {
                print("pay result: order " + result.getOrderID() + ", product " + result.getProductID() + ", "
                        + result.getRetCode() + " " + result.getRetMsg());
            }
        });
        // The listener and the Activity are set before init, as in U8UserTest.
        U8User.getInstance().init();

        U8User.getInstance().login(new U8LoginListener() {
            public void onLoginSucc(String userId, String channel) {
                print("logged in: " + userId + " on " + channel);
            }

            public void onLoginFail() {
                print("login failed");
            }
        });
        // Login answers twice: once to the login listener and once through U8SDK.
        awaitResults(results + 2);

        UserExtraData role = new UserExtraData();
        role.setRoleID("1001");
        role.setRoleName("hero");
        role.setRoleLevel("12");
        role.setServerID(1);
        role.setServerName("server 1");
        // Not awaited, since U8UserTest expects submitResult during the call.
        U8User.getInstance().submitExtraData(role);

        PayParams order = new PayParams();
        order.setProductId("1");
        order.setOrderID("order-" + System.currentTimeMillis());
        order.setProductName("60 gems");
        order.setPrice(600);
        // UCGameSdk answers unpaid by default, so one failure result is awaited.
        UcSDK.getInstance().pay(order);
        awaitResults(results + 1);

        // The exit answer, confirm by default, arrives without any wait.
        U8User.getInstance().exit(new U8ExitListener() {
            public void onExitConfirm() {
                print("exit confirmed");
            }

            public void onExitCancel() {
                print("exit cancelled");
            }
        });

        TelephonySlotService slots = TelephonySlotService.Stub.asInterface(new PhoneTelephonyService(activity));
        // No SIM state is set in this test, so the answer follows the shadow's default state.
        print("SIM slot 0 active: " + slots.isSlotActive(0));
        // Stopped only after the awaited answers, since login and pay both need the server.
        server.stop();
    }
}
