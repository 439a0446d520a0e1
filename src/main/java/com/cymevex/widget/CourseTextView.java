/*
 * Keeps the view's selected state and its left compound icon in step; every change goes through
 * mark, which sets both together.
 */
package com.cymevex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An answer option that shows its selected or its unselected icon before the text.
 */
public class CourseTextView extends TextView {
    public Drawable selectedIcon;
    public Drawable unselectedIcon;

    public CourseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(Drawable selected, Drawable unselected) {
        selectedIcon = selected;
        unselectedIcon = unselected;
        // Reapplies the current state so the new icons show at once.
        mark(isSelected());
    }

    public void select() {
        mark(true);
    }

    public void clearSelection() {
        mark(false);
    }

    public void toggle() {
        mark(!isSelected());
    }

    public final void mark(boolean selected) {
        setSelected(selected);
        // Uses each drawable's own size; a null icon leaves the left side empty.
        setCompoundDrawablesWithIntrinsicBounds(selected ? selectedIcon : unselectedIcon, null, null, null);
    }
}
