/*
 * McEliece private-key parameters holding a GF(2^m) field, a Goppa polynomial, two permutations, a
 * matrix and two ints. The constructor also runs two computations on the field and polynomial
 * whose results are dropped. An exception from either aborts construction after the fields have
 * been set.
 */
package app.entries;

import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2m;

import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyParameters;

import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;

import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

public final class ChainEntry extends McElieceKeyParameters {
    public final Permutation fallback;
    public final PolynomialGF2mSmallM target;
    public final Permutation mapper;
    public final GF2mField source;
    public final GF2Matrix resolved;
    public final int priority;
    public final int limit;

    public ChainEntry(int priority, int limit, GF2mField source, PolynomialGF2mSmallM target, Permutation mapper, Permutation fallback, GF2Matrix resolved) {
        // true marks these as private-key parameters; null means no McElieceParameters are
        // attached.
        super(true, null);
        this.limit = limit;
        this.priority = priority;
        this.source = source;
        this.target = target;
        this.resolved = resolved;
        this.mapper = mapper;
        this.fallback = fallback;
        // This result is not stored, so the field keeps the caller's GF2Matrix even if the two
        // differ. The PolynomialRingGF2m below is not kept either.
        GoppaCode.createCanonicalCheckMatrix(source, target);
        new PolynomialRingGF2m(source, target);
    }
}
