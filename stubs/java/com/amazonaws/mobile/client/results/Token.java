package com.amazonaws.mobile.client.results;

/** Stand-in for the AWS Mobile SDK's Token: one token string of a signed-in session. */
public final class Token {
    private final String tokenString;

    public Token(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
