/*
 * Forwards three lifecycle callbacks from a proxy application to the matching Application methods
 * on this object, logging each one at error level under the U8SDK tag before forwarding it.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.log.Log;

public class MzSDKApplication extends Application implements
        IApplicationListener {


    @Override
    public void onProxyCreate() {
        Log.e("U8SDK", "MzSDKApplication onProxyCreate()");
        // This runs the inherited Application.onCreate on this object, not on any other
        // application instance.
        super.onCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {
        Log.e("U8SDK", "MzSDKApplication onProxyAttachBaseContext()");
        super.attachBaseContext(base);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        Log.e("U8SDK", "MzSDKApplication onProxyConfigurationChanged()");
        super.onConfigurationChanged(newConfig);
    }
}
