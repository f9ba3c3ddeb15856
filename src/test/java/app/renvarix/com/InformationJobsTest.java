/*
 * Drives the app's information screens against the backend that the base class starts, signing a
 * customer in before each test and then waiting for lists to fill from its replies. Screens
 * reached through home's navigation drawer go through drawer, which opens home and fires the menu
 * item; the others are launched directly. List sizes are read through count, and frame advances
 * the main looper's clock so that spinner callbacks run. Checks on started activities read the
 * next intent Robolectric recorded, so each intent is used up by the check that reads it.
 */
package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrNotification;
import app.renvarix.com.view.ScrReferAFreind;

/** Notifications, refer a friend, emergency numbers, FAQ, about us and support. */
public class InformationJobsTest extends JobTestBase {

    @Before
    public void signIn() {
        // JUnit 4 runs the base class's @Before first, so the token and location are set after it
        // resets the app's static fields and starts the backend.
        UserData.getInstance().setTOKEN("token-anita");
        UserData.getInstance().setLocationText("Kochi");
    }

    /**
     * Returns 0 while the list has no adapter, so a waitUntil condition on the count keeps polling
     * instead of failing before the reply arrives.
     */
    private static int count(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A frame passes: a spinner reports its pick after layout. */
    private static void frame() {
        // idleFor moves the paused looper's clock forward 50 ms and runs what falls due in that
        // time, which a plain idle would not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens a drawer item on home, as a tap on it does. */
    private static ScrHome drawer(int item) {
        ScrHome home = launch(ScrHome.class, new Intent());
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Flag 0 runs the item's action with no extra behaviour; the waitUntil that follows idles
        // the main looper once so the chosen page is shown.
        nav.getMenu().performIdentifierAction(item, 0);
        waitUntil(() -> true);
        return home;
    }

    @Test
    public void notificationsListTheUsersOwn() {
        ScrNotification screen = launch(ScrNotification.class, new Intent());
        waitUntil(() -> count(screen.getWindow().getDecorView(), R.id.rv_notification_list) == 2);
    }

    @Test
    public void referAFriendSharesOwnCode() {
        ScrReferAFreind screen = launch(ScrReferAFreind.class, new Intent());
        // The code arrives from the backend, so it is read only once it is non-empty, and the
        // share text must then contain it.
        waitUntil(() -> text(screen, R.id.tv_referral_code).length() > 0);
        String code = text(screen, R.id.tv_referral_code);
        click(screen, R.id.bt_submit);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void emergencyNumbersFilterAndDial() {
        ScrHome home = drawer(R.id.nav_emergency);
        View root = home.getWindow().getDecorView();
        waitUntil(() -> count(root, R.id.rv_faq_list) == 4);
        ((EditText) home.findViewById(R.id.et_search)).setText("fire");
        RecyclerView list = home.findViewById(R.id.rv_faq_list);
        // The filter takes effect on the text change with no wait, narrowing the four numbers to
        // one.
        assertEquals(1, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then gives the list a 1000 by
        // 2000 pixel frame so that a first row view exists for getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.iv_contact).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:101", dial.getDataString());
    }

    @Test
    public void faqShowsTheChosenType() {
        ScrHome home = drawer(R.id.faq);
        frame();
        View root = home.getWindow().getDecorView();
        waitUntil(() -> count(root, R.id.rv_faq_list) == 2);
        Spinner type = home.findViewById(R.id.sp_type);
        // Position 1 keeps both entries and position 2 narrows them to one; frame() after each
        // setSelection lets the spinner's selection callback run.
        type.setSelection(1);
        frame();
        assertEquals(2, count(root, R.id.rv_faq_list));
        type.setSelection(2);
        frame();
        assertEquals(1, count(root, R.id.rv_faq_list));
    }

    @Test
    public void aboutUsListsTheSections() {
        ScrHome home = drawer(R.id.about_us);
        waitUntil(() -> count(home.getWindow().getDecorView(), R.id.rv_about_us) == 2);
    }

    @Test
    public void supportShowsChannelsAndTakesFeedback() {
        ScrHome home = drawer(R.id.contact);
        // LinkedIn turning GONE marks the support details as loaded, while email stays visible.
        waitUntil(() -> home.findViewById(R.id.iv_linkedin).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_email).getVisibility());

        // An empty message is refused with a toast.
        click(home, R.id.bt_submit);
        assertEquals("Please enter your message.", ShadowToast.getTextOfLatestToast());

        EditText message = home.findViewById(R.id.et_description);
        message.setText("The plumber was great");
        click(home, R.id.bt_submit);
        // The field is cleared once the submission succeeds, and the test waits for that before it
        // reads the success toast.
        waitUntil(() -> message.getText().length() == 0);
        assertEquals("Your feedback has been submitted successfully.", ShadowToast.getTextOfLatestToast());
    }
}
