/*
 * Round-trips bytes through the Base64 and hex codecs. It checks the exact encoded text, that
 * decoding tolerates whitespace and either case, and the error kind for an odd hex length.
 */
package codec

import exceptions.CodecException
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CodecTest {
    @Test
    fun base64EncodesInOneLineAndDecodesAcrossWhitespace() {
        val data = "Many hands make light work.".toByteArray()
        val out = ByteArrayOutputStream()
        Base642.codec.encodeInto(data, 0, data.size, out)
        val text = out.toString()
        // 27 bytes make nine 3-byte groups, so the 36 characters need no padding and no line
        // breaks are added.
        assertEquals("TWFueSBoYW5kcyBtYWtlIGxpZ2h0IHdvcmsu", text)

        // The text is cut into 10-character pieces joined by a newline and a space, with a
        // trailing CRLF, and decode skips all of that whitespace.
        assertArrayEquals(data, Base642.decode(text.chunked(10).joinToString("\n ") + "\r\n"))
        // One pad character marks a final group of two bytes.
        assertArrayEquals(byteArrayOf(0x4D, 0x61), Base642.decode("TWE="))
    }

    @Test
    fun hexEncodesLowerCaseAndDecodesEitherCase() {
        val data = byteArrayOf(0x00, 0x4D, 0xAB.toByte(), 0xFF.toByte())
        assertEquals("004dabff", Hex.encodeToString(data))
        assertArrayEquals(data, Hex.decode("004DabFF"))
        // decodeLenient skips whitespace even between the two digits of one byte, as in "f f".
        assertArrayEquals(data, Hex.decodeLenient(" 00 4d\nab f f "))
        assertArrayEquals(byteArrayOf(0x4D), Hex.decodeFrom("x4d", 2))
    }

    @Test
    fun hexDecodeRejectsAnOddLengthAsDecodingFailure() {
        val error = runCatching { Hex.decode("abc") }.exceptionOrNull() as CodecException
        assertEquals(1, error.kind)
    }
}
