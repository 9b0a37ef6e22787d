/*
 * Holds a pager's current page and layout size in Compose snapshot state, so anything that reads
 * them during composition or layout is invalidated when either one changes.
 */
package app.pager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PageLayoutInfo{
    /**
     * The page starts as null until one is set; the structural equality policy means writing a
     * value equal to the current one is not treated as a change.
     */
    public final MutableState pageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState layoutSizeState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    public final int getLayoutSize() {
        return ((Number) this.layoutSizeState.getValue()).intValue();
    }

    public final Integer getPage() {
        return (Integer) this.pageState.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageLayoutInfo(page = ");
        sb.append((Object) getPage());
        sb.append(", layoutSize=");
        sb.append(getLayoutSize());
        sb.append(')');
        return sb.toString();
    }
}
