/*
 * On each page change of the related-question pager, stores the one-based page number in the
 * fragment, passes the zero-based position to the pager's QuestionAdapter and refreshes the
 * fragment's progress. For page index 0, the stored number is 1.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.cymevex.adapter.QuestionAdapter;
import com.cymevex.ui.fragment.RelatedFragment;

/**
 * Follows the related questions' pager.
 */
public class RelatedPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final RelatedFragment fragment;

    public RelatedPageListener(RelatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        RelatedFragment.setCurrentPosition(fragment, position + 1);
        ((QuestionAdapter) RelatedFragment.getPager(fragment).getAdapter()).setCurrentPosition(position);
        RelatedFragment.refreshProgress(fragment);
    }
}
