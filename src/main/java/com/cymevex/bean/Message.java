/*
 * Carries a set of questions or strings together with two int codes, with public fields plus
 * getters and setters that store list references as given.
 */
package com.cymevex.bean;

import java.util.List;

public class Message {

    /**
     * Codes 100 to 107 are spaced apart from the codes 0 to 2 below, so a value from either set
     * never equals one from the other.
     */
    public static final int message_question = 100; //传输练习题
    public static final int message_test_point = 101; //传输测试题
    public static final int message_chapter_list_show = 102; //传输章节列表
    public static final int message_related_mistake = 103; //当前题的相关习题

    public static final int message_real_test = 104; //真题模拟
    public static final int message_mistake_question = 105; //错题重做
    public static final int message_test_point_show = 106; //已通过测试
    public static final int message_chapter_question = 107; //按章节测试

    public static final int message_mistake_question_0 = 0; //错题重做
    public static final int message_mistake_question_1 = 1; //已通过测试
    public static final int message_mistake_question_2 = 2; //章节测试


    /**
     * Either list may be null, since no constructor sets them; both int fields default to 0, which
     * matches message_mistake_question_0.
     */
    public List<Question> questions;
    public int message_flag;
    public int message_info;
    public List<String> strings;


    public int getMessage_flag() {
        return message_flag;
    }

    public int getMessage_info() {
        return message_info;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setMessage_flag(int message_flag) {
        this.message_flag = message_flag;
    }

    public void setMessage_info(int message_info) {
        this.message_info = message_info;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }
}
