/*
 * Validator exception that stores its cause in its own field and returns it from getCause,
 * whichever constructor built it.
 */
package app.certpath;

import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;

public final class CertPathValidatorCauseException extends CertPathValidatorException {

    public Throwable cause;

    /**
     * This fixed message comes with no cause, so getCause returns null.
     */
    public CertPathValidatorCauseException() {
        super("OCSP response expired");
    }

    public CertPathValidatorCauseException(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    public CertPathValidatorCauseException(
            String message, Exception cause, CertPath certPath, int index) {
        super(message, cause, certPath, index);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
