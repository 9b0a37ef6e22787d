/*
 * Holds a value's string form plus a flag. When the flag is set, toString renders the text through
 * appendQuoted. getText returns the raw text either way, and equality uses both fields.
 */
package app.text2

import text.appendQuoted

class QuotedString(value: Any, val quoted: Boolean) : ResponseCallback() {
    @JvmField
    val text = value.toString()

    override fun getText(): String {
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match means a subclass instance never equals a QuotedString.
        if (!(other != null && QuotedString::class == other::class)) {
            return false
        }
        other as QuotedString
        if (quoted != other.quoted) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = quoted.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String =
        text.let {
            // Quoting goes through appendQuoted on a fresh builder. Unquoted values return the raw
            // text.
            if (quoted) {
                val builder = StringBuilder()
                appendQuoted(builder, it)
                builder.toString()
            } else it
        }
}
