/*
 * Writes one certificate's bytes as a PEM block: a BEGIN line, the base64 text split into lines of
 * at most 64 characters, and an END line. The shared Base642 codec produces the base64 text into a
 * byte stream, which is then copied through base64Buffer one output line at a time. I/O errors are
 * rethrown unchecked, and encoding errors are wrapped in CodecException.
 */
package security.pem;

import codec.Base642;
import codec.Base64Engine;

import exceptions.CodecException;

import messages.ExceptionMessages;

import outline.OutlineHelpers;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.util.Strings;

public final class PemWriter extends BufferedWriter {
    /**
     * Its length sets the output line width; each line is filled here before it is written.
     */
    public final char[] base64Buffer = new char[64];

    public final void writeCertificate(CertificateChain certificate) {
        try {
            this.write("-----BEGIN CERTIFICATE-----");
            this.newLine();

            List headers = certificate.certificates;
            // An empty header list, the only kind CertificateChain builds, skips straight to the
            // body.
            if (!headers.isEmpty()) {
                Iterator iterator = headers.iterator();
                if (iterator.hasNext()) {
                    // header entries cannot be written by this build
                    OutlineHelpers.castHeader(iterator.next());
                    throw null;
                }
                this.newLine();
            }

            byte[] encoded = certificate.encoded;
            int length = encoded.length;
            Base64Engine encoder = Base642.codec;
            // Sizes the stream for padded base64: 5 bytes give (5 + 2) / 3 * 4 = 8 characters.
            int encodedLength = (length + 2) / 3 * 4;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(encodedLength);
            try {
                encoder.encodeInto(encoded, 0, length, stream);
            } catch (Exception e) {
                throw new CodecException(2, ExceptionMessages.appendMessage(e, new StringBuilder("exception encoding base64 string: ")), e);
            }
            byte[] base64 = stream.toByteArray();
            int tempIdx = 0;

            // For 100 base64 characters the outer loop writes one line of 64 and one of 36, each
            // followed by a line break.
            while(tempIdx < base64.length) {
                int chunkSize = 0;

                while(true) {
                    if (chunkSize != this.base64Buffer.length) {
                        int index = tempIdx + chunkSize;
                        if (index < base64.length) {
                            this.base64Buffer[chunkSize] = (char) base64[index];
                            ++chunkSize;
                            continue;
                        }
                    }

                    this.write(this.base64Buffer, 0, chunkSize);
                    this.newLine();
                    tempIdx += chunkSize;
                    break;
                }
            }

            this.write("-----END CERTIFICATE-----");
            this.newLine();
        } catch (IOException e) {
            // The checked IOException escapes without a throws clause on this method.
            throw PemWriter.<RuntimeException>sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public PemWriter(OutputStreamWriter out) {
        super(out);
        String lineSeparator = Strings.lineSeparator();
    }
}
