/*
 * Holds pending items and two SharedState references that start as the same instance. pendingItems
 * starts null.
 */
package compose;

import java.util.ArrayList;

import app.ui2.SharedState;

public final class ScrollSession {
    public ArrayList pendingItems;
    public final SharedState primary;
    public final SharedState secondary;

    public ScrollSession() {
        SharedState primary = new SharedState();
        this.primary = primary;
        this.secondary = primary;
    }
}
