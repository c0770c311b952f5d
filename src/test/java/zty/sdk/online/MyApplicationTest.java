/*
 * Checks that MyApplication, the Application Robolectric builds from the manifest, hands attach,
 * create and configuration change to MzSDKApplication in that order, and hands nothing on when its
 * process is a side process. The proxy's calls are read back from its log lines under U8SDK.
 */
package zty.sdk.online;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Process;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private static List<String> proxyCalls() {
        return ShadowLog.getLogsForTag("U8SDK").stream()
                .map(log -> log.msg)
                .filter(msg -> msg.startsWith("MzSDKApplication "))
                .collect(Collectors.toList());
    }

    @Test
    public void appFromManifestHandsItsStartToSdkApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric already ran attach and create at startup, so only the configuration change
        // is driven here.
        app.onConfigurationChanged(new Configuration());

        assertEquals(MyApplication.class, app.getClass());
        assertEquals(List.of("MzSDKApplication onProxyAttachBaseContext()", "MzSDKApplication onProxyCreate()",
                "MzSDKApplication onProxyConfigurationChanged()"), proxyCalls());
    }

    @Test
    public void sideProcessHandsNothingOn() {
        Application context = RuntimeEnvironment.getApplication();
        // Reports this pid as a process named package:push, so MyApplication finds itself outside
        // the main process.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(
                new ActivityManager.RunningAppProcessInfo(context.getPackageName() + ":push", Process.myPid(), null)));
        // Clears the log lines left by the startup Application, so only this instance's calls
        // count.
        ShadowLog.clear();

        MyApplication app = new MyApplication();
        // Drives the full start by hand on a fresh instance.
        app.attachBaseContext(context);
        app.onCreate();
        app.onConfigurationChanged(new Configuration());

        assertEquals(Collections.emptyList(), proxyCalls());
    }
}
