package androidx.recyclerview.selection;

/**
 * Stand-in for recyclerview-selection's StorageStrategy (the library is not served): names the key
 * type. The app saves no selection state, so the stand-in stores none.
 */
public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
