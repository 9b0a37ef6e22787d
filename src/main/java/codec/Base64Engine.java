package codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final
class Base64Engine
{
    public final byte[] encodeTable =
    {
        (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G', (byte)'H',
        (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P',
        (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X',
        (byte)'Y', (byte)'Z', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f',
        (byte)'g', (byte)'h', (byte)'i', (byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n',
        (byte)'o', (byte)'p', (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v',
        (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1', (byte)'2', (byte)'3',
        (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'+', (byte)'/'
    };

    /**
     * Covers ASCII only, so a character at or above 0x80 indexes past the table and throws instead
     * of decoding.
     */
    public final byte[] decodeTable = new byte[0x80];

    public
    Base64Engine() {
        // Must run before the mapping loop: unmapped slots stay 0xff, which reads as -1 and fails
        // the sign checks in decodeInto.
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = (byte)0xff;
        }

        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte)i;
        }
    }

    /**
     * Writes Base64 of data[off, off+length) without line breaks, 54 input bytes (72 characters)
     * per chunk, padding only the final chunk with '='.
     */
    public final
    int encodeInto(final byte[] data, int off, final int length, final ByteArrayOutputStream out)
            throws IOException
    {
        final byte[] lineBuffer = new byte[72];

        int i = off;
        int remainingLength = length;
        while ( remainingLength > 0 ) {
            // we process the data in chunks of at most 72 characters,
            // unless we don't have enough data yet
            final int chunkLen = (remainingLength < 54 ? remainingLength : 54);
            final int chunkEnd = i+chunkLen;

            // morph the data up into the output buffer
            // "i" indexes the input, "ri" [resultIndex] indexes the output..
            int ri = 0;
            // Handles only full 3-byte groups; e.g. chunkLen 5 stops after 3 bytes and leaves 2
            // for the switch below.
            for(; i < chunkEnd -2; ) {
                // d1 needs no 0xff mask because every use is masked to six bits, which removes the
                // sign-extended bits.
                final int d1 = data[i++];
                final int d2 = data[i++] & 0xff;
                final int d3 = data[i++] & 0xff;
                // Three bytes make four 6-bit indices, e.g. 0x4D,0x61,0x6E give 19,22,5,46, which
                // encode as "TWFu".
                lineBuffer[ri++] = encodeTable[(d1 >>> 2) & 0x3f];
                lineBuffer[ri++] = encodeTable[((d1 << 4) | (d2 >>> 4)) & 0x3f];
                lineBuffer[ri++] = encodeTable[((d2 << 2) | (d3 >>> 6)) & 0x3f];
                lineBuffer[ri++] = encodeTable[d3 & 0x3f];
            }

            // process the remainder with padding, if necessary.
            // recall chunkLen = processedByteCount + remainingByteCount:
            switch(chunkLen - (i-off))
            {
                case 1: {
                    final int d1 = data[i++] & 0xff;
                    lineBuffer[ri++] = encodeTable[(d1 >>> 2) & 0x3f];
                    lineBuffer[ri++] = encodeTable[(d1 << 4) & 0x3f];
                    lineBuffer[ri++] = (byte)'=';
                    lineBuffer[ri++] = (byte)'=';
                    break;
                }
                // process the remaining two bytes of unprocessed data, with padding
                case 2: {
                    final int d1 = data[i++] & 0xff;
                    final int d2 = data[i++] & 0xff;
                    lineBuffer[ri++] = encodeTable[(d1 >>> 2) & 0x3f];
                    lineBuffer[ri++] = encodeTable[((d1 << 4) | (d2 >>> 4)) & 0x3f];
                    lineBuffer[ri++] = encodeTable[(d2 << 2) & 0x3f];
                    lineBuffer[ri++] = '=';
                    break;
                }
            }

            // write the processed data out to the output buffer
            out.write(lineBuffer, 0, ri);

            remainingLength -= chunkLen;
            // Moving off to the chunk end keeps the switch's i-off counting only this chunk's
            // bytes.
            off = chunkEnd;
        }

        return 4 * ((length + 2) / 3);
    }

    public final
    int decodeInto(final ByteArrayOutputStream out, final String str)
            throws IOException
    {
        // Holds 18 decoded bytes, from 24 input characters, before flushing to out.
        final byte[] buffer = new byte[72/4*3];

        int index = str.length();
        // Trailing whitespace is dropped first; empty or all-whitespace input writes nothing and
        // returns 0.
        for(; index>0 && isWhiteSpace(str.charAt(index-1)); index--) { }
        int remainingLength = index;
        if(remainingLength == 0) return 0;

        // find where the terminal group of four characters starts
        int tail = index;
        int terminals = 0;
        // Walks back over four non-whitespace characters so the main loop stops before the last
        // group, the only place '=' padding is accepted.
        while( tail > 0 && terminals != 4 ) {
            tail--;
            if(isWhiteSpace(str.charAt(tail))==false) terminals++;
        }

        // evaluate the input sequentially, depositing results into result byte buffer
        // this group of local vars drive this iteration
        int ch0, ch1, ch2, ch3;
        int ri = 0; // "result index" - pointing into output array

        int processed = 0;

        int srcIndex;
        int srcCurrentIndex = skipWhiteSpace(str,0,tail);
        // Each pass consumes four non-whitespace characters; whitespace between the characters of
        // a group is skipped.
        while(srcCurrentIndex < tail) {
            ch0 = decodeTable[str.charAt(srcCurrentIndex)]; srcCurrentIndex = skipWhiteSpace(str,srcCurrentIndex+1,tail);
            ch1 = decodeTable[str.charAt(srcCurrentIndex)]; srcCurrentIndex = skipWhiteSpace(str,srcCurrentIndex+1,tail);
            ch2 = decodeTable[str.charAt(srcCurrentIndex)]; srcCurrentIndex = skipWhiteSpace(str,srcCurrentIndex+1,tail);
            ch3 = decodeTable[str.charAt(srcCurrentIndex)];	srcCurrentIndex = skipWhiteSpace(str,srcCurrentIndex+1,tail);

            // An invalid character maps to -1, so the OR of the four values turns negative.
            if((ch0 | ch1 | ch2 | ch3) < 0) {
                throw new IOException("invalid characters encountered in base64 data");
            }

            // Values are 0..63 here and the casts keep the low eight bits, e.g. 19,22,5,46 give
            // 0x4D,0x61,0x6E.
            buffer[ri++] = (byte) ((ch0 << 2) | (ch1 >> 4));
            buffer[ri++] = (byte) ((ch1 << 4) | (ch2 >> 2));
            buffer[ri++] = (byte) ((ch2 << 6) | ch3);
            processed = processed+3;

            if( ri==buffer.length ) {
                out.write(buffer);
                ri = 0;
            }
        }

        if( ri > 0 ) {
            out.write(buffer, 0, ri);
            ri = 0;
        }

        //
        // at this point, we're done processing the non-terminal segments of the input
        // we've decoded up to ((chunkSize/4 groups) x (3bytes/group)) bytes, per iteration
        //

        int terminal_0 = 0, terminal_1 = 0, terminal_2 = 0, terminal_3 = 0;
        srcIndex = srcCurrentIndex;

        // The final four characters are read only up to remainingLength, which excludes trailing
        // whitespace.
        srcIndex = skipWhiteSpace(str,srcIndex,remainingLength);
        terminal_0 = str.charAt(srcIndex++);
        srcIndex = skipWhiteSpace(str,srcIndex,remainingLength);
        terminal_1 = str.charAt(srcIndex++);
        srcIndex = skipWhiteSpace(str,srcIndex,remainingLength);
        terminal_2 = str.charAt(srcIndex++);
        srcIndex = skipWhiteSpace(str,srcIndex,remainingLength);
        terminal_3 = str.charAt(srcIndex++);

        // this switch statement processes the terminal group of the sequence
        // padding may only occur at terminal_2 and terminal_3
        // terminal_3 occupies the last byte
        //
        switch(terminal_2) {
            // both 2,3 = "=" ...
            case '=': {
                if(terminal_3 != '=') {
                    throw new IOException("invalid characters encountered at end of base64 data");
                }
                // we're dealing with, e.g. "[A,B]==" and we can process its first byte
                final int d1 = decodeTable[terminal_0];
                final int d2 = decodeTable[terminal_1];
                if((d1 | d2) < 0) {
                    throw new IOException("invalid characters encountered at end of base64 data");
                }
                // Two characters followed by '==' hold 12 bits; the top 8 form the single output
                // byte.
                out.write( (d1 << 2) | (d2 >>> 4) );
                processed++;
                break;
            }
            default: {
                switch(terminal_3) {
                    case '=': {
                        // we're dealing with, e.g. "[A,B][C,=]" and its first and second byte
                        final int d1 = decodeTable[terminal_0];
                        final int d2 = decodeTable[terminal_1];
                        final int d3 = decodeTable[terminal_2];
                        if((d1 | d2 | d3) < 0) {
                            throw new IOException("invalid characters encountered at end of base64 data");
                        }
                        out.write( (d1 << 2) | (d2 >>> 4) );
                        // (d2 << 4) can exceed 255; write(int) keeps only the low eight bits.
                        out.write( (d2 << 4) | (d3 >>> 2) );
                        processed+=2;
                        break;	// "[A,B][C,=]"
                    }
                    default: {
                        // neither is an equal sign: a normal, unpadded group
                        final int d1 = decodeTable[terminal_0];
                        final int d2 = decodeTable[terminal_1];
                        final int d3 = decodeTable[terminal_2];
                        final int d4 = decodeTable[terminal_3];
                        if((d1 | d2 | d3 | d4) < 0) {
                            throw new IOException("invalid characters encountered at end of base64 data");
                        }
                        out.write((d1 << 2) | (d2 >>> 4) );
                        out.write((d2 << 4) | (d3 >>> 2) );
                        out.write((d3 << 6) | d4);
                        processed+=3;
                        break;	// "[A,B][C,D]"
                    }
                }
                break;
            }
        }

        // Counts bytes written: three per full group, plus one to three for the final group.
        return processed;
    }

    /**
     * Only these four characters count as whitespace; a form feed or any other space character is
     * treated as data and rejected.
     */
    public static
    boolean isWhiteSpace(final char ch) {
        return (ch=='\n' || ch=='\r' || ch=='\t' || ch==' ');
    }

    /**
     * Returns end when only whitespace remains and never moves past end.
     */
    public static
    int skipWhiteSpace(final String str, int index, final int end) {
        while( index < end && isWhiteSpace(str.charAt(index))) {
            index++;
        }
        return index;
    }



}
