/*
 * Robolectric tests for ContainerActivity opened with code 4, the mistake screen. openMistakes
 * records four answered questions through QuestionStatus; the assertions expect one of the four to
 * be right and three to be kept as mistakes: one true/false and two single-choice. The tests then
 * read the analysis panel, redo and delete single-choice mistakes in a ViewPager, and answer a
 * multiple-choice mistake with its options clicked in reverse order. page finds a pager page by
 * its question text rather than by position.
 */
package com.cymevex;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Question;
import com.cymevex.ui.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.QuestionStatus;

import static com.cymevex.LocalDatabaseTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MistakeFlowTest extends AppTestBase {

    /** Answers as QuestionAdapter does: every answer is saved, a wrong one also as a mistake. */
    public static void answer(Question question, String chapter, String answer) {
        question.setChapter(chapter);
        QuestionStatus.saveQuestion(question);
        // The comparison is exact string equality, so for a multiple-choice question "CA" would
        // count as wrong against a stored "AC".
        if (!answer.equals(question.getRightAnwser()))
            QuestionStatus.saveWrongAnswer(question, answer);
    }

    public ContainerActivity openMistakes() {
        answer(question(1, "判断一", 0, ""), "第一章 总论", "B");
        answer(question(2, "单选二", 1, ""), "第二章 存货", "C");
        answer(question(3, "单选三", 1, ""), "第二章 存货", "D");
        answer(question(4, "单选四", 1, ""), "第二章 存货", "A");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        // The extra is stored as a byte. An Android Intent returns it only through a byte getter
        // such as getByteExtra; a getter of another type gives its default value instead.
        intent.putExtra("code", (byte) 4);
        return controller(ContainerActivity.class, intent).get();
    }

    public static String value(View panel, int id) {
        return ((SuperTextView) panel.findViewById(id)).valueView.getText().toString();
    }

    /**
     * Only pages the ViewPager has already built are children, by default the current page and its
     * direct neighbours, and child order need not follow adapter position. A page that is not
     * built ends in the AssertionError.
     */
    public static View page(ViewPager pager, String state) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.question_tv)).getText().toString().equals(state))
                return child;
        }
        throw new AssertionError("no page " + state);
    }

    @Test
    public void analysisShowsCountsRateAndTheMostFrequentPlaces() {
        ContainerActivity activity = openMistakes();
        View panel = activity.mistakeFragment.getView();
        assertTrue(activity.mistakeFragment.isVisible());
        assertEquals("错题分析", activity.userInfoView.getText().toString());
        // Four answers with one right give 1 / 4 = 25.0%. The per-type counts are shown with a
        // leading space, so they are compared with that space.
        assertEquals("4", value(panel, R.id.total_num));
        assertEquals("25.0%", value(panel, R.id.right_rate));
        assertEquals(" 1", value(panel, R.id.judge));
        assertEquals(" 2", value(panel, R.id.single));
        assertEquals(" 0", value(panel, R.id.multi));
        assertEquals("第二章 存货", value(panel, R.id.c_chapter));
        assertEquals("中级会计实务", value(panel, R.id.c_q_subject));
        assertEquals("考点1", value(panel, R.id.c_test_point));
        assertEquals("3道", value(panel, R.id.c_total));
        // The first record returned for 0, converted back to a Question, keeps the chapter it was
        // answered under.
        assertEquals("第一章 总论", MistakeRecord.MistakeRecordToQuestion(QuestionStatus.parseQuestions(0)).get(0).getChapter());

        // No multiple-choice answer was recorded, so tapping that type only raises a toast and
        // opens no question pager.
        panel.findViewById(R.id.multi).performClick();
        assertEquals("暂无此类错题记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTypesMistakesCanBeRedoneAndDeleted() {
        ContainerActivity activity = openMistakes();
        activity.mistakeFragment.getView().findViewById(R.id.single).performClick();
        waitFor(() -> activity.secondQuestionFragment.isVisible());
        ViewPager pager = activity.secondQuestionFragment.questionPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("单选题错题", activity.userInfoView.getText().toString());
        assertEquals("1/2", activity.numberInfoView.getText().toString());

        // A right answer on the first page moves the pager on to position 1, and the counter to
        // "2/2".
        page(pager, "单选二").findViewById(R.id.anwser1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", activity.numberInfoView.getText().toString());

        // The true/false mistake stays in the database but not in this list of single-choice ones.
        page(pager, "单选三").findViewById(R.id.delet_record).performClick();
        // The deletion is not reflected at once, so this polls until the adapter drops from 2
        // pages to 1. The database keeps 2 of the 3 mistake records.
        waitFor(() -> pager.getAdapter().getCount() == 1);
        assertEquals(2, QuestionStatus.getMistakeRecords().size());
        assertTrue(QuestionStatus.getMistakeRecords().stream().noneMatch(m -> m.getState().equals("单选三")));
        page(pager, "单选二");
        assertEquals("单选题错题", activity.userInfoView.getText().toString());
        assertEquals("1/1", activity.numberInfoView.getText().toString());

        // Back from the redo pager returns to the analysis panel.
        activity.onBackPressed();
        waitFor(() -> activity.mistakeFragment.isVisible());
    }

    @Test
    public void aMultipleChoiceMistakeIsRightInAnyClickOrder() {
        // Question 5 is right only as "AC" and is answered "A", and question 6 is answered "B".
        // Together with the single and true/false mistakes that openMistakes adds, the pager built
        // for the multiple type holds these 2.
        Question first = question(5, "多选五", 2, "");
        first.setRightAnwser("AC");
        answer(first, "第二章 存货", "A");
        answer(question(6, "多选六", 2, ""), "第二章 存货", "B");
        ContainerActivity activity = openMistakes();
        activity.mistakeFragment.getView().findViewById(R.id.multi).performClick();
        waitFor(() -> activity.secondQuestionFragment.isVisible());
        ViewPager pager = activity.secondQuestionFragment.questionPager;

        // C is clicked before A, yet the pager still advances to position 1, unlike the exact
        // string check in answer, which would need "AC".
        page(pager, "多选五").findViewById(R.id.anwser3).performClick();
        page(pager, "多选五").findViewById(R.id.anwser1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", activity.numberInfoView.getText().toString());
    }
}
