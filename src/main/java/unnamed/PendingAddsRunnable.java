/*
 * Holds one batch of ViewHolders waiting for an add animation. When run, it starts animateAddImpl
 * on each holder, then empties the batch and removes the list from the animator's additionsList.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.cymevex.anim.BaseItemAnimator;

import java.util.ArrayList;

public class PendingAddsRunnable implements Runnable {

    public final ArrayList<RecyclerView.ViewHolder> pendingAdds;
    public final BaseItemAnimator animator;

    public PendingAddsRunnable(BaseItemAnimator animator, ArrayList<RecyclerView.ViewHolder> pendingAdds) {
        this.animator = animator;
        this.pendingAdds = pendingAdds;
    }

    @Override
    public void run() {
        for (RecyclerView.ViewHolder holder : pendingAdds) {
        	animator.animateAddImpl(holder);
        }
        // Clearing happens after the loop, because clearing during iteration would throw
        // ConcurrentModificationException.
        pendingAdds.clear();
        animator.additionsList.remove(pendingAdds);
    }
}
