package app.auth2;

/** The Amplify Auth side of sign-in (AuthCoroutineHolder). */
public interface AuthGateway {
}
