/*
 * Shows questions that share a test point in a pager and posts a header of that test point plus
 * "position/count". showQuestions sets the adapter, attaches RelatedPageListener with the
 * fragment, and posts the first header. The static helpers let outside code read the pager, set
 * currentPosition and repost the header through updateProgress. Position events received while
 * registered, from onCreateView to onDestroy, move the pager.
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

import com.cymevex.R;
import com.cymevex.adapter.QuestionAdapter;
import com.cymevex.bean.Position;
import com.cymevex.bean.Question;
import com.cymevex.bean.ShowInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PositionMoveListener;
import unnamed.RelatedPageListener;

public class RelatedFragment extends BaseFragment implements PositionMoveListener {
    public ViewPager pager;
    public String testPoint;
    public String progressText;
    /**
     * One-based position shown in the header; it starts at 1 and changes only through
     * setCurrentPosition.
     */
    public int currentPosition=1;
    public int count;

    public boolean initialized=false;

    public static ViewPager getPager(RelatedFragment fragment) {
        return fragment.pager;
    }

    public static void refreshProgress(RelatedFragment fragment) {
        fragment.updateProgress();
    }

    public static int setCurrentPosition(RelatedFragment fragment, int currentPosition) {
        fragment.currentPosition = currentPosition;
        return currentPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MoveTo(Position position)
    {
        // getNum is used as the zero-based pager index; this method updates neither
        // currentPosition nor the header.
        pager.setCurrentItem(position.getNum());
        Log.e("anwser","move to:"+position.getNum());
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_related_question, container, false);
        pager=rootView.findViewById(R.id.viewpager);
        // Same guard as in QuestionFragment: onCreateView may repeat, while unregister runs only
        // from onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("savedInstanceState", " onDestroy " + String.valueOf(RelatedFragment.class));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("savedInstanceState", " onDetach " + String.valueOf(RelatedFragment.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("savedInstanceState", " onPause " + String.valueOf(RelatedFragment.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("savedInstanceState", " onResume " + String.valueOf(RelatedFragment.class));
    }

    public void showQuestions(List questions, int mode) {
        // count is set before updateProgress below reads it, and the list must be non-empty
        // because get(0) supplies the title.
        count = questions.size();
        Log.e("savedInstanceState", "related handlemessage");
        QuestionAdapter adapter = new QuestionAdapter(questions, getActivity(), false);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new RelatedPageListener(this));
        testPoint = ((Question) questions.get(0)).getTest_point();
        updateProgress();
    }

    public final void updateProgress() {
        // For currentPosition 2 and count 5 the header reads "2/5"; before showQuestions has run,
        // count is 0 and the text is "1/0".
        progressText = currentPosition + "/" + count;
        EventBus.getDefault().post(new ShowInfo(testPoint, progressText));
    }

}
