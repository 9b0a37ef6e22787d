package androidx.recyclerview.selection;

/** Stand-in for recyclerview-selection's SelectionPredicates (the library is not served). */
public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    /** Any item may be selected and deselected. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }
        };
    }
}
