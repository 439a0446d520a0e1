/*
 * Pages through a list of quiz questions, building one question card per page and grading the taps
 * made on it. instantiateItem inflates a card, fills it by question type (0 true/false, 1 single
 * choice, 2 multiple choice), wires its buttons and records its holder by page index. Option taps
 * go through onClick to selectAnswer, which updates the answers map, and then to checkAnswer,
 * which redraws the highlights, saves the question through QuestionStatus and then either reports
 * progress and posts the next page index or saves the wrong answer. Answers are always filed under
 * currentPosition, which the host must keep equal to the visible page.
 */
package com.cymevex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cymevex.R;
import com.cymevex.bean.Position;
import com.cymevex.bean.Question;
import com.cymevex.bean.account_question_record;
import com.cymevex.cymevexAppliaction;
import com.cymevex.widget.CourseTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.HttpRequests;
import unnamed.QuestionStatus;
import unnamed.ResponseCallback;

public class QuestionAdapter extends PagerAdapter implements View.OnClickListener {

    public List<Question> questions;
    /**
     * Index of the page the user is on; onClick grades every tap against this index rather than
     * the page the tapped view belongs to.
     */
    public int currentPosition = 0;
    /**
     * Answer per page index: sorted option letters for choice questions, or "对"/"错" for true/false
     * ones.
     */
    public HashMap<Integer,String> answers;
    /**
     * Holders of the pages that are currently instantiated, keyed by page index; entries are added
     * in instantiateItem and dropped in destroyItem.
     */
    public HashMap<Integer,QuestionViewHolder> holders;
    public Context context;
    /**
     * When false, every page hides its related-test button.
     */
    public boolean showRelated = true;
    /**
     * Option icons shared by all pages; each instantiateItem reloads all eight, so they always
     * hold the drawables of the page built last.
     */
    public Drawable answerASelectedIcon;
    public Drawable answerAUnselectedIcon;
    public Drawable answerBSelectedIcon;
    public Drawable answerBUnselectedIcon;
    public Drawable answerCSelectedIcon;
    public Drawable answerCUnselectedIcon;
    public Drawable answerDSelectedIcon;
    public Drawable answerDUnselectedIcon;

    public QuestionAdapter(List questions, Context context,boolean showRelated){
        this.questions = questions;
        answers = new HashMap<>(questions.size());
        holders = new HashMap<>();
        this.context = context;
        this.showRelated = showRelated;
    }

