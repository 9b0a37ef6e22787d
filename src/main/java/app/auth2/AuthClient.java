package app.auth2;

/** The AWSMobileClient side of sign-in (AuthClientHolder). */
public interface AuthClient {
}
