package unnamed;

import android.support.v4.view.ViewPager;

import com.cymevex.ui.fragment.QuestionBankFragment;

/**
 * Keeps the banner's current index and its "n/size" label in step with the page shown.
 */
public class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final QuestionBankFragment fragment;

    public BannerPageListener(QuestionBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        QuestionBankFragment.setCurrentIndex(fragment, position);
        fragment.positionText.setText((position + 1) + "/" + fragment.bannerViews.size());
    }
}
