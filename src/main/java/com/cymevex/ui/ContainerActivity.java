/*
 * Hosts the question screens in one activity: five fragments are added once to a shared frame and
 * switched by hide and show transactions. The mode byte in the launch extras picks the first
 * request and the first fragment. Server replies arrive as EventBus events: handleMessage routes a
 * Message to a fragment by its flag, and updateActionBarInfo fills the title bar from a ShowInfo.
 * The account's record ids are requested first so that, in mistake mode, questions already done
 * can be removed from incoming lists. The public show methods load a test point, a chapter or
 * related questions, and push the fragment switch onto the back stack.
 */
package com.cymevex.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevex.R;
import com.cymevex.bean.Message;
import com.cymevex.bean.Question;
import com.cymevex.bean.ShowInfo;
import com.cymevex.bean.account_question_record;
import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;
import com.cymevex.ui.fragment.ListFragment;
import com.cymevex.ui.fragment.MistakeFragment;
import com.cymevex.ui.fragment.QuestionFragment;
import com.cymevex.ui.fragment.RelatedFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChapterListCallback;
import unnamed.ChapterQuestionCallback;
import unnamed.ContainerCallback;
import unnamed.HttpRequests;
import unnamed.MySqlHelper;
import unnamed.QuestionBankCallback;
import unnamed.QuestionDetailCallback;
import unnamed.QuestionListCallback;
import unnamed.QuestionStatus;
import unnamed.RecordCallback;
import unnamed.TestPointListCallback;

/*
* 0;//资料考点/题库 课程测试
* 1;//章节测试
* 2;//真题测试
* 3;//考点搜索
* 4;//错题搜索
* */
public class ContainerActivity extends BaseActivity implements ContainerCallback{
    public RelativeLayout titleLayout;
    public Button backButton;
    public Button uploadButton;
    public TextView userInfoView;
    public TextView numberInfoView;
    public FragmentManager fragmentManager;
    public FrameLayout containerLayout;
    /**
     * Kept apart from questionFragment and filled only by flag 105; onBackPressed returns from it
     * to mistakeFragment rather than to the question list.
     */
    public QuestionFragment secondQuestionFragment;
    public QuestionFragment questionFragment;
    public RelatedFragment relatedFragment;
    public ListFragment listFragment;
    public MistakeFragment mistakeFragment;
    public MySqlHelper questionHelper;

