/*
 * Holds one piece of advice with its advisor's name and a link, and maps JDBC query rows into a
 * list of such objects.
 */
package com.cymevex.bean;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AdviceInfo {
    public String advice;
    public String name;
    public String link;
    public AdviceInfo(String advice, String name, String link) {
        this.advice = advice;
        this.name = name;
        this.link = link;
    }

    public AdviceInfo() {
    }

    /**
     * Reads forward from the cursor's current position until next() returns false; an empty result
     * gives an empty list, and the ResultSet is left open for the caller.
     */
    public static List<AdviceInfo> setToList(ResultSet result) throws SQLException {
			List<AdviceInfo> list = new ArrayList<AdviceInfo>();
			while (result.next()) {
				String advice = result.getString("advice");
				// The column is advisor, stored in name.
				String name = result.getString("advisor");
				String link = result.getString("link");
				list.add(new AdviceInfo(advice,name,link));
			}
		return list;
    }

    public String getAdvice() {
        return advice;
    }

    public String getName() {
        return name;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
