/*
 * Builder exception that keeps its cause in its own field, never handed to the superclass, and
 * returns that field from getCause.
 */
package app.certpath;

import java.security.cert.CertPathBuilderException;

public final class CertPathBuilderCauseException extends CertPathBuilderException {

    public final Throwable cause;

    public CertPathBuilderCauseException(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
