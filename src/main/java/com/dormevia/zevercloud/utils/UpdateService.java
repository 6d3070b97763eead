/*
 * Downloads an APK in the background, shows its progress in one notification, and then hands the
 * file to the system installer. UpdateBuilder packs the URL, icons and notification flags into an
 * Intent and starts the service. onHandleIntent reads them back, with -1 meaning the default on
 * both sides, and builds the notification. It then calls download, which updates that notification
 * in place, and finally posts a success or error notification under the same id.
 */
package com.dormevia.zevercloud.utils;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.tc.library.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：通知栏显示进度，下载完成后交给系统安装程序
 */
public class UpdateService extends IntentService {
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_ICON = "EXTRA_ICON";
    private static final String EXTRA_SMALL_ICON = "EXTRA_SMALL_ICON";
    private static final String EXTRA_SUCCESS_FLAG = "EXTRA_SUCCESS_FLAG";
    private static final String EXTRA_ERROR_FLAG = "EXTRA_ERROR_FLAG";
    private static final String CHANNEL_ID = "update";
    /**
     * Every progress, success and error update reuses this id, so each one replaces the previous
     * one in a single notification entry.
     */
    private static final int NOTIFICATION_ID = 0x1001;

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking download here
     * stays off the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The low importance and setOnlyAlertOnce keep the
        // frequent progress updates from alerting each time.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        // -1 表示使用默认值：应用图标；下载结束的通知点击后自动消失
        int smallIcon = intent.getIntExtra(EXTRA_SMALL_ICON, -1);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(smallIcon != -1 ? smallIcon : getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setOnlyAlertOnce(true);
        int icon = intent.getIntExtra(EXTRA_ICON, -1);
        if (icon != -1) {
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), icon));
        }
        // Prefers the external cache and falls back to the internal cache when it is unavailable.
        // The fixed name means each download overwrites the previous file.
        File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
        try {
            download(intent.getStringExtra(EXTRA_URL), apk, manager, builder);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // From API 24 the installer gets a content URI from the FileProvider registered under
            // the package name plus .fileprovider, readable through the grant flag set below.
            // Older versions get a plain file URI.
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            builder.setProgress(0, 0, false).setContentText("100%").setAutoCancel(true);
            // The final notification is posted before the installer opens. A success flag other
            // than -1 replaces every flag the builder set, auto-cancel included.
            notify(manager, builder, intent.getIntExtra(EXTRA_SUCCESS_FLAG, -1));
            startActivity(install);
        } catch (Exception e) {
            Logger.error("update download failed: " + e.getMessage());
            builder.setProgress(0, 0, false).setContentText(e.getMessage()).setAutoCancel(true);
            notify(manager, builder, intent.getIntExtra(EXTRA_ERROR_FLAG, -1));
        }
    }

    private void download(String url, File file, NotificationManager manager, NotificationCompat.Builder builder) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when the length is unknown. In that case percent stays 0
            // and the bar is shown as indeterminate.
            int total = connection.getContentLength();
            long read = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // read is a long, so read * 100 cannot overflow. For a 2,000,000-byte file
                    // after 30,000 bytes, this gives 3,000,000 / 2,000,000 = 1.
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    // Notifying only when the whole percent changes limits a download to about 101
                    // updates, instead of one per 8192-byte buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        builder.setProgress(100, percent, total <= 0).setContentText(percent + "%");
                        manager.notify(NOTIFICATION_ID, builder.build());
                    }
                }
            } finally {
                // The output stream closes before the input stream. Both close even when a read or
                // write throws, and the connection is disconnected in the outer finally.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A flags value of -1 keeps the flags the builder produced; any other value overwrites them as
     * a whole.
     */
    private void notify(NotificationManager manager, NotificationCompat.Builder builder, int flags) {
        android.app.Notification notification = builder.build();
        if (flags != -1) {
            notification.flags = flags;
        }
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Collects the download settings, with unset fields left at -1. build(Context) starts the
     * service itself rather than returning an object.
     */
    public static class UpdateBuilder {
        private final String url;
        private int icon = -1;
        private int smallIcon = -1;
        private int downloadSuccessFlag = -1;
        private int downloadErrorFlag = -1;

        private UpdateBuilder(String url) {
            this.url = url;
        }

        public static UpdateBuilder create(String url) {
            return new UpdateBuilder(url);
        }

        public UpdateBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public UpdateBuilder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public UpdateBuilder setDownloadSuccessFlag(int flag) {
            this.downloadSuccessFlag = flag;
            return this;
        }

        public UpdateBuilder setDownloadErrorFlag(int flag) {
            this.downloadErrorFlag = flag;
            return this;
        }

        public void build(Context context) {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_ICON, icon);
            intent.putExtra(EXTRA_SMALL_ICON, smallIcon);
            intent.putExtra(EXTRA_SUCCESS_FLAG, downloadSuccessFlag);
            intent.putExtra(EXTRA_ERROR_FLAG, downloadErrorFlag);
            context.startService(intent);
        }
    }
}
