package strings;

import java.math.BigDecimal;

/**
 * Comparisons of amounts that the backend sends as text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Whether two amounts are the same number, so "0", "0.0" and "0.00" are equal; text that is
     * not a number equals nothing.
     */
    public static boolean isAmountEqual(String amount, String other) {
        try {
            return new BigDecimal(amount).compareTo(new BigDecimal(other)) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
