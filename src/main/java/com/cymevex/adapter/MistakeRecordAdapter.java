/*
 * Pages through saved MistakeRecord entries in a ViewPager so that the user can answer each
 * question again. Answers are stored in the answers map by page index, and holders keeps the views
 * of the pages that currently exist. All option and delete clicks go through onClick, which acts
 * on currentPosition, so the owner must call setCurrentPosition whenever the visible page changes.
 * A correct answer posts a Position with a 1-based page number on EventBus, and a delete removes
 * the record from the database and posts the index as an Integer. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.cymevex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Position;
import com.cymevex.widget.CourseTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DatabaseManager;

public class MistakeRecordAdapter extends PagerAdapter implements
        View.OnClickListener
{
    /**
     * setRecords swaps this reference without any notify call, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public List<MistakeRecord> records;
    /**
     * Filled in instantiateItem and cleared in destroyItem, so only live pages have an entry, and
     * lookups may return null.
     */
    public HashMap<Integer,RecordHolder>holders;
    public Context context;

    /**
     * The value is a sorted letter string for types 1 and 2, or 对/错 for other types; the size
     * argument only sets the initial capacity.
     */
    public HashMap<Integer,String> answers;

    /**
     * onClick uses this index, not the page that owns the clicked view, so it must match the page
     * on screen.
     */
    public int currentPosition=0;

    /**
     * The raw List is stored as is and assumed to hold MistakeRecord; its size at this point only
     * sets the map capacity.
     */
    public MistakeRecordAdapter(List records,Context context) {
        this.records = records;
        answers=new HashMap<>(records.size());
        this.context=context;
        holders=new HashMap<>();
    }

    /**
     * Shared fields that each instantiateItem reloads, so they hold the icons of the last page
     * built.
     */
    public Drawable answerASelected;
    public Drawable answerAUnselected;
    public Drawable answerBSelected;
    public Drawable answerBUnselected;
    public Drawable answerCSelected;
    public Drawable answerCUnselected;
    public Drawable answerDSelected;
    public Drawable answerDUnselected;

    @Override
    public void destroyItem(@NonNull ViewGroup container,
                            int position, @NonNull Object object)
    {
        container.removeView((View)object);
        // Dropping the holder makes refreshItem skip the view update for a page that has been
        // swept off screen.
        holders.remove(position);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout
                        .mistake_record_info, container, false);
        RecordHolder holder=new RecordHolder(view);
        holder.record=records.get(position);
        holder.questionView.setText(holder.record.getState());
        // Every icon is loaded through optionA's resources; each option gets its selected and
        // unselected pair.
        answerASelected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_a_selected,null);
        answerAUnselected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_a_unselected,null);
        answerBSelected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_b_selected,null);
        answerBUnselected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_b_unselected,null);
        answerCSelected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_c_selected,null);
        answerCUnselected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_c_unselected,null);
        answerDSelected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_d_selected,null);
        answerDUnselected=holder.optionA.getResources().getDrawable(R.mipmap.anwser_d_unselected,null);
        holder.optionA.setIcons(answerASelected,answerAUnselected);
        holder.optionB.setIcons(answerBSelected,answerBUnselected);
        holder.optionC.setIcons(answerCSelected,answerCUnselected);
        holder.optionD.setIcons(answerDSelected,answerDUnselected);

        // 多选题以及单选题
        if(holder.record.getQuestion_type() == 1 || holder.record.getQuestion_type() == 2){
            holder.optionA.setText("   "+holder.record.getAnwserA().substring(2));
            holder.optionB.setText("   "+holder.record.getAnwserB().substring(2));
            holder.optionC.setText("   "+holder.record.getAnwserC().substring(2));
            holder.optionD.setText("   "+holder.record.getAnwserD().substring(2));

            holder.explainView.setText("   "+holder.record.get_explain());
            holder.rightAnswerView.setText("正确答案："+holder.record.getRightAnwser());
            holder.yourAnswerView.setText("你的答案："+holder.record.getYour_anwser());

            holder.optionA.setOnClickListener(this);
            holder.optionB.setOnClickListener(this);
            holder.optionC.setOnClickListener(this);
            holder.optionD.setOnClickListener(this);
            holder.deleteView.setOnClickListener(this);

            holder.optionC.setVisibility(View.VISIBLE);
            holder.optionD.setVisibility(View.VISIBLE);

            // 判断题
        }else{
            holder.optionA.setText("   "+"对");
            holder.optionB.setText("   "+"错");


            holder.explainView.setText("   "+holder.record.get_explain());
            holder.rightAnswerView.setText("正确答案："+holder.record.getRightAnwser());
            holder.yourAnswerView.setText("你的答案："+holder.record.getYour_anwser());

            holder.optionA.setOnClickListener(this);
            holder.optionB.setOnClickListener(this);
            holder.deleteView.setOnClickListener(this);

            holder.optionC.setVisibility(View.GONE);
            holder.optionD.setVisibility(View.GONE);

        }

        // The view is both added and returned, and it serves as the key object that
        // isViewFromObject compares by identity.
        container.addView(view);
        holders.put(position,holder);
        return view;
    }

    @Override
    public boolean isViewFromObject(
            @NonNull View view, @NonNull Object object)
    {
        return view == object;
    }

    @Override
    public void onClick(View view) {
        // Every registered view, including the delete view, is a CourseTextView, so the cast
        // holds; toggle runs before the switch, even for delete.
        CourseTextView optionView=(CourseTextView)view;
        optionView.toggle();
        switch(view.getId()){
            case R.id.anwser1:
                selectAnswer(currentPosition,"A",view);
                break;
            case R.id.anwser2:
                selectAnswer(currentPosition,"B",view);
                break;
            case R.id.anwser3:
                selectAnswer(currentPosition,"C",view);
                break;
            case R.id.anwser4:
                selectAnswer(currentPosition,"D",view);
                break;
            // Only the database row is removed; records keeps the entry, and the Integer event
            // carries the index so that a subscriber can update the list.
            case R.id.delet_record:{
                 DatabaseManager.createSession()
                         .getMistakeRecordDao()
                         .delete(records.get(currentPosition));
                EventBus.getDefault().post(currentPosition);
            }
        }
    }

    public final void selectAnswer(int index,String answer,View view){
        // Type 2 (multiple choice): a new letter is added and the letters kept in order, e.g. C then
        // A gives "AC". Picking a letter already present removes the whole entry.
        if(records.get(index).getQuestion_type()==2){
            String oldAnswer=answers.get(index);
            if(oldAnswer!=null&&!oldAnswer.contains(answer)){
                char[] letters=(oldAnswer+answer).toCharArray();
                Arrays.sort(letters);
                String newAnswer=new String(letters);
                answers.remove(index);
                answers.put(index,newAnswer);
            }else if(oldAnswer!=null&&oldAnswer.contains(answer)){
                answers.remove(index);
            }else{
                answers.put(index,answer);
            }
        }
        else if(records.get(index).getQuestion_type()==1){
            if(answers.get(index)==null)
                answers.put(index,answer);
            else{
                answers.remove(index);
                answers.put(index,answer);
            }
        }
        else
        {
            if(answers.get(index)==null){
                if(answer.equals("A"))
                    answers.put(index,"对");
                else
                    answers.put(index,"错");
            }else{
                answers.remove(index);
                if(answer.equals("A"))
                    answers.put(index,"对");
                else
                    answers.put(index,"错");
            }
        }
        // When a type 2 pick empties the entry there is nothing to compare, so the refresh is
        // skipped.
        if(answers.get(index)!=null)
            refreshItem(index,view);
    }

    /**
     * Clears all four options of the page, then toggles only the clicked view; without a live
     * holder the views are left alone, but the answer is still checked.
     */
    public final void refreshItem(int index,View view){
        MistakeRecord record=records.get(index);
        RecordHolder holder=holders.get(index);
        if(holder!=null){
            holder.optionA.clearSelection();
            holder.optionB.clearSelection();
            holder.optionC.clearSelection();
            holder.optionD.clearSelection();
            CourseTextView optionView=(CourseTextView)view;
            optionView.toggle();
        }
        // This is an exact string match; multiple-choice letters are kept in order, as in the right
        // answer. The sent number is 1-based: index 0 is sent as 1.
        if(answers.get(index).equals(record.getRightAnwser())){
            EventBus.getDefault()
                    .post(new Position().setNum(index+1));
        }
    }

    /**
     * Must be called from the pager's page-change callback, since onClick reads this value.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // Marks every page as changed, so notifyDataSetChanged makes the ViewPager destroy and
        // rebuild them all.
        return POSITION_NONE;
    }

    public void setRecords(List<MistakeRecord> records) {
        this.records = records;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the looked-up views of one page and its record.
     */
    static class RecordHolder extends RecyclerView.ViewHolder{

        public TextView questionView;
        public CourseTextView optionA;
        public CourseTextView optionB;
        public CourseTextView optionC;
        public CourseTextView optionD;
        public TextView explainView;
        public TextView rightAnswerView;
        public TextView yourAnswerView;
        public CourseTextView deleteView;
        /**
         * The record shown on this page, set in instantiateItem.
         */
        public MistakeRecord record;
        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            questionView=itemView.findViewById(R.id.question_tv);
            optionA=itemView.findViewById(R.id.anwser1);
            optionB=itemView.findViewById(R.id.anwser2);
            optionC=itemView.findViewById(R.id.anwser3);
            optionD=itemView.findViewById(R.id.anwser4);
            explainView=itemView.findViewById(R.id._explain);
            rightAnswerView=itemView.findViewById(R.id.right_anwser);
            yourAnswerView=itemView.findViewById(R.id.your_anwser);
            deleteView=itemView.findViewById(R.id.delet_record);
        }
    }
}
