/*
 * Gathers several unrelated interface implementations on one stateless class, exposed through five
 * shared instances. Its codec side turns a signature pair (r, s) into a DER SEQUENCE of two
 * INTEGERs and back, checking that each value lies in [0, order) when an order is given. The other
 * methods buffer a response source into a body, scale an entry's weight, answer a request with a
 * fixed code and build a page outline widened by the default spacing.
 */
package app.pager;

import app.asn1.Asn1EncodableVector;
import app.asn1.Asn1Object;
import app.asn1.DerEncoder;
import app.asn1.DerInteger;
import app.asn1.DerSequence;
import app.codec.Codec;
import app.convert.Converter;
import app.geometry.Rect;
import app.geometry.Size;
import app.http.Headers;
import app.http.ResponseBody;
import app.http.ResponseSource;
import app.io.Buffer;
import app.net.Request;
import app.net.StatusHandler;
import app.net.Statuses;
import app.shape.RectOutline;
import app.shape.Shape;
import app.unit.Density;
import app.unit.LayoutDirection;
import app.verify.Entry;
import app.verify.EntryException;
import app.verify.Weigher;
import app.verify.Weights;
import app.result.ResultFactory;

import java.math.BigInteger;
import java.util.Arrays;

public final class DsaSignatureCodec implements Shape, StatusHandler, Converter, Codec, Weigher {
    public static final DsaSignatureCodec primaryInstance = new DsaSignatureCodec();
    public static final DsaSignatureCodec secondaryInstance = new DsaSignatureCodec();
    public static final DsaSignatureCodec tertiaryInstance = new DsaSignatureCodec();
    public static final DsaSignatureCodec quaternaryInstance = new DsaSignatureCodec();
    public static final DsaSignatureCodec quinaryInstance = new DsaSignatureCodec();

    @Override
    public BigInteger[] decode(BigInteger order, byte[] signature) {
        // An input that does not yield a DerSequence fails on this cast with ClassCastException,
        // not with the IllegalArgumentException thrown below.
        DerSequence derSequence = (DerSequence) Asn1Object.fromBytes(signature);
        if (derSequence.size() == 2) {
            BigInteger r = ((DerInteger) derSequence.get(0)).getValue();
            if (r.signum() < 0 || (order != null && r.compareTo(order) >= 0)) {
                throw new IllegalArgumentException("Value out of range");
            }
            BigInteger s = ((DerInteger) derSequence.get(1)).getValue();
            if (s.signum() < 0 || (order != null && s.compareTo(order) >= 0)) {
                throw new IllegalArgumentException("Value out of range");
            }
            // Only the canonical DER form of the pair is accepted
            if (Arrays.equals(encode(order, r, s), signature)) {
                return new BigInteger[]{r, s};
            }
        }
        // Reached when the sequence does not hold exactly two elements or the bytes differ from
        // the canonical encoding.
        throw new IllegalArgumentException("Malformed signature");
    }

    @Override
    public byte[] encode(BigInteger order, BigInteger r, BigInteger s) {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector();
        // Both values are checked before anything is written, so an out-of-range pair never gets
        // encoded; with a null order the only check is that the value is not negative.
        if (r.signum() < 0 || (order != null && r.compareTo(order) >= 0)) {
            throw new IllegalArgumentException("Value out of range");
        }
        asn1EncodableVector.add(new DerInteger(r));
        if (s.signum() < 0 || (order != null && s.compareTo(order) >= 0)) {
            throw new IllegalArgumentException("Value out of range");
        }
        asn1EncodableVector.add(new DerInteger(s));
        return new DerEncoder(asn1EncodableVector).getEncoded("DER");
    }

    @Override 
    public Object convert(Object obj) {
        ResponseSource responseSource = (ResponseSource) obj;
        try {
            Buffer buffer = new Buffer();
            // The whole body is copied into memory before the source is closed, so the returned
            // body stays readable after close; the finally closes the source even when copying
            // fails.
            responseSource.source().writeTo(buffer);
            Headers headers = responseSource.headers();
            long length = responseSource.length();
            return new ResponseBody(headers, length, buffer);
        } finally {
            responseSource.close();
        }
    }

    @Override 
    public Object weigh(Entry entry, float f) throws EntryException {
        // The result is the measured weight times the factor, boxed: a measure of 4 with f of 0.5
        // gives 2.0.
        return Weights.measure(entry) * f;
    }

    @Override 
    public Object handle(Request request) {
        Object defaultStatus = Statuses.DEFAULT;
        // Every request gets the boxed integer 403, whatever it contains.
        return 403;
    }

    @Override 
    public ResultFactory createOutline(long size, LayoutDirection layoutDirection, Density density) {
        // The outline reaches spacingPx past both horizontal edges: for a 100 by 50 size and
        // spacingPx of 60 the rect runs from x -60 to 160 and from y 0 to 50.
        float spacingPx = density.toPx(PagerDefaults.DefaultSpacing);
        return new RectOutline(new Rect(-spacingPx, 0.0f, Size.width(size) + spacingPx, Size.height(size)));
    }
}
