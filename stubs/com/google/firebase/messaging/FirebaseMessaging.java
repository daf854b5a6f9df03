// Stand-in for Firebase Cloud Messaging, which needs Google's servers.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private final String senderId;

    public FirebaseMessaging(String senderId) { this.senderId = senderId; }

    public Task<String> getToken() {
        // Token is made locally here; real FCM fetches it remotely.
        return senderId.isEmpty() ? Tasks.forException(new IllegalStateException("No sender id"))
        : Tasks.forResult(senderId + ":" + UUID.randomUUID());
    }
}
