/*
 * Holds a byte range, stored as unsigned values 0 to 255, together with four short arrays, and
 * compares and hashes by their contents. equals checks the scalar fields first and then each
 * nested array pair through RainbowUtil.equals. hashCode folds the same fields, in the same order,
 * with multipliers 37 and 257.
 */
package tables;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public final class ByteRangeTable {
    public final int count;
    public final int first;
    public final int last;
    public final short[][][] primaryTable;
    public final short[][][] secondaryTable;
    public final short[][] indexTable;
    public final short[] valueTable;

    public ByteRangeTable(byte firstByte, byte lastByte, short[][][] primaryTable, short[][][] secondaryTable, short[][] indexTable, short[] valueTable) {
        // Masking with 0xFF reads each byte as unsigned, so the byte 0xF0 becomes 240, not -16.
        this.first = firstByte & 0xFF;
        this.last = lastByte & 0xFF;
        // count is negative when last is below first; for example, first 200 and last 10 give
        // -190.
        this.count = this.last - this.first;
        this.primaryTable = primaryTable;
        this.secondaryTable = secondaryTable;
        this.indexTable = indexTable;
        this.valueTable = valueTable;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj != null && obj instanceof ByteRangeTable) {
            ByteRangeTable byteRangeTable = (ByteRangeTable) obj;
            // The scalar fields are checked first, so a mismatch returns false before any array is
            // read.
            if (this.first == byteRangeTable.first && this.last == byteRangeTable.last && this.count == byteRangeTable.count) {
                boolean primaryEqual;
                // primaryTable and secondaryTable must be non-null, since equals reads their
                // lengths and hashCode iterates them.
                if (this.primaryTable.length != byteRangeTable.primaryTable.length) {
                    primaryEqual = false;
                } else {
                    primaryEqual = true;
                    // Every slot is compared without stopping at the first difference; the &=
                    // keeps any single false.
                    for (int i = this.primaryTable.length - 1; i >= 0; i--) {
                        primaryEqual &= RainbowUtil.equals(this.primaryTable[i], byteRangeTable.primaryTable[i]);
                    }
                }
                if (primaryEqual) {
                    boolean secondaryEqual;
                    if (this.secondaryTable.length != byteRangeTable.secondaryTable.length) {
                        secondaryEqual = false;
                    } else {
                        secondaryEqual = true;
                        for (int i = this.secondaryTable.length - 1; i >= 0; i--) {
                            secondaryEqual &= RainbowUtil.equals(this.secondaryTable[i], byteRangeTable.secondaryTable[i]);
                        }
                    }
                    // Both index tables and both value arrays go through RainbowUtil.equals.
                    // The result is true only when every table check passes.
                    if (secondaryEqual && RainbowUtil.equals(this.indexTable, byteRangeTable.indexTable) && RainbowUtil.equals(this.valueTable, byteRangeTable.valueTable)) {
                        z = true;
                    }
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // For example, first 1, last 3 and count 2 give ((1*37+3)*37+2)*37 = 54834.
        int base = ((this.first * 37 + this.last) * 37 + this.count) * 37;
        int primaryHash = 0;
        for (short[][] table : this.primaryTable) {
            // Folding each slice's hash with 257 makes the result depend on slice order; any
            // overflow simply wraps.
            primaryHash = (primaryHash * 257) + Arrays.hashCode(table);
        }
        int combined = (primaryHash + base) * 37;
        int secondaryHash = 0;
        for (short[][] table : this.secondaryTable) {
            secondaryHash = (secondaryHash * 257) + Arrays.hashCode(table);
        }
        int withIndex = (Arrays.hashCode(this.indexTable) + (secondaryHash + combined) * 37) * 37;
        return Arrays.hashCode(this.valueTable) + withIndex;
    }
}
