package com.google.android.play.core.install.model;

/** Stand-in for Play Core's ActivityResult: the result code of a failed in-app update. */
public final class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;

    private ActivityResult() {
    }
}
