/*
 * Appends an int's decimal digits to a prefix: ("a", 12) gives "a12".
 */
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
