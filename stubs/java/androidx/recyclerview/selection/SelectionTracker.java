/*
 * Keeps a set of selected keys for one RecyclerView, changed by a long press, or by a tap while
 * something is selected, and rebinds each row whose state changes.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for recyclerview-selection's SelectionTracker (the library is not served). A long
 * press on a row selects it; while anything is selected, a tap on a row selects or deselects it.
 * A row whose state changes is rebound, and the observers hear of each change.
 */
public final class SelectionTracker<K> {
    private final Set<K> keys = new LinkedHashSet<>();
    private final Selection<K> selection = new Selection<>(keys);
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final SelectionPredicate<K> predicate;
    /** Whether the current gesture changed the selection, which takes it from the row. */
    private boolean handled;

    private SelectionTracker(Builder<K> builder) {
        this.recyclerView = builder.recyclerView;
        this.keyProvider = builder.keyProvider;
        this.detailsLookup = builder.detailsLookup;
        this.predicate = builder.predicate;
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                        if (item != null && setState(item.getSelectionKey(), true)) {
                            handled = true;
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> item = keys.isEmpty() ? null : detailsLookup.getItemDetails(e);
                        return item != null && setState(item.getSelectionKey(), !isSelected(item.getSelectionKey()));
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    handled = false;
                }
                if (detector.onTouchEvent(e)) {
                    handled = true;
                }
                return handled;
            }
        });
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return key != null && keys.contains(key);
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    /** Selects or deselects a key; true when its state changed. */
    private boolean setState(K key, boolean selected) {
        if (key == null || isSelected(key) == selected || !predicate.canSetStateForKey(key, selected)) {
            return false;
        }
        if (selected) {
            keys.add(key);
        } else {
            keys.remove(key);
        }
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : observers) {
            // Observers hear only onSelectionChanged in this stub, whereas the library also calls
            // onItemStateChanged for each key that changes.
            observer.onSelectionChanged();
        }
        return true;
    }

    /** Hears of selection changes. */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    /** Decides which keys may change state. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /** The selection id and storage name saved state, which the app does not keep. */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storageStrategy) {
            // The selectionId and storageStrategy are ignored in this stub, so no selection is
            // saved or restored, unlike the library, whose tracker saves it through
            // onSaveInstanceState and restores it through onRestoreInstanceState.
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(this);
        }
    }
}
