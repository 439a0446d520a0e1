/*
 * Shows one list of questions in a ViewPager and keeps a shared header in step with it.
 * showQuestions is the entry point: by mode it picks MistakeRecordAdapter or QuestionAdapter, sets
 * title and total, attaches a page listener that is handed the fragment, and posts the header
 * through updateShowInfo. Later input arrives as EventBus posts of Position, Question, Integer and
 * LoadMoreEvent, received on the main thread while the fragment is registered, from onCreateView
 * until onDestroy. The static accessors expose currentPage, total, mode and questions to outside
 * code, and position survives recreation under the "position" bundle key.
 */
package com.cymevex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cymevex.R;
import com.cymevex.adapter.MistakeRecordAdapter;
import com.cymevex.adapter.QuestionAdapter;
import com.cymevex.bean.Message;
import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Position;
import com.cymevex.bean.Question;
import com.cymevex.bean.ShowInfo;
import com.cymevex.ui.ContainerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BankSizeCallback;
import unnamed.BankSubmitCallback;
import unnamed.HttpRequests;
import unnamed.MistakePageListener;
import unnamed.PositionMoveListener;
import unnamed.QuestionPageListener;
import unnamed.QuestionStatus;

/**
 * Pages through questions or mistake records chosen by mode. Posts the title plus "page/total"
 * text as a ShowInfo through EventBus.getDefault().post.
 */
public class QuestionFragment extends BaseFragment implements PositionMoveListener {
    public ViewPager questionPager;
    /**
     * Pager index saved in onSaveInstanceState; within this class it changes only on restore,
     * otherwise through setPosition.
     */
    public int position;
    public int mode;
    public int total;
    /**
     * One-based page shown in the header, so a fresh list reads "1/total".
     */
    public int currentPage=1;
    public ProgressBar progressBar;
    public QuestionAdapter questionAdapter;
    public MistakeRecordAdapter mistakeRecordAdapter;
    public List<Question> questions;
    public String title="";
    public String progressText="";

    public static int setPosition(QuestionFragment fragment, int position) {
        fragment.position = position;
        return position;
    }

