/*
 * Main panel with a bottom TabLayout of three custom tabs and four fragments stacked in one
 * content frame, of which switchFragment leaves one shown. Tab selection is handled by
 * TabSelectListener and clicks on the course category by CategoryClickListener, and both get this
 * activity; the static helpers let such outside code reach its fragments and methods.
 * defaultCourse holds the course name that ContainerActivity sends in its requests. Back either
 * leaves the advice form for the advice list or needs a second press to finish. Each time the
 * window gains focus with no stored agreement, a dialog is shown.
 */
package com.cymevex.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevex.R;
import com.cymevex.ui.fragment.CommunityAdviceFragment;
import com.cymevex.ui.fragment.CommunityShowFragment;
import com.cymevex.ui.fragment.PrivateInfoFragment;
import com.cymevex.ui.fragment.QuestionBankFragment;

import unnamed.AgreementStore;
import unnamed.CategoryClickListener;
import unnamed.LoadingDialog;
import unnamed.PanelCallback;
import unnamed.TabSelectListener;

/*
* 中间任务平台管理
* 题库/提问/我
* */
public class PanelActivity extends BaseActivity implements PanelCallback {
    public TextView titleView;
    public TabLayout tabLayout;
    public FrameLayout contentLayout;
    public QuestionBankFragment questionBankFragment;
    public PrivateInfoFragment privateInfoFragment;
    public CommunityAdviceFragment adviceFragment;
    public CommunityShowFragment showFragment;
    public FragmentManager fragmentManager;

    public View homeTabView;
    public View communityTabView;
    public View mineTabView;

    public TextView categoryView;//课程类别

    public ImageView homeIcon;
    public ImageView communityIcon;
    public ImageView mineIcon;

    public TextView homeTitle;
    public TextView communityTitle;
    public TextView mineTitle;

