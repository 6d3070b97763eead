/*
 * Drives the phone-number account flows: sign-up and password reset through the SMS code, the
 * country picker, and the rules on the number, code and new-password screens. Numbers are random
 * digits after a fixed prefix, so each run very likely uses a number not seen before, and the SMS
 * code is read back from the log by Ui.smsCode. sendCode, returnResult and row hold steps several
 * tests share: confirming the send dialog, handing the picker's result back, and finding a country
 * row in the list. As in the e-mail tests, close() destroys every screen Ui opened.
 */
package com.dormevia.zevercloud.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.InputPhoneNumberActivity;
import com.dormevia.zevercloud.ui.activitys.InputVerifyCodeActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.NewForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.NewRegisterActivity;
import com.dormevia.zevercloud.ui.activitys.SelectCountryCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneAccountTest {
    /**
     * One unseeded generator shared by all tests, so the numbers differ between runs.
     */
    private static final Random random = new Random();

    @After
    public void close() {
        Ui.closeAll();
    }

    /** Register sheet, by phone: a country picked from the list, the SMS code, a password, then the main screen. */
    @Test
    public void signUpByPhone() throws Exception {
        String phone = "5" + digits(7); // a Hong Kong mobile number
        Activity login = Ui.launch();
        login.findViewById(R.id.login_register_btn).performClick();
        // Item 1 of the register sheet is the phone route.
        Ui.sheet(1);
        Activity input = Ui.next();
        Ui.assertScreen(InputPhoneNumberActivity.class, input);

        Ui.tap(input, R.id.input_phone_number_country_container);
        Activity picker = Ui.next();
        Ui.assertScreen(SelectCountryCodeActivity.class, picker);
        // The list may still be empty when the picker opens, so the test polls for the +852 row
        // before reading it.
        Ui.waitFor(() -> row(picker, "+852") != null, 3000);
        // Child 0 of the row holds the country name, which the number screen is later expected to
        // show.
        String name = ((TextView) row(picker, "+852").getChildAt(0)).getText().toString();
        row(picker, "+852").performClick();
        // Under Robolectric the test hands the picker's result back itself; after that, the number
        // screen shows the picked name and code.
        returnResult(input, picker);
        assertEquals(name, text(input, R.id.input_phone_number_country));
        assertEquals("+852", text(input, R.id.input_phone_number_country_code));

        // sendCode confirms the send dialog for +852 and expects the number screen to finish as
        // the code screen opens.
        Activity verify = sendCode(input, "852", phone);
        Ui.type(verify, R.id.input_verify_code_edit, Ui.smsCode("852", phone));
        Ui.tap(verify, R.id.input_verify_code_next_btn);
        Activity password = Ui.next();
        Ui.assertScreen(NewRegisterActivity.class, password);
        Ui.type(password, R.id.register_password_edit, "secret1");
        Ui.type(password, R.id.register_retry_password_edit, "secret1");
        Ui.tap(password, R.id.register_submit_btn);
        Ui.assertScreen(HomeActivity.class, Ui.next());
        // A phone account's user name is the bare number, without its country code.
        assertEquals(phone, UserManager.getInstance().getUser().getUserName());
    }

    /** Forgot sheet, by phone: the code, a new password; then the new password signs in and the old one no longer. */
    @Test
    public void resetPasswordByPhone() throws Exception {
        String phone = "139" + digits(8);
        // The account exists before the UI starts, created through the API with the old password.
        AppRunner.api("signup", "account", phone, "password", "oldpass1");
        Activity login = Ui.launch();
        Ui.tap(login, R.id.login_forget_password_btn);
        Ui.sheet(1);
        Activity input = Ui.next();
        Ui.assertScreen(InputPhoneNumberActivity.class, input);
        // The number screen starts with +86 already set, so no picking is needed here.
        assertEquals("+86", text(input, R.id.input_phone_number_country_code));
        Activity verify = sendCode(input, "86", phone);
        Ui.type(verify, R.id.input_verify_code_edit, Ui.smsCode("86", phone));
        Ui.tap(verify, R.id.input_verify_code_next_btn);
        Activity password = Ui.next();
        Ui.assertScreen(NewForgetPasswdActivity.class, password);
        Ui.type(password, R.id.forget_passwd_new_password_edit, "newpass1");
        Ui.type(password, R.id.forget_passwd_new_retry_password_edit, "newpass1");
        ShadowToast.reset();
        Ui.tap(password, R.id.forget_passwd_new_submit_btn);
        Ui.waitToast(password.getString(R.string.tips_success));
        assertTrue(password.isFinishing());

        // The login screen from the start is still open and is reused. The reset makes the awaited
        // 401 belong to the old password's attempt.
        ShadowToast.reset();
        Ui.signIn(login, phone, "oldpass1");
        Ui.waitToast(login.getString(R.string.exception_message_exception_401));
        Ui.signIn(login, phone, "newpass1");
        Ui.assertScreen(HomeActivity.class, Ui.next());
    }

    /** The country list: search filters it. */
    @Test
    public void countryPickerSearches() throws Exception {
        // Opened directly with "86" as the current code, without going through the number screen.
        Activity picker = Ui.open(SelectCountryCodeActivity.createIntent(AppRunner.app(), "86"));
        Ui.waitFor(() -> row(picker, "+86") != null, 3000);
        // Typing "85" hides +86 and keeps +852 and +853.
        Ui.type(picker, R.id.select_country_code_search_edit, "85");
        assertNull(row(picker, "+86"));
        assertNotNull(row(picker, "+852"));
        assertNotNull(row(picker, "+853"));
    }

    /** An empty (or emptied) number and code, a number the service refuses, a wrong code, the resend countdown. */
    @Test
    public void numberAndCodeChecks() throws Exception {
        Activity input = Ui.open(InputPhoneNumberActivity.newIntent(AppRunner.app(), 4097));
        Ui.tapToast(input, R.id.input_phone_number_next_btn, R.string.tips_phone_number_must_not_be_null);
        Ui.type(input, R.id.input_phone_number_edit, "12345");
        Ui.type(input, R.id.input_phone_number_edit, "");
        Ui.tapToast(input, R.id.input_phone_number_next_btn, R.string.tips_phone_number_must_not_be_null);
        Ui.type(input, R.id.input_phone_number_edit, "12345");
        Ui.tap(input, R.id.input_phone_number_next_btn);
        // "12345" passes the local rule. The confirm dialog shows it grouped as "1 2345" after
        // "+86", and after OK the service's refusal dialog follows; its text is not asserted.
        Ui.dialog(String.format(input.getString(R.string.tips_verify_code_will_send_2_phone_number), "+86 1 2345"),
                input.getString(R.string.btn_ok));
        Ui.dialog(null, input.getString(R.string.btn_yes)); // the service's message
        assertFalse(input.isFinishing());
        // The refusal keeps the number screen open and starts nothing.
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());

        String phone = "138" + digits(8);
        Activity verify = sendCode(input, "86", phone);
        String code = Ui.smsCode("86", phone);
        TextView resend = (TextView) verify.findViewById(R.id.input_verify_code_resend_btn);
        // Right after sending, resend is disabled and reads 59 seconds left.
        assertFalse(resend.isEnabled());
        assertEquals(String.format(verify.getString(R.string.seconds), 59), resend.getText().toString());
        Ui.tapToast(verify, R.id.input_verify_code_next_btn, R.string.tips_verify_code_must_not_be_null);
        // Types a code that cannot be the real one: "1111" if the real code is "0000", otherwise
        // "0000".
        Ui.type(verify, R.id.input_verify_code_edit, code.equals("0000") ? "1111" : "0000");
        Ui.tap(verify, R.id.input_verify_code_next_btn);
        Ui.dialog(verify.getString(R.string.tips_verify_code_error), verify.getString(R.string.btn_yes));
        Ui.type(verify, R.id.input_verify_code_edit, "");
        Ui.tapToast(verify, R.id.input_verify_code_next_btn, R.string.tips_verify_code_must_not_be_null);
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());
        // Advancing the looper clock by 60 s runs the whole countdown, after which resend is
        // enabled and shows its own label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        assertEquals(verify.getString(R.string.btn_resend), resend.getText().toString());
    }

    /** Both password screens: empty, repeat empty, short, different. */
    @Test
    public void newPasswordChecks() throws Exception {
        // Opened directly with a country code and a random number, since these rules are checked
        // before anything is sent.
        Activity register = Ui.open(NewRegisterActivity.newIntent(AppRunner.app(), "86", "138" + digits(8)));
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_password_must_not_be_null);
        Ui.type(register, R.id.register_password_edit, "12345");
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_retry_password_must_not_be_null);
        Ui.type(register, R.id.register_retry_password_edit, "12345");
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_password_length_more_than_six);
        Ui.type(register, R.id.register_retry_password_edit, "123456");
        // With the repeat now "123456", the two fields differ and the mismatch toast follows.
        Ui.tapToast(register, R.id.register_submit_btn, R.string.tips_password_not_equal);

        // The reset screen reports a mismatch before length: the length toast appears only once
        // both fields hold "12345".
        Activity reset = Ui.open(NewForgetPasswdActivity.newIntent(AppRunner.app(), "86", "138" + digits(8)));
        Ui.tapToast(reset, R.id.forget_passwd_new_submit_btn, R.string.tips_new_password_must_not_be_null);
        Ui.type(reset, R.id.forget_passwd_new_password_edit, "12345");
        Ui.tapToast(reset, R.id.forget_passwd_new_submit_btn, R.string.tips_retry_password_must_not_be_null);
        Ui.type(reset, R.id.forget_passwd_new_retry_password_edit, "123456");
        Ui.tapToast(reset, R.id.forget_passwd_new_submit_btn, R.string.tips_password_not_equal);
        // Swapping which field holds the shorter password still gives the mismatch toast.
        Ui.type(reset, R.id.forget_passwd_new_password_edit, "123456");
        Ui.type(reset, R.id.forget_passwd_new_retry_password_edit, "12345");
        Ui.tapToast(reset, R.id.forget_passwd_new_submit_btn, R.string.tips_password_not_equal);
        Ui.type(reset, R.id.forget_passwd_new_password_edit, "12345");
        Ui.tapToast(reset, R.id.forget_passwd_new_submit_btn, R.string.tips_password_length_more_than_six);
        // None of the refused submits started another screen.
        assertNull(shadowOf(AppRunner.app()).peekNextStartedActivity());
    }

    /** Types the number, confirms the dialog; the code is sent and the code screen opens. */
    private static Activity sendCode(Activity input, String cc, String phone) throws Exception {
        // The dialog shows "+cc " followed by the grouped digits. For example, cc 86 with
        // 13812345678 gives "+86 138 1234 5678".
        Ui.type(input, R.id.input_phone_number_edit, phone);
        Ui.tap(input, R.id.input_phone_number_next_btn);
        Ui.dialog(String.format(input.getString(R.string.tips_verify_code_will_send_2_phone_number),
                "+" + cc + " " + spaced(phone)), input.getString(R.string.btn_ok));
        Activity verify = Ui.next();
        Ui.assertScreen(InputVerifyCodeActivity.class, verify);
        // The number screen finishes once the code screen has started.
        assertTrue(input.isFinishing());
        return verify;
    }

    /** The picker's result goes back to the screen that asked for it. */
    private static void returnResult(Activity input, Activity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        // The request the number screen started for a result, so the picker's code and data are
        // delivered against that request.
        Intent request = shadowOf(input).getNextStartedActivityForResult().intent;
        shadowOf(input).receiveResult(request, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
    }

    /** The list row of the country with this code ("+852"). */
    private static ViewGroup row(Activity picker, String code) {
        // Matches a TextView whose whole text equals the code, so "+85" would not match "+852";
        // the row is that view's parent.
        TextView t = Ui.find(picker.findViewById(R.id.select_country_code_list_view), TextView.class, code);
        return t == null ? null : (ViewGroup) t.getParent();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Groups of four digits from the right, as the confirm dialog shows a number. */
    private static String spaced(String phone) {
        // Inserting from the right end leftward keeps the positions still to visit valid, and
        // stopping before index 0 avoids a leading space. For example, "12345678" becomes "1234
        // 5678".
        StringBuilder b = new StringBuilder(phone);
        for (int i = b.length() - 4; i > 0; i -= 4) {
            b.insert(i, ' ');
        }
        return b.toString();
    }

    /**
     * Each position is an independent digit from 0 to 9, leading zeros included, so the result
     * always has exactly n characters.
     */
    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }
}
