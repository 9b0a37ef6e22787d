@file:JvmName("Formatting")

package formatting

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/**
 * An amount such as "1234.5" as "$1,234.50" and "12.00" as "$12"; text that is not a number is
 * only prefixed with "$".
 */
fun String.formatPriceString(): String {
    return try {
        var text = DecimalFormat("###,###.##").format(toFloat()).replace(".00", "")
        // Pad a single decimal digit to two.
        if (text.contains(".") && text.substringAfter(".").length == 1) {
            text += "0"
        }
        "$$text"
    } catch (e: Exception) {
        "$$this"
    }
}

/**
 * Epoch seconds as a time such as "3:05pm", in the default time zone; null when the text is not
 * a number.
 */
fun String.formatEpochTime(): String? {
    return try {
        SimpleDateFormat("h:mma").format(Date.from(Instant.ofEpochSecond(toLong())))
            .replace("AM", "am").replace("PM", "pm")
    } catch (e: Exception) {
        null
    }
}
