/*
 * Holds six arrays together as one java.security KeySpec. The constructor only assigns them to
 * final fields and does no checks, so null or any length is accepted.
 */
package crypto.keyspec;

import java.security.spec.KeySpec;
import tables.ByteRangeTable;

/**
 * Key specification made of short and int tables together with a list of table steps.
 */
public final class KeyMaterialSpec implements KeySpec {
    public final short[][] sBoxes;
    public final short[] sBoxTable;
    public final short[][] permutations;
    public final short[] keyBytes;
    public final int[] rounds;
    public final ByteRangeTable[] steps;

    public KeyMaterialSpec(
        short[][] sBoxes,
        short[] sBoxTable,
        short[][] permutations,
        short[] keyBytes,
        int[] rounds,
        ByteRangeTable[] steps
    ) {
        // The arrays are kept by reference, so later changes the caller makes to them show through
        // here.
        this.sBoxes = sBoxes;
        this.sBoxTable = sBoxTable;
        this.permutations = permutations;
        this.keyBytes = keyBytes;
        this.rounds = rounds;
        this.steps = steps;
    }
}
