package unnamed;

import com.cymevex.ui.fragment.CommunityAdviceFragment;

/**
 * Stores the feedback form's texts in MySQL, off the main thread.
 */
public class AdviceSyncTask implements Runnable {
    public final CommunityAdviceHandler handler;

    public AdviceSyncTask(CommunityAdviceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        CommunityAdviceFragment fragment = handler.fragment;
        new MySqlHelper("cymevex_advices").insertAdvice(CommunityAdviceFragment.getAdviceText(fragment),
                CommunityAdviceFragment.getNameText(fragment), CommunityAdviceFragment.getLinkText(fragment));
    }
}
