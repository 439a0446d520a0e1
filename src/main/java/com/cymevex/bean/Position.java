/*
 * Wraps one int; setNum returns this so calls can be chained.
 */
package com.cymevex.bean;

public class Position {
    public int num;

    public int getNum() {
        return num;
    }

    public Position setNum(int num) {
        this.num = num;
        return this;
    }
}
