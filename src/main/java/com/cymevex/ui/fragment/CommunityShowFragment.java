/*
 * Shows a list of advice entries in a RecyclerView, loading them off the main thread. onCreate
 * registers with EventBus and onDestroy unregisters. onCreateView sets up the list and starts an
 * AdviceLoadTask thread, and an AdviceEvent delivered to showAdvice puts its list into a new
 * AdviceAdapter. The post button asks the PanelActivity host to switch fragments.
 */
package com.cymevex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.adapter.AdviceAdapter;
import com.cymevex.bean.AdviceInfo;
import com.cymevex.ui.PanelActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdviceLoadTask;

public class CommunityShowFragment extends BaseFragment {

    public TextView title;
    public RecyclerView adviceRv;
    public TextView post;
    public List<AdviceInfo> advices;

    public static List<AdviceInfo> getAdvices(CommunityShowFragment fragment) {
        return fragment.advices;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, which this check prevents.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_community_show, container, false);
        title = view.findViewById(R.id.title);
        adviceRv = view.findViewById(R.id.advice_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adviceRv.setLayoutManager(layoutManager);

        // The layout manager is set first, so the adapter that showAdvice sets later can lay out
        // rows.
        loadAdvices();

        post = view.findViewById(R.id.post_advice);
        // The host must be a PanelActivity, or this cast throws.
        post.setOnClickListener(v -> ((PanelActivity) getActivity()).switchFragment(4, 3));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN mode runs this on the UI thread even when the event is posted from the loader thread,
     * which RecyclerView needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdvice(AdviceEvent adviceEvent) {
        AdviceAdapter adviceAdapter = new AdviceAdapter(adviceEvent.advices);
        adviceRv.setAdapter(adviceAdapter);
    }

    public static List setAdvices(CommunityShowFragment fragment, List advices) {
        fragment.advices = advices;
        return advices;
    }

    public void loadAdvices() {
        new Thread(new AdviceLoadTask(this)).start();
    }

    /**
     * Non-static inner class, so creating one needs an enclosing fragment instance.
     */
    public class AdviceEvent {
        public List<AdviceInfo> advices;
    }
}
