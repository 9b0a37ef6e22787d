package messages;

public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    /**
     * Appends the exception's message to the prefix already in builder and returns the text.
     */
    public static String appendMessage(Throwable error, StringBuilder builder) {
        builder.append(error.getMessage());
        return builder.toString();
    }
}
