/*
 * Holds the single shared AWSMobileClient obtained from AWSMobileClient.getInstance() and exposes
 * it as an AuthClient.
 */
package app.auth2;

import com.amazonaws.mobile.client.AWSMobileClient;

public final class AuthClientHolder implements AuthClient {

    public final AWSMobileClient client;

    public AuthClientHolder() {
        AWSMobileClient instance = AWSMobileClient.getInstance();
        this.client = instance;
    }
}
