/*
 * Relays each checked-state change to the object that SuperTextView.a returns for the wrapped
 * view, and does nothing while that result is null.
 */
package unnamed;

import android.widget.CompoundButton;

import com.allen.library.SuperTextView;

public class SuperTextViewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SuperTextView textView;

    public SuperTextViewCheckListener(SuperTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (SuperTextView.a(textView) != null) {
            SuperTextView.a(textView).onCheckedChanged(buttonView, isChecked);
        }
    }

}
