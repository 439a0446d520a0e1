package unnamed;

import com.cymevex.ui.PanelActivity;
import com.cymevex.ui.fragment.CommunityAdviceFragment;
import com.cymevex.ui.fragment.CommunityShowFragment;

/**
 * Stores the feedback form's texts in MySQL, off the main thread, then loads the panel's feedback
 * list again, so that the list read follows the insert.
 */
public class AdviceSyncTask implements Runnable {
    public final CommunityAdviceHandler handler;
    public final CommunityShowFragment showFragment;

    public AdviceSyncTask(CommunityAdviceHandler handler) {
        this.handler = handler;
        // Taken on the main thread, while the form's fragment is still attached to the panel.
        showFragment = PanelActivity.getCommunityShowFragment((PanelActivity) handler.fragment.getActivity());
    }

    @Override
    public void run() {
        CommunityAdviceFragment fragment = handler.fragment;
        new MySqlHelper("cymevex_advices").insertAdvice(CommunityAdviceFragment.getAdviceText(fragment),
                CommunityAdviceFragment.getNameText(fragment), CommunityAdviceFragment.getLinkText(fragment));
        new AdviceLoadTask(showFragment).run();
    }
}
