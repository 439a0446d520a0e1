/*
 * Form screen that takes advice, name and link text and hands them off through a
 * CommunityAdviceHandler bound to this fragment. On a send click the three inputs are checked,
 * copied into the string fields, and then message 1 is sent to the handler. The static getters let
 * the handler side read those copies. clearInputs empties the input boxes when it is called.
 */
package com.cymevex.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cymevex.R;

import unnamed.CommunityAdviceHandler;

public class CommunityAdviceFragment extends BaseFragment {

    public EditText adviceInput;
    public EditText nameInput;
    public EditText linkInput;
    public String adviceText;
    public String nameText;
    public String linkText;
    /**
     * Built at construction with this fragment, so it exists before any view is made.
     */
    public Handler sendHandler = new CommunityAdviceHandler(this);

    public static String getAdviceText(CommunityAdviceFragment fragment) {
        return fragment.adviceText;
    }

    public static String getNameText(CommunityAdviceFragment fragment) {
        return fragment.nameText;
    }

    public static String getLinkText(CommunityAdviceFragment fragment) {
        return fragment.linkText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_community_advice, container, false);
        adviceInput = view.findViewById(R.id.advice);
        nameInput = view.findViewById(R.id.name);
        linkInput = view.findViewById(R.id.link);
        Button send = view.findViewById(R.id.send_advice);

        send.setOnClickListener(v -> {
            // Only zero length is rejected, so input made only of whitespace passes.
            if (adviceInput.getText().toString().length() == 0 || nameInput.getText().toString().length() == 0 || linkInput.getText().toString().length() == 0) {
                Toast.makeText(getContext(), "基于数据库要求，栏目内容均不能为空！", Toast.LENGTH_LONG).show();
            } else {
                adviceText = adviceInput.getText().toString();
                nameText = nameInput.getText().toString();
                linkText = linkInput.getText().toString();

                // Sent after the copies above, so a receiver calling the getters sees this click's
                // text.
                sendHandler.sendEmptyMessage(1);

                Toast.makeText(getContext(), "已经发送", Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

    /**
     * onCreateView must have run first, because before that the three input fields are null.
     */
    public void clearInputs() {
        adviceInput.setText("");
        nameInput.setText("");
        linkInput.setText("");
    }

}