    /**
     * Static, so ids loaded for one account stay across activity instances until replaced; null or
     * an empty array makes removeRecordedQuestions keep every question.
     */
    public static long[] recordIds;//已做题目的记录id
    public static account_question_record questionRecord;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews adds new fragments, so none are restored from the saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_container);
        //加载记录id用于减题
        loadRecords();
        //注册事件
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //加载视图
        initViews();
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        if (bundle!=null){
            // Bundle.getByte returns 0 for a missing key, so extras without "code" run case 0,
            // which only shows a toast. Without any extras, only the default questionFragment
            // stays shown.
            byte code_result=bundle.getByte("code");
            switch (code_result){
                case 0://资料考点/题库 课程测试
                    Toast.makeText(ContainerActivity.this,"case 0",Toast.LENGTH_LONG).show();
                    break;
                case 1://章节测试
                    Toast.makeText(ContainerActivity.this,"章节训练",Toast.LENGTH_LONG).show();
                    Log.e("okhttp3",PanelActivity.defaultCourse);
                    // The current course name from PanelActivity is the POST body, and the reply
                    // is handed to ChapterListCallback.
                    HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/ChapterList/all","POST",
                            PanelActivity.defaultCourse,
                            new ChapterListCallback(this));

                    //选择fragment
                    hideAllFragments();
                    android.support.v4.app.FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
                    transaction.show(listFragment);
                    transaction.commit();
                    break;
                case 2://真题测试
                    Toast.makeText(ContainerActivity.this,"真题训练",Toast.LENGTH_LONG).show();
                    //加载试题
                    HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/Bank/all","POST","0",new QuestionBankCallback(ContainerActivity.this));
                    //选择fragment
                    android.support.v4.app.FragmentTransaction transaction1=getSupportFragmentManager().beginTransaction();
                    // No hideAllFragments call here, because questionFragment is the one initViews
                    // leaves shown.
                    transaction1.show(questionFragment);
                    transaction1.commit();
                    break;
                case 3://考点搜索
                    Toast.makeText(ContainerActivity.this,"考点搜索",Toast.LENGTH_LONG).show();
                    //加载考点列表
                    HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/TestPoint/all","POST",
                            PanelActivity.defaultCourse,
                            new TestPointListCallback(ContainerActivity.this));
                    //选择fragment
                    hideAllFragments();
                    android.support.v4.app.FragmentTransaction transaction2=getSupportFragmentManager().beginTransaction();
                    transaction2.show(listFragment);
                    transaction2.commit();
                    break;
                case 4://错题搜索
                    Toast.makeText(ContainerActivity.this,"错题搜索",Toast.LENGTH_LONG).show();
                    //选择fragment
                    hideAllFragments();
                    android.support.v4.app.FragmentTransaction transaction3=getSupportFragmentManager().beginTransaction();
                    // Mistake search recolors the title bar, the back button and both info texts.
                    // Returning from the mistake detail in onBackPressed sets only the title bar
                    // background again.
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.cymevex_theme_color));
                    backButton.setTextColor(getResources().getColor(R.color.white));
                    backButton.setBackgroundColor(getResources().getColor(R.color.cymevex_theme_color));
                    userInfoView.setTextColor(getResources().getColor(R.color.white));
                    numberInfoView.setTextColor(getResources().getColor(R.color.white));
                    transaction3.show(mistakeFragment);
                    transaction3.commit();
                    break;
                default:
                    break;
            }
        }

    }

    //隐藏全部fragment
    public final void hideAllFragments(){
        // Hides all five fragments in one committed transaction with a close transition. The show
        // methods then commit a second transaction that shows a single fragment.
        android.support.v4.app.FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);

        transaction.hide(questionFragment);
        transaction.hide(relatedFragment);
        transaction.hide(listFragment);
        transaction.hide(secondQuestionFragment);
        transaction.hide(mistakeFragment);
        transaction.commit();
    }

    /**
     * Static entry point that sorts the given list in place through the activity's
     * sortByQuestionType.
     */
    public static void sortActivityQuestions(ContainerActivity context,List<Question> questions){
        //排序
        context.sortByQuestionType(questions);
    }

    /**
     * Runs on the main thread. In 错题模式, the list in the message is filtered in place before
     * dispatch, so fragments get it without recorded questions. Flag 105 builds its questions from
     * message_info instead, so it is never filtered. Flag 104 and unknown flags change nothing.
     */
    @SuppressLint("LongLogTag")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(Message message){
        //先删掉做过的题
        if (cymevexAppliaction.mistake_mode){
            // The list inside the Message itself is changed, so any later reader of the same
            // Message sees the reduced list.
            if (message.getQuestions()!=null){
                removeRecordedQuestions(message.getQuestions());//减题
            }
        }

        // Flags are compared in turn. Question flags go to questionFragment, list flags pass their
        // strings to listFragment, and related mistakes go to relatedFragment, each with the flag
        // so the fragment knows the source.
        if (message.getMessage_flag()==Message.message_question){
            questionFragment.showQuestions(message.getQuestions(),Message.message_question);
        }else if (message.getMessage_flag()==Message.message_chapter_list_show){
            listFragment.showList(message.getStrings(),Message.message_chapter_list_show);
        }else if (message.getMessage_flag()==Message.message_related_mistake){//RelatedFragment处理
            relatedFragment.showQuestions(message.getQuestions(),Message.message_related_mistake);
        }else if (message.getMessage_flag()==Message.message_test_point_show){
            listFragment.showList(message.getStrings(),Message.message_test_point_show);
        }else if (message.getMessage_flag()==Message.message_real_test){
            //104不做处理
        }else if (message.getMessage_flag()==Message.message_mistake_question) {
            // Flag 105 opens the mistake detail: every fragment is hidden, secondQuestionFragment
            // is shown, and it is filled with questions parsed from message_info.
            hideAllFragments();
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(secondQuestionFragment);
            transaction.commit();
            secondQuestionFragment.showQuestions(QuestionStatus.parseQuestions(message.getMessage_info()),Message.message_mistake_question);
        }else if (message.getMessage_flag()==Message.message_test_point){
            questionFragment.showQuestions(message.getQuestions(),Message.message_test_point);
        }else if (message.getMessage_flag()==Message.message_chapter_question){
            questionFragment.showQuestions(message.getQuestions(),Message.message_chapter_question);
        }

    }
    //按考点名称加载试题
    public void showTestPointQuestions(String testPoint){
        // The test point name is the POST body. The fragment switch goes on the back stack under
        // an empty name, so back can undo it.
        HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/TestPoint/name","POST",testPoint,new QuestionListCallback(ContainerActivity.this));
        //选择fragment
        hideAllFragments();
        android.support.v4.app.FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("");
        transaction.show(questionFragment);
        transaction.commit();
    }
    //将获取好相关考点的传过来
    public void showRelatedQuestion(Question question){
        // Same TestPoint/name endpoint as showTestPointQuestions, but the reply goes to
        // QuestionDetailCallback and relatedFragment is shown instead.
        Log.e("startWithQuestion",question.getTest_point());
        //加载相关考点试题
        HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/TestPoint/name","POST",
                question.getTest_point(),
                new QuestionDetailCallback(ContainerActivity.this));

        //选择fragment
        hideAllFragments();
        android.support.v4.app.FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("");
        transaction.show(relatedFragment);
        transaction.commit();

    }

    //按章节进入
    public void showChapterQuestions(String chapter){
        //加载章节试题
        HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Questions/ChapterList/name","POST",
                PanelActivity.defaultCourse+","+chapter,
                new ChapterQuestionCallback(ContainerActivity.this));

        //选择fragment
        hideAllFragments();
        // The request above sends course and chapter joined by a comma; for example course 中级会计实务
        // and chapter 第一章 give "中级会计实务,第一章". This switch then shows questionFragment and goes on
        // the back stack.
        android.support.v4.app.FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("");
        transaction.show(questionFragment);
        transaction.commit();

    }

    //加载记录的id集合
    public void loadRecords(){
        // The account string is the POST body. With nobody logged in, nothing is sent and
        // recordIds keeps whatever it held before.
        Account currentAccount=cymevexAppliaction.currentAccount;
        if (currentAccount!=null){
            HttpRequests.sendRequest("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Users/Records/getByAccount","POST",currentAccount.getCymevex_account(),new RecordCallback(ContainerActivity.this));
        }else {
            Log.e("QuestionRecord","have not yet login");
        }
    }
