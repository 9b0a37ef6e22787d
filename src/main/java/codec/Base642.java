/*
 * Decodes a Base64 string into bytes by streaming it through the shared Base64Engine into a
 * presized buffer, and rethrows any failure as a CodecException with code 1.
 */
package codec;

import exceptions.CodecException;
import messages.ExceptionMessages;

import java.io.ByteArrayOutputStream;

/**
 * Decodes Base64 data.
 */
public
abstract
class Base642
{
    public static final Base64Engine codec = new Base64Engine();

    public static
    byte[] decode(String base64String)
    {
        // Only a capacity hint, for example 3 for "QUJD", since the buffer grows as needed.
        int inputLength = base64String.length()/4*3;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(inputLength);

        try {
            codec.decodeInto(buffer, base64String);
        } catch (Exception ex) {
            throw new CodecException(1, ExceptionMessages.appendMessage(ex, new StringBuilder("unable to decode base64 string: ")), ex);
        }	

        byte[]  bytes = buffer.toByteArray();

        return bytes;
    }
}
