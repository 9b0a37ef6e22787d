package history;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the history tab: whether it opens on the bills tab.
 */
public final class HistoryFragmentArgs implements NavArgs {
    public final boolean openBillsTab;

    public HistoryFragmentArgs(boolean openBillsTab) {
        this.openBillsTab = openBillsTab;
    }

    /**
     * A missing key gives the graph's default, false.
     */
    public static final HistoryFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(HistoryFragmentArgs.class.getClassLoader());
        return new HistoryFragmentArgs(bundle.containsKey("openBillsTab") && bundle.getBoolean("openBillsTab"));
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HistoryFragmentArgs && this.openBillsTab == ((HistoryFragmentArgs) obj).openBillsTab);
    }

    @Override
    public final int hashCode() {
        return this.openBillsTab ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "HistoryFragmentArgs(openBillsTab=" + this.openBillsTab + ')';
    }
}
