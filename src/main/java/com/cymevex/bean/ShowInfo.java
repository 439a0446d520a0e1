/*
 * Pairs two display strings, user_info and number_info; the sole constructor takes both, and
 * setters can replace either later.
 */
package com.cymevex.bean;

public class ShowInfo {
    public String user_info;
    public String number_info;

    /**
     * No no-arg constructor exists, so both values must be supplied up front.
     */
    public ShowInfo(String user_info, String number_info) {
        this.user_info = user_info;
        this.number_info = number_info;
    }

    public String getNumber_info() {
        return number_info;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setNumber_info(String number_info) {
        this.number_info = number_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
}
