/*
 * On each tab selection, calls resetTabStyles and colours the selected tab's title with the theme
 * colour. It then asks PanelActivity to switch fragment with the tab position and a second id
 * fixed by the tab's tag: 1 for "1", 4 for "2" and 2 for "3". Tag "1" also sets the home icon
 * image.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.ui.PanelActivity;

/**
 * Marks the selected bottom tab and shows its screen: "1" bank, "2" feedback list, "3" account.
 */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final PanelActivity activity;

    public TabSelectListener(PanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        PanelActivity.resetTabStyles(activity);
        TextView title = tab.getCustomView().findViewById(R.id.tab_title);
        title.setTextColor(activity.getResources().getColor(R.color.cymevex_theme_color));
        // String.valueOf turns a null tag into "null", which matches no case, so such a tab is
        // coloured but switches nothing.
        switch (String.valueOf(tab.getTag())) {
            case "1":
                activity.homeIcon.setImageResource(R.mipmap.home);
                activity.switchFragment(tab.getPosition(), 1);
                break;
            case "2":
                activity.switchFragment(tab.getPosition(), 4);
                break;
            case "3":
                activity.switchFragment(tab.getPosition(), 2);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
