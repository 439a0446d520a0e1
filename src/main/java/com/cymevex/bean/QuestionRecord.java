/*
 * Holds a question's content without its chapter and subject text, plus an optional date, and
 * builds one from a Question. getFromQuestion copies the fields the two classes share, including
 * _id, and the two constructors differ only in whether date is set.
 */
package com.cymevex.bean;

public class QuestionRecord {
    /**
     * Boxed Long copied straight from Question, so it is null when the source Question had no id.
     */
    public Long _id;
    public String state;
    public String anwserA;
    public String anwserB;
    public String anwserC;
    public String anwserD;
    public String rightAnwser;
    public String _explain;
    public String test_point;
    /**
     * Int type code, 0 when built with the no-arg constructor.
     */
    public int question_type;
    /**
     * Null unless set through the eleven-argument constructor or setDate.
     */
    public String date;

    /**
     * Sets all eleven fields, including date.
     */
    public QuestionRecord(Long _id, String state, String anwserA, String anwserB, String anwserC, String anwserD, String rightAnwser, String _explain, String test_point, int question_type, String date) {
        this._id = _id;
        this.state = state;
        this.anwserA = anwserA;
        this.anwserB = anwserB;
        this.anwserC = anwserC;
        this.anwserD = anwserD;
        this.rightAnwser = rightAnwser;
        this._explain = _explain;
        this.test_point = test_point;
        this.question_type = question_type;
        this.date = date;
    }

    /**
     * Copies _id, state, the four options, rightAnwser, _explain, test_point and question_type
     * from q through the ten-argument constructor, so date stays null; chapter and q_subject are
     * not carried over because this class has no fields for them. q must not be null.
     */
    public static QuestionRecord getFromQuestion(Question q)
    {
        return new QuestionRecord(q.get_id(),q.getState(),q.getAnwserA(),q.getAnwserB(),q.getAnwserC(),q.getAnwserD(),
                q.getRightAnwser(),q.get_explain(),q.getTest_point(),q.getQuestion_type());
    }

    /**
     * Same as the full constructor without date, which stays null.
     */
    public QuestionRecord(Long _id, String state, String anwserA, String anwserB, String anwserC, String anwserD, String rightAnwser, String _explain, String test_point, int question_type) {
        this._id = _id;
        this.state = state;
        this.anwserA = anwserA;
        this.anwserB = anwserB;
        this.anwserC = anwserC;
        this.anwserD = anwserD;
        this.rightAnwser = rightAnwser;
        this._explain = _explain;
        this.test_point = test_point;
        this.question_type = question_type;
    }

    /**
     * Leaves every reference field null and question_type 0.
     */
    public QuestionRecord() {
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

    public String getDate() {
        return date;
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

    public void setDate(String date) {
        this.date = date;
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

    public void set_explain(String _explain) {
        this._explain = _explain;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
