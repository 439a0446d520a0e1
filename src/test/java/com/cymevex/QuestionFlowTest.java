/*
 * Robolectric tests that drive ContainerActivity through the screens chosen by its byte extra
 * "code": 1 lists chapters, 2 opens the exam bank, 3 lists test points. The helpers open a screen,
 * click a list row by its text, find a built pager page by its question text, and wait for the
 * question pager's adapter before returning the fragment's question list. The tests check list
 * sizes, the userInfoView and numberInfoView headers, how answers are graded and stored, the
 * answer-sheet dialog and related questions. One test uses static state: it sets
 * cymevexAppliaction.currentAccount, mistake_mode and reads ContainerActivity.recordIds, then
 * checks the record on the server and the filtered list.
 */
package com.cymevex;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cymevex.bean.Question;
import com.cymevex.bean.ShowInfo;
import com.cymevex.bean.users.Account;
import com.cymevex.ui.ContainerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import unnamed.MySqlHelper;
import unnamed.QuestionStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuestionFlowTest extends AppTestBase {

    public ContainerActivity open(int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("code", (byte) code);
        return controller(ContainerActivity.class, intent).get();
    }

    /** Clicks the list row with the given text once the list has loaded. */
    public static void clickRow(ContainerActivity activity, String text) {
        // Each row is cast to TextView, so this works only for lists whose item view is itself a
        // TextView. Only rows currently laid out are searched; a row scrolled off screen ends in
        // the AssertionError.
        RecyclerView list = activity.listFragment.recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The pager's page that shows the question at that position. */
    public static View page(ViewPager pager, List<Question> questions, int position) {
        // Matching is by question text, so if two questions share a text, the first built child
        // with that text is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.question_tv)).getText().toString().equals(questions.get(position).getState()))
                return child;
        }
        throw new AssertionError("page " + position + " not built");
    }

    public static List<Question> shownQuestions(ContainerActivity activity) {
        // The fragment's own list object is returned. When the fragment appends a later page to
        // it, the caller's reference grows too; the exam test relies on this when it reads 10 from
        // the same list.
        waitFor(() -> activity.questionFragment.questionPager.getAdapter() != null);
        return activity.questionFragment.questions;
    }

    @Test
    public void chapterPracticeListsTheChaptersThenShowsAChaptersQuestionsByType() {
        ContainerActivity activity = open(1);
        waitFor(() -> activity.listFragment.recyclerView.getAdapter() != null);
        assertEquals(2, activity.listFragment.recyclerView.getAdapter().getItemCount());
        assertEquals("章节列表", activity.userInfoView.getText().toString());

        clickRow(activity, "第二章 存货");
        List<Question> questions = shownQuestions(activity);
        assertEquals(5, questions.size());
        assertTrue(activity.questionFragment.isVisible());
        // The chapter's five questions arrive grouped by type: two true/false (0), two
        // single-choice (1) and one multiple-choice (2).
        int[] types = questions.stream().mapToInt(Question::getQuestion_type).toArray();
        assertEquals("[0, 0, 1, 1, 2]", java.util.Arrays.toString(types));
        // The header keeps the chapter text from its space onward: "第二章 存货" is shown as " 存货".
        assertEquals(" 存货", activity.userInfoView.getText().toString());
        assertEquals("1/5", activity.numberInfoView.getText().toString());

        // A ShowInfo posted on the default EventBus changes the header in the same way ("第十二章 收入"
        // becomes " 收入"). The assertion straight after post requires the subscriber to have run by
        // the time post returns.
        EventBus.getDefault().post(new ShowInfo("第十二章 收入", "1/1"));
        assertEquals(" 收入", activity.userInfoView.getText().toString());
    }

    @Test
    public void aRecreatedScreenKeepsOneSetOfFragments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("code", (byte) 1);
        // The activity is destroyed and rebuilt. Five fragments, not ten, means the fragments
        // restored by the FragmentManager are reused rather than added a second time.
        ContainerActivity activity = controller(ContainerActivity.class, intent).recreate().get();
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        clickRow(activity, "第二章 存货");
        assertEquals(5, shownQuestions(activity).size());
    }

    @Test
    public void realExamShowsTheBankSizeAndLoadsTheNextPageAtTheEnd() {
        ContainerActivity activity = open(2);
        List<Question> questions = shownQuestions(activity);
        assertEquals(5, questions.size());
        // The denominator is the size of the whole bank, 11, which arrives separately from the
        // first page of 5 questions, so the header is polled until it shows "1/11".
        waitFor(() -> activity.numberInfoView.getText().toString().equals("1/11"));
        assertEquals("真题训练", activity.userInfoView.getText().toString());

        // Moving to index 4, the last question of the first page, loads the next page. The adapter
        // grows from 5 to 10 while the header still counts against the bank size: "5/11".
        activity.questionFragment.questionPager.setCurrentItem(4);
        waitFor(() -> activity.questionFragment.questionPager.getAdapter().getCount() == 10);
        assertEquals(10, questions.size());
        assertEquals("5/11", activity.numberInfoView.getText().toString());
    }

    @Test
    public void testPointSearchShowsTheTestPointsQuestions() {
        ContainerActivity activity = open(3);
        waitFor(() -> activity.listFragment.recyclerView.getAdapter() != null);
        assertEquals(3, activity.listFragment.recyclerView.getAdapter().getItemCount());

        clickRow(activity, "存货的计量");
        List<Question> questions = shownQuestions(activity);
        assertEquals(5, questions.size());
        assertEquals("存货的计量", activity.userInfoView.getText().toString());
    }

    @Test
    public void rightAnswerMovesOnAndWrongAnswerIsSavedWithItsExplanation() {
        ContainerActivity activity = open(3);
        clickRow(activity, "会计信息质量要求");
        List<Question> questions = shownQuestions(activity);
        ViewPager pager = activity.questionFragment.questionPager;

        // A right answer selects only the tapped option, moves to position 1 ("2/3") and stores
        // status 1 for the question.
        View first = page(pager, questions, 0);
        first.findViewById(R.id.anwser1).performClick();
        assertTrue(first.findViewById(R.id.anwser1).isSelected());
        assertFalse(first.findViewById(R.id.anwser2).isSelected());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", activity.numberInfoView.getText().toString());
        assertEquals(1, QuestionStatus.getStatus(questions.get(0)));

        View second = page(pager, questions, 1);
        // A wrong answer keeps the pager on the same page, shows the explanation card, stores
        // status 2 and saves a mistake record with the chosen letter "B".
        second.findViewById(R.id.anwser2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, second.findViewById(R.id.cardview_explain).getVisibility());
        assertEquals(2, QuestionStatus.getStatus(questions.get(1)));
        assertEquals("B", QuestionStatus.getMistakeRecords().get(0).getYour_anwser());

        // The multiple choice AB: one option chosen is not graded yet, both are right.
        pager.setCurrentItem(2);
        View third = page(pager, questions, 2);
        third.findViewById(R.id.anwser2).performClick();
        assertTrue(third.findViewById(R.id.anwser2).isSelected());
        // Status 0 means not graded yet, because only one of the two required options is chosen.
        assertEquals(0, QuestionStatus.getStatus(questions.get(2)));
        third.findViewById(R.id.anwser1).performClick();
        assertEquals(1, QuestionStatus.getStatus(questions.get(2)));
    }

    @Test
    public void answerSheetColoursByStatusAndJumpsToAQuestion() {
        ContainerActivity activity = open(3);
        // Its ids come as true/false, single, single, multiple, true/false.
        clickRow(activity, "存货的计量");
        List<Question> questions = shownQuestions(activity);
        ViewPager pager = activity.questionFragment.questionPager;
        page(pager, questions, 0).findViewById(R.id.anwser1).performClick();

        // Page 1 is current after the first answer; its button opens the answer sheet as an
        // AlertDialog with one grid per question type.
        page(pager, questions, 1).findViewById(R.id.show_select).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView judge = sheet.findViewById(R.id.rv_judge);
        RecyclerView multi = sheet.findViewById(R.id.rv_multi);
        waitFor(() -> multi.getChildCount() == 1);
        // The cell colour is read from the GradientDrawable's ColorStateList default. An answered
        // cell is green (0xFF66BB6A); an unanswered one is white.
        int answered = ((GradientDrawable) judge.getChildAt(0).getBackground()).getColor().getDefaultColor();
        int fresh = ((GradientDrawable) multi.getChildAt(0).getBackground()).getColor().getDefaultColor();
        assertEquals(0xFF66BB6A, answered);
        assertEquals(0xFFFFFFFF, fresh);

        // The only multiple-choice cell maps to pager position 4, where the types place the
        // multiple-choice question, and tapping it also dismisses the sheet.
        multi.getChildAt(0).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(2, questions.get(4).getQuestion_type());
        assertFalse(sheet.isShowing());

        page(pager, questions, 4).findViewById(R.id.show_select).performClick();
        RecyclerView judgeAgain = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_judge);
        waitFor(() -> judgeAgain.getChildCount() == 2);
        // The second true/false cell maps to pager position 1, the second true/false question.
        judgeAgain.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("存货跌价准备一经计提，以后期间不得转回。", questions.get(1).getState());

        // 错 is the second true/false option, and the right answer here.
        View second = page(pager, questions, 1);
        // Tapping the right option advances the pager from position 1 to 2, and only the tapped
        // option stays selected.
        second.findViewById(R.id.anwser2).performClick();
        assertTrue(second.findViewById(R.id.anwser2).isSelected());
        assertFalse(second.findViewById(R.id.anwser1).isSelected());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void relatedShowsTheQuestionsOfTheSameTestPoint() {
        ContainerActivity activity = open(1);
        clickRow(activity, "第一章 总论");
        List<Question> questions = shownQuestions(activity);
        page(activity.questionFragment.questionPager, questions, 0).findViewById(R.id.related_test).performClick();

        waitFor(() -> activity.relatedFragment.pager.getAdapter() != null);
        assertTrue(activity.relatedFragment.isVisible());
        // The related pager holds the three questions that share the first question's test point.
        // The header shows that test point, and the counter starts at "1/3".
        assertEquals(3, activity.relatedFragment.pager.getAdapter().getCount());
        assertEquals(questions.get(0).getTest_point(), activity.userInfoView.getText().toString());
        assertEquals("1/3", activity.numberInfoView.getText().toString());
    }

    @Test
    public void signedInRightAnswerUpdatesTheRecordAndMistakeModeLeavesDoneQuestionsOut() throws Exception {
        Account account = new Account();
        // An id and account name built from System.nanoTime give each run a record row no earlier
        // run used. The modulo keeps the id below 1,000,000,000, within int range.
        account.set_id((int) (System.nanoTime() % 1_000_000_000));
        account.setCymevex_account("record" + System.nanoTime());
        cymevexAppliaction.currentAccount = account;

        ContainerActivity first = open(3);
        clickRow(first, "存货的计量");
        List<Question> questions = shownQuestions(first);
        page(first.questionFragment.questionPager, questions, 0).findViewById(R.id.anwser1).performClick();
        long doneId = questions.get(0).get_id();
        MySqlHelper server = new MySqlHelper("cymevex");
        // The record reaches the server without blocking this thread. The server row is polled
        // until its record text is exactly the one answered id, written as a string.
        waitFor(() -> storedRecord(server, account.getCymevex_account()).equals("" + doneId));

        // A second screen is opened in mistake mode, and recordIds is awaited with its one id
        // before the test point is clicked, so that filter is in place. Five questions minus the
        // one done leave 4.
        cymevexAppliaction.mistake_mode = true;
        ContainerActivity second = open(3);
        waitFor(() -> ContainerActivity.recordIds != null && ContainerActivity.recordIds.length == 1);
        clickRow(second, "存货的计量");
        List<Question> left = shownQuestions(second);
        assertEquals(4, left.size());
        assertTrue(left.stream().noneMatch(q -> q.get_id() == doneId));
    }

    /**
     * The helper connects only when the helper has no connection yet. It returns an empty string
     * when the account has no row, so the polling waitFor keeps trying instead of failing. Any
     * SQLException is rethrown as an AssertionError, and closing the statement in
     * try-with-resources also closes its ResultSet under JDBC.
     */
    public static String storedRecord(MySqlHelper server, String account) {
        if (server.connection == null)
            server.connect();
        try (PreparedStatement select = server.connection.prepareStatement("select record from records where cymevex_account = ?")) {
            select.setString(1, account);
            ResultSet rows = select.executeQuery();
            return rows.next() ? rows.getString(1) : "";
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }
}
