/*
 * Checks the language screen reached from the mine tab. Backing out without a change only closes
 * the screen. Choosing English or Chinese and then backing out ends the process, after which the
 * splash screen relaunches the main screen in that language. The app calls System.exit, so the
 * test installs a security manager that turns the exit into an exception and keeps the test JVM
 * alive, then puts the previous manager back. openLanguage finds the language row by its text in
 * the locale currently shown, and in builds a context in a given locale to read that text.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.LanguageSettingActivity;
import com.dormevia.zevercloud.ui.activitys.SplashActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void theChosenLanguageIsStoredAndTheAppRestartsInIt() throws Exception {
        Activity main = AppRunner.signIn(AppRunner.account(), "secret1");
        Activity language = openLanguage(main, Locale.SIMPLIFIED_CHINESE);
        language.onBackPressed();
        assertTrue(language.isFinishing());
        // Nothing was changed, so no screen is started: next waits 500 ms and must come back null.
        assertNull(AppRunner.next(500));

        for (Locale locale : new Locale[]{Locale.US, Locale.SIMPLIFIED_CHINESE}) {
            // The screen is found in the locale currently shown, which is the opposite of the one
            // about to be picked: the first pass finds Chinese text and picks English, and the
            // second finds English text and picks Chinese.
            language = openLanguage(main, locale == Locale.US ? Locale.SIMPLIFIED_CHINESE : Locale.US);
            language.findViewById(locale == Locale.US ? R.id.language_setting_english : R.id.language_setting_chinese).performClick();
            SecurityManager saved = System.getSecurityManager();
            // checkPermission is left empty so every other check passes and only the exit is
            // stopped.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("System.exit(" + status + ")");
                }
            });
            try {
                language.onBackPressed();
                fail("the app ends its process after a change of language");
            } catch (SecurityException exit) {
                // Only status 0 passes, so the app must end the process with a normal exit code.
                assertEquals("System.exit(0)", exit.getMessage());
            } finally {
                // Put back in finally, so a failed assertion does not leave exit blocked for the
                // tests that follow.
                System.setSecurityManager(saved);
            }
            assertTrue(main.isFinishing());
            assertEquals(SplashActivity.class, AppRunner.next(1000).getClass());
            main = AppRunner.next(5000);
            assertEquals(UserMainActivity.class, main.getClass());
            // Steps.text fails when no view shows the text, so finding the mine tab's label in the
            // chosen locale is what proves the restart took the language.
            Steps.text(main.getWindow().getDecorView(), in(locale).getString(R.string.account_tab_mine));
        }
    }

    private static Activity openLanguage(Activity main, Locale shown) throws Exception {
        main.findViewById(R.id.user_main_tab_mine).performClick();
        Steps.text(main.getWindow().getDecorView(), in(shown).getString(R.string.account_mine_language)).performClick();
        Activity language = AppRunner.next(2000);
        assertEquals(LanguageSettingActivity.class, language.getClass());
        return language;
    }

    private static Context in(Locale locale) {
        Configuration configuration = new Configuration(AppRunner.app().getResources().getConfiguration());
        configuration.setLocale(locale);
        return AppRunner.app().createConfigurationContext(configuration);
    }
}
