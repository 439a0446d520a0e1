package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SuperTextView library view, which no registry serves: a row with the label
 * that its layout gives (android:text) on the left and a value on the right. Only the members
 * that the app calls are here.
 */
public class SuperTextView extends LinearLayout {

    /** What the row's value is clicked with. */
    public interface OnValueClickListener {
        void a();
    }

    public final TextView labelView;
    public final TextView valueView;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public OnValueClickListener valueClickListener;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        labelView = new TextView(context);
        labelView.setText(array.getText(0));
        array.recycle();
        valueView = new TextView(context);
        valueView.setGravity(Gravity.END);
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the value shown on the right. */
    public SuperTextView a(String value) {
        valueView.setText(value);
        return this;
    }

    /** Sets the value shown on the right. */
    public SuperTextView c(String value) {
        return a(value);
    }

    public static CompoundButton.OnCheckedChangeListener a(SuperTextView view) {
        return view.checkedChangeListener;
    }

    public static OnValueClickListener c(SuperTextView view) {
        return view.valueClickListener;
    }
}
