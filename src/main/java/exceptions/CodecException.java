package exceptions;

/**
 * Thrown by the Base64 and Hex codecs. kind is 1 when decoding failed and 2 when encoding failed;
 * the failure underneath is kept as the cause.
 */
public final class CodecException extends IllegalStateException {
    public final int kind;

    public CodecException(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}
