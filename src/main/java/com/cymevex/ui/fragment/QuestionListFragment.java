/*
 * Backs the mistake-analysis screen. Each time its view is built it loads question and mistake
 * records from QuestionStatus into public fields and posts a ShowInfo titled "错题分析" with empty
 * progress text. It stays registered on EventBus from onCreate to onDestroy, and its Position
 * subscriber only logs the number.
 */
package com.cymevex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevex.R;
import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Position;
import com.cymevex.bean.QuestionRecord;
import com.cymevex.bean.ShowInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.QuestionStatus;

public class QuestionListFragment extends BaseFragment {
    public List<QuestionRecord> questionRecords;
    public List<MistakeRecord> mistakeRecords;
    public RecyclerView questionList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MoveTo(Position position)
    {
        Log.e("ShowInfo", "move to:" + position.getNum());
    }
    public void sendShowInfo(){
        Log.e("ShowInfo"," mistakeFragment SendShowInfo :");
        EventBus.getDefault().post(new ShowInfo("错题分析", ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so it spans the whole fragment lifetime, not just its
        // view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_question_list, container, false);
        questionList=rootView.findViewById(R.id.question_list_rv);
        // Reloaded on every onCreateView, so these fields reflect QuestionStatus as of the last
        // view build.
        questionRecords= QuestionStatus.getQuestionRecords();
        mistakeRecords= QuestionStatus.getMistakeRecords();

        // Posted on each view build, so this title returns whenever the view is recreated, and the
        // empty second value blanks any earlier progress text.
        sendShowInfo();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
