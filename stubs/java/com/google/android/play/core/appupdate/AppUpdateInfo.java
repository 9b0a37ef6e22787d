package com.google.android.play.core.appupdate;

/** Stand-in for Play Core's AppUpdateInfo: whether an update is offered, and its priority. */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int updatePriority;

    AppUpdateInfo(int updateAvailability, int updatePriority) {
        this.updateAvailability = updateAvailability;
        this.updatePriority = updatePriority;
    }

    /** 1 not available, 2 available (Play Core's UpdateAvailability values). */
    public int updateAvailability() {
        return updateAvailability;
    }

    public int updatePriority() {
        return updatePriority;
    }
}
