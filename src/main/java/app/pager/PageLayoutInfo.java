package app.pager;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.common.CommonUtils;

public final class PageLayoutInfo{
    /**
     * Starts as null, so getPage may return null until a page is stored.
     */
    public final ParcelableSnapshotMutableState pageState = CommonUtils.mutableState(null);
    public final ParcelableSnapshotMutableState layoutSizeState = CommonUtils.mutableState(0);

    public final int getLayoutSize() {
        // The state holds a boxed number and starts at 0.
        return ((Number) this.layoutSizeState.getValue()).intValue();
    }

    public final Integer getPage() {
        return (Integer) this.pageState.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageLayoutInfo(page = ");
        // Cast to Object so a null page is printed as "null".
        sb.append((Object) getPage());
        sb.append(", layoutSize=");
        sb.append(getLayoutSize());
        sb.append(')');
        return sb.toString();
    }
}
