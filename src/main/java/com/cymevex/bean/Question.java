/*
 * Holds one quiz question, its four answer options, the right answer, an explanation, its chapter
 * and test point and a type code, and builds lists of them from JDBC query rows. Two constructors
 * differ only in whether they take _id, and the no-arg form leaves every field null or 0 for
 * setter-based filling, as MistakeRecord does.
 */
package com.cymevex.bean;

import android.annotation.SuppressLint;
import android.util.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Question {
    public static final   String TAG="com.course.bean.Question";

    /**
     * Boxed Long, so a Question built without an id returns null from get_id().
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
     * Numeric type code copied as-is between the bean classes; 0 when unset.
     */
    public int question_type;

    /**
     * Leaves _id null; ResultSetToList builds every row with this form.
     */
    public Question(String chapter, String state, String anwserA, String anwserB, String anwserC, String anwserD, String rightAnwser, String _explain, String test_point, String q_subject, int question_type) {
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
        this.question_type = question_type;
    }

    public Question() {
    }

    /**
     * Same as above but also sets _id.
     */
    public Question(Long _id, String chapter, String state, String anwserA, String anwserB, String anwserC, String anwserD, String rightAnwser, String _explain, String test_point, String q_subject, int question_type) {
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
        this.question_type = question_type;
    }

	/**
	 * Walks the ResultSet forward from its current cursor, reading each named column by label; a
	 * missing column makes getString or getInt throw SQLException, which passes to the caller.
	 * Each row becomes a Question built without an id, so every element has a null _id. An empty
	 * result gives an empty list, and the ResultSet is not closed here.
	 */
	@SuppressLint("LongLogTag")
	public static List<Question> ResultSetToList(ResultSet result) throws SQLException {
		List<Question> list = new ArrayList<Question>();
		while (result.next()) {
			int _id = result.getInt("_id");
			// getString returns null for SQL NULL, which is stored unchanged.
			String chapter = result.getString("chapter");
			String state = result.getString("state");
			String anwserA = result.getString("anwserA");
			String anwserB = result.getString("anwserB");
			String anwserC = result.getString("anwserC");
			String anwserD = result.getString("anwserD");
			String rightAnwser = result.getString("rightAnwser");
			String _explain = result.getString("_explain");
			String test_point = result.getString("test_point");
			String q_subject = result.getString("q_subject");
			// getInt returns 0 for an SQL NULL, so a missing type reads as 0.
			int question_type = result.getInt("question_type");
			list.add(new Question(chapter, state, anwserA, anwserB, anwserC, anwserD, rightAnwser, _explain, test_point, q_subject, question_type));
			// Logs the running list size at error level once per row, so a 50-row result writes 50
			// log lines.
			Log.e("jdbc","siez:"+list.size());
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

    public void set_explain(String _explain) {
        this._explain = _explain;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
