package security.cert.ext;

import cd.b1_2;
import cd.e1_2;
import cd.f;
import cd.n_2;
import cd.q_2;
import cd.t_2;
import cd.w_2;

public final class OptionalOctetString extends n_2 {
    public final q_2 optionalOctets;

    /**
     * Only a one-element sequence yields octets; an empty or longer sequence leaves the field
     * null.
     */
    public OptionalOctetString(w_2 sequence) {
        q_2 octets;
        if (sequence.size() == 1) {
            octets = (q_2) sequence.z(0);
        } else {
            octets = null;
        }

        this.optionalOctets = octets;
    }

    public OptionalOctetString(byte[] bytes) {
        b1_2 octets = new b1_2(bytes);
        this.optionalOctets = octets;
    }

    @Override
    public final t_2 b() {
        // A null field encodes as an empty sequence, which reads back as null.
        f vector = new f(1);
        q_2 optionalOctets = this.optionalOctets;
        if (optionalOctets != null) {
            vector.a(optionalOctets);
        }

        return new e1_2(vector);
    }
}
