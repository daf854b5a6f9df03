/*
 * Builds the Android notification shown for a Braze push, taking its title, text and channel id
 * from the payload and always using the platform's built-in info icon as the small icon.
 */
package com.mivelio.www;

import android.app.Notification;

import com.braze.IBrazeNotificationFactory;
import com.braze.models.push.BrazeNotificationPayload;

public class CustomNotificationFactory implements IBrazeNotificationFactory {
    @Override
    public Notification createNotification(BrazeNotificationPayload payload) {
        return new Notification.Builder(payload.getContext(), payload.getNotificationChannelId())
        .setSmallIcon(android.R.drawable.ic_dialog_info)
        .setContentTitle(payload.getTitleText())
        .setContentText(payload.getContentText())
        .build();
    }
}
