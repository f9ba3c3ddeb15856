/*
 * Handles Firebase Cloud Messaging callbacks: on a token refresh the current token is fetched and
 * stored in the FCMData singleton, and each incoming message becomes a system notification.
 * onMessageReceived reads a JSON object named message from the payload and builds an implicit
 * Intent whose action is its click_action. It adds extras that depend on that action, wraps the
 * Intent in a one-shot PendingIntent and posts a high-priority notification on channel1 under a
 * fixed id. Any failure while parsing or building is caught and logged, so a bad message yields no
 * notification rather than a crash.
 */
package app.renvarix.com.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.storage.FCMData;
import app.renvarix.com.view.ScrHome;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessaging extends FirebaseMessagingService {

    private NotificationManagerCompat notificationManager;
    String notification1;
    /**
     * Overwritten on every message, so they hold only the values of the latest one.
     */
    String click_action, title, body;

    //fetching token
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        Log.e("TAG", "onNewToken: token refreshed");
        // The stored token comes from a new asynchronous getInstanceId request, not from the
        // argument.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {

                        Log.e("TAG", "onComplete: task : " + task.toString());

                        // On failure nothing is stored, and the previously saved token stays in
                        // FCMData.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        Log.e("TAG", "onComplete: Task " + task);
                        String token = task.getResult().getToken();
                        Log.e("TAG", "onComplete: token received");
                        FCMData.getInstance().setFCMToken(token);

                    }
                });
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        Log.d("TAG", "onMessageReceived: content : " + message.toString());

        //create notification manager
        notificationManager = NotificationManagerCompat.from(TonsApplication.appContext);

        try {
            //get data from json
            notification1 = message.getData().toString();
            Log.d("TAG", "onMessageReceived: notification text : " + notification1);

            // The string form of the data map is parsed as JSON and must contain a message object;
            // a missing key or wrong type here or in the reads below throws JSONException, which
            // jumps to the catch block.
            JSONObject jsonObject = new JSONObject(message.getData().toString());
            JSONObject notificationObject = jsonObject.getJSONObject("message");

            title = notificationObject.getString("title");
            body = notificationObject.getString("body");
            click_action = notificationObject.getString("click_action");

            String serviceIntent = notificationObject.getString("intent_value");
            // All six keys are read before the action is examined, so even a HOME message must
            // carry completeJob_id as an int and completeJob_service_name.
            int job_id = notificationObject.getInt("completeJob_id");
            String completeJob_service_name = notificationObject.getString("completeJob_service_name");

            //setting click action to the notification intent
            Intent actionIntent = new Intent(click_action);

            // The action string alone selects the target activity; actions not listed below get
            // neither extras nor flags but still open through the back stack.
            switch (click_action) {

                // Only HOME passes intent_value on, under the extra key Home.
                case "app.renvarix.com.HOME":

                    // For HOME, the existing task is cleared and the target starts in a new one.
                    actionIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    actionIntent.putExtra("Home", serviceIntent);
                    break;

                case "app.renvarix.com.PREVIOUS_JOBS":
                case "app.renvarix.com.PREVIOUS_JOBS_VEHICLE":
                case "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_LABOUR":
                case "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_CUSTOMER":
                case "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_CUSTOMER_VEHICLE":
                case "app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_LABOUR_VEHICLE":

                    // job_id goes in as an int extra, so the receiving screen must read it as an
                    // int.
                    actionIntent.putExtra("job_id", job_id);
                    actionIntent.putExtra("service", completeJob_service_name);
                    break;

            }

            // create artificial backstack for started Activity
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(TonsApplication.appContext);
            // ScrHome and its declared parents form the stack under the target, so back from a
            // notification-opened job screen lands on ScrHome. HOME skips this stack because its
            // own flags clear the task. Request code 0 is reused, so FLAG_UPDATE_CURRENT gives a
            // matching earlier pending intent the newest extras, and FLAG_ONE_SHOT allows each to
            // be sent once.
            stackBuilder.addNextIntentWithParentStack(new Intent(TonsApplication.appContext, ScrHome.class));

            // create pending intent for the action intent
            PendingIntent actionPendingIntent = "app.renvarix.com.HOME".equals(click_action)
                    ? PendingIntent.getActivity(
                    TonsApplication.appContext,
                    0,
                    actionIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT)
                    : stackBuilder.addNextIntent(actionIntent).getPendingIntent(
                    0,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            //setting information to the notification
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(TonsApplication.appContext, "channel1")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setContentIntent(actionPendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE);

            NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //check for SDK version Oreo or newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                String CHANNEL_ID = "channel1";
                // From Android 8.0, a notification is shown only if its channel exists, so
                // channel1 is created before notify; creating it again with the same id does not
                // add a second channel.
                CharSequence CHANNEL_NAME = "Default channel";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);

                notifyManager.createNotificationChannel(mChannel);

            }

            //to show notification
            int id = 999;
            // The fixed id means each new message replaces the notification already on screen
            // instead of adding another.
            notifyManager.notify(id, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "onMessageReceived: Exception " + e.getMessage());
        }
    }

}