    /**
     * Caches the views of one question card; extending RecyclerView.ViewHolder is used here only
     * to keep itemView and the looked-up children together.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder{

        public TextView questionText;
        public CourseTextView answerAButton;
        public CourseTextView answerBButton;
        public CourseTextView answerCButton;
        public CourseTextView answerDButton;
        public TextView explainText;
        public TextView rightAnswerText;
        public Question question;
        public int position;
        public TextView selectHintText;
        public CardView explainCard;
        public ConstraintLayout panel;
        public CourseTextView relatedTestButton;
        public TextView explainTitleText;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.question_tv);
            answerAButton = itemView.findViewById(R.id.anwser1);
            answerBButton = itemView.findViewById(R.id.anwser2);
            answerCButton = itemView.findViewById(R.id.anwser3);
            answerDButton = itemView.findViewById(R.id.anwser4);
            selectHintText = itemView.findViewById(R.id.show_select);
            explainCard = itemView.findViewById(R.id.cardview_explain);
            panel = itemView.findViewById(R.id.panel1);
            explainText = itemView.findViewById(R.id.show_explain);
            rightAnswerText = panel.findViewById(R.id.right_anwser);
            relatedTestButton = itemView.findViewById(R.id.related_test);
            explainTitleText = panel.findViewById(R.id._explain);

        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object being destroyed is the view returned by instantiateItem; removing the holder
        // entry makes later checkAnswer calls for this page skip the highlight refresh.
        View view = (View) object;
        container.removeView(view);
        holders.remove(position);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Builds the card for one page, adds it to the pager and registers its holder under the page
     * index.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

        View view = layoutInflater.inflate(R.layout.question_info,container,false);
        QuestionViewHolder holder = new QuestionViewHolder(view);
        holder.setPosition(position);
        holder.question = questions.get(position);
        holder.questionText.setText(holder.question.getState());
        answerASelectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_a_selected,null);
        answerAUnselectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_a_unselected,null);
        answerBSelectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_b_selected,null);
        answerBUnselectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_b_unselected,null);
        answerCSelectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_c_selected,null);
        answerCUnselectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_c_unselected,null);
        answerDSelectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_d_selected,null);
        answerDUnselectedIcon = holder.answerAButton.getResources().getDrawable(R.mipmap.anwser_d_unselected,null);
        holder.answerAButton.setIcons(answerASelectedIcon,answerAUnselectedIcon);
        holder.answerBButton.setIcons(answerBSelectedIcon,answerBUnselectedIcon);
        holder.answerCButton.setIcons(answerCSelectedIcon,answerCUnselectedIcon);
        holder.answerDButton.setIcons(answerDSelectedIcon,answerDUnselectedIcon);
        // INVISIBLE rather than GONE keeps the button's layout space, so the card layout does not
        // shift.
        if (!showRelated)
            holder.relatedTestButton.setVisibility(View.INVISIBLE);
        // Tapping the explanation text toggles the explanation card between visible and invisible.
        holder.explainText.setOnClickListener( v -> {
            if (holder.explainCard.getVisibility() == View.INVISIBLE) {
                holder.explainCard.setVisibility(View.VISIBLE);
            }
            else {
                holder.explainCard.setVisibility(View.INVISIBLE);
            }
        });
        // Opens a dialog with three grids of numbered buttons for jumping to a question; the cast
        // requires context to be an Activity.
        holder.selectHintText.setOnClickListener( v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = ((Activity)context).getLayoutInflater().inflate(R.layout.mistake_show, null);
            ViewGroup mistakeHolder = dialogView.findViewById(R.id.mistake_holder);
            builder.setView(dialogView);
            final Dialog dialog = builder.create();
            dialog.show();

            RecyclerView judgeQuestionRecyclerView= mistakeHolder.findViewById(R.id.rv_judge);
            RecyclerView singleQuestionRecyclerView= mistakeHolder.findViewById(R.id.rv_single);
            RecyclerView multiQuestionRecyclerView= mistakeHolder.findViewById(R.id.rv_multi);

            List<Question> judgeQuestionList = new ArrayList<>();
            List<Question> singleQuestionList = new ArrayList<>();
            List<Question> multiQuestionList = new ArrayList<>();

            // Splits the questions by type, keeping their relative order; questions of any other
            // type appear in no grid.
            for (int j = 0;j<questions.size();++j) {
                switch (questions.get(j).getQuestion_type()) {
                    case 0: {
                        judgeQuestionList.add(questions.get(j));
                        break;
                    }
                    case 1: {
                        singleQuestionList.add(questions.get(j));
                        break;
                    }
                    case 2: {
                        multiQuestionList.add(questions.get(j));
                        break;
                    }
                }
            }

            Log.e("select","size1:"+judgeQuestionList.size()+"size2:"+singleQuestionList.size()
                    +"size3:"+multiQuestionList.size());
            // The button text is the 1-based number within its group; the tag tells the group
            View.OnClickListener listener = button -> {
                // The number is turned into an index into questions by adding the sizes of the
                // earlier groups, which only matches when questions lists all type 0 entries
                // first, then type 1, then type 2. Example: with 3 true/false and 4 single-choice
                // questions, button "2" tagged "1" gives 2 + 3 = 5, and page index 4 is posted.
                int number = Integer.parseInt(((Button)button).getText().toString());
                switch (button.getTag().toString()) {
                    case "1":{
                        number+=judgeQuestionList.size();
                        break;
                    }
                    case "2":{
                        number+=judgeQuestionList.size()+singleQuestionList.size();
                        break;
                    }
                }
                // The button numbers start at 1 while page indexes start at 0, hence the minus
                // one.
                EventBus.getDefault().post(new Position().setNum(number-1));
                dialog.dismiss();
            };

            judgeQuestionRecyclerView.setLayoutManager(new GridLayoutManager(context,5));
            judgeQuestionRecyclerView.setItemViewCacheSize(50);
            judgeQuestionRecyclerView.setAdapter(new MistakeShowAdapter(context,judgeQuestionList,listener));
            singleQuestionRecyclerView.setLayoutManager(new GridLayoutManager(context,5));

            singleQuestionRecyclerView.setAdapter(new MistakeShowAdapter(context,singleQuestionList,listener));
            singleQuestionRecyclerView.setItemViewCacheSize(50);
            multiQuestionRecyclerView.setLayoutManager(new GridLayoutManager(context,5));

            multiQuestionRecyclerView.setAdapter(new MistakeShowAdapter(context,multiQuestionList,listener));
            multiQuestionRecyclerView.setItemViewCacheSize(50);

        });
        // All four option buttons and the related button share onClick, which tells them apart by
        // view id.
        holder.answerAButton.setOnClickListener(this);
        holder.answerBButton.setOnClickListener(this);
        holder.answerCButton.setOnClickListener(this);
        holder.answerDButton.setOnClickListener(this);
        holder.relatedTestButton.setOnClickListener(this);
        // Choice questions show all four options with the first two characters of each option text
        // removed.
        if (holder.question.getQuestion_type()==1 || holder.question.getQuestion_type()==2){
            holder.answerAButton.setText("   "+holder.question.getAnwserA().substring(2));
            holder.answerBButton.setText("   "+holder.question.getAnwserB().substring(2));
            holder.answerCButton.setText("   "+holder.question.getAnwserC().substring(2));
            holder.answerDButton.setText("   "+holder.question.getAnwserD().substring(2));
            holder.rightAnswerText.setText("   正确答案："+holder.question.getRightAnwser());
            holder.explainTitleText.setText("   "+holder.question.get_explain());
            holder.answerCButton.setVisibility(View.VISIBLE);
            holder.answerDButton.setVisibility(View.VISIBLE);
        }
        else {
            // True/false questions reuse buttons A and B as "对" and "错" and remove C and D from
            // the layout.
            holder.rightAnswerText.setText("   " + holder.question.getRightAnwser());
            holder.explainTitleText.setText("   " + holder.question.get_explain());
            holder.answerAButton.setText("   对");
            holder.answerBButton.setText("   错");
            holder.answerCButton.setVisibility(View.GONE);
            holder.answerDButton.setVisibility(View.GONE);
        }
        // The holder is registered only after the view is attached, so checkAnswer sees the page
        // only once it is fully wired.
        container.addView(view);
        holders.put(position,holder);
        return view;
    }

    /**
     * 点击事件，在这个函数中改变选择的选项，并调用checkAnswer确保程序转到
     * 正确的界面
     * @param view 调用这个onClick()的view
     */
    @Override
    public void onClick(View view) {
        ((CourseTextView)view).select();
        // select() toggles the tapped view at once; checkAnswer then clears all four options and
        // reselects them from answers, so the final highlight follows the stored answer whenever
        // the holder exists.
        Log.e("onClick","onClick current_position:"+currentPosition);
        switch (view.getId()){
            case R.id.anwser1:{
                selectAnswer(currentPosition,"A",view);
                break;
            }
            case R.id.anwser2:{
                selectAnswer(currentPosition,"B",view);
                break;
            }
            case R.id.anwser3:{
                selectAnswer(currentPosition,"C",view);
                break;
            }
            case R.id.anwser4:{
                selectAnswer(currentPosition,"D",view);
                break;
            }
            case R.id.related_test:{
                // Posts the question itself so a subscriber can open its related test.
                EventBus.getDefault().post(questions.get(currentPosition));
                break;
            }
        }
    }

