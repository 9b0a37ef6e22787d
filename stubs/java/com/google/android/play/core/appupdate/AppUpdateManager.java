package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Core's AppUpdateManager (the Play Store's update service is not rebuilt). It
 * answers "no update available" unless the system property parking.update.priority is set (an
 * update priority, 0-5), which offers one. The update screen is the app's store page, opened for
 * a result under the caller's request code, from the main thread.
 */
public final class AppUpdateManager {
    static final int UPDATE_NOT_AVAILABLE = 1;
    static final int UPDATE_AVAILABLE = 2;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        String priority = System.getProperty("parking.update.priority");
        return Tasks.forResult(priority == null
                ? new AppUpdateInfo(UPDATE_NOT_AVAILABLE, 0)
                : new AppUpdateInfo(UPDATE_AVAILABLE, Integer.parseInt(priority.trim())));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.runOnUiThread(() -> activity.startActivityForResult(storePage, requestCode));
        return true;
    }
}
