/*
 * Robolectric test of changing the password from the mine tab. Each refused input shows its own
 * toast, a correct change closes the screen, and afterwards only the new password signs in. It
 * uses the main package's Steps helpers together with AppRunner.signIn and the password secret1.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.view.View;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Test
    public void refusesBadInputAndAWrongCurrentPasswordThenTheNewPasswordSignsIn() throws Exception {
        String account = Steps.phoneAccount();
        Activity main = AppRunner.signIn(account, "secret1");
        main.findViewById(R.id.user_main_tab_mine).performClick();
        View mine = main.getWindow().getDecorView();
        Steps.text(mine, R.string.account_mine_security).performClick();
        Activity reset = AppRunner.next(2000);
        assertEquals(ResetPasswdActivity.class, reset.getClass());

        // Each row holds the current, new and confirm passwords plus the expected toast. Order
        // matters: the last row changes the password and closes the screen, and a wrong current
        // password expects the server's 401 message.
        String[][] refused = {
                {"  ", "secret2", "secret2", reset.getString(R.string.tips_password_must_not_be_null)},
                {"secret1", "", "secret2", reset.getString(R.string.tips_new_password_must_not_be_null)},
                {"secret1", "secret2", "", reset.getString(R.string.tips_retry_password_must_not_be_null)},
                {"secret1", "secret2", "secret3", reset.getString(R.string.tips_password_not_equal)},
                {"secret1", "short", "short", reset.getString(R.string.tips_password_length_more_than_six)},
                {"secret9", "secret2", "secret2", reset.getString(R.string.exception_message_exception_401)},
                {"secret1", "secret2", "secret2", reset.getString(R.string.tips_success)}};
        // The same screen takes every row, with each value typed over the previous one before
        // submitting.
        for (String[] input : refused) {
            Steps.type(reset, R.id.reset_passwd_current, input[0]);
            Steps.type(reset, R.id.reset_passwd_new, input[1]);
            Steps.type(reset, R.id.reset_passwd_confirm, input[2]);
            Steps.click(Steps.text(reset.getWindow().getDecorView(), R.string.account_btn_submit));
            Steps.toast(input[3]);
        }
        // Only the final, successful row may finish the screen.
        assertTrue(reset.isFinishing());

        // mine still refers to the main window captured before the reset screen opened.
        Steps.text(mine, R.string.account_mine_logout).performClick();
        Activity login = AppRunner.next(2000);
        assertEquals(LoginActivity.class, login.getClass());
        Steps.type(login, R.id.login_email_edit, account);
        Steps.type(login, R.id.login_password_edit, "secret1");
        Steps.click(login.findViewById(R.id.login_submit_btn));
        // The old password secret1 is now refused with the 401 message, and secret2 reaches Home.
        Steps.toast(login, R.string.exception_message_exception_401);
        Steps.type(login, R.id.login_password_edit, "secret2");
        Steps.click(login.findViewById(R.id.login_submit_btn));
        assertEquals(HomeActivity.class, AppRunner.next(5000).getClass());
    }
}
