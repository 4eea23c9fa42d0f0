/*
 * Base activity that shows a short toast when it stops while the app is no longer in the
 * foreground. The foreground test scans the running processes for one named after this package
 * that has foreground importance.
 */
package com.quanora.kepler;

import android.app.ActivityManager;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quanora.kepler.plugin.comm.PALog;

import java.util.List;

public class KeplerActivity extends FragmentActivity{

	@Override
	protected void onStop() {
		super.onStop();
		if (!isAppOnForeground()){
			VdsAgent.showToast(Toast.makeText(KeplerActivity.this, "应用进入后台运行", Toast.LENGTH_SHORT));
		}
	}

	public boolean isAppOnForeground() {
		try {
			ActivityManager activityManager = (ActivityManager) getApplicationContext().
					getSystemService(android.content.Context.ACTIVITY_SERVICE);
			String packageName = getApplicationContext().getPackageName();

			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			// An unknown process list or a blank package name counts as foreground, so no toast is
			// shown.
			if (appProcesses == null || packageName == null || packageName.trim().equals("")) {
				return true;
			}
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}catch (Exception e){
			PALog.e(KeplerActivity.class.getSimpleName(),"isAppOnForeground exception : " + e.getMessage());
			// Any failure during the check is logged and also treated as foreground.
			return true;
		}
		return false;
	}

}
