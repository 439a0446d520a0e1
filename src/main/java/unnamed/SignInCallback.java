package unnamed;

import com.cymevex.ui.fragment.PrivateInfoFragment;

/**
 * The automatic sign-in's reply, handed to the fragment's LoginHandler.
 */
public class SignInCallback extends LoginCallback {
    public SignInCallback(PrivateInfoFragment fragment) {
        super(fragment.handler);
    }
}
