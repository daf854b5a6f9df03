/*
 * Sets up Braze push messaging when the application starts. onCreate registers the Braze activity
 * listener and then calls initializeBraze. That method picks a Firebase instance: the named
 * "generic-firebase" one, a newly built one when the configured project differs from the default,
 * or the default. It then configures Braze with that instance's sender id and installs a custom
 * notification factory. Finally it fetches the FCM token and hands it to Braze.
 */
package com.mivelio.www;

import android.app.Application;
import android.util.Log;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfig;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import firebase.FirebaseConfig;
import firebase.FirebaseInstance;

import java.util.Objects;

public class MainApp extends Application {
    
    private String getFirebaseProjectId() {
        return getString(R.string.braze_firebase_projectId);
    }
    
    /**
     * The name passed here, "generic-firebase", is the same name initializeBraze looks up first,
     * so the instance built here is the one that lookup targets.
     */
    private FirebaseInstance createFirebaseApp() {
        return FirebaseInstance.initialize(this, new FirebaseConfig.Builder()
        .setProjectId(getFirebaseProjectId())
        .setApplicationId(getString(R.string.braze_firebase_applicationId))
        .setSenderId(getString(R.string.braze_firebase_senderId))
        .setApiKey(getString(R.string.braze_firebase_apiKey))
        .setGcmSenderId(getString(R.string.braze_firebase_gcm_senderId))
        .setStorageBucket(getString(R.string.braze_firebase_storageBucket))
        .build(), "generic-firebase");
    }
    
    /**
     * On failure the method only logs a warning, and Braze gets no token. On success the token
     * goes to the already configured Braze instance.
     */
    private void onTokenTaskComplete(Task<String> task) {
        if(!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
    
        String token = task.getResult();
        
        Braze.getInstance(this).setRegisteredPushToken(token);
    }
    
    public void initializeBraze() {
        FirebaseInstance firebaseApp = FirebaseInstance.getDefault();
        FirebaseMessaging messaging;
        
        // If the named lookup throws and the configured project id is empty or equals the default
        // instance's id, the default instance is kept.
        try {
            firebaseApp = FirebaseInstance.getNamed("generic-firebase");
        } catch (Exception e) {
            // No named instance yet: create one when the configured project differs from the default one
            if(!getFirebaseProjectId().isEmpty()) {
                if(!Objects.equals(firebaseApp.getConfig().getProjectId(),
                                        getFirebaseProjectId()))
                    firebaseApp = createFirebaseApp();
            }
        }
        
        // Braze's own FCM registration is switched off, so the token set in onTokenTaskComplete is
        // the only one this code supplies.
        Braze.configure(this,
                 new BrazeConfig.Builder()
                 .setApiKey(getString(R.string.braze_api_key))
                 .setIsFirebaseCloudMessagingRegistrationEnabled(false)
                 .setFirebaseCloudMessagingSenderIdKey(firebaseApp.getConfig().getSenderId())
                 .build());
        
        Braze.getInstance(this);
        
        Braze.setCustomBrazeNotificationFactory(new CustomNotificationFactory());
        
        messaging = firebaseApp.getComponent(FirebaseMessaging.class);
        
        // The completion listener runs asynchronously, after Braze.configure above has finished.
        messaging.getToken()
                 .addOnCompleteListener((task) ->
                                                onTokenTaskComplete(task));
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        registerActivityLifecycleCallbacks(
                new BrazeActivityLifecycleCallbackListener());
        initializeBraze();
       
    }
}
