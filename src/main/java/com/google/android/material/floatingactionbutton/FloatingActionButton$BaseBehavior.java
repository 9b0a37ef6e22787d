/*
 * Supplies a CoordinatorLayout behavior that sets a default gravity on the layout result callback
 * when none is set, and whose XML constructor reads the floatingActionButtonBehavior styled
 * attributes; its dependency and layout hooks each pass one view to StringBuilders.consume.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.compat.StringBuilders;

import behavior.ViewBehavior;
import behavior.ResultCallback;

import styleable.StyleableAttrs;

public class FloatingActionButton$BaseBehavior<T> extends ViewBehavior {
    @Override
    public final void applyDefaultGravity(ResultCallback resultCallback) {
        // Falls back to 80 (Gravity.BOTTOM) when nothing is set
        if (resultCallback.gravity == 0) {
            resultCallback.gravity = 80;
        }
    }

    public FloatingActionButton$BaseBehavior() {}

    public FloatingActionButton$BaseBehavior(Context context, AttributeSet attrs) {
        super(0);
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.floatingActionButtonBehavior);
        attributes.getBoolean(0, true);
        // The TypedArray must be recycled once it has been read and cannot be used after that.
        attributes.recycle();
    }

    @Override
    public final boolean isDependentViewRelevant(View dependency) {
        StringBuilders.consume(dependency);
        throw null;
    }

    @Override
    public final boolean isDependentViewCompatible(View dependent, View dependency) {
        StringBuilders.consume(dependent);
        throw null;
    }

    @Override
    public final boolean layoutFabChild(CoordinatorLayout parent, View dependency, int layoutDirection) {
        StringBuilders.consume(dependency);
        throw null;
    }
}
