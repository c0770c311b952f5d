/*
 * Application subclass that forwards the attach, create and configuration-change callbacks to
 * MyAppSDK, but only in the app's main process. attachBaseContext decides this once and stores it
 * in isMainProcess, which the later callbacks read.
 */
package zty.sdk.online;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.List;

public class MyApplication extends Application {

	/**
	 * Stays true until attachBaseContext overwrites it.
	 */
	private boolean isMainProcess = true;

	/**
	 * The main process is a running-process entry whose pid is ours and whose name equals the
	 * package name. A process with any other name returns false. Any exception returns true, so
	 * the SDK hooks still run.
	 */
	private boolean isAppMainProcess(Context context) {
		try {
			String packageName = context.getPackageName();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
					.getRunningAppProcesses();
			int pid = android.os.Process.myPid();

			for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
				if (info.pid == pid && packageName.equals(info.processName)) {
					return true;
				}
			}
		} catch (Exception ex) {
			Log.w("U8SDK", "MyApplication isAppMainProcess() Exception: " + ex);
			return true;
		}
		return false;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		Log.w("U8SDK", "MyApplication attachBaseContext()");

		isMainProcess = isAppMainProcess(base);
		if (isMainProcess) {
			MyAppSDK.getInstance().onAppAttachBaseContext(this, base);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (isMainProcess) {
			MyAppSDK.getInstance().onAppConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (isMainProcess) {
			MyAppSDK.getInstance().onAppCreate();
		}
	}

}
