/*
 * Stands in for firebase-iid's FirebaseInstanceId, whose token comes from Google Play services, a
 * host program that the device here lacks. getInstanceId() hands out this install's token, made
 * once at random and kept in the app's SharedPreferences. The rest of firebase-iid stays real; the
 * pom leaves the real class out of the build.
 */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = ActivityThread.currentApplication()
                .getSharedPreferences("instance_id", android.content.Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        final String id = token.substring(0, 8);
        final String result = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return result;
            }
        });
    }
}
