package hexcodec;

import java.io.IOException;

/**
 * Hex digit tables for the Hex facade: lower-case digits out, either case in.
 */
public final class HexEngine {
    public final byte[] encodingTable = {
        (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
        (byte)'8', (byte)'9', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f'
    };

    /**
     * ASCII only; characters that are no hex digit map to -1.
     */
    public final byte[] decodingTable = new byte[128];

    public HexEngine() {
        for (int i = 0; i < decodingTable.length; i++) {
            decodingTable[i] = (byte)0xff;
        }
        for (int i = 0; i < encodingTable.length; i++) {
            decodingTable[encodingTable[i]] = (byte)i;
        }
        for (int i = 10; i < 16; i++) {
            decodingTable['A' + i - 10] = (byte)i;
        }
    }

    public static boolean isWhiteSpace(char ch) {
        return ch == '\n' || ch == '\r' || ch == '\t' || ch == ' ';
    }

    /**
     * Decodes str[off, off+len), which must hold an even number of hex digits and nothing else.
     */
    public byte[] decode(String str, int off, int len) throws IOException {
        if (off < 0 || len < 0 || off > str.length() - len) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        if ((len & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }
        byte[] result = new byte[len / 2];
        for (int i = 0, pos = off; i < result.length; i++) {
            int value = (decodingTable[str.charAt(pos++)] << 4) | decodingTable[str.charAt(pos++)];
            if (value < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            result[i] = (byte)value;
        }
        return result;
    }
}
