package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Stand-in for recyclerview-selection's ItemDetailsLookup (the library is not served): finds the
 * item under a touch.
 */
public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** One item: its adapter position and its selection key. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
