/*
 * Holds one user's account record as plain mutable fields: login credentials, display and profile
 * details, group permission values and study settings. Every value except the integer _id is a
 * String, so numeric or yes/no data such as age, group level or the authority flags are kept as
 * text and never parsed here. Fields are public and each getter or setter only reads or writes its
 * field, so direct access and accessors change the same state. The full constructor assigns all
 * seventeen fields in its parameter order, and the empty constructor leaves every String null and
 * _id at 0.
 */
package com.cymevex.bean.users;

/**
 * @显示信息
 *  昵称 nick_name
 * @账户中心信息
 *  账号 cymevex_account
 *  密码  cymevex_password
 *  性别  sex
 *  年龄  age
 *  文化程度 educational
 *  行业 career
 *  区域 aera
 * @权限信息
 *  是否拥有使用权限(是否创建了账户) user_group_authority
 *  用户组 user_group
 *  用户组等级  group_lvl
 * 学习信息
 *  学习意愿 study_willing
 *  学习方式  study_way
 *  学习进度  study_progress
 */
public class Account {
    /**
     * A primitive int, so an account built with the empty constructor reads as id 0 rather than
     * null.
     */
    public int _id;
    public String cymevex_account;
    /**
     * Stored and returned exactly as given; nothing in this class transforms or checks it.
     */
    public String cymevex_password;

    public String nick_name;
    public String real_name;//姓名
    public String sex;//性别
    public String age;//年龄
    public String educational;//文化程度
    public String career;//行业
    public String aera;//区域

    /**
     * Permission and group values are plain text, so any check on them must compare strings; the
     * class imposes no allowed set of values.
     */
    public String user_group_authority;//是否拥有使用权(是否创建了账户)
    public String user_group;//用户组
    public String group_lvl;//用户组等级

    /**
     * Study fields likewise accept any string, including null, with no default.
     */
    public String study_willing;//学习意愿
    public String study_way;//学习方式
    public String study_progress;//学习进度
    public String q_authority;//是否获得答题权限

    public String getAera() {
        return aera;
    }

    public String getAge() {
        return age;
    }

    public String getCareer() {
        return career;
    }

    public String getEducational() {
        return educational;
    }

    public String getGroup_lvl() {
        return group_lvl;
    }

    public String getCymevex_account() {
        return cymevex_account;
    }

    public String getCymevex_password() {
        return cymevex_password;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getQ_authority() {
        return q_authority;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSex() {
        return sex;
    }

    public String getStudy_progress() {
        return study_progress;
    }

    public String getStudy_way() {
        return study_way;
    }

    public String getStudy_willing() {
        return study_willing;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getUser_group_authority() {
        return user_group_authority;
    }

    /**
     * Returns the raw int, so a caller cannot tell an unassigned id from a real id of 0.
     */
    public int get_id() {
        return _id;
    }

    public void setAera(String aera) {
        this.aera = aera;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public void setGroup_lvl(String group_lvl) {
        this.group_lvl = group_lvl;
    }

    public void setCymevex_account(String cymevex_account) {
        this.cymevex_account = cymevex_account;
    }

    public void setCymevex_password(String cymevex_password) {
        this.cymevex_password = cymevex_password;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setQ_authority(String q_authority) {
        this.q_authority = q_authority;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStudy_progress(String study_progress) {
        this.study_progress = study_progress;
    }

    public void setStudy_way(String study_way) {
        this.study_way = study_way;
    }

    public void setStudy_willing(String study_willing) {
        this.study_willing = study_willing;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public void setUser_group_authority(String user_group_authority) {
        this.user_group_authority = user_group_authority;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Seventeen parameters, sixteen of them String, so passing two adjacent values in the wrong
     * order, such as sex and age, still compiles and silently stores them in the wrong fields.
     */
    public Account(int _id, String cymevex_account, String cymevex_password,
            String nick_name, String real_name, String sex, String age,
            String educational, String career, String aera, String user_group_authority,
            String user_group, String group_lvl, String study_willing,
            String study_way, String study_progress, String q_authority) {
        this._id = _id;
        this.cymevex_account = cymevex_account;
        this.cymevex_password = cymevex_password;
        this.nick_name = nick_name;
        this.real_name = real_name;
        this.sex = sex;
        this.age = age;
        this.educational = educational;
        this.career = career;
        this.aera = aera;
        this.user_group_authority = user_group_authority;
        this.user_group = user_group;
        this.group_lvl = group_lvl;
        this.study_willing = study_willing;
        this.study_way = study_way;
        this.study_progress = study_progress;
        this.q_authority = q_authority;
    }

    /**
     * Leaves all fields at Java defaults, so callers must fill it through setters or the public
     * fields before use.
     */
    public Account() {
    }

}
