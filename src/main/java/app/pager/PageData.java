/*
 * Modifier element that tags a layout child with its page index. Folding hands the element itself
 * to the given function, foldIn returns it unchanged, and equality and hashing use only the page
 * number, so two elements for the same page compare equal.
 */
package app.pager;

import app.function.Callback2;
import app.function.SuspendFunction2;
import app.layout.ModifierElement;
import app.modifier.Modifier;

public final class PageData implements ModifierElement {
    public final int page;

    public PageData(int page) {
        this.page = page;
    }

    @Override 
    public final String toString() {
        return "PageData(page=" + this.page + ')';
    }

    @Override 
    public final Modifier then(Modifier modifier) {
        return ModifierElement.thenDefault(this, modifier);
    }

    @Override 
    public final Object foldIn(Object obj) {
        return this;
    }

    @Override 
    public final boolean any(Callback2 callback2) {
        return ModifierElement.super.any(callback2);
    }

    @Override 
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        // Returns whatever the function makes of the accumulator and this element.
        return suspendFunction2.invoke(obj, this);
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PageData) && this.page == ((PageData) obj).page;
    }

    @Override 
    public final int hashCode() {
        return Integer.hashCode(this.page);
    }
}