    public static int setCurrentPage(QuestionFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    public static int setTotal(QuestionFragment fragment, int total) {
        fragment.total = total;
        return total;
    }

    /**
     * Returns the raw list, which in mistake mode holds MistakeRecord items rather than Question.
     */
    public static List getQuestions(QuestionFragment fragment) {
        return fragment.questions;
    }

    public static int getCurrentPage(QuestionFragment fragment) {
        return fragment.currentPage;
    }

    public static int getTotal(QuestionFragment fragment) {
        return fragment.total;
    }

    public static int getMode(QuestionFragment fragment) {
        return fragment.mode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MoveTo(Position position)
    {
        Log.e("ShowInfo", "move to:" + position.getNum());
        Log.e("ShowInfo", "MoveTo user_info_text:"+this.title);
        // getNum is used directly as the zero-based pager index; this method updates neither
        // currentPage nor the header.
        questionPager.setCurrentItem(position.getNum());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RelatedQuestion(Question question)
    {
        // Requires the host to be a ContainerActivity; in any other host the cast throws
        // ClassCastException.
        ContainerActivity activity=(ContainerActivity)getActivity();
        Log.e("related","fragment");
        activity.showRelatedQuestion(question);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChangeRefresh(Integer position)
    {
        // Reloads the mistakes of the type on screen, the type of the records shown.
        // total is reset to the new record count so the progress text built by updateShowInfo
        // matches the refreshed list.
        List<MistakeRecord>dataList = QuestionStatus.parseQuestions(mistakeRecordAdapter.records.get(0).getQuestion_type());
        total=dataList.size();
        mistakeRecordAdapter.setRecords(dataList);
        mistakeRecordAdapter.notifyDataSetChanged();
        questionPager.setCurrentItem(position);
        updateShowInfo();
    }
    /**
     * Inner, non-static event type, so code that posts one needs an enclosing QuestionFragment
     * instance to create it.
     */
    public class LoadMoreEvent {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMoreQuestions(LoadMoreEvent event) {
        // Precondition: the pager's adapter is a QuestionAdapter, which showQuestions sets in
        // every matched mode except mistake mode.
        QuestionAdapter adapter = (QuestionAdapter) questionPager.getAdapter();
        adapter.refresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.e("savedInstanceState","onActivityCreated "+ QuestionFragment.class);
        // Runs after onCreateView, so questionPager is already bound; on a first start the bundle
        // is null and the pager stays where it is.
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("position");
            this.position=position;
            questionPager.setCurrentItem(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Log.e("savedInstanceState"," onCreateView "+ QuestionFragment.class);
        View view=inflater.inflate(R.layout.layout_viewpager,container,false);
        questionPager=view.findViewById(R.id.question_pager);
        progressBar = view.findViewById(R.id.progressBar);

        // The check matters because onCreateView can run again for the same instance, while
        // unregister runs only from onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public QuestionFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("savedInstanceState"," onDestroy "+ QuestionFragment.class);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.e("savedInstanceState","onResume "+ QuestionFragment.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position",position);
        Log.e("savedInstanceState","onSaveInstanceState "+ QuestionFragment.class);
    }

    public void showQuestions(List questions,int mode){
        // total is taken before the mode branches, so in every mode the header counts the whole
        // list as passed in.
        total=questions.size();
        this.questions=questions;
        progressBar.setVisibility(View.VISIBLE);
        this.mode=mode;
        // Mistake mode handles its own empty case and returns early, attaching MistakePageListener
        // instead of the QuestionPageListener added at the end.
        if(mode==Message.message_mistake_question){//错题页——正文
            if(questions==null|| questions.size()<1)
            {
                Toast.makeText(getActivity(),"此类错题记录为空！",Toast.LENGTH_SHORT).show();
                questionPager.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);

                return;
            }
            else
            {
                int type=((MistakeRecord)questions.get(0)).getQuestion_type();
                // Types 0, 1 and 2 title true/false, single-choice and multiple-choice mistakes;
                // any other type keeps the title from before.
                switch (type)
                {
                    case 0:title="判断题错题";break;
                    case 1:title="单选题错题";break;
                    case 2:title="多选题错题";break;
                }
                mistakeRecordAdapter=new MistakeRecordAdapter(questions,getActivity());
                questionPager.setVisibility(View.VISIBLE);
                questionPager.setAdapter(mistakeRecordAdapter);
                // Only this mode resets the page to 1 before posting the header.
                currentPage=1;
                updateShowInfo();
                progressBar.setVisibility(View.GONE);
                questionPager.addOnPageChangeListener(new MistakePageListener(this));
                return;
            }
        }
        else if (mode==Message.message_question)//真题训练
        {
            title="真题训练";
            progressText="";
            // The reply to this bank-size request goes to BankSizeCallback, which is given the
            // fragment; the adapter is built below in the same call.
            HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/Bank/Size","GET","",new BankSizeCallback(this));//获取题库数量
            // Reorders the very list stored in this.questions, so the adapter and getQuestions
            // both see type order 0, 1, 2.
            sortByType(questions);
            questionAdapter=new QuestionAdapter(questions,getActivity(),true);
            questionPager.setAdapter(questionAdapter);
            updateShowInfo();
        }
        else if(mode==Message.message_test_point)//考点
        {
            // Test-point and chapter modes read questions.get(0) for the title, so both need a
            // non-empty list.
            title=((Question) questions.get(0)).getTest_point();
            questionAdapter=new QuestionAdapter(questions,getActivity(),false);
            questionPager.setAdapter(questionAdapter);
            updateShowInfo();
        }
        else if(mode==Message.message_chapter_question)//章节
        {
            title=""+((Question) questions.get(0)).getChapter();
            progressText="";
            questionAdapter=new QuestionAdapter(questions,getActivity(),true);
            questionPager.setAdapter(questionAdapter);
            updateShowInfo();
        }
        // Reached by every mode except mistake mode, including a mode value that none of the
        // branches matches.
        progressBar.setVisibility(View.GONE);
        questionPager.addOnPageChangeListener(new QuestionPageListener(this));
    }


    public void requestQuestionBank() {
        // Sends the current list length as the POST body, so 20 questions give "20"; the reply is
        // handled by BankSubmitCallback.
        HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/Bank/all", "POST", "" + questions.size(), new BankSubmitCallback(this));
    }
    /**
     * Groups by type in the order 0, 1, 2 while keeping input order within each group, so types
     * [2,0,1,0] become [0,0,1,2]. Types other than 0, 1 and 2 are dropped, because the list is
     * cleared and only the three buckets are added back. Returns the same list it was given.
     */
    public final List<Question>sortByType(List<Question>list)
    {
        List<Question>boolList=new ArrayList<>();
        List<Question>singleList=new ArrayList<>();
        List<Question>multiList=new ArrayList<>();
        for(int i=0;i<list.size();i++)
        {
            switch (list.get(i).getQuestion_type())
            {
                case 0:boolList.add(list.get(i));break;
                case 1:singleList.add(list.get(i));break;
                case 2:multiList.add(list.get(i));break;
            }
        }
        list.clear();
        list.addAll(boolList);
        list.addAll(singleList);
        list.addAll(multiList);
        return list;
    }

    public void updateShowInfo(){
        // For currentPage 3 and total 20 the header shows "3/20".
        progressText=currentPage+"/"+total;
        Log.e("ShowInfo"," QuestionFragment SendShowInfo :"+title+"__"+progressText);
        EventBus.getDefault().post(new ShowInfo(title,progressText));
    }

}
