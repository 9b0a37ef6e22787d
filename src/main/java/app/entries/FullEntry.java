/*
 * Named private-key entry that keeps a GF(2^m) field, a Goppa polynomial, a permutation and two
 * ints. It derives its matrix from the field and polynomial instead of taking one from the caller.
 */
package app.entries;

import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2m;

import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;

import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

public final class FullEntry extends NamedEntry {
    public final GF2Matrix resolved;
    public final Permutation mapper;
    public final GF2mField source;
    public final PolynomialGF2mSmallM target;
    public final int priority;
    public final int limit;

    public FullEntry(int priority, int limit, GF2mField source, PolynomialGF2mSmallM target, Permutation mapper, String name) {
        // NamedEntry drops the reserved value 0; true is the private flag passed on to
        // AsymmetricKeyParameter.
        super(name, 0, true);
        this.priority = priority;
        this.limit = limit;
        this.source = source;
        this.target = target;
        // Computed during construction from the field and polynomial, so resolved matches source
        // and target as they were passed in.
        this.resolved = GoppaCode.createCanonicalCheckMatrix(source, target);
        this.mapper = mapper;
        // The PolynomialRingGF2m is not stored; only its constructor runs.
        new PolynomialRingGF2m(source, target);
    }
}
