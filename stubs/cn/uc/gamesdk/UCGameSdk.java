// Stand-in for the channel's own SDK, a sign-in and billing service that no registry serves and that is not
// rebuilt here: it signs a player in with a new session id, keeps role data, answers a payment unpaid and
// confirms exit, each result going back as an event to the registered receiver.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class UCGameSdk {
    private static UCGameSdk sdk;

    private SDKEventReceiver receiver;
    private boolean initialized;
    private boolean paid;
    private boolean exitCancelled;
    private SDKParams lastRoleData;

    public static UCGameSdk defaultSdk() {
        if (sdk == null) {
            sdk = new UCGameSdk();
        }
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        this.receiver = receiver;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        Object info = params == null ? null : params.get("gameParams");
        initialized = info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0;
        if (initialized) {
            post(1);
        } else {
            post(2, "gameParams has no valid gameId");
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireReady(activity);
        post(4, UUID.randomUUID().toString().replace("-", ""));
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireReady(activity);
        requireParams(params, "roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName");
        lastRoleData = params;
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireReady(activity);
        requireParams(params, "notifyUrl", "amount", "cpOrderId", "accountId", "signType", "sign");
        if (paid) {
            Bundle data = new Bundle();
            data.putString("response", params.toString());
            post(7, data);
        } else {
            post(8, "order " + params.get("cpOrderId") + " was not paid");
        }
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireReady(activity);
        if (exitCancelled) {
            post(16, "player stays");
        } else {
            post(15, "player exits");
        }
    }

    /** Billing answers unpaid unless a test sets this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The player confirms exit unless a test sets this. */
    public void setExitCancelled(boolean exitCancelled) {
        this.exitCancelled = exitCancelled;
    }

    public SDKParams getLastRoleData() {
        return lastRoleData;
    }

    /** Delivers a channel event to the receiver's method subscribed to it. */
    public void post(int event, Object... args) {
        if (receiver == null) {
            return;
        }
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && subscribe.event() == event) {
                method.setAccessible(true);
                try {
                    method.invoke(receiver, args);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private void requireActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("activity is null");
        }
    }

    private void requireReady(Activity activity) throws AliLackActivityException, AliNotInitException {
        requireActivity(activity);
        if (!initialized) {
            throw new AliNotInitException("sdk is not initialized");
        }
    }

    private void requireParams(SDKParams params, String... keys) {
        for (String key : keys) {
            if (params == null || params.get(key) == null) {
                throw new IllegalArgumentException("missing " + key);
            }
        }
    }
}
