/*
 * Reacts to any message, whatever its what value, by starting an AdviceSyncTask on a new thread
 * with this handler. It then immediately switches the panel activity's fragment, without waiting
 * for the sync to finish.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cymevex.ui.PanelActivity;
import com.cymevex.ui.fragment.CommunityAdviceFragment;

public class CommunityAdviceHandler extends Handler{
    public final CommunityAdviceFragment fragment;

    public CommunityAdviceHandler(CommunityAdviceFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        new Thread(new AdviceSyncTask(this)).start();
        ((PanelActivity)fragment.getActivity()).switchFragment(3,4);
    }
}
