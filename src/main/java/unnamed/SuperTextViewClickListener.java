/*
 * On each click, calls a() on the result of SuperTextView.c for the wrapped view.
 */
package unnamed;

import android.view.View;

import com.allen.library.SuperTextView;

public class SuperTextViewClickListener implements View.OnClickListener {
    public final SuperTextView textView;

    public SuperTextViewClickListener(SuperTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        SuperTextView.c(textView).a();
    }

}
