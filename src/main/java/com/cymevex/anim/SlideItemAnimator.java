/*
 * Moves RecyclerView item views sideways by setting translationX, filling in the per-holder hooks
 * that BaseItemAnimator declares. Prepare hooks place a view off its slot before it animates,
 * slide hooks give the animation its target, and reset hooks put translationX back to 0. Added and
 * new-change views come in to 0, from the left and from the right; removed and old-change views
 * leave to the left.
 */
package com.cymevex.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * Slides items horizontally: views enter and leave by moving along the X axis.
 */
public class SlideItemAnimator  extends BaseItemAnimator {

    @Override
    public void resetAfterAdd(RecyclerView.ViewHolder holder) {
        // Back to 0 so a reused holder does not show up shifted.
        ViewCompat.setTranslationX(holder.itemView, 0);
    }

    @Override
    public void prepareAdded(RecyclerView.ViewHolder holder) {
        // A full width to the left: a 300-pixel-wide view starts at translationX -300, just
        // outside its slot.
        ViewCompat.setTranslationX(holder.itemView, -holder.itemView.getWidth());
    }

    @Override
    public void resetAfterRemove(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationX(holder.itemView, 0);
    }

    @Override
    public void prepareNewChange(RecyclerView.ViewHolder holder) {
        // Starts one width to the right, the opposite side from where added views begin.
        ViewCompat.setTranslationX(holder.itemView, holder.itemView.getWidth());
    }

    @Override
    public void resetAfterOldChange(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationX(holder.itemView, 0);
    }

    @Override
    public void resetAfterNewChange(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationX(holder.itemView, 0);
    }

    @Override
    public void slideInAdded(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.translationX(0);
    }

    @Override
    public void slideInNewChange(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.translationX(0);
    }

    @Override
    public void slideOutRemoved(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.translationX(-holder.itemView.getWidth());
    }

    @Override
    public void slideOutOldChange(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.translationX(-holder.itemView.getWidth());
    }

}
