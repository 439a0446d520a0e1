/*
 * Robolectric tests for the splash screen and PanelActivity. The splash is started with the
 * package's launch intent; it shows three pages and a jump button that opens PanelActivity and
 * finishes the splash. The panel shows an agreement dialog each time its window gains focus until
 * AgreementStore records agreement. Further tests pick a course from a list dialog, switch tabs
 * and exit on a second back press. The banner advances on looper time and must leave no pending
 * message on its handler once the activity is destroyed.
 */
package com.cymevex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cymevex.ui.PanelActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AgreementStore;
import unnamed.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndPanelTest extends AppTestBase {

    @Test
    public void splashShowsItsPagesThenJumpsToThePanel() {
        Intent launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cymevex");
        SplashActivity splash = controller(SplashActivity.class, launcher).get();
        assertEquals(3, splash.viewPager.getAdapter().getCount());

        // 2 and 1 show the seconds left, 0 the plain label once the display time is over.
        waitFor(() -> splash.jumpButton.getText().toString().equals("跳过"));
        assertEquals(View.VISIBLE, splash.jumpButton.getVisibility());
        // Tapping jump must start PanelActivity and finish the splash, so back cannot return to
        // it.
        splash.jumpButton.performClick();

        assertEquals(PanelActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementComesBackAfterRefusalAndStaysAwayAfterAgreeing() {
        ActivityController<PanelActivity> controller = controller(PanelActivity.class, null);
        // The dialog is shown on window focus, not on create. Refusing closes it, and the next
        // focus gain builds a new one (assertNotSame). After agreeing, a focus gain shows nothing
        // new, so the latest dialog is still the second one.
        controller.windowFocusChanged(true);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof LoadingDialog);
        first.findViewById(R.id.refuse).performClick();
        assertFalse(first.isShowing());
        assertFalse(AgreementStore.isAgreed(controller.get()));

        controller.windowFocusChanged(true);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        second.findViewById(R.id.agree).performClick();
        assertTrue(AgreementStore.isAgreed(controller.get()));

        controller.windowFocusChanged(true);
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickingACourseSetsTheCourseOfLaterRequests() {
        PanelActivity panel = start(PanelActivity.class);
        panel.categoryView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem(1) picks the second entry of R.array.courses. It must become both the static
        // PanelActivity.defaultCourse and the label text.
        shadowOf(dialog).clickOnItem(1);

        String second = panel.getResources().getStringArray(R.array.courses)[1];
        assertEquals(second, PanelActivity.defaultCourse);
        assertEquals(second, panel.categoryView.getText().toString());
    }

    @Test
    public void tabsShowTheirScreensAndBackTwiceExits() {
        // After recreation exactly four fragments must exist, so the restored fragments are reused
        // rather than added again.
        PanelActivity panel = controller(PanelActivity.class, null).recreate().get();
        assertEquals(4, panel.getSupportFragmentManager().getFragments().size());
        waitFor(() -> panel.questionBankFragment.isVisible());

        panel.tabLayout.getTabAt(1).select();
        waitFor(() -> panel.showFragment.isVisible());
        assertFalse(panel.questionBankFragment.isVisible());
        // The selected tab's title takes the theme colour and the unselected home title the
        // background colour; switching back to tab 0 gives the theme colour back to home.
        assertEquals(panel.getResources().getColor(R.color.cymevex_theme_color), panel.communityTitle.getCurrentTextColor());
        assertEquals(panel.getResources().getColor(R.color.background_color), panel.homeTitle.getCurrentTextColor());

        panel.tabLayout.getTabAt(2).select();
        waitFor(() -> panel.privateInfoFragment.isVisible());
        assertFalse(panel.showFragment.isVisible());

        panel.tabLayout.getTabAt(0).select();
        waitFor(() -> panel.questionBankFragment.isVisible());
        assertEquals(panel.getResources().getColor(R.color.cymevex_theme_color), panel.homeTitle.getCurrentTextColor());

        // The first back press only warns and keeps the activity; a second press with no looper
        // time in between finishes it.
        panel.onBackPressed();
        assertFalse(panel.isFinishing());
        panel.onBackPressed();
        assertTrue(panel.isFinishing());
    }

    @Test
    public void bannerAdvancesAndShowsItsPosition() {
        PanelActivity panel = start(PanelActivity.class);
        waitFor(() -> panel.questionBankFragment.isVisible());
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        assertEquals("1/3", panel.questionBankFragment.positionText.getText().toString());

        // Three seconds of looper time move the banner from index 0 to 1 and the label from "1/3"
        // to "2/3". Another three seconds give "3/3", and six more end back at index 0 with "1/3".
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(1, panel.questionBankFragment.bannerPager.getCurrentItem());
        assertEquals("2/3", panel.questionBankFragment.positionText.getText().toString());

        looper.idleFor(Duration.ofSeconds(3));
        assertEquals("3/3", panel.questionBankFragment.positionText.getText().toString());
        looper.idleFor(Duration.ofSeconds(6));
        assertEquals(0, panel.questionBankFragment.bannerPager.getCurrentItem());
        assertEquals("1/3", panel.questionBankFragment.positionText.getText().toString());

        controllers.remove(0).pause().stop().destroy();
        // After destroy, no message with what = 0 may stay queued on the fragment's handler, so
        // the banner timer stops with the screen.
        assertFalse(((android.os.Handler) panel.questionBankFragment.handler).hasMessages(0));
    }
}
