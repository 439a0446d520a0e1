package unnamed;

import android.support.v4.view.ViewPager;

import com.cymevex.bean.Message;
import com.cymevex.ui.fragment.QuestionFragment;

/**
 * Follows the question pager; in the real exam (mode 100) the last loaded question asks for the
 * next page while the bank has more.
 */
public class QuestionPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final QuestionFragment fragment;

    public QuestionPageListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        QuestionFragment.setPosition(fragment, position);
        QuestionFragment.setCurrentPage(fragment, position + 1);
        fragment.questionAdapter.setCurrentPosition(position);
        fragment.updateShowInfo();
        int loaded = QuestionFragment.getQuestions(fragment).size();
        if (QuestionFragment.getMode(fragment) == Message.message_question && position == loaded - 1 && loaded < QuestionFragment.getTotal(fragment)) {
            fragment.requestQuestionBank();
        }
    }
}
