/*
 * Robolectric tests of the feedback tab against the MySQL database cymevex_advices. The list must
 * match the table's row count, each load must release its connection, and a missing database must
 * fail as SQLException. Posted feedback must be stored and listed again, and a form with an empty
 * field must be refused. STORE is a separate MySqlHelper used only for direct counts, so each
 * assertion compares the UI with the database itself.
 */
package com.cymevex;


import com.cymevex.adapter.AdviceAdapter;
import com.cymevex.bean.AdviceInfo;
import com.cymevex.ui.PanelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import unnamed.AdviceLoadTask;
import unnamed.MySqlHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FeedbackTest extends AppTestBase {
    /**
     * Shared by every test and connected lazily by the first count.
     */
    public static final MySqlHelper STORE = new MySqlHelper("cymevex_advices");

    public static int storedCount(String where, String... values) {
        return count("select count(*) from advices " + where, values);
    }

    public static int openConnections() {
        // Counts the server's connections whose current database is cymevex_advices.
        return count("select count(*) from information_schema.processlist where db = ?", "cymevex_advices");
    }

    public static int count(String sql, String... values) {
        if (STORE.connection == null)
            STORE.connect();
        // Values are bound one-based in the order given; for example, storedCount("where advisor =
        // ?", name) binds name at index 1.
        try (PreparedStatement count = STORE.connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                count.setString(i + 1, values[i]);
            ResultSet rows = count.executeQuery();
            // A count(*) query always yields one row, so the result of next is not checked.
            rows.next();
            return rows.getInt(1);
        } catch (SQLException e) {
            throw new AssertionError(e);
        }
    }

    public PanelActivity feedbackList() {
        PanelActivity panel = start(PanelActivity.class);
        panel.tabLayout.getTabAt(1).select();
        // Visibility alone is not enough, since listed reads the adapter, so the wait also
        // requires the adapter to be set.
        waitFor(() -> panel.showFragment.isVisible() && panel.showFragment.adviceRv.getAdapter() != null);
        return panel;
    }

    public static int listed(PanelActivity panel) {
        return panel.showFragment.adviceRv.getAdapter().getItemCount();
    }

    public static void fill(PanelActivity panel, String advice, String name, String link) {
        panel.showFragment.post.performClick();
        waitFor(() -> panel.adviceFragment.isVisible());
        panel.adviceFragment.adviceInput.setText(advice);
        panel.adviceFragment.nameInput.setText(name);
        panel.adviceFragment.linkInput.setText(link);
        panel.adviceFragment.getView().findViewById(R.id.send_advice).performClick();
    }

    @Test
    public void listShowsTheStoredFeedback() {
        PanelActivity panel = feedbackList();
        assertEquals(storedCount(""), listed(panel));
        assertTrue(listed(panel) >= 2);
    }

    @Test
    public void eachLoadClosesItsConnection() {
        PanelActivity panel = feedbackList();
        // The count is taken before one extra load, then the test waits until it is back to at
        // most that value; a load that kept its connection open would time out here.
        int open = openConnections();
        new AdviceLoadTask(panel.showFragment).run();
        waitFor(() -> openConnections() <= open);
    }

    @Test
    public void anUnreachableDatabaseFailsAsAnSqlException() {
        MySqlHelper missing = new MySqlHelper("no_such_database");
        // The same missing database makes query throw, while insertAdvice returns without
        // throwing.
        assertThrows(SQLException.class, () -> missing.query("select * from advices"));
        missing.insertAdvice("内容", "某人", "链接");
    }

    @Test
    public void postedFeedbackIsStoredAndListedOnReload() {
        PanelActivity panel = feedbackList();
        String name = "advisor" + System.nanoTime();
        // A unique advisor name lets the stored row be counted exactly once.
        fill(panel, "希望增加解析视频", name, "13800000000");
        assertEquals("已经发送", ShadowToast.getTextOfLatestToast());
        waitFor(() -> storedCount("where advisor = ?", name) == 1);
        // After the send the panel returns to the list, which must then reload and contain the new
        // advisor.
        waitFor(() -> panel.showFragment.isVisible());

        waitFor(() -> ((AdviceAdapter) panel.showFragment.adviceRv.getAdapter()).advices.stream()
                .map(AdviceInfo::getName).anyMatch(name::equals));
        // The input is cleared after a successful send.
        assertEquals("", panel.adviceFragment.adviceInput.getText().toString());
    }

    @Test
    public void formWithAnEmptyFieldIsRefusedAndBackReturnsToTheList() throws Exception {
        PanelActivity panel = feedbackList();
        int before = storedCount("");
        // The empty link is refused at once with a toast. The short sleep gives any stray insert
        // time to land before the count is compared.
        fill(panel, "内容", "某人", "");
        assertEquals("基于数据库要求，栏目内容均不能为空！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(before, storedCount(""));
        assertTrue(panel.adviceFragment.isVisible());

        // Back from the form returns to the list instead of finishing the activity.
        panel.onBackPressed();
        waitFor(() -> panel.showFragment.isVisible());
        assertFalse(panel.isFinishing());
    }
}