/*
* 减去已经做过的题
*
* */
    public final void removeRecordedQuestions(List<Question> q){
        // Checks every question against every record id. On a match the question is removed and i
        // steps back, so the element that moved into slot i is still checked. Example: ids [5,7,9]
        // with recordIds [7] remove 7 at i=1, i returns to 0, the loop then checks 9 at i=1, and
        // [5,9] remains.
        if (recordIds!=null&&recordIds.length>0){
            for (int i = 0; i < q.size(); i++) {
                for (int j = 0; j < recordIds.length; j++) {
                    if (q.get(i).get_id()==recordIds[j]){
                        q.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }else {
            Log.e("records","none records");
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so a destroyed activity no longer
        // receives Message or ShowInfo events.
        super.onDestroy();
        //注销事件
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void initViews(){
        questionHelper=new MySqlHelper();
        fragmentManager=getSupportFragmentManager();
        //title
        backButton=findViewById(R.id.back_question_bank);
        uploadButton=findViewById(R.id.upload);
        uploadButton.setVisibility(View.GONE);
        // Back in the title bar starts PanelActivity and finishes this activity instead of popping
        // the fragment back stack.
        backButton.setOnClickListener((View click)->{
            Intent intent=new Intent();
            intent.setClass(ContainerActivity.this,PanelActivity.class);
            startActivity(intent);
            finish();
        });

        titleLayout=findViewById(R.id.title_layout);
        userInfoView=findViewById(R.id.user_info);
        numberInfoView=findViewById(R.id.number_info);

        /*用框架布局管理所有fragment*/
        containerLayout=findViewById(R.id.container);
        //初始化各个fragment
        questionFragment=new QuestionFragment();
        secondQuestionFragment=new QuestionFragment();
        relatedFragment=new RelatedFragment();
        listFragment=new ListFragment();
        mistakeFragment=new MistakeFragment();
        //添加fragment 到container内 然后管理他们的显示隐藏
         FragmentTransaction transaction =fragmentManager.beginTransaction();
         // All five fragments share container_framlayout. They are added only here, and afterwards
         // they are only hidden or shown.
         transaction.add(R.id.container_framlayout,questionFragment);
        transaction.add(R.id.container_framlayout,secondQuestionFragment);
        transaction.add(R.id.container_framlayout,relatedFragment);
        transaction.add(R.id.container_framlayout,listFragment);
        transaction.add(R.id.container_framlayout,mistakeFragment);

        hideAllFragments();
        //默认显示questionFragment
        transaction.show(questionFragment);
        transaction.commit();

    }

    //更新标题栏信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateActionBarInfo(ShowInfo info) {
        Log.e("ShowInfo"," updateActionBarInfo :"+info.getNumber_info()+"__"+info.getUser_info());
        // When the text contains both 第 and 章, everything up to the first 章 is cut off. For
        // example "第三章存货" has 章 at index 2, so substring(3) leaves "存货".
        String temp = info.getUser_info();
        if (temp.contains("章")&&temp.contains("第")){
            int index = temp.indexOf("章");
            info.setUser_info(info.getUser_info().substring(index+1));
            Log.e("章节削减",info.getUser_info());
        }
        userInfoView.setText(info.getUser_info());
        numberInfoView.setText(info.getNumber_info());
    }


    //返回键逻辑
    @Override
    public void onBackPressed() {
        // From a top-level fragment, back leaves the activity.
        if (questionFragment.isVisible()||listFragment.isVisible()||mistakeFragment.isVisible()){
            super.onBackPressed();
            finish();
        }
        else if (secondQuestionFragment.isVisible()){
            // From the mistake detail, back returns to mistakeFragment and asks it to send its
            // title info again.
            hideAllFragments();
            android.support.v4.app.FragmentTransaction transaction1=fragmentManager.beginTransaction();
            titleLayout.setBackgroundColor(getResources().getColor(R.color.cymevex_theme_color));
            transaction1.show(mistakeFragment);
            transaction1.commit();
            mistakeFragment.sendShowInfo();
        }else {
            // Any other visible screen, such as relatedFragment, falls back to questionFragment
            // and refreshes its title info.
            FragmentTransaction transaction= fragmentManager.beginTransaction();
            hideAllFragments();
            transaction.show(questionFragment);
            transaction.commit();
            questionFragment.updateShowInfo();
        }
    }

    //按照题型进行排序的方法
    public final void sortByQuestionType(List<Question> questions) {
        List<Question> boolList=new ArrayList<>();
        List<Question> singleList=new ArrayList<>();
        List<Question> multiList=new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            // Buckets by type and then refills the list 0s first, then 1s, then 2s, keeping the
            // original order within each type. For example types [2,0,1,0] become [0,0,1,2]. A
            // question of any other type is not put back, so it leaves the list.
            switch (questions.get(i).getQuestion_type()){
                case 0:
                    boolList.add(questions.get(i));
                    break;
                case 1:
                    singleList.add(questions.get(i));
                    break;
                case 2:
                    multiList.add(questions.get(i));
                    break;
            }
        }
        // Clearing and refilling keeps the same list object, so every holder of the reference sees
        // the new order.
        questions.clear();
        questions.addAll(boolList);
        questions.addAll(singleList);
        questions.addAll(multiList);
    }
}
