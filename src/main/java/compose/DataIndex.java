/*
 * Wraps an int index in a value object whose equality, hash and text form all come from that
 * single int.
 */
package compose;

public final class DataIndex {
    public final int value;

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Equal only to another DataIndex with the same value; hashCode uses the same int, so
        // equal instances hash alike.
        if (other instanceof DataIndex && this.value == ((DataIndex)other).value) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    public DataIndex(int value) {
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "DataIndex(value=" + this.value + ")";
    }
}
