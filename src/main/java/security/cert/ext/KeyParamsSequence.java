package security.cert.ext;

import cd.b1_2;
import cd.e1_2;
import cd.e_2;
import cd.f;
import cd.l_2;
import cd.n_2;
import cd.q_2;
import cd.t_2;
import cd.w_2;

import app.compat.StringBuilders;

import java.math.BigInteger;

public final class KeyParamsSequence extends n_2 {
    public final byte[] encodedKey;
    public final BigInteger parameterA;
    public final BigInteger parameterB;
    public final BigInteger parameterC;
    public final BigInteger parameterD;

    /**
     * Returns the object itself if it is already this type, null for null, and otherwise parses it
     * as a sequence.
     */
    public static final KeyParamsSequence getInstance(e_2 obj) {
        return obj instanceof KeyParamsSequence ? (KeyParamsSequence)obj : (obj != null ? new KeyParamsSequence(w_2.y(obj)) : null);
    }

    public KeyParamsSequence(w_2 sequence) {
        // Four elements leave parameterD null and a fifth fills it; any other size is rejected.
        if (sequence.size() != 4 && sequence.size() != 5) {
            throw new IllegalArgumentException(StringBuilders.appendSize(sequence, new StringBuilder("invalid sequence: size = ")));
        } else {
            // Elements are read in the same order b() writes them.
            this.encodedKey = h1.c_2.I(q_2.y(sequence.z(0)).c);
            this.parameterA = l_2.y(sequence.z(1)).A();
            this.parameterB = l_2.y(sequence.z(2)).A();
            this.parameterC = l_2.y(sequence.z(3)).A();
            this.parameterD = sequence.size() == 5 ? l_2.y(sequence.z(4)).A() : null;
        }
    }

    public KeyParamsSequence(byte[] encodedKey, BigInteger parameterA, BigInteger parameterB, BigInteger parameterC, BigInteger parameterD) {
        this.encodedKey = h1.c_2.I(encodedKey);
        this.parameterA = parameterA;
        this.parameterB = parameterB;
        this.parameterC = parameterC;
        this.parameterD = parameterD;
    }

    @Override
    public final t_2 b() {
        // parameterD is written only when set, so a null value encodes as a four-element sequence.
        f vector = new f(5);
        vector.a(new b1_2(this.encodedKey));
        vector.a(new l_2(this.parameterA));
        vector.a(new l_2(this.parameterB));
        vector.a(new l_2(this.parameterC));
        BigInteger parameterD = this.parameterD;
        if (parameterD != null) {
            vector.a(new l_2(parameterD));
        }

        return new e1_2(vector);
    }
}