    /**
     * 在这个函数中更改answers里的选项
     * 并调用checkAnswer检查并转到下一页
     * @param position 对应的题目的position
     * @param selectedAnswer 选择的选项 eg:"A"
     * @param view 被点击的view
     */
    public final void selectAnswer(int position,String selectedAnswer,View view){
        // Multiple choice toggles a letter: appended if absent, removed if present, or stored
        // alone when the page has no answer yet.
        if (questions.get(position).getQuestion_type()==2)
        {
            String origin = answers.get(position);
            if (origin != null && !origin.contains(selectedAnswer))
            {
                origin+=selectedAnswer;
                answers.remove(position);
                answers.put(position,origin);
            }
            else if (origin != null && origin.contains(selectedAnswer)){
                // Removing the only letter leaves an empty string rather than null, so checkAnswer
                // still runs with no option selected.
                answers.remove(position);
                origin = origin.replace(selectedAnswer,"");
                answers.put(position,origin);
            }
            else{
                answers.put(position,selectedAnswer);
            }
        }
        else if(questions.get(position).getQuestion_type()==1){
            if (answers.get(position)==null) {
                answers.put(position, selectedAnswer);
            }
            else {
                answers.remove(position);
                answers.put(position, selectedAnswer);
            }
        }
        else {
            // True/false stores "对" for button A and "错" for every other tap, replacing any
            // earlier answer.
            if (answers.get(position) == null) {
                if (selectedAnswer.equals("A")) {
                    answers.put(position, "对");
                }
                else {
                    answers.put(position, "错");
                }
            } else {
                answers.remove(position);
                if (selectedAnswer.equals("A")) {
                    answers.put(position, "对");
                }
                else {
                    answers.put(position, "错");
                }
            }
        }
        // Sorting makes the letter order independent of tap order, so "CA" becomes "AC" and can
        // equal a right answer written as "AC"; the two-character "对"/"错" values never reach this
        // step.
        if (answers.get(position)!=null && answers.get(position).length()>1) {
            char[] data = answers.get(position).toCharArray();
            Arrays.sort(data);
            answers.put(position, new String(data));
        }
        // Every branch above stores a non-null value, so grading always follows a tap.
        if (answers.get(position)!=null) {
            checkAnswer(position,view);
        }
    }

