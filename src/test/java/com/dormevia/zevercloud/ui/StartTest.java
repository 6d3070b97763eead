/*
 * Robolectric tests of the start route from the splash screen to login. Without a stored user, the
 * splash opens login after a delay and finishes itself. With a stored user but an unreachable
 * cloud, login still follows. A second launch in the same test shows the splash stays for at least
 * two seconds, with no screen appearing within the first 1.5 s.
 */
package com.dormevia.zevercloud.ui;

import android.app.Activity;
import android.view.View;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.data.net.ServiceFactory;
import com.dormevia.zevercloud.model.UserModel;
import com.dormevia.zevercloud.plugins.user.UserManager;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withoutStoredUserSplashOpensLoginAfterTwoSeconds() throws Exception {
        Activity splash = AppRunner.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity login = AppRunner.next(5000);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(splash.isFinishing());
        // The login form's fields and buttons must all be visible.
        for (int id : new int[]{R.id.login_email_edit, R.id.login_password_edit, R.id.login_submit_btn,
                R.id.login_register_btn, R.id.login_forget_password_btn}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }

        // 再次启动（此时已无首次加载的耗时）：启动页至少停留两秒
        AppRunner.launch();
        // No screen may open within 1.5 s, then login must appear within the following 2 s.
        assertNull(AppRunner.next(1500));
        assertEquals(LoginActivity.class, AppRunner.next(2000).getClass());
    }

    /** A stored user while the cloud is out of reach: the check gets no answer, and login opens after two seconds. */
    @Test
    public void withAStoredUserAndNoCloudSplashOpensLogin() throws Exception {
        UserModel user = new UserModel();
        user.setUserName("u@example.com");
        user.setToken("token");
        // The user is stored before launch so that the splash screen finds it.
        UserManager.getInstance().saveUser(user);
        // Makes ServiceFactory's base URL unreachable; the finally block restores it so later
        // tests reach the cloud again.
        AppRunner.outOfReach("api.base.url", ServiceFactory.class, true);
        try {
            AppRunner.launch();
            assertNull(AppRunner.next(1500));
            assertEquals(LoginActivity.class, AppRunner.next(2000).getClass());
        } finally {
            AppRunner.outOfReach("api.base.url", ServiceFactory.class, false);
        }
    }
}
