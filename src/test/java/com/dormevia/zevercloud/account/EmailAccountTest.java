/*
 * Drives the e-mail account flows end to end through the Ui helpers: sign-in with its failure
 * count and slide puzzle, sign-up, forgotten password, automatic sign-in at start, and sign-out.
 * Each test starts screens from the launcher or directly, feeds them text, taps and dialog
 * answers, then checks the toasts, dialogs and next started activity that follow. Accounts come
 * from AppRunner.account() or from a fresh address built on System.nanoTime(). The controllers Ui
 * opens are static shared state, so close() destroys them after every test to keep one test's
 * screens out of the next.
 */
package com.dormevia.zevercloud.account;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.RegisterActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;
import com.dormevia.zevercloud.widgets.SlideVerifyPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest {
    @After
    public void close() {
        Ui.closeAll();
    }

    /** Three wrong passwords, then the puzzle instead of further tries; sliding onto its place signs in. */
    @Test
    public void signInAfterThreeFailuresPassesThroughThePuzzle() throws Exception {
        String account = AppRunner.account();
        Activity login = Ui.launch();
        Ui.assertScreen(LoginActivity.class, login);
        // Each wrong password gets the 401 toast. The toast is reset first so waitToast sees this
        // attempt's toast rather than the previous one with the same text.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            Ui.signIn(login, account, "wrong" + i);
            Ui.waitToast(login.getString(R.string.exception_message_exception_401));
        }
        // Three failures alone show no popup yet; the puzzle appears only when a fourth submit is
        // tried.
        assertNull(shadowOf(AppRunner.app()).getLatestPopupWindow());

        // the fourth try shows the puzzle and sends nothing; a cancelled puzzle comes back on the next try
        Ui.type(login, R.id.login_password_edit, "secret1");
        ShadowToast.reset();
        Ui.tap(login, R.id.login_submit_btn);
        PopupWindow window = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        window.getContentView().findViewById(R.id.tvCancel).performClick();
        assertFalse(window.isShowing());
        Ui.tap(login, R.id.login_submit_btn);
        assertTrue(window.isShowing());
        // Giving the looper 1.2 s with the puzzle open, then finding no toast and no started
        // activity, shows that the submit reached neither the server nor the next screen.
        Ui.pass(1200);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());

        // The puzzle is read from the activity's private slideVerifyPopup field so the test can
        // ask where the piece belongs.
        SlideVerifyPopup puzzle = field(login, "slideVerifyPopup");
        int target = puzzle.getTargetOffset();
        // Slides 20 away from the target, toward whichever side stays within 0 to 100. For
        // example, target 70 slides to 50 and target 30 also slides to 50. The popup must stay
        // open and nothing may start.
        slide(window, target > 50 ? target - 20 : target + 20);
        Ui.pass(800);
        assertTrue(window.isShowing());
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());

        // Sliding exactly onto the target completes the sign-in: home opens, login finishes, and
        // the stored user is this account.
        slide(window, target);
        Ui.assertScreen(HomeActivity.class, Ui.next());
        assertTrue(login.isFinishing());
        assertEquals(account, UserManager.getInstance().getUser().getUserName());
    }

    /** Empty fields give their toast and send nothing. */
    @Test
    public void signInNeedsEmailAndPassword() throws Exception {
        Activity login = Ui.open(LoginActivity.class);
        // The e-mail is checked before the password, so an empty form gives the e-mail toast
        // first.
        Ui.tapToast(login, R.id.login_submit_btn, R.string.tips_email_must_not_be_null);
        Ui.type(login, R.id.login_email_edit, "nobody@example.com");
        Ui.tapToast(login, R.id.login_submit_btn, R.string.tips_password_must_not_be_null);
        // After another second the latest toast is still the password one, so no server toast
        // followed the refused submit.
        Ui.pass(1000);
        assertEquals(login.getString(R.string.tips_password_must_not_be_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());
    }

    @Test
    public void signUpByEmailThenSignIn() throws Exception {
        // System.nanoTime() gives a new address on each run, so sign-up does not meet an account
        // left by an earlier run.
        String account = "a" + System.nanoTime() + "@example.com";
        Activity login = Ui.launch();
        login.findViewById(R.id.login_register_btn).performClick();
        // Item 0 of the register sheet is the e-mail route.
        Ui.sheet(0);
        Activity register = Ui.next();
        Ui.assertScreen(RegisterActivity.class, register);
        Ui.type(register, R.id.register_email_edit, account);
        Ui.type(register, R.id.register_password_edit, "secret1");
        Ui.type(register, R.id.register_retry_password_edit, "secret1");
        Ui.tap(register, R.id.register_submit_btn);
        // After sign-up the app asks for the address to be activated. Confirming this dialog
        // starts a new login screen and finishes the register screen.
        Ui.dialog(register.getString(R.string.tips_need_active_email), register.getString(R.string.btn_ok));
        login = Ui.next();
        Ui.assertScreen(LoginActivity.class, login);
        assertTrue(register.isFinishing());
        Ui.signIn(login, account, "secret1");
        Ui.assertScreen(HomeActivity.class, Ui.next());
    }

    /** Each check of the sign-up form in its order, then the server's refusal of a taken account. */
    @Test
    public void signUpChecksTheForm() throws Exception {
        // An existing account, used at the end to draw the server's 405 refusal.
        String taken = AppRunner.account();
        Activity register = Ui.open(RegisterActivity.class);
        // Each submit fills in just enough to reach the next rule. The toasts come in this order:
        // e-mail empty, password empty, repeat empty, length, e-mail format, passwords unequal.
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_email_must_not_be_null);
        Ui.type(register, R.id.register_email_edit, "someone");
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_password_must_not_be_null);
        Ui.type(register, R.id.register_password_edit, "12345");
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_retry_password_must_not_be_null);
        Ui.type(register, R.id.register_retry_password_edit, "12345");
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_password_length_more_than_six);
        Ui.type(register, R.id.register_retry_password_edit, "123456");
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_emial_not_valid);
        Ui.type(register, R.id.register_email_edit, taken);
        // With a well-formed address, the remaining difference between "12345" and "123456" is
        // reported.
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_password_not_equal);
        Ui.type(register, R.id.register_password_edit, "123456");
        // Once every local rule passes, the request goes out; the server refuses the taken account
        // with the 405 message and the screen stays open.
        Ui.tapToast(register, R.id.register_submit_btn, R.string.exception_message_exception_405);
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordByEmail() throws Exception {
        String account = AppRunner.account();
        Activity login = Ui.launch();
        Ui.tap(login, R.id.login_forget_password_btn);
        // Item 0 of the forgot-password sheet opens the e-mail reset screen.
        Ui.sheet(0);
        Activity forget = Ui.next();
        Ui.assertScreen(ForgetPasswdActivity.class, forget);
        Ui.type(forget, R.id.forget_passwd_email, account);
        Ui.tap(forget, forget.getString(R.string.account_btn_next));
        // Confirming the dialog that sends the user to their mailbox finishes the reset screen.
        Ui.dialog(forget.getString(R.string.tips_go_email_find_passwd), forget.getString(R.string.btn_ok));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheAddress() throws Exception {
        Activity forget = Ui.open(ForgetPasswdActivity.class);
        String next = forget.getString(R.string.account_btn_next);
        ShadowToast.reset();
        // tapToast only takes an id, so this button is found by its text and the toast is awaited
        // separately. Each later toast has a different text, so no further reset is needed.
        Ui.tap(forget, next);
        Ui.waitToast(forget.getString(R.string.tips_email_must_not_be_null));
        Ui.type(forget, R.id.forget_passwd_email, "someone");
        Ui.tap(forget, next);
        Ui.waitToast(forget.getString(R.string.tips_emial_not_valid));
        // A well-formed address that no account uses gets the server's 402 refusal, and the screen
        // stays open.
        Ui.type(forget, R.id.forget_passwd_email, "nobody" + System.nanoTime() + "@example.com");
        Ui.tap(forget, next);
        Ui.waitToast(forget.getString(R.string.exception_message_exception_402));
        assertFalse(forget.isFinishing());
    }

    /** A stored user is signed in again at start, after two seconds; once refused, login opens. */
    @Test
    public void automaticSignIn() throws Exception {
        String account = AppRunner.account();
        Ui.signIn(Ui.launch(), account, "secret1");
        Ui.assertScreen(HomeActivity.class, Ui.next());
        Ui.closeAll();

        // On a second launch with a stored user, nothing starts within 1.5 s. The main screen only
        // follows once the two-second delay has passed, and Ui.next waits up to six seconds for
        // it.
        AppRunner.launch();
        Ui.pass(1500);
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());
        Ui.assertScreen(UserMainActivity.class, Ui.next());
        assertEquals(account, UserManager.getInstance().getUser().getUserName());
        Ui.closeAll();

        AppRunner.api("login", "account", account, "password", "secret1"); // signed in elsewhere
        // The stored session is now refused at start, so the launcher falls back to the login
        // screen instead of the main one.
        Ui.assertScreen(LoginActivity.class, Ui.launch());
    }

    @Test
    public void signOutFromTheMineTab() throws Exception {
        String account = AppRunner.account();
        Ui.signIn(Ui.launch(), account, "secret1");
        Activity main = AppRunner.mainFromHome(Ui.next());
        ((RadioButton) main.findViewById(R.id.user_main_tab_mine)).setChecked(true);
        // Gives the tab switch 300 ms to show the mine page before its logout entry is looked up
        // by text.
        Ui.pass(300);
        Ui.tap(main, main.getString(R.string.account_mine_logout));
        Ui.assertScreen(LoginActivity.class, Ui.next());
        // Sign-out finishes the main screen and clears the user, so a fresh launch lands on login
        // rather than signing in again.
        assertTrue(main.isFinishing());
        assertNull(UserManager.getInstance().getUser());
        Ui.closeAll();
        Ui.assertScreen(LoginActivity.class, Ui.launch());
    }

    /** Drags the puzzle's bar from its start to this progress (0-100), as a finger does. */
    private static void slide(PopupWindow window, int progress) {
        SeekBar bar = (SeekBar) window.getContentView().findViewById(R.id.seekBar);
        // Progress maps linearly onto the track between the paddings. With a left padding of 16
        // and a track width of 400, progress 25 touches x = 16 + 400 × 25 / 100 = 116.
        float left = bar.getPaddingLeft(), width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, left + width * progress / 100f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, left + width * progress / 100f, y, 0));
        // Checking the bar's progress confirms the touch landed where intended before the test
        // relies on how the puzzle reacts to it.
        assertEquals(progress, bar.getProgress());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
