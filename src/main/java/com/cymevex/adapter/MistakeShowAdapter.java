/*
 * Lays out one numbered button per Question in a RecyclerView, and colours each one by the code
 * QuestionStatus.getStatus returns. Every button shares one click listener given by the caller and
 * carries the question type as a string tag.
 */
package com.cymevex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cymevex.R;
import com.cymevex.bean.Question;

import java.util.List;

import unnamed.QuestionStatus;

public class MistakeShowAdapter extends RecyclerView.Adapter<MistakeShowAdapter.ButtonHolder> {

    public List<Question> questions;
    public View.OnClickListener itemClickListener;
    public Context context;

    public MistakeShowAdapter(Context context, List<Question> questions, View.OnClickListener itemClickListener) {
        this.context = context;
        this.questions = questions;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonHolder buttonHolder, int i) {
        // The tag carries the question type as text, for example "2", so the shared listener can
        // read it from the clicked view.
        buttonHolder.numberButton.setTag(""+questions.get(i).getQuestion_type());
        try{
            // indexOf returns the first element equal to this one, so with distinct entries i = 4
            // is labelled "5", but an earlier duplicate yields its smaller number.
            int j=questions.indexOf(questions.get(i));
            Log.e("mistakeshow", "data1 size:"+questions.size()+"mistakeshow i="+i+"--position="+j);
            buttonHolder.numberButton.setText(""+(j+1));
        }catch (Exception e){
            // A failure is only logged with the question text, so the button keeps whatever label
            // it had before.
            Log.e("mistakeshow", "Exception: "+questions.get(i).getState());
        }
        buttonHolder.numberButton.setOnClickListener(itemClickListener);

        // Codes 0, 1 and 2 pick fresh, old or wronged backgrounds; any other code leaves the
        // background a recycled holder already had.
        switch(QuestionStatus.getStatus(questions.get(i))){
            case 0:{
                buttonHolder.numberButton.setBackground(context.getResources().getDrawable(R.drawable.question_fresh));
                break;
            }
            case 1:{
                buttonHolder.numberButton.setBackground(context.getResources().getDrawable(R.drawable.question_old));
                break;
            }
            case 2:{
                buttonHolder.numberButton.setBackground(context.getResources().getDrawable(R.drawable.question_wronged));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {

        return questions.size();
    }

    @NonNull
    @Override
    public ButtonHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_button,viewGroup,false);

        return new ButtonHolder(view);
    }


    class ButtonHolder extends RecyclerView.ViewHolder{

        public Button numberButton;
        public ButtonHolder(@NonNull View itemView) {
            super(itemView);
            numberButton=itemView.findViewById(R.id.item);
        }
    }
}
