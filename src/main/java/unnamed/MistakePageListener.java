/*
 * On each page change, records the one-based page on the fragment, moves the mistake adapter to
 * the same position and refreshes the shown info.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.cymevex.ui.fragment.QuestionFragment;

/**
 * Follows the mistakes' pager.
 */
public class MistakePageListener extends ViewPager.SimpleOnPageChangeListener {
    public final QuestionFragment fragment;

    public MistakePageListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages count from one: position 0 is stored as page 1.
        QuestionFragment.setCurrentPage(fragment, position + 1);
        fragment.mistakeRecordAdapter.setCurrentPosition(position);
        fragment.updateShowInfo();
    }
}
