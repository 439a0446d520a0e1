/*
 * Holds one account's question record as a comma-separated string with create and modified text,
 * with helpers to append an entry and to split such a string into a list.
 */
package com.cymevex.bean;

import java.util.ArrayList;
import java.util.List;

public class account_question_record {
    public long _id;
    public String cymevex_account;
    public String a_create;
    public String a_modified;
    public String record;

    public account_question_record(long _id, String cymevex_account, String a_create, String a_modified, String record) {
        this._id = _id;
        this.cymevex_account = cymevex_account;
        this.a_create = a_create;
        this.a_modified = a_modified;
        this.record = record;
    }

    public account_question_record() {
    }

    public String appendRecord(String newRecord)
    {
        // Null, empty and the literal text null all count as no record yet, so the first entry is
        // stored without a leading comma.
        if(record == null || record.equals("") || record.equals("null")){
            record = newRecord;
        }else{
            // Joins with a comma: record 3,7 plus 9 gives 3,7,9, which is also returned.
            record = record +"," + newRecord;
        }
        return record;
    }

    public String getA_create() {
        return a_create;
    }

    public String getA_modified() {
        return a_modified;
    }

    public String getCymevex_account() {
        return cymevex_account;
    }

    public String getRecord() {
        return record;
    }

    public long get_id() {
        return _id;
    }

    public List<String> parser(String str)
    {
        // Works on the argument, not the record field; split drops trailing empty pieces, so 3,7,
        // gives [3, 7], while an empty string gives a list holding one empty string. A null str
        // throws NullPointerException.
        String aa[] = str.split(",");
        List<String> strings=new ArrayList<>();
        for(String record:aa)
        {
            strings.add(record);
        }
        return strings;
    }

    public void setA_create(String a_create) {
        this.a_create = a_create;
    }

    public void setA_modified(String a_modified) {
        this.a_modified = a_modified;
    }

    public void setCymevex_account(String cymevex_account) {
        this.cymevex_account = cymevex_account;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
