/*
 * Checks the main screen's mine tab. It must show the signed-in account, and each row must start
 * its own screen. The security row must send an email account to phone binding instead, and the
 * about screen must show the installed version name. openMine signs in, switches to the tab and
 * returns the tab fragment's view. opened takes the next intent the app started from the
 * Robolectric shadow, so each row's launch is read in turn without running the target screen.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.AboutUsActivity;
import com.dormevia.zevercloud.ui.activitys.InputPhoneNumberActivity;
import com.dormevia.zevercloud.ui.activitys.LanguageSettingActivity;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.UserInfoActivity;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainMine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Test
    public void showsTheSignedInUserAndEachRowOpensItsScreen() throws Exception {
        // A digits-only account is used so the security row opens the reset-password screen, not
        // the binding screen the next test expects for an email account.
        String account = Steps.phoneAccount();
        View mine = openMine(account);
        // The account must appear in exactly two visible views; texts skips hidden views.
        assertEquals(2, Steps.texts(mine, account));
        int[] rows = {R.string.account_mine_profile, R.string.account_mine_security, R.string.account_mine_language, R.string.account_mine_about};
        Class<?>[] screens = {UserInfoActivity.class, ResetPasswdActivity.class, LanguageSettingActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Steps.text(mine, rows[i]).performClick();
            // Each click's intent is taken off the queue of started activities before the next
            // click, so rows and screens must stay in the same order.
            assertEquals(screens[i].getName(), opened().getComponent().getClassName());
        }
    }

    @Test
    public void securityOpensAccountBindingForAnEmailAccount() throws Exception {
        Steps.text(openMine(AppRunner.account()), R.string.account_mine_security).performClick();
        Intent bind = opened();
        assertEquals(InputPhoneNumberActivity.class.getName(), bind.getComponent().getClassName());
        // The extra is read with a default of 0, so a missing extra fails the check against 4098.
        assertEquals(4098, bind.getIntExtra("ARGS_TO_WHERE", 0));
    }

    @Test
    public void aboutShowsTheInstalledVersionName() throws Exception {
        // The version name is set on the shadow package info before the about screen reads it; the
        // screen shows it with a "V" in front.
        shadowOf(AppRunner.app().getPackageManager()).getInternalMutablePackageInfo(AppRunner.app().getPackageName()).versionName = "2.3.4";
        Steps.text(openMine(AppRunner.account()), R.string.account_mine_about).performClick();
        Activity about = AppRunner.next(2000);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertEquals("V2.3.4", ((TextView) about.findViewById(R.id.about_us_app_version)).getText().toString());
    }

    private static View openMine(String account) throws Exception {
        Activity main = AppRunner.signIn(account, "secret1");
        main.findViewById(R.id.user_main_tab_mine).performClick();
        View page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentUserMainMine).findFirst().get().getView();
        assertTrue(Steps.text(page, R.string.title_user_main_mine).isShown());
        return page;
    }

    private static Intent opened() {
        Intent intent = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
