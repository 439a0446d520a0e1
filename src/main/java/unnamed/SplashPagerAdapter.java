package unnamed;

import com.cymevex.SplashActivity;

/**
 * Pages over the splash pages in activity.views.
 */
public class SplashPagerAdapter extends BannerPagerAdapter {
    public SplashPagerAdapter(SplashActivity activity) {
        super(activity.views);
    }
}