    /**
     * Grades the stored answer for a page. Example for a multiple-choice question whose right
     * answer is "ABD": after taps A and D the answer "AD" has two letters of three, so nothing is
     * saved or graded; a tap on B gives the sorted "ABD", which matches and advances to the next
     * page.
     */
    public final void checkAnswer(int position,View view){
        Question question = questions.get(position);
        // A multiple choice is graded once as many options are chosen as its right answer has.
        boolean chosen = question.getQuestion_type()!=2 || answers.get(position).length()>=question.getRightAnwser().length();
        // The question is saved only once the answer counts as complete; any failure while saving
        // is ignored so grading continues.
        try {
            if (chosen)
                QuestionStatus.saveQuestion(question);
        } catch (Exception e){
        }
        // The holder is absent when the pager has already destroyed this page, and then the
        // highlight refresh is skipped.
        QuestionViewHolder holder = holders.get(position);
        if (holder!=null) {
            holder.answerAButton.clearSelection();
            holder.answerBButton.clearSelection();
            holder.answerCButton.clearSelection();
            holder.answerDButton.clearSelection();
            // Buttons A and B also stand for "对" and "错", so true/false answers are highlighted
            // through the same checks.
            if (answers.get(position).contains("A") || answers.get(position).equals("对")) {
                holder.answerAButton.select();
            }
            if (answers.get(position).contains("B") || answers.get(position).equals("错")) {
                holder.answerBButton.select();
            }
            if (answers.get(position).contains("C")) {
                holder.answerCButton.select();
            }
            if (answers.get(position).contains("D")) {
                holder.answerDButton.select();
            }
        }
        // An exact string match against the right answer counts as correct; the letters of a
        // multiple-choice answer were sorted in selectAnswer before this comparison.
        if (answers.get(position).equals(question.getRightAnwser())) {
            try {
                // Progress is reported only for a logged-in account: the question id is appended
                // to a record, merged through QuestionStatus.updateRecord, and the result is
                // posted as JSON to the server; any exception here is only logged.
                if(cymevexAppliaction.currentAccount!=null) {
                    account_question_record record = new account_question_record();
                    record.set_id(cymevexAppliaction.currentAccount.get_id());
                    record.setCymevex_account(cymevexAppliaction.currentAccount.getCymevex_account());
                    record.appendRecord("" + questions.get(position).get_id());
                    if (QuestionStatus.findRecord(record)!=null){
                        Log.e("account_question_record",""+QuestionStatus.findRecord(record).getRecord());
                    }
                    account_question_record request_record = QuestionStatus.updateRecord(record);
                    Log.e("http update", "http update content:" + new Gson().toJson(request_record));
                    HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Users/Records/update",
                            "POST",
                            new Gson().toJson(request_record), new ResponseCallback(this));
                }
            } catch(Exception e){Log.e("account_question_record",e.toString());}
            Log.e("checkAnwser", "checkAnwser move to 1111:" + position);
            // Posts the index of the following page so a subscriber can move the pager forward.
            EventBus.getDefault().post(new Position().setNum(position+1));
        }
        else if (chosen) {
            if (questions.get(position).getQuestion_type()!=2) {
                holder.explainCard.setVisibility(View.VISIBLE);
            }
            try {
                QuestionStatus.saveWrongAnswer(question, answers.get(position));
            } catch (Exception e) {
                // Any exception from saveWrongAnswer is reported to the user as the question
                // having been saved already.
                Toast.makeText(context, "这道题已经保存过。", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Must be called whenever the visible page changes, because onClick files answers under this
     * index.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Because getItemPosition always returns POSITION_NONE, this makes the pager destroy and
     * rebuild every live page, which also rebuilds the holders map.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged recreate all pages instead of
        // keeping stale cards.
        return POSITION_NONE;
    }
}
