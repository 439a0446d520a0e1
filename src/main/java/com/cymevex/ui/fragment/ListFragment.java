/*
 * Shows a list in a RecyclerView in one of two ListAdapter modes, picked by a Message flag, and
 * posts a ShowInfo title for each mode. Chapter lists are first passed through filterChapters,
 * which keeps only entries that name a chapter and sorts them by chapter number. The progress bar
 * from the layout is hidden once showList finishes.
 */
package com.cymevex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import com.cymevex.R;
import com.cymevex.adapter.ListAdapter;
import com.cymevex.bean.Message;
import com.cymevex.bean.ShowInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.PositionMoveListener;

public class ListFragment extends BaseFragment implements PositionMoveListener {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    /**
     * onCreateView must have run so that recyclerView and progressBar are set. A flag that matches
     * neither case sets no adapter but still hides the progress bar.
     */
    public void showList(List list, int flag) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.item_show_anim);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        // Set before the adapter, so the item animation plays when the rows first appear.
        recyclerView.setLayoutAnimation(controller);

        if (flag == Message.message_test_point_show) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            ListAdapter listAdapter = new ListAdapter(list, getActivity(), 1);
            recyclerView.setAdapter(listAdapter);

            EventBus.getDefault().post(new ShowInfo("考点列表", ""));
        }

        if (flag == Message.message_chapter_list_show) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            // The list is reordered and filtered here, and the raw input is not used after this.
            list = filterChapters(list);
            ListAdapter listAdapter = new ListAdapter(list, getActivity(), 2);
            recyclerView.setAdapter(listAdapter);

            EventBus.getDefault().post(new ShowInfo("章节列表", ""));
        }

        progressBar.setVisibility(View.GONE);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        recyclerView = view.findViewById(R.id.list_recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }

    /**
     * Loops over the forty labels in order and scans the whole list for each one, so the output is
     * grouped by chapter number and not by input order. Entries with no label are dropped, and an
     * entry holding two labels appears twice. Example: ["第三章 A", "附录", "第一章 B"] gives ["第一章 B",
     * "第三章 A"].
     */
    public List<String> filterChapters(List<String> list) {
        String[] name = {"第一章", "第二章", "第三章", "第四章", "第五章",
                "第六章", "第七章","第八章","第九章","第十章",
                "第十一章", "第十二章", "第十三章", "第十四章","第十五章",
                "第十六章","第十七章", "第十八章", "第十九章","第二十章",
                "第二十一章", "第二十二章", "第二十三章", "第二十四章", "第二十五章",
                "第二十六章", "第二十七章", "第二十八章", "第二十九章", "第三十章", "第三十一章",
                "第三十二章", "第三十三章", "第三十四章", "第三十五章", "第三十六章", "第三十七章",
                "第三十八章", "第三十九章", "第四十章"};
        List<String> filter = new ArrayList<>();
        for (int i = 0; i < name.length; i++)
            for (String s : list)
                if (s.contains(name[i])) {
                    filter.add(s);
                    Log.e("chapter", "added :" + s);
                }
        return filter;
    }

}
