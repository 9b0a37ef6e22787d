package security.cert.ext;

import cd.b1_2;
import cd.e1_2;
import cd.f;
import cd.l_2;
import cd.n_2;
import cd.q_2;
import cd.t_2;
import cd.w_2;

public final class OctetIntegerPair extends n_2 {
    public final q_2 payload;
    public final l_2 count;

    /**
     * Reads element 0 as the octets and element 1 as the integer; elements of other types fail the
     * casts.
     */
    public OctetIntegerPair(w_2 sequence) {
        this.payload = (q_2) sequence.z(0);
        this.count = (l_2) sequence.z(1);
    }

    public OctetIntegerPair(byte[] bytes, int value) {
        b1_2 octets = new b1_2(h1.c_2.I(bytes));
        this.payload = octets;
        l_2 integer = new l_2(value);
        this.count = integer;
    }

    @Override
    public final t_2 b() {
        // Writes in the order the sequence constructor reads: octets first, then the integer.
        f vector = new f(2);
        vector.a(this.payload);
        vector.a(this.count);
        return new e1_2(vector);
    }
}
