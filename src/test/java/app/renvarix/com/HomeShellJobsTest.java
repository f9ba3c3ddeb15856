/*
 * Robolectric tests for the signed-in home shell: bottom tabs, drawer actions, exit and logout
 * confirmation, push messages turned into notifications, push-token upload and the store version
 * check. Tests sign in through signedInHome(), identify the current tab by the fragment class in
 * the home frame via shown(), and answer confirmation dialogs through confirm(). The backend from
 * JobTestBase is read for the uploaded push token and set with a newer store version.
 */
package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.renvarix.com.fcm.MyFirebaseMessaging;
import app.renvarix.com.storage.FCMData;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrCompletedJobDetailsForCustomer;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLogin;
import app.renvarix.com.view.ScrMyWallet;
import app.renvarix.com.view.fragment.FrgFaq;
import app.renvarix.com.view.fragment.FrgHome;
import app.renvarix.com.view.fragment.FrgMyAssignedJobs;
import app.renvarix.com.view.fragment.FrgMyRequestedJobs;
import app.renvarix.com.view.fragment.FrgProfile;
import app.renvarix.com.view.fragment.FrgSearch;

/** Home shell, push messages and update check. */
public class HomeShellJobsTest extends JobTestBase {

    /**
     * Both a token and a location text are stored before launch, so the shell starts as a
     * signed-in user.
     */
    private ScrHome signedInHome() {
        UserData.getInstance().setTOKEN("token-anita");
        UserData.getInstance().setLocationText("Kochi");
        return launch(ScrHome.class, new Intent());
    }

    private static Class<?> shown(ScrHome home) {
        // Idling first commits any pending fragment transaction, so the class returned is the one
        // now shown.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getClass();
    }

    private static void drawer(ScrHome home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the title of the dlg_logout dialog on screen and taps its yes button. */
    private static void confirm(String title) {
        // Reads the newest dialog, which must use the layout holding tv_title and bt_yes.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.bt_yes).performClick();
    }

    @Test
    public void homeShellSwitchesTabsOpensDrawerItemsAndExits() {
        ScrHome home = signedInHome();
        NavigationView nav = home.findViewById(R.id.nav_view);
        TextView name = nav.getHeaderView(0).findViewById(R.id.tv_name);
        // The drawer header is filled once the profile has loaded, and the first tab is the home
        // fragment.
        waitUntil(() -> name.getText().toString().equals("Anita Thomas"));
        assertEquals("+91 9876543210", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(FrgHome.class, shown(home));

        // Each bottom tab replaces the fragment in the same frame, and the header text follows the
        // tab.
        click(home, R.id.ll_assigned_jobs);
        assertEquals(FrgMyAssignedJobs.class, shown(home));
        click(home, R.id.ll_requested_jobs);
        assertEquals(FrgMyRequestedJobs.class, shown(home));
        click(home, R.id.ll_profile);
        assertEquals(FrgProfile.class, shown(home));
        assertEquals("Profile", text(home, R.id.tv_header));
        click(home, R.id.fab_search);
        assertEquals(FrgSearch.class, shown(home));

        drawer(home, R.id.faq);
        assertEquals(FrgFaq.class, shown(home));
        assertEquals("FAQ", text(home, R.id.tv_header));
        drawer(home, R.id.my_wallet);
        // The wallet drawer item starts an activity rather than swapping the fragment.
        assertEquals(ScrMyWallet.class.getName(), nextStarted(home).getComponent().getClassName());
        drawer(home, R.id.share);
        Intent share = nextStarted(home);
        // Share sends an ACTION_SEND intent whose text contains an http link.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://"));
        drawer(home, R.id.rate);
        assertEquals("market://details?id=app.renvarix.com", nextStarted(home).getDataString());

        // Back on the shell asks for confirmation, and choosing yes finishes the activity.
        home.onBackPressed();
        confirm("Exit!");
        waitUntil(home::isFinishing);
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        ScrHome home = signedInHome();
        // Waiting until the profile name is stored means the later null check proves logout
        // cleared it, not that it never loaded.
        waitUntil(() -> "Anita Thomas".equals(UserData.getInstance().getName()));
        drawer(home, R.id.logout);
        confirm("Logout!");
        assertEquals(ScrLogin.class.getName(), nextStarted(home).getComponent().getClassName());
        // Logout clears both the token and the name and finishes the shell after starting login.
        assertNull(UserData.getInstance().getTOKEN());
        assertNull(UserData.getInstance().getName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushMessageBecomesNotificationOpeningTheNamedScreen() {
        MyFirebaseMessaging service = Robolectric.setupService(MyFirebaseMessaging.class);
        // Two messages in a row: the notification left on screen opens the latest job.
        for (int job = 1; job <= 2; job++) {
            Bundle data = new Bundle();
            // The payload travels under the "message" key as JSON; its click_action is the intent
            // action that resolves to the completed-job screen.
            data.putString("from", "123456789");
            data.putString("message", "{\"title\":\"Job completed\",\"body\":\"Job " + job + " is done, please pay.\","
                    + "\"click_action\":\"app.renvarix.com.COMPLETED_JOB_DETAILS_FOR_CUSTOMER\",\"intent_value\":\"\","
                    + "\"completeJob_id\":" + job + ",\"completeJob_service_name\":\"Plumbing\"}");
            service.onMessageReceived(new RemoteMessage(data));
        }
        Context context = ApplicationProvider.getApplicationContext();
        // Both messages use notification id 999, so the second replaces the first and its tap
        // intent carries job 2.
        android.app.Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(999);
        assertEquals("Job completed", shadowOf(n).getContentTitle().toString());
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ScrCompletedJobDetailsForCustomer.class.getName(),
                context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // job_id and service are copied from completeJob_id and completeJob_service_name in the
        // latest message.
        assertEquals(2, tap.getIntExtra("job_id", 0));
        assertEquals("Plumbing", tap.getStringExtra("service"));

        // A new token: onNewToken stores what FirebaseInstanceId hands out, and home sends it to the server.
        service.onNewToken("refreshed");
        // The token is stored after the callback returns, so it is awaited before being read.
        waitUntil(() -> FCMData.getInstance().getFCMToken() != null);
        String token = FCMData.getInstance().getFCMToken();
        // A fresh home launch sends the stored token, which the backend records against the
        // customer's phone number.
        signedInHome();
        waitUntil(() -> token.equals(backend.pushToken("9876543210")));
    }

    @Test
    public void updateIsOfferedOnlyWhenTheStoreHasANewerVersion() {
        signedInHome();
        // One VersionChecker log entry shows the check has finished, so the null result that
        // follows means no dialog rather than a check still running.
        waitUntil(() -> ShadowLog.getLogsForTag("VersionChecker").size() == 1);
        assertNull(updateDialog());
        // With the store version raised, a new launch must offer the update in an AlertDialog that
        // quotes the new version.
        backend.setStoreVersion("1.21");
        signedInHome();
        waitUntil(() -> updateDialog() != null);
        assertEquals("Version 1.21 is available. Please update the app.",
                ((TextView) updateDialog().findViewById(android.R.id.message)).getText().toString());
    }

    private static AlertDialog updateDialog() {
        // Returns the first AlertDialog still showing among the dialogs shown so far, or null when
        // there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        return null;
    }
}
