/*
 * Serves a list of views as pages, adding a page's view to the pager when it is shown and removing
 * it when it is dropped; each page's key object is the view itself.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cymevex.ui.fragment.QuestionBankFragment;

import java.util.List;

/**
 * Pages over a list of views, one view a page.
 */
public class BannerPagerAdapter extends PagerAdapter {
    public final List<View> views;

    public BannerPagerAdapter(QuestionBankFragment fragment) {
        // Keeps the fragment's own list, so the pages follow that list.
        this(fragment.bannerViews);
    }

    public BannerPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so destroyItem must remove it before the page is shown
        // again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
