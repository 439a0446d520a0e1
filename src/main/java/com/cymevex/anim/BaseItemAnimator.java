/*
 * Queues RecyclerView item changes as RecyclerView reports them and plays them in one pass in
 * runPendingAnimations. Removes and both sides of changes start together, and adds follow as one
 * batch handed to PendingAddsRunnable, either at once or posted after the remove duration when the
 * pass had removes or changes. The subclass hooks set each view's start state, fill in its
 * animator and reset it at the end. Every started animation goes through run, which tracks it in
 * runningAnimations and reports its start and end. endAnimation and endAnimations can cut a holder
 * short from any pending list, and moves and same-holder changes finish at once without animating.
 */
package com.cymevex.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;

import unnamed.PendingAddsRunnable;

/**
 * A RecyclerView item animator whose adds, removes and changes run through the hooks that a
 * subclass fills in; moves end at once. Adds wait for the removes and changes of the same pass.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Removes queued by animateRemove, emptied by runPendingAnimations once their animations
     * start.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Adds queued by animateAdd after prepareAdded has set their start state; runPendingAnimations
     * copies them into a batch and clears this list.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Outgoing holders of changes, started with the change duration in the next pass.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingOldChanges = new ArrayList<>();
    /**
     * Incoming holders of changes, already set up by prepareNewChange; a change whose new holder
     * is null adds nothing here.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingNewChanges = new ArrayList<>();
    /**
     * One batch of adds for each pass that had adds; a batch stays listed while it waits, so
     * isRunning and endAnimation can reach it, and batches are dropped only in endAnimations.
     */
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    /**
     * Holders whose animation run has started and whose end listener has not fired yet.
     */
    public final ArrayList<RecyclerView.ViewHolder> runningAnimations = new ArrayList<>();

    /**
     * Called when an add is queued, before any animation, to put the view in its starting state;
     * resetAfterAdd undoes it.
     */
    public abstract void prepareAdded(RecyclerView.ViewHolder holder);

    /**
     * Receives an animator on the holder's view with the add duration already set; the hook adds
     * the target values and run starts it.
     */
    public abstract void slideInAdded(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void resetAfterAdd(RecyclerView.ViewHolder holder);

    public abstract void slideOutRemoved(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void resetAfterRemove(RecyclerView.ViewHolder holder);

    public abstract void prepareNewChange(RecyclerView.ViewHolder holder);

    public abstract void slideInNewChange(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void slideOutOldChange(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void resetAfterOldChange(RecyclerView.ViewHolder holder);

    public abstract void resetAfterNewChange(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ends any earlier animation of the same holder first, so a holder queued again is
        // finished before it is queued anew.
        endAnimation(holder);
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        prepareAdded(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Moves are not animated: the finish is reported at once, and false tells RecyclerView no
        // pending run is needed for it.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // A change that keeps the same holder is reported finished at once, as the old side.
        if (oldHolder == newHolder) {
            dispatchChangeFinished(oldHolder, true);
            return false;
        }
        endAnimation(oldHolder);
        pendingOldChanges.add(oldHolder);
        // The new holder can be null, and then only the old view animates out.
        if (newHolder != null) {
            endAnimation(newHolder);
            prepareNewChange(newHolder);
            pendingNewChanges.add(newHolder);
        }
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Read before the lists are cleared below, because it decides whether the adds wait.
        boolean removesOrChanges = !pendingRemovals.isEmpty() || !pendingOldChanges.isEmpty();
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView).setDuration(getRemoveDuration());
            slideOutRemoved(holder, animation);
            run(holder, animation, 0);
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : pendingOldChanges) {
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView).setDuration(getChangeDuration());
            slideOutOldChange(holder, animation);
            run(holder, animation, 2);
        }
        pendingOldChanges.clear();
        for (RecyclerView.ViewHolder holder : pendingNewChanges) {
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView).setDuration(getChangeDuration());
            slideInNewChange(holder, animation);
            run(holder, animation, 3);
        }
        pendingNewChanges.clear();
        if (!pendingAdditions.isEmpty()) {
            // The batch is a copy, so adds queued into pendingAdditions while it waits do not
            // change it.
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
            additionsList.add(additions);
            pendingAdditions.clear();
            Runnable adder = new PendingAddsRunnable(this, additions);
            if (removesOrChanges) {
                // The delay is the remove duration even when only changes ran, and the runnable is
                // posted on the first added view.
                ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, getRemoveDuration());
            } else {
                adder.run();
            }
        }
    }

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView).setDuration(getAddDuration());
        slideInAdded(holder, animation);
        run(holder, animation, 1);
    }

    /** Starts the animation of one holder; kind: 0 remove, 1 add, 2 old change, 3 new change. */
    public final void run(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation, int kind) {
        // Added before start, so isRunning already counts the holder when the start callback
        // fires.
        runningAnimations.add(holder);
        animation.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                if (kind == 0) dispatchRemoveStarting(holder);
                else if (kind == 1) dispatchAddStarting(holder);
                else dispatchChangeStarting(holder, kind == 2);
            }

            @Override
            public void onAnimationEnd(View view) {
                // ViewCompat.animate hands back the same animator for a view each time, so the
                // listener is cleared to keep it from firing for that view's next animation.
                animation.setListener(null);
                finish(holder, kind);
                runningAnimations.remove(holder);
                // The last animation to end tells RecyclerView that the whole pass is done.
                if (!isRunning()) dispatchAnimationsFinished();
            }
        }).start();
    }

    /** Puts the holder's view back in place and reports its animation as finished. */
    public final void finish(RecyclerView.ViewHolder holder, int kind) {
        // Each kind first restores the view through its reset hook, then reports to RecyclerView;
        // for changes, true marks the old holder and false the new one.
        if (kind == 0) {
            resetAfterRemove(holder);
            dispatchRemoveFinished(holder);
        } else if (kind == 1) {
            resetAfterAdd(holder);
            dispatchAddFinished(holder);
        } else if (kind == 2) {
            resetAfterOldChange(holder);
            dispatchChangeFinished(holder, true);
        } else {
            resetAfterNewChange(holder);
            dispatchChangeFinished(holder, false);
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancelling a started animation ends it, and run's end listener then finishes and
        // untracks it; the checks below finish holders that never started.
        ViewCompat.animate(holder.itemView).cancel();
        if (pendingRemovals.remove(holder)) finish(holder, 0);
        if (pendingAdditions.remove(holder)) finish(holder, 1);
        // A holder may still sit in a waiting add batch; it is taken out and finished here.
        for (ArrayList<RecyclerView.ViewHolder> additions : additionsList) {
            if (additions.remove(holder)) finish(holder, 1);
        }
        if (pendingOldChanges.remove(holder)) finish(holder, 2);
        if (pendingNewChanges.remove(holder)) finish(holder, 3);
        if (!isRunning()) dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        boolean additionsWaiting = false;
        for (ArrayList<RecyclerView.ViewHolder> additions : additionsList) {
            // Emptied batches stay in additionsList, so only non-empty ones count as waiting.
            additionsWaiting |= !additions.isEmpty();
        }
        return additionsWaiting || !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty()
                || !pendingOldChanges.isEmpty() || !pendingNewChanges.isEmpty() || !runningAnimations.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Collected into a snapshot first, since endAnimation removes holders from the very lists
        // being read.
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(pendingRemovals);
        holders.addAll(pendingAdditions);
        holders.addAll(pendingOldChanges);
        holders.addAll(pendingNewChanges);
        for (ArrayList<RecyclerView.ViewHolder> additions : additionsList) {
            holders.addAll(additions);
        }
        holders.addAll(runningAnimations);
        for (RecyclerView.ViewHolder holder : holders) {
            endAnimation(holder);
        }
        // Drops the emptied batches; the final dispatch is sent even when nothing was running.
        additionsList.clear();
        dispatchAnimationsFinished();
    }
}
