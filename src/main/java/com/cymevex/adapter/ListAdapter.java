/*
 * Shows a list of strings as buttons, each with a resized course icon, inside a RecyclerView.
 * Clicking a button plays a short scale animation and passes the button text to the hosting
 * ContainerActivity. The mode given at construction picks the target: 1 opens test-point questions
 * and 2 opens chapter questions.
 */
package com.cymevex.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cymevex.R;
import com.cymevex.ui.ContainerActivity;

import java.util.List;

import unnamed.IconResizer;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    //内容列表
    public List<String> items;
    public Context context;
    /**
     * 1 calls showTestPointQuestions, 2 calls showChapterQuestions; any other value only animates
     * on click.
     */
    public int mode;

    public ListAdapter(List<String> items, Context context,int mode) {
        this.items = items;
        this.context = context;
        this.mode=mode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder=(ItemHolder)viewHolder;
        itemHolder.position=i;
        itemHolder.itemButton.setText(items.get(i));
        Drawable course=context.getResources().getDrawable(R.mipmap.course);
        // setCompoundDrawables draws at the drawable's current bounds, so the icon passed must
        // already carry bounds; here they come from IconResizer with 80.
        itemHolder.itemButton.setCompoundDrawables(IconResizer.resize(course,80),null,null,null);

        itemHolder.itemButton.setOnClickListener(
                (View view)->{
                    // Both axes run 1.2 to 0.8 to 1.0 and start together, so the button pulses
                    // evenly.
                    ObjectAnimator animator=ObjectAnimator.ofFloat(view,"ScaleX",1.2f,0.8f,1.0f);
                    ObjectAnimator animatorY=ObjectAnimator.ofFloat(view,"ScaleY",1.2f,0.8f,1.0f);
                    animator.start();
                    animatorY.start();
                    // The context must be a ContainerActivity; any other Context throws
                    // ClassCastException on the first click.
                    ContainerActivity containerActivity=(ContainerActivity)context;
                    if(mode==1)
                        containerActivity.showTestPointQuestions(itemHolder.itemButton.getText().toString());
                    if(mode==2)
                        containerActivity.showChapterQuestions(itemHolder.itemButton.getText().toString());
                }
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_button,viewGroup, false);
        // The cast holds because inflating with the RecyclerView as parent yields
        // RecyclerView.LayoutParams; topMargin is in raw pixels.
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)view.getLayoutParams();
        layoutParams.topMargin=5;
        view.setLayoutParams(layoutParams);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 内部类
     */
    class ItemHolder extends RecyclerView.ViewHolder{

        public Button itemButton;
        public int position;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            itemButton=itemView.findViewById(R.id.item);
        }
    }
}
