package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/** Stand-in for Play Core's AppUpdateResult (see AppUpdateManager): an update offered or not. */
sealed class AppUpdateResult {
    object NotAvailable : AppUpdateResult()

    class Available(
        private val appUpdateManager: AppUpdateManager,
        val updateInfo: AppUpdateInfo
    ) : AppUpdateResult() {
        fun startImmediateUpdate(activity: Activity, requestCode: Int) {
            // 1 is Play Core's AppUpdateType.IMMEDIATE
            appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, requestCode)
        }
    }
}
