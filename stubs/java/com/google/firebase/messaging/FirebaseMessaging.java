package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import stubclient.StubClient;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (push is not rebuilt). The device
 * token is issued by the stub server (fcm/token) and kept for as long as that server is the one in
 * use.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String tokenServer;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** The device token; the task fails with an IOException when the server can't give one. */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(token());
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    private synchronized String token() throws Exception {
        String server = StubClient.root();
        if (token == null || !server.equals(tokenServer)) {
            token = StubClient.object("fcm/token", StubClient.json(), null).getString("token");
            tokenServer = server;
        }
        return token;
    }
}
