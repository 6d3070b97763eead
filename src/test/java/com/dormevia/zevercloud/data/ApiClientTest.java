/*
 * Runs the app's MiscService, taken from the application's DI component, through a sign-up, a
 * matching login and a refused login, blocking on each Rx call in turn. The sign-up has to come
 * first because the account is new on every run. The refused login is checked by the error's
 * response code and message.
 */
package com.dormevia.zevercloud.data;

import com.dormevia.zevercloud.AppApplication;
import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.data.exception.ResponseException;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * The app's own Retrofit client, as DI builds it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void signUpThenLoginReturnsTheUserAndAWrongPasswordIsRefused() {
        AppRunner.server();
        MiscService api = ((AppApplication) AppRunner.app()).getAppComponent().getMiscService();
        // nanoTime makes the address unique per run, so sign-up never meets an account left by an
        // earlier test.
        String account = "client" + System.nanoTime() + "@example.com";

        api.signUp(account, "secret1").toBlocking().first();
        UserInfo user = api.login(account, "secret1", "device-1").toBlocking().first();
        assertNotNull(user.getUserId());

        try {
            api.login(account, "wrong-password", "device-1").toBlocking().first();
            fail("a wrong password must be refused");
        } catch (RuntimeException e) {
            // The test expects the blocking call to wrap the stream's error, so the server's
            // refusal is the cause of the caught exception rather than the exception itself.
            ResponseException refusal = (ResponseException) e.getCause();
            assertEquals(401, refusal.getRespCode());
            assertEquals("Wrong account or password", refusal.getMessage());
        }
    }
}
