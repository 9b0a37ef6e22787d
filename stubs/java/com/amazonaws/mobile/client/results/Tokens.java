package com.amazonaws.mobile.client.results;

/** Stand-in for the AWS Mobile SDK's Tokens: the tokens of a signed-in session. */
public final class Tokens {
    private final Token accessToken;

    public Tokens(String accessToken) {
        this.accessToken = new Token(accessToken);
    }

    public Token getAccessToken() {
        return accessToken;
    }
}
