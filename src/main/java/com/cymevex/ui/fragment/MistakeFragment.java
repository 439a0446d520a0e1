/*
 * Builds a mistake summary screen from QuestionStatus data: total questions answered, the
 * percentage right, the most frequent chapter, subject and test point among mistakes, and mistake
 * counts per question type. onCreateView computes all of these and stores the three type counts in
 * fields. onClick then reads those fields to decide whether to post a Message asking for that
 * type's mistake questions. The fragment registers with EventBus in onCreate, unregisters in
 * onDestroy, and posts a ShowInfo title each time its view is built.
 */
package com.cymevex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.cymevex.R;
import com.cymevex.bean.Message;
import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Position;
import com.cymevex.bean.ShowInfo;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.QuestionStatus;

public class MistakeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * onCreateView fills these from question types 0, 1 and 2, and onClick reads them.
     */
    public int judgeCount = 0;
    public int singleCount = 0;
    public int multiCount = 0;

    /**
     * Only logs the received number. Registering in onCreate is what lets it receive Position
     * events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MoveTo(Position position) {
        Log.e("ShowInfo", "move to:" + position.getNum());
    }

    public void sendShowInfo() {
        Log.e("ShowInfo", " mistakeFragment SendShowInfo :");
        EventBus.getDefault().post(new ShowInfo("错题分析", ""));
    }

    @Override
    public void onClick(View view) {
        // Only the three type buttons have this fragment as listener, and any other id falls
        // through.
        switch (view.getId()) {
            case R.id.judge: {
                // A zero count shows a toast and posts nothing.
                if (judgeCount == 0) {
                    Toast.makeText(getActivity(), "暂无此类错题记录", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Posts the mistake-question flag with message_mistake_question_0 as info. The
                // single and multi cases use _1 and _2.
                Message message = new Message();
                message.setMessage_flag(Message.message_mistake_question);
                message.setMessage_info(Message.message_mistake_question_0);
                EventBus.getDefault().post(message);
                break;
            }
            case R.id.single: {
                if (singleCount == 0) {
                    Toast.makeText(getActivity(), "暂无此类错题记录", Toast.LENGTH_SHORT).show();
                    break;
                }
                Message message = new Message();
                message.setMessage_flag(Message.message_mistake_question);
                message.setMessage_info(Message.message_mistake_question_1);
                EventBus.getDefault().post(message);
                break;
            }
            case R.id.multi: {
                if (multiCount == 0) {
                    Toast.makeText(getActivity(), "暂无此类错题记录", Toast.LENGTH_SHORT).show();
                    break;
                }
                Message message = new Message();
                message.setMessage_flag(Message.message_mistake_question);
                message.setMessage_info(Message.message_mistake_question_2);
                EventBus.getDefault().post(message);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_mistake_panel1, container, false);
        SuperTextView usual, rate, judge, single, multi;
        SuperTextView subject, chapter, test_point, total;
        LinearLayout linearLayout;

        usual = view.findViewById(R.id.total_num);
        rate = view.findViewById(R.id.right_rate);
        judge = view.findViewById(R.id.judge);
        single = view.findViewById(R.id.single);
        multi = view.findViewById(R.id.multi);

        CardView cardView = view.findViewById(R.id.fenxi);
        linearLayout = cardView.findViewById(R.id.fenxi_l);
        subject = linearLayout.findViewById(R.id.c_q_subject);
        chapter = linearLayout.findViewById(R.id.c_chapter);
        test_point = linearLayout.findViewById(R.id.c_test_point);
        total = linearLayout.findViewById(R.id.c_total);

        judge.setOnClickListener(this);
        single.setOnClickListener(this);
        multi.setOnClickListener(this);

        // Both lists are read again on the UI thread each time the view is built.
        List records = QuestionStatus.getQuestionRecords();
        List<MistakeRecord> mistakeRecords = QuestionStatus.getMistakeRecords();
        int total_mistake = mistakeRecords.size();
        // Groups MISTAKE_RECORD by chapter with the most frequent first, so the top row holds the
        // chapter with the most mistakes. The next two queries do the same for subject and test
        // point.
        String the_chapter = QuestionStatus.queryTopValue("select chapter , count(chapter) from MISTAKE_RECORD group by chapter order by count(chapter) desc;");

        String the_subject = QuestionStatus.queryTopValue("select q_subject , count(q_subject) from MISTAKE_RECORD group by q_subject order by count(q_subject) desc;");
        String test_p = QuestionStatus.queryTopValue("select test_point , count(test_point) from MISTAKE_RECORD group by test_point order by count(test_point) desc;");

        Log.e("q_subject", "q_subject" + the_subject);
        // Null or empty results, for example when there are no mistake records, fall back to
        // placeholder labels.
        if (the_chapter != null && !the_chapter.equals(""))
            chapter.c(the_chapter);
        else
            chapter.c("章节名");
        if (the_subject != null && !the_subject.equals(""))
            subject.c(the_subject);
        else
            subject.c("科目名");
        if (test_p != null && !test_p.equals(""))
            test_point.c(test_p);
        else
            test_point.c("考点名");

        if (total_mistake > 0)
            total.c(total_mistake + "道");
        else
            total.c("0道");


        //右对率代码
        float num = 0;
        int sum, wrong, right;

        // Right is total records minus mistakes. For example, 8 records with 3 mistakes give 5 / 8
        // * 100 = 62.5.
        sum = records.size();
        wrong = mistakeRecords.size();
        right = records.size() - mistakeRecords.size();
        // With no records and no mistakes the rate shows 100. With no records but some mistakes,
        // num stays 0, which also avoids dividing by zero.
        if (sum == 0 && wrong == 0) {
            num = 100;

        } else {
            if (sum != 0)
                num = (float) right / sum * 100;
        }
        Log.e("rate", "rate:" + num);
        BigDecimal b = new BigDecimal(num);
        // Rounds half up to one decimal, so 2 right out of 3 gives 66.666… and shows 66.7%.
        float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        usual.a(sum + "");
        rate.a(f1 + "%");

        // Counted afresh each time the view is built.
        judgeCount = singleCount = multiCount = 0;
        // Counts types 0, 1 and 2 and ignores any other type value.
        for (int i = 0; i < mistakeRecords.size(); i++) {
            switch (mistakeRecords.get(i).getQuestion_type()) {
                case 0:
                    judgeCount++;
                    break;
                case 1:
                    singleCount++;
                    break;
                case 2:
                    multiCount++;
                    break;
                default:
                    break;
            }
        }
        judge.a(" " + judgeCount);
        single.a(" " + singleCount);
        multi.a(" " + multiCount);

        // Posted on each view build, so the title is sent again whenever the view is recreated.
        sendShowInfo();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