    public RelativeLayout headerLayout;
    /**
     * Static, so any change made here is what ContainerActivity reads for its request bodies. It
     * starts as 中级会计实务.
     */
    public static String defaultCourse="中级会计实务";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews adds new fragments, so none are restored from the saved state.
        super.onCreate(null);
        setContentView(R.layout.layout_panel_new);
        initViews();
    }

    //根据需求再次重写返回键
    public boolean exitPending=false;//再次点击退出
    /**
     * A first press outside the advice form only sets exitPending and shows a toast; a second
     * press finishes. onResume and every switchFragment clear exitPending, so leaving or switching
     * tabs in between restarts the count.
     */
    @Override
    public void onBackPressed() {
        // From the advice form, back reloads the advice list and shows showFragment instead of
        // counting toward exit.
        if (adviceFragment.isVisible()){
            showFragment.loadAdvices();
            switchFragment(3,4);
            return;
        }
        if (exitPending){
            finish();
        }else {
            exitPending=true;
            Toast.makeText(getBaseContext(),"再次点击将退出应用",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Static forwarders for code that holds a PanelActivity reference.
     */
    public static void hideFragments(PanelActivity activity){
        activity.hideFragments();
    }

    public static void resetTabStyles(PanelActivity activity){
        activity.resetTabStyles();
    }

    public static QuestionBankFragment getQuestionBankFragment(PanelActivity activity){
        return activity.questionBankFragment;
    }

    public static CommunityShowFragment getCommunityShowFragment(PanelActivity activity){
        return activity.showFragment;
    }

    public static PrivateInfoFragment getPrivateInfoFragment(PanelActivity activity){
        return activity.privateInfoFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        exitPending=false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //获得焦点时检查是否同意服务协议
        if (hasFocus){
            // This runs on every focus gain. While agreement is missing, each return to this
            // window builds and shows a new dialog.
            if (!AgreementStore.isAgreed(PanelActivity.this)){
                showDialog();
            }
        }
    }

    public final void showDialog(){
        Dialog agreementDialog=new LoadingDialog(PanelActivity.this);
        agreementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//设为无标题样式
        agreementDialog.show();//显示对话框
    }

    //隐藏所有frame
    public final void hideFragments(){
        // Hides all four fragments in its own committed transaction. switchFragment then shows one
        // fragment in a second transaction.
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.hide(adviceFragment);
        transaction.hide(showFragment);
        transaction.hide(questionBankFragment);
        transaction.hide(privateInfoFragment);
        transaction.commit();
    }

    public void initViews(){
        //初始化title
        titleView=findViewById(R.id.title);
        tabLayout=findViewById(R.id.tablayout);
        contentLayout=findViewById(R.id.content);

        //标题栏及课程分类
        headerLayout=findViewById(R.id.header);
        categoryView=findViewById(R.id.category);
        // Turns literal backslash-n sequences in the layout text into real line breaks.
        categoryView.setText(categoryView.getText().toString().replace("\\n","\n"));
        categoryView.setOnClickListener(new CategoryClickListener(this));//监听课程类别点击 更改

        /*初始化fragment*/
        questionBankFragment=new QuestionBankFragment();
        privateInfoFragment=new PrivateInfoFragment();
        adviceFragment=new CommunityAdviceFragment();
        showFragment=new CommunityShowFragment();
        fragmentManager=getSupportFragmentManager();

        // Each fragment is added once to R.id.content, and questionBankFragment is the one left
        // visible.
        FragmentTransaction transaction =fragmentManager.beginTransaction();
        transaction.add(R.id.content,privateInfoFragment);
        transaction.add(R.id.content,questionBankFragment);
        transaction.add(R.id.content,adviceFragment);
        transaction.add(R.id.content,showFragment);
        hideFragments();
        transaction.show(questionBankFragment);
        transaction.commit();

        /*底部选项*/
        TabLayout.Tab tab_home=tabLayout.newTab().setTag("1");
        TabLayout.Tab tab_community=tabLayout.newTab().setTag("2");
        TabLayout.Tab tab_mine=tabLayout.newTab().setTag("3");

        LayoutInflater inflater=getLayoutInflater();
        homeTabView=inflater.inflate(R.layout.tab_item,null);
        homeIcon=homeTabView.findViewById(R.id.tab_icon);
        homeTitle=homeTabView.findViewById(R.id.tab_title);
        // Home starts with its checked icon while the other two use unchecked ones, which matches
        // the bank fragment shown first.
        homeIcon.setImageResource(R.mipmap.home);
        homeTitle.setText("题库");

        communityTabView=inflater.inflate(R.layout.tab_item,null);
        communityIcon=communityTabView.findViewById(R.id.tab_icon);
        communityTitle=communityTabView.findViewById(R.id.tab_title);
        communityIcon.setImageResource(R.mipmap.community_unchecked);
        communityTitle.setText("问题反馈");

        mineTabView=inflater.inflate(R.layout.tab_item,null);
        mineIcon=mineTabView.findViewById(R.id.tab_icon);
        mineTitle=mineTabView.findViewById(R.id.tab_title);
        mineIcon.setImageResource(R.mipmap.mine_uncheked);
        mineTitle.setText("我的");

        tab_home.setCustomView(homeTabView);
        tab_community.setCustomView(communityTabView);
        tab_mine.setCustomView(mineTabView);

        tabLayout.addTab(tab_home);
        tabLayout.addTab(tab_community);
        tabLayout.addTab(tab_mine);

        tabLayout.addOnTabSelectedListener(new TabSelectListener(PanelActivity.this));
    }

    public final void resetTabStyles(){
        // Sets all three tabs back to unchecked icons and background_color text, so a caller can
        // then highlight one tab.
        homeIcon.setImageResource(R.mipmap.home_unchecked);
        homeTitle.setTextColor(getResources().getColor(R.color.background_color));
        communityIcon.setImageResource(R.mipmap.community_unchecked);
        communityTitle.setTextColor(getResources().getColor(R.color.background_color));
        mineIcon.setImageResource(R.mipmap.mine_uncheked);
        mineTitle.setTextColor(getResources().getColor(R.color.background_color));
    }
    /**
     * id1 is not read. id2 picks the fragment: 1 bank, 2 private info, 3 advice form, 4 advice
     * list; any other value leaves all four hidden. For example, switchFragment(3,4) shows
     * showFragment, reloads the advices and clears the advice form's inputs.
     */
    public void switchFragment(int id1,int id2){
        exitPending=false;
        //先隐藏
        hideFragments();

        if (id2==1){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.show(questionBankFragment);
            transaction.commit();
        }

        if (id2==2){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.show(privateInfoFragment);
            transaction.commit();
        }

        if (id2==4){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.show(showFragment);
            transaction.commit();
            showFragment.loadAdvices();
            adviceFragment.clearInputs();
        }

        if (id2==3){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.show(adviceFragment);
            transaction.commit();
        }
    }


}
