package com.amazonaws.mobile.client;

/**
 * Stand-in for the AWS Mobile SDK's com.amazonaws.mobile.client.Callback (its jar also holds the
 * real AWSMobileClient, which the stand-in replaces).
 */
public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
