/*
 * Default gap between pages, converted to pixels by density for outlines.
 */
package app.pager;

public abstract class PagerDefaults {
    public static final float DefaultSpacing;

    static {
        DefaultSpacing = 30;
    }
}
