/*
 * Converts between bytes and hex text using the tables and decoder of a shared HexEngine. Decoding
 * either goes through the engine's own decode or, in decodeLenient, walks the string here so that
 * whitespace between digits is tolerated. Encoding writes two table characters per byte in
 * 72-character chunks. Every failure is rethrown as a CodecException, with code 1 for decoding and
 * 2 for encoding.
 */
package codec;

import exceptions.CodecException;
import hexcodec.HexEngine;
import messages.ExceptionMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * Convert binary data to and from hex encoding.
 */
public
abstract
class Hex
{
	public static final HexEngine   codec = new HexEngine();

	/**
	 * Pairs the non-whitespace characters as high and low nibble, collecting output 36 bytes at a
	 * time; despite the parameter name, the input is hex.
	 */
	public static
	byte[] decodeLenient(String base64String)
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		try {
            byte[] chunk = new byte[36];

            // ignore trailing whitespace
            int end = base64String.length();
            // Trimming first means that whenever index is below end, a non-whitespace character
            // exists at or after it, so the skip loops always stop on a digit.
            while (end > 0 && HexEngine.isWhiteSpace(base64String.charAt(end - 1))) {
                end--;
            }

            int index = 0;
            int chunkLength = 0;
            while (index < end) {
                while (index < end && HexEngine.isWhiteSpace(base64String.charAt(index))) {
                    index++;
                }
                // With an odd count of digits, the low read below runs past the string's end, and
                // the resulting exception surfaces as a CodecException.
                byte high = codec.decodingTable[base64String.charAt(index++)];
                while (index < end && HexEngine.isWhiteSpace(base64String.charAt(index))) {
                    index++;
                }
                byte low = codec.decodingTable[base64String.charAt(index++)];

                // Characters without a hex value give negative table entries, so OR-ing both flags
                // either.
                if ((high | low) < 0) {
                    throw new IOException("invalid characters encountered in Hex string");
                }

                // For "4f", high 4 and low 15 give (4 << 4) | 15 = 0x4f.
                chunk[chunkLength++] = (byte) (high << 4 | low);
                if (chunkLength == 36) {
                    buffer.write(chunk);
                    chunkLength = 0;
                }
            }

            if (chunkLength > 0) {
                buffer.write(chunk, 0, chunkLength);
            }
        } catch (Exception ex) {
            throw new CodecException(1, ExceptionMessages.appendMessage(ex, new StringBuilder("exception decoding Hex string: ")), ex);
        }

		byte[]  bytes = buffer.toByteArray();

		return bytes;
	}

	public static
	byte[] decode(String base64String)
	{
		try {
			// The whole string is handed to the engine, so whitespace handling is left to
			// HexEngine.decode.
			return codec.decode(base64String, 0, base64String.length());

        } catch (Exception ex) {
            throw new CodecException(1, ExceptionMessages.appendMessage(ex, new StringBuilder("exception decoding Hex string: ")), ex);
        }
	}
	
	/*
	 * decodes starting at index 1 of the string
	 */
	public static
	byte[] decodeFrom(String base64String, int length)
	{
		try {
			// The engine receives offset 1 and the caller's length unchanged.
			return codec.decode(base64String, 1, length);

        } catch (Exception ex) {
            throw new CodecException(1, ExceptionMessages.appendMessage(ex, new StringBuilder("exception decoding Hex string: ")), ex);
        }
	}

	public static
	byte[] encodeRange(byte[] bytes, int offset, int length)
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		try {
            byte[] chunk = new byte[72];
            while (length > 0) {
                // Each input byte becomes two characters, so 36 bytes fill the 72-byte chunk
                // exactly.
                int count = Math.min(36, length);
                int chunkEnd = count + offset;
                int written = 0;
                for (; offset < chunkEnd; offset++) {
                    int value = bytes[offset] & 0xff;
                    // For byte 0xAB, value is 171, giving table indexes 10 (171 >>> 4) then 11
                    // (171 & 0xf).
                    chunk[written++] = codec.encodingTable[value >>> 4];
                    chunk[written++] = codec.encodingTable[value & 0xf];
                }
                buffer.write(chunk, 0, written);
                length -= count;
                offset = chunkEnd;
            }

        } catch (Exception ex) {
            throw new CodecException(2, ExceptionMessages.appendMessage(ex, new StringBuilder("exception encoding Hex string: ")), ex);
        }

		return buffer.toByteArray();
	}

	public static
	byte[] encode(byte[] bytes)
	{
		return encodeRange(bytes, 0, bytes.length);
	}

	public static
	String encodeToString(byte[] bytes)
	{
		return encodeRangeToString(bytes, 0, bytes.length);
	}

	public static
	String encodeRangeToString(byte[] bytes, int offset, int length)
	{
		return Strings.fromByteArray(encodeRange(bytes, offset, length));
	}

}
