/*
 * Robolectric tests of the account tab against the stub servers. They cover sign-up, sign-out,
 * sign-in, refusal toasts, local empty-field checks, remembered login, and the dialogs that show
 * or edit the account. accountPage opens a new panel's account tab, submit drives the sign-in
 * dialog and signedUp registers a fresh name. Checks read the fragment's views, the latest toast
 * or dialog, and cymevexAppliaction's statics, which AppTestBase resets before each test.
 */
package com.cymevex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevex.ui.PanelActivity;
import com.cymevex.ui.fragment.PrivateInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthorityDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Each call builds and sets up a new PanelActivity, which AppTestBase destroys after the test.
     * Tab index 2 is the account tab, and the page is returned only once its fragment is visible.
     */
    public PrivateInfoFragment accountPage() {
        PanelActivity panel = start(PanelActivity.class);
        panel.tabLayout.getTabAt(2).select();
        waitFor(() -> panel.privateInfoFragment.isVisible());
        return panel.privateInfoFragment;
    }

    /** Fills the sign-in dialog and presses its button; signUp picks the 注册 tab. */
    public static void submit(PrivateInfoFragment page, String name, String password, boolean signUp, boolean autoLogin) {
        // This click shows signInDialog, so it must come before any of the dialog's views are
        // looked up.
        page.signInView.performClick();
        Dialog dialog = page.signInDialog;
        dialog.findViewById(signUp ? R.id.right : R.id.left).performClick();
        ((EditText) dialog.findViewById(R.id.et_account)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        // One click on the remember box. rememberedLoginSignsInAutomaticallyUntilSignOut relies on
        // that click turning automatic sign-in on.
        if (autoLogin)
            dialog.findViewById(R.id.checkBox_login).performClick();
        dialog.findViewById(R.id.btn_signin).performClick();
    }

    public static String signedUp(PrivateInfoFragment page) {
        // nanoTime gives a new name on each run, so sign-up does not meet the already-registered
        // refusal.
        String name = "user" + System.nanoTime();
        submit(page, name, "secret", true, false);
        // Sign-up also signs in: the view shows the name once the reply has been handled.
        waitFor(() -> page.signInView.getText().toString().equals(name));
        return name;
    }

    public static void toastSays(String text) {
        // The toast comes only after the network reply reaches the main looper, hence the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpSignOutAndSignInAgain() {
        PrivateInfoFragment page = accountPage();
        String name = signedUp(page);
        assertEquals(name, cymevexAppliaction.currentAccount.getCymevex_account());
        assertFalse(page.signInDialog.isShowing());

        page.logOutView.performClick();
        // idle runs the queued main-looper work so that the views show the signed-out state.
        idle();
        assertEquals("立即登录", page.signInView.getText().toString());
        assertEquals("您还没有登录哦", page.signatureView.getText().toString());
        assertNull(cymevexAppliaction.currentAccount);

        submit(page, name, "secret", false, false);
        waitFor(() -> page.signInView.getText().toString().equals(name));
        assertEquals(name, cymevexAppliaction.currentAccount.getCymevex_account());
        assertTrue(page.signedIn);
    }

    @Test
    public void refusalsAreShownAsTheServerSaysThem() {
        PrivateInfoFragment page = accountPage();
        String name = signedUp(page);
        page.logOutView.performClick();

        // A taken name, an unknown name (the name plus "x") and a wrong password are refused in
        // turn. Each toast is awaited before the next submit.
        submit(page, name, "other", true, false);
        toastSays("用户名已被注册!");
        submit(page, name + "x", "secret", false, false);
        toastSays("账户不存在");
        submit(page, name, "wrong", false, false);
        toastSays("密码错误");
        assertNull(cymevexAppliaction.currentAccount);
        assertEquals("立即登录", page.signInView.getText().toString());
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedBeforeAnyRequest() {
        PrivateInfoFragment page = accountPage();
        // The empty-field checks toast at once, before any request, so no wait is needed. Remember
        // is ticked to show that even then nothing is written under "accountjson".
        submit(page, "", "secret", false, true);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        submit(page, "someone", "", false, false);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(page.getActivity().getSharedPreferences("cymevex", Context.MODE_PRIVATE).contains("accountjson"));
    }

    @Test
    public void rememberedLoginSignsInAutomaticallyUntilSignOut() {
        PrivateInfoFragment page = accountPage();
        String name = "auto" + System.nanoTime();
        // Sign-up with remember ticked stores the account. After currentAccount is cleared, the
        // next panel must sign in by itself.
        submit(page, name, "secret", true, true);
        waitFor(() -> page.signInView.getText().toString().equals(name));
        cymevexAppliaction.currentAccount = null;

        PrivateInfoFragment next = accountPage();
        waitFor(() -> next.signInView.getText().toString().equals(name));
        assertEquals(name, cymevexAppliaction.currentAccount.getCymevex_account());

        next.logOutView.performClick();
        // Sign-out removes the remembered account, so the third panel is checked at once and stays
        // signed out.
        assertFalse(next.getActivity().getSharedPreferences("cymevex", Context.MODE_PRIVATE).contains("accountjson"));
        PrivateInfoFragment third = accountPage();
        assertEquals("立即登录", third.signInView.getText().toString());
    }

    @Test
    public void authorityNeedsASignedInAccount() {
        PrivateInfoFragment page = accountPage();
        // While signed out, the click only toasts; once signed up, it opens an AuthorityDialog
        // naming the ordinary user group.
        page.authorityView.performClick();
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());

        signedUp(page);
        page.authorityView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AuthorityDialog);
        assertTrue(((TextView) dialog.findViewById(R.id.info)).getText().toString().contains("用户组：普通用户"));
    }

    @Test
    public void accountDialogsShowAndEditTheSignedInAccount() {
        PrivateInfoFragment page = accountPage();
        // These dialogs also open without an account: the study dialog then shows the
        // not-signed-in text, and the friends dialog shows its empty text.
        page.studyCenterView.performClick();
        assertEquals("您还没有登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info)).getText().toString());
        page.friendsView.performClick();
        assertEquals("暂无好友", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info)).getText().toString());

        signedUp(page);
        page.studyCenterView.performClick();
        // After sign-up, the study dialog lists the account's fields, with a study way of 刷题.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info)).getText().toString().contains("学习方式：刷题"));
        page.modiInfoView.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.nick_name)).setText("小张");
        edit.findViewById(R.id.save).performClick();
        assertEquals("小张", cymevexAppliaction.currentAccount.getNick_name());
        assertFalse(edit.isShowing());
    }

    @Test
    public void signatureAndMistakeModeSettings() {
        PrivateInfoFragment page = accountPage();
        page.signatureView.performClick();
        AlertDialog signature = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(signature).getView()).setText("每天十道题");
        signature.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("每天十道题", page.signatureView.getText().toString());

        page.settingView.performClick();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 toggles mistake_mode, starting from the false that AppTestBase sets: it is on
        // after one click and off after the next.
        shadowOf(settings).clickOnItem(0);
        assertTrue(cymevexAppliaction.mistake_mode);
        shadowOf(settings).clickOnItem(0);
        assertFalse(cymevexAppliaction.mistake_mode);
    }
}
