/*
 * Binds a list of AdviceInfo feedback entries to RecyclerView rows built from advice_item. Each
 * row shows the sender name and the feedback text, each after a fixed Chinese label. The adapter
 * keeps the caller's list reference, so its size and contents set the row count at each query.
 */
package com.cymevex.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.bean.AdviceInfo;

import java.util.List;

public class AdviceAdapter extends RecyclerView.Adapter<AdviceAdapter.AdviceHolder> {
    /**
     * Held by reference, not copied; changes the caller makes are seen on the next bind or count.
     */
    public List<AdviceInfo> advices;

    public AdviceAdapter(List<AdviceInfo> advices){
        this.advices = advices;
    }

    @Override
    public void onBindViewHolder(@NonNull AdviceHolder adviceHolder, int i) {
        // Logs every bind at error level with the advice text and name.
        AdviceInfo item = advices.get(i);
        Log.e("onBindViewHolder","advice:"+item.getAdvice()+"--"+item.getName());
        String name = "反馈用户：  "+item.getName();
        adviceHolder.nameView.setText(name);

        String advice = "问题内容:  "+item.getAdvice();
        adviceHolder.adviceView.setText(advice);
    }

    @Override
    public int getItemCount() {
        return advices.size();
    }

    @NonNull
    @Override
    public AdviceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that RecyclerView adds the row itself and the parent
        // still sets the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.advice_item,viewGroup,false);
        return new AdviceHolder(view);
    }

    /**
     * Looks both text views up once per holder, inside the advice_holder container, so binding
     * only sets text.
     */
    class AdviceHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView adviceView;

        public AdviceHolder(@NonNull View itemView) {
            super(itemView);

            // advice_holder must be a LinearLayout in advice_item.
            LinearLayout ll= itemView.findViewById(R.id.advice_holder);
            nameView = ll.findViewById(R.id.name);
            adviceView = ll.findViewById(R.id.advice);
        }
    }
}
