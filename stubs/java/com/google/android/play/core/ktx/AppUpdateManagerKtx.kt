package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Stand-in for Play Core's requestUpdateFlow: the current update state (see AppUpdateManager). */
fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = flow {
    // The stand-in's info task is complete when it is returned.
    val info = appUpdateInfo.result
    // 2 is UpdateAvailability.UPDATE_AVAILABLE
    emit(if (info.updateAvailability() == 2) AppUpdateResult.Available(this@requestUpdateFlow, info)
         else AppUpdateResult.NotAvailable)
}
