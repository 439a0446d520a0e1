/*
 * Shows the test layout and, when the activity is destroyed, logs the width and height of a text
 * view and a ConstraintLayout, plus the layout's maximum width and height.
 */
package com.cymevex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.widget.TextView;

import com.cymevex.R;

public class test extends Activity {
    public ConstraintLayout matchLayout;
    public TextView matchText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);

        matchLayout = findViewById(R.id.match);
        matchText = findViewById(R.id.tv_match);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The views are still attached here, so these getters return the sizes from the last
        // layout pass.
        Log.e("onDestroy match","match x="+matchText.getWidth() + "  y="+ matchText.getHeight());
        Log.e("onDestroy match","match x="+matchLayout.getWidth() + "  y="+ matchLayout.getHeight());
        Log.e("onDestroy match","match x="+matchLayout.getMaxWidth() + "  y="+ matchLayout.getMaxHeight());
    }
}
