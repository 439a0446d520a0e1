/*
 * Stores a wrongly answered question as a snapshot of its content plus the answer the user gave
 * and a date, and converts between that snapshot and Question. getMistakeRecord builds a record
 * from a Question and an answer; the two MistakeRecordToQuestion overloads turn one record or a
 * list of them back into Question objects. Copying is field by field through getters and setters,
 * so a field added to both classes has to be added to all three copy routines.
 */
package com.cymevex.bean;

import java.util.ArrayList;
import java.util.List;

public class MistakeRecord {
    /**
     * Boxed Long, so it stays null until set through the full constructor or set_id; the factory
     * below never sets it.
     */
    public Long _id;
    public String chapter;
    public String state;
    public String anwserA;
    public String anwserB;
    public String anwserC;
    public String anwserD;
    public String rightAnwser;
    public String _explain;
    public String test_point;
    public String q_subject;
    /**
     * The answer the user gave; Question has no such field, so it is lost when converting back.
     */
    public String your_anwser;
    public int question_type;
    /**
     * Free-form text; nothing here fills it except the full constructor and setDate.
     */
    public String date;

    /**
     * Sets all fourteen fields, including _id and date, which the factory leaves unset.
     */
    public MistakeRecord(Long _id, String chapter, String state, String anwserA, String anwserB, String anwserC, String anwserD, String rightAnwser, String _explain, String test_point, String q_subject, String your_anwser, int question_type, String date) {
        this._id = _id;
        this.chapter = chapter;
        this.state = state;
        this.anwserA = anwserA;
        this.anwserB = anwserB;
        this.anwserC = anwserC;
        this.anwserD = anwserD;
        this.rightAnwser = rightAnwser;
        this._explain = _explain;
        this.test_point = test_point;
        this.q_subject = q_subject;
        this.your_anwser = your_anwser;
        this.question_type = question_type;
        this.date = date;
    }


    /**
     * No-arg form used by getMistakeRecord, which then fills fields through setters.
     */
    public MistakeRecord() {
    }

    //新加入的错题记录
    public static MistakeRecord getMistakeRecord(Question q, String your_answer)
    {
        // Copies the eleven content fields of q and adds your_answer; _id and date stay null, and
        // q must not be null. For example, a Question with rightAnwser B answered with C gives a
        // record holding both B and C.
        MistakeRecord mistakeRecord = new MistakeRecord();

        mistakeRecord.setChapter(q.getChapter());
        mistakeRecord.setState(q.getState());
        mistakeRecord.setAnwserA(q.getAnwserA());
        mistakeRecord.setAnwserB(q.getAnwserB());
        mistakeRecord.setAnwserC(q.getAnwserC());
        mistakeRecord.setAnwserD(q.getAnwserD());
        mistakeRecord.setRightAnwser(q.getRightAnwser());
        mistakeRecord.set_explain(q.get_explain());
        mistakeRecord.setTest_point(q.getTest_point());
        mistakeRecord.setQ_subject(q.getQ_subject());
        mistakeRecord.setQuestion_type(q.getQuestion_type());
        mistakeRecord.setYour_anwser(your_answer);
        return mistakeRecord;
    }

    public static Question MistakeRecordToQuestion(MistakeRecord mistakeRecord)
    {
        // A null record yields null instead of an exception.
        if(mistakeRecord == null)
            return null;

        // Copies the same eleven content fields in reverse; _id, your_anwser and date are dropped,
        // so the new Question has a null _id.
        Question question = new Question();
        question.setChapter(mistakeRecord.getChapter());
        question.setState(mistakeRecord.getState());
        question.setAnwserA(mistakeRecord.getAnwserA());
        question.setAnwserB(mistakeRecord.getAnwserB());
        question.setAnwserC(mistakeRecord.getAnwserC());
        question.setAnwserD(mistakeRecord.getAnwserD());
        question.setRightAnwser(mistakeRecord.getRightAnwser());
        question.set_explain(mistakeRecord.get_explain());
        question.setTest_point(mistakeRecord.getTest_point());
        question.setQ_subject(mistakeRecord.getQ_subject());
        question.setQuestion_type(mistakeRecord.getQuestion_type());

        return question;
    }

    public static List<Question> MistakeRecordToQuestion(List<MistakeRecord> mistakeRecords)
    {
        // A null list yields null, an empty list yields an empty list.
        if(mistakeRecords == null)
            return null;

        List<Question> list = new ArrayList<>();
        // Same field mapping as the single-record overload, written out again rather than called,
        // so the two must be changed together; each element must be non-null.
        for(int i = 0; i < mistakeRecords.size(); i++)
        {
            Question question = new Question();
            MistakeRecord mm = mistakeRecords.get(i);
            question.setChapter(mm.getChapter());
            question.setState(mm.getState());
            question.setAnwserA(mm.getAnwserA());
            question.setAnwserB(mm.getAnwserB());
            question.setAnwserC(mm.getAnwserC());
            question.setAnwserD(mm.getAnwserD());
            question.setRightAnwser(mm.getRightAnwser());
            question.set_explain(mm.get_explain());
            question.setTest_point(mm.getTest_point());
            question.setQ_subject(mm.getQ_subject());
            question.setQuestion_type(mm.getQuestion_type());
            list.add(question);
        }

        return list;
    }

    public String getAnwserA() {
        return anwserA;
    }

    public String getAnwserB() {
        return anwserB;
    }

    public String getAnwserC() {
        return anwserC;
    }

    public String getAnwserD() {
        return anwserD;
    }

    public String getChapter() {
        return chapter;
    }

    public String getDate() {
        return date;
    }

    public String getQ_subject() {
        return q_subject;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public String getRightAnwser() {
        return rightAnwser;
    }

    public String getState() {
        return state;
    }

    public String getTest_point() {
        return test_point;
    }

    public String getYour_anwser() {
        return your_anwser;
    }

    public String get_explain() {
        return _explain;
    }

    public Long get_id() {
        return _id;
    }

    public void setAnwserA(String anwserA) {
        this.anwserA = anwserA;
    }

    public void setAnwserB(String anwserB) {
        this.anwserB = anwserB;
    }

    public void setAnwserC(String anwserC) {
        this.anwserC = anwserC;
    }

    public void setAnwserD(String anwserD) {
        this.anwserD = anwserD;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setQ_subject(String q_subject) {
        this.q_subject = q_subject;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setRightAnwser(String rightAnwser) {
        this.rightAnwser = rightAnwser;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTest_point(String test_point) {
        this.test_point = test_point;
    }

    public void setYour_anwser(String your_anwser) {
        this.your_anwser = your_anwser;
    }

    public void set_explain(String _explain) {
        this._explain = _explain;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
