/*
 * Prepares a NotificationCompat.Builder for a push message; the caller still has to post it. On
 * Android O and later it first makes sure the channel exists, creating it once with high
 * importance. The channel takes the config's app name, or its title when the app name is empty. A
 * tap opens the given intent through a PendingIntent, and the notification cancels itself on tap.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lorvenor.chapifa.R;

/**
 * Builds a push notification that opens the given intent, on a channel named after the app.
 */
public class NotificationBuilder {

    /**
     * Fixed channel id. Once the channel exists, later calls skip creation, so its first name and
     * importance stay in place.
     */
    private static final String CHANNEL_ID = "push_message";

    public static class Config {
        private String appName = "";
        private String title = "";
        private int defaults;
        private int priority = NotificationCompat.PRIORITY_DEFAULT;
        private Uri soundUri;

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDefaults(int defaults) {
            this.defaults = defaults;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSoundUri(Uri soundUri) {
            this.soundUri = soundUri;
        }
    }

    public static NotificationCompat.Builder build(Context context, Config config, String title, String text, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        config.appName.isEmpty() ? config.title : config.appName, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE only exists from Android M, hence the version check before adding it
            // to FLAG_UPDATE_CURRENT.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code comes from the current time cast to int. Successive notifications
        // therefore usually get separate PendingIntents, instead of FLAG_UPDATE_CURRENT rewriting
        // an earlier one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(config.title)
                .setDefaults(config.defaults)
                .setPriority(config.priority)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Without a sound URI, the sound comes only from the defaults flags.
        if (config.soundUri != null) {
            builder.setSound(config.soundUri);
        }
        return builder;
    }
}
