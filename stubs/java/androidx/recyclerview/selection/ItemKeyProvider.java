package androidx.recyclerview.selection;

/**
 * Stand-in for recyclerview-selection's ItemKeyProvider (the library is not served): maps
 * selection keys to adapter positions and back.
 */
public abstract class ItemKeyProvider<K> {
    /** Keys of every item are known, not only of those on screen. */
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** The position of the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
