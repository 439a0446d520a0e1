/*
 * Drives the question-bank home screen: four buttons that each open ContainerActivity with a
 * different byte under "code", and an image banner that turns on its own. onCreate starts a
 * BannerHandler loop that sends itself a message every 3000 ms. Each message moves bannerPager one
 * page on and schedules the next, and onDestroy clears the queue. The layout, the dots and three
 * banner images are built in onCreateView. The pager adapter and the page listener are both handed
 * the fragment itself, so its public fields such as currentIndex and bannerViews are reachable
 * from them as well as from the handler.
 */
package com.cymevex.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.ui.ContainerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerPageListener;
import unnamed.BannerPagerAdapter;

public class QuestionBankFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Index of the banner page the loop treats as current; starts at 0, and the handler sets it to
     * -1 after the last page so that the next tick asks for page 0.
     */
    public int currentIndex = 0;
    /**
     * Guards onCreate so one instance starts only one message chain; a second chain would make the
     * banner turn twice as often.
     */
    public boolean handlerStarted = false;
    public BannerHandler handler;
    public Button chapterButton;
    public Button realTestButton;
    public Button testPointButton;
    public Button mistakeSetButton;
    public CardView bannerCard;
    public ViewPager bannerPager;
    public List<View> bannerViews;
    public LinearLayout dotsLayout;
    public TextView positionText;

    public static int getCurrentIndex(QuestionBankFragment fragment) {
        return fragment.currentIndex;
    }

    /**
     * Writes the index on behalf of code outside the instance and returns the value written.
     */
    public static int setCurrentIndex(QuestionBankFragment fragment, int currentIndex) {
        fragment.currentIndex = currentIndex;
        return currentIndex;
    }

    @Override
    public void onClick(View view)
    {
        // Both axes animate 1.2, then 0.8, then 1.0, a short pop that ends at normal size; it
        // plays for any clicked view, including ids the switch below ignores.
        ObjectAnimator.ofFloat(view, "ScaleX", 1.2f, 0.8f, 1.0f).start();
        ObjectAnimator.ofFloat(view, "ScaleY", 1.2f, 0.8f, 1.0f).start();
        // Each button opens the same ContainerActivity and differs only in the "code" byte:
        // chapter 1, real test 2, test point 3, mistake set 4. The cases are not in code order, so
        // match them by id.
        switch (view.getId()) {
            case R.id.chapter: {
                Bundle bundle = new Bundle();
                bundle.putByte("code", (byte) 1);
                Intent intent=new Intent(getActivity(), ContainerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.test_point: {
                Bundle bundle = new Bundle();
                bundle.putByte("code", (byte) 3);
                Intent intent=new Intent(getActivity(), ContainerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.real_test: {
                Bundle bundle = new Bundle();
                bundle.putByte("code", (byte) 2);
                Intent intent=new Intent(getActivity(), ContainerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.mistake_set: {
                Bundle bundle = new Bundle();
                bundle.putByte("code", (byte) 4);
                Intent intent=new Intent(getActivity(), ContainerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The first tick comes 3000 ms after onCreate, and handleMessage then reads bannerPager
        // and bannerViews, which onCreateView fills in.
        if (!handlerStarted){
            handler = new BannerHandler();
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessageDelayed(msg,3000);
            handlerStarted = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.question_bank_layout, container, false);
        ConstraintLayout testCore = view.findViewById(R.id.test_core);
        chapterButton = testCore.findViewById(R.id.chapter);
        realTestButton = testCore.findViewById(R.id.real_test);
        testPointButton = testCore.findViewById(R.id.test_point);
        mistakeSetButton = testCore.findViewById(R.id.mistake_set);
        bannerCard = testCore.findViewById(R.id.swiper_banner);
        bannerPager = bannerCard.findViewById(R.id.question_viewpager_banner);

        dotsLayout = bannerCard.findViewById(R.id.dots);
        positionText = bannerCard.findViewById(R.id.position);
        // Two indicator dots, both drawn with the same white image.
        ImageView dot0 = new ImageView(dotsLayout.getContext());
        dot0.setImageResource(R.mipmap.dot_white);
        ImageView dot1 = new ImageView(dotsLayout.getContext());
        dot1.setImageResource(R.mipmap.dot_white);

        dotsLayout.addView(dot0);
        dotsLayout.addView(dot1);
        ImageView bannerImage0 = new ImageView(bannerPager.getContext());
        bannerImage0.setImageResource(R.mipmap.banner1);
        bannerImage0.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView bannerImage1 = new ImageView(bannerPager.getContext());
        bannerImage1.setImageResource(R.mipmap.banner2);
        bannerImage1.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView bannerImage2 = new ImageView(bannerPager.getContext());
        bannerImage2.setImageResource(R.mipmap.banner4);
        bannerImage2.setScaleType(ImageView.ScaleType.FIT_XY);
        // List order sets page order: banner1, banner2, then banner4.
        bannerViews = new ArrayList<>();
        bannerViews.add(bannerImage0);
        bannerViews.add(bannerImage1);
        bannerViews.add(bannerImage2);
        // Starts the counter at the first page, which for three banners reads "1/3".
        positionText.setText("1/" + bannerViews.size());
        bannerPager.setAdapter(new BannerPagerAdapter(this));
        bannerPager.addOnPageChangeListener(new BannerPageListener(this));
        chapterButton.setOnClickListener(this);
        realTestButton.setOnClickListener(this);
        testPointButton.setOnClickListener(this);
        mistakeSetButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the banner loop with the fragment.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Built with the no-argument Handler constructor in onCreate, so it binds to the main thread's
     * Looper and may touch views directly.
     */
    class BannerHandler extends Handler {
        public BannerHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0) {
                // The move comes before the reset. With three banners, when currentIndex is 2 page
                // 3 is asked for first, and then currentIndex becomes -1, so the following tick
                // asks for page 0.
                bannerPager.setCurrentItem(currentIndex + 1);

                if (currentIndex >= bannerViews.size() - 1) {
                    currentIndex = -1;
                }
                // Each tick schedules exactly one successor, so the loop keeps running until
                // onDestroy clears the queue.
                Message message = new Message();
                message.what = 0;
                sendMessageDelayed(message, 3000);
            }
        }
    }


}
