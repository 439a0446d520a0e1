/*
 * Inflates the agreement layout in onCreate and wires its two buttons; each button updates
 * AgreementStore through the dialog's context and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cymevex.R;

/**
 * The service agreement: agreeing stores it, refusing clears it so the dialog comes back.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        findViewById(R.id.agree).setOnClickListener(v -> {
            // Stored before dismiss, so code that reacts to the dismissal reads the new state.
            AgreementStore.setAgreed(getContext());
            dismiss();
        });
        findViewById(R.id.refuse).setOnClickListener(v -> {
            AgreementStore.clearAgreed(getContext());
            dismiss();
        });
    }
}
