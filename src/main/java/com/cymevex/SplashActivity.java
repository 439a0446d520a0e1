/*
 * Runs a timed splash screen: a ViewPager fed by a SplashPagerAdapter and a hidden jump button
 * that opens PanelActivity. A background thread measures elapsed time from its own start and posts
 * message codes 2, 1 and finally 0 to a SplashHandler that holds this activity. The handler and
 * adapter reach back into the activity through the public fields and the static helpers
 * refreshPages and getJumpButton. All views and the adapter are set up before the thread is
 * started at the end of onCreate.
 */
package com.cymevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cymevex.ui.PanelActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.HttpRequests;
import unnamed.SplashHandler;
import unnamed.SplashPagerAdapter;

public class SplashActivity extends Activity{
    //创建一个handler对象
    public Handler handler=new SplashHandler(this);
    //用户界面显示时间
    public final int displayDuration=3000;
    /**
     * Created in onCreate and started only as its last step; it ends by itself after posting
     * message 0.
     */
    public Thread splashThread;
    /**
     * Set on the worker thread when it begins running, so elapsed time counts from thread start
     * rather than from onCreate.
     */
    public long startTime;

    public List<View> views=new ArrayList<>();
    public LayoutInflater inflater;
    public PagerAdapter adapter;
    public ViewPager viewPager;
    public Button jumpButton;

    /**
     * Static forwarder to notifyPagesChanged, for callers that hold only the activity reference.
     */
    public static void refreshPages(SplashActivity activity){
        activity.notifyPagesChanged();
    }

    public static Button getJumpButton(SplashActivity activity){
        return activity.jumpButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        //定义Thread对象
        splashThread=new Thread(
            ()->{
                //记录系统当前时间
                startTime=System.currentTimeMillis();
                // On InterruptedException the stack trace is printed and the timing loop starts
                // again, but startTime is not reset, so elapsed time still counts from the first
                // start.
                while(true){
                    try{
                        do{
                            // Integer division gives 3000/3 = 1000, so after 1000 ms each pass
                            // posts code 2 and sleeps 800 ms.
                            if(System.currentTimeMillis()-startTime>displayDuration/3){
                                //发送消息到handler对象
                                handler.sendMessage(handler.obtainMessage(2));
                                //休眠
                                Thread.sleep(800);
                            }
                            // Evaluated left to right as (3000/3)*2 = 2000; past 2000 ms both
                            // checks pass, so each pass posts 2 then 1 and sleeps 1600 ms in
                            // total.
                            if(System.currentTimeMillis()-startTime>displayDuration/3*2){
                                //发送消息到handler对象
                                handler.sendMessage(handler.obtainMessage(1));
                                //休眠
                                Thread.sleep(800);
                            }
                        }while(System.currentTimeMillis()-startTime<=displayDuration);
                        //发送消息到handler对象
                        handler.sendMessage(handler.obtainMessage(0));
                        //休眠
                        Thread.sleep(800);
                        // Ends the thread once code 0 has been posted, after the loop sees more
                        // than 3000 ms elapsed.
                        return;
                    }catch(InterruptedException e){
                        e.printStackTrace();
                    }
                }
            }
        );

        new OkHttpClient();

        Request.Builder adBuilder1 = new Request.Builder();
        adBuilder1.url("http://" + HttpRequests.SERVER_HOST + ":8080/images/ad1.jpg");
        adBuilder1.build();

        Request.Builder adBuilder2 = new Request.Builder();
        adBuilder2.url("http://" + HttpRequests.SERVER_HOST + ":8080/images/ad2.jpg");
        adBuilder2.build();

        Request.Builder adBuilder3 = new Request.Builder();
        adBuilder3.url("http://" + HttpRequests.SERVER_HOST + ":8080/images/ad3.jpg");
        adBuilder3.build();

        viewPager=findViewById(R.id.splash_vp);
        inflater=getLayoutInflater();
        jumpButton=findViewById(R.id.jump_to);
        // The button starts hidden; code 111 is queued before the adapter is attached.
        jumpButton.setVisibility(View.INVISIBLE);
        handler.sendEmptyMessage(111);

        jumpButton.setOnClickListener(
                (View v)->{
                    Intent intent = new Intent(); //用于实现多个Activity之间及其与Intent Receiver之间的跳转、通信与控制。
                    intent.setClass(SplashActivity.this, PanelActivity.class); //这里需要传入Context以及跳转至的另一个Activity.class。
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from PanelActivity
                    // does not return here.
                    finish();
                }
        );
        // The adapter receives the activity itself and can read its public fields.
        adapter=new SplashPagerAdapter(this);
        viewPager.setAdapter(adapter);
        splashThread.start();
    }

    public final void notifyPagesChanged(){
        adapter.notifyDataSetChanged();
    }
}
