package androidx.recyclerview.selection;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Stand-in for recyclerview-selection's Selection (the library is not served): the selected keys. */
public final class Selection<K> implements Iterable<K> {
    private final Set<K> keys;

    Selection(Set<K> keys) {
        this.keys = keys;
    }

    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }
}
