/*
 * Robolectric test that starts the app and checks two things: Braze holds a registered push token,
 * and the custom notification factory maps push keys into the notification.
 */
package com.mivelio.www;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.braze.Braze;
import com.braze.models.push.BrazeNotificationPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void startRegistersTokenAndNotificationFactory() {
        var app = RuntimeEnvironment.getApplication();
        // Runs the work queued on the main looper, so anything the app posted at startup is done
        // before the token is checked.
        ShadowLooper.idleMainLooper();
        // The stub forms tokens as senderId + ":" + UUID, so this prefix expects sender id 1234.
        assertTrue(Braze.getInstance(app).getRegisteredPushToken().startsWith("1234:"));
        var push = new Bundle();
        // Each key maps to its own name, so title "t", text "a" and channel "ab_nc" come back as
        // "t a ab_nc".
        for(var key : new String[] {"t", "a", "ab_nc"}) push.putString(key, key);
        var notification = Braze.getCustomBrazeNotificationFactory().createNotification(new BrazeNotificationPayload(push, null, app));
        assertEquals("t a ab_nc", notification.extras.get("android.title") + " " + notification.extras.get("android.text") + " " + notification.getChannelId());
        assertNotNull(notification.getSmallIcon());
    }
}
