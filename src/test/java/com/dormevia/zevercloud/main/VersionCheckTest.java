/*
 * Checks the update prompt shown after sign-in against the version the server offers. When the
 * server offers a higher version, the dialog names both versions and its positive button starts
 * UpdateService. Running that service downloads the package, posts a notification at 100% and
 * starts the installer through the file provider. When the installed version code equals or
 * exceeds the server's, relaunching the signed-in app reaches the main screen with no dialog. The
 * service is run by hand with Robolectric's intent-service builder, because starting it only
 * records the intent.
 */
package com.dormevia.zevercloud.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dormevia.zevercloud.AppRunner;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;
import com.dormevia.zevercloud.utils.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Test
    public void aHigherServerVersionOffersTheUpdateWhichDownloadsAndGoesToTheInstaller() throws Exception {
        Activity main = AppRunner.signIn(AppRunner.account(), "secret1");
        assertTrue(AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals(main.getString(R.string.update_dialog_title), shown.getTitle().toString());
        // The message is the string resource formatted with the installed and offered version
        // names, in that order.
        assertEquals(main.getString(R.string.update_dialog_msg, "1.0.0", "1.1.0"), shown.getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> !dialog.isShowing(), 1000));
        Intent start = shadowOf(AppRunner.app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // handleIntent runs the download on the test thread, so the notification and the install
        // intent exist once it returns.
        Robolectric.buildIntentService(UpdateService.class, start).create().handleIntent();

        // get(0) takes the first notification posted, which must be the update's progress at 100%.
        Notification done = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("100%", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent install = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dormevia.zevercloud.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/update.apk"));
        // The file is looked for in the external cache when there is one, otherwise in the
        // internal cache, and it must match the server's data file byte for byte.
        File apk = new File(main.getExternalCacheDir() != null ? main.getExternalCacheDir() : main.getCacheDir(), "update.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/app-update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void anEqualOrLowerServerVersionShowsNothing() throws Exception {
        AppRunner.signIn(AppRunner.account(), "secret1");
        for (int installed : new int[]{2, 3}) {
            // 已安装的版本等于 / 高于服务器提供的 2：再次启动（已登录，启动页直接进入主界面）
            shadowOf(AppRunner.app().getPackageManager()).getInternalMutablePackageInfo(AppRunner.app().getPackageName()).versionCode = installed;
            // The reset drops the dialog from the earlier launch, so the null check below sees
            // only this launch's dialogs.
            ShadowAlertDialog.reset();
            AppRunner.launch();
            assertEquals(UserMainActivity.class, AppRunner.next(5000).getClass());
            // The result is ignored: the full 2 seconds give a late dialog time to appear, and
            // only after that is the absence asserted.
            AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 2000);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
