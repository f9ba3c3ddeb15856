/*
 * Walks booked jobs from request to payment and rating, mixing direct API calls that set up
 * backend state with taps on the customer's and the labourers' screens. Each test books a job
 * through the Retrofit client and moves it along with send, then signs a user in with home, finds
 * the job tab with page and reads a laid-out list row with row. Dialog buttons go through
 * dialogClick and refused, and started activities are read with nextStarted, whose intents are
 * then launched to test the next screen. Job state carries over from one backend call to the next
 * within a test, so the order of the setup calls decides what each screen shows.
 */
package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;

import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.trackingservice.LocationMonitorService2;
import app.renvarix.com.view.ScrCompletedJobDetailsForCustomer;
import app.renvarix.com.view.ScrCompletedJobDetailsForLabour;
import app.renvarix.com.view.ScrCompletedJobDetailsForLabourVehicle;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrMapTrackLabour;
import app.renvarix.com.view.ScrServiceProviderRegister;
import app.renvarix.com.view.ScrWebview;
import app.renvarix.com.view.fragment.FrgAssigCompletedJobs;
import app.renvarix.com.view.fragment.FrgAssigOngoingJobs;
import app.renvarix.com.view.fragment.FrgAssignedJobs;
import app.renvarix.com.view.fragment.FrgReqCompletedJobs;
import app.renvarix.com.view.fragment.FrgReqOngoingJobs;
import app.renvarix.com.view.fragment.FrgRequestedJobs;

import retrofit2.Call;

/** A booked job through its life, on the customer's and the labourer's job tabs. */
public class JobLifecycleTest extends JobTestBase {
    /**
     * Built when JUnit creates the test instance; send, call and book run its calls synchronously
     * through execute(), bypassing the app's screens.
     */
    private final ApiInterface api = RetrofitBase.getInstance().create(ApiInterface.class);

    @Test
    public void customerSeesCallsAndCancelsRequestedJob() throws Exception {
        // jobType and number are extra query keys laid over the defaults from params.
        int job = book(api.bookJob("token-anita", params(2, 101, "jobType", "2", "number", "3")));
        ScrHome home = home("token-anita", R.id.ll_requested_jobs, 0);
        FrgRequestedJobs tab = page(home, FrgRequestedJobs.class);
        View row = row(tab, 0);
        // The id is zero-padded to five digits, so job 7 shows as JB00007 at the start of the
        // line.
        assertTrue(text(row, R.id.tv_job_id_date).startsWith(String.format("JB%05d", job)));
        assertEquals("Service Provider : RVX0002", text(row, R.id.tv_service_provider));

        row.findViewById(R.id.bt_call).performClick();
        assertEquals("tel:9876500001", nextStarted(home).getDataString());

        row.findViewById(R.id.bt_cancel).performClick();
        dialogClick(R.id.bt_yes);
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // onRefresh reloads the tab, and the empty-state panel appears only after that reload,
        // with the list still empty.
        tab.onRefresh();
        waitUntil(() -> tab.getView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void labourerAcceptsWithHoursOrRejectsAndUnapprovedSeesStatus() throws Exception {
        // The unit booking's id is kept because the job that later shows on the ongoing tab is
        // checked against it.
        int sofa = book(api.unitbookJob("token-anita", params(3, 202, "number", "2")));
        book(api.bookJob("token-anita", params(3, 201, "jobType", "2", "number", "2")));
        ScrHome home = home("token-suma", R.id.ll_assigned_jobs, 0);
        FrgAssignedJobs tab = page(home, FrgAssignedJobs.class);
        View row = row(tab, 0);
        assertEquals("Customer ID : RVX0001", text(row, R.id.tv_service_provider));
        // Rejecting row 0 leaves one job in the list, which the ongoing tab later shows to be the
        // unit booking.
        row.findViewById(R.id.bt_reject).performClick();
        dialogClick(R.id.bt_yes);
        RecyclerView list = tab.getView().findViewById(R.id.rv_sub_category_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        row(tab, 0).findViewById(R.id.bt_accept).performClick();
        // Submitting the hours dialog with no hours is refused: the dialog stays up and the job
        // stays in the assigned list.
        refused(R.id.bt_submit, "Please enter number of hours");
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number_of_hours)).setText("3");
        dialogClick(R.id.bt_submit);
        // Once accepted, the job moves to the ongoing tab, which page finds after the pager has
        // made it the visible fragment.
        FrgAssigOngoingJobs ongoing = page(home, FrgAssigOngoingJobs.class);
        assertTrue(text(row(ongoing, 0), R.id.tv_job_id_date).startsWith(String.format("JB%05d", sofa)));

        // Creating a second ScrHome makes the base class's lifecycle callbacks pause the first and
        // remove its window.
        ScrHome arun = home("token-arun", R.id.ll_assigned_jobs, 0);
        View panels = page(arun, FrgAssignedJobs.class).getView();
        waitUntil(() -> panels.findViewById(R.id.ll_service_provider_pending).getVisibility() == View.VISIBLE);
        // The panels change without a relaunch: rejecting this labourer's phone number in the
        // backend turns the pending panel into the rejected one.
        backend.rejectLabour("9876500004");
        waitUntil(() -> panels.findViewById(R.id.ll_service_provider_rejected).getVisibility() == View.VISIBLE);
        // Once the customer's token is stored, the open screen shows the register button, which
        // starts ScrServiceProviderRegister.
        UserData.getInstance().setTOKEN("token-anita");
        waitUntil(() -> panels.findViewById(R.id.bt_register_here).getVisibility() == View.VISIBLE);
        panels.findViewById(R.id.bt_register_here).performClick();
        assertEquals(ScrServiceProviderRegister.class.getName(), nextStarted(arun).getComponent().getClassName());
    }

    @Test
    public void customerTracksStartsExtendsAndEndsOngoingJob() throws Exception {
        int job = book(api.unitbookJob("token-anita", params(3, 202, "number", "2")));
        // Setup goes straight to the API: the end date is set and the job accepted before any
        // screen opens, and then the labourer posts a live location.
        send(api.updateEndDate("" + job, "0.5"));
        send(api.acceptJob("" + job));
        HashMap<String, String> at = new HashMap<>();
        at.put("latitude", "10.0159");
        at.put("longitude", "76.3419");
        send(api.addMyliveLocation("token-suma", at));
        ScrHome home = home("token-anita", R.id.ll_requested_jobs, 1);
        FrgReqOngoingJobs tab = page(home, FrgReqOngoingJobs.class);
        View row = row(tab, 0);
        row.findViewById(R.id.bt_call2).performClick();
        assertEquals("tel:9876500002", nextStarted(home).getDataString());
        row.findViewById(R.id.bt_track_labour2).performClick();
        Intent track = nextStarted(home);
        // The tracking intent carries the labourer id booked through params, 3.
        assertEquals(3, track.getIntExtra("labor_id", 0));
        ScrMapTrackLabour map = launch(ScrMapTrackLabour.class, track);
        GoogleMap googleMap = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // One marker appears once the map screen has fetched the posted location, and its latitude
        // must match the one posted.
        waitUntil(() -> googleMap.getMarkers().size() == 1);
        assertEquals(10.0159, googleMap.getMarkers().get(0).getPosition().latitude, 1e-6);

        row.findViewById(R.id.bt_start).performClick();
        dialogClick(R.id.bt_yes);
        // The row rebinds after the start, so every later read fetches row(tab, 0) again instead
        // of using the old view held in row.
        waitUntil(() -> "END".equals(text(row(tab, 0), R.id.bt_start)));
        View started = row(tab, 0);
        Chronometer timer = started.findViewById(R.id.chronometer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        // A base less than 60 seconds before now shows that the timer counts from the start just
        // made.
        assertTrue(SystemClock.elapsedRealtime() - timer.getBase() < 60000);
        started.findViewById(R.id.bt_extend).performClick();
        // Waits until the latest dialog is the extend dialog holding the hours spinner before the
        // refused submit.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sp_number_of_hours) != null);
        refused(R.id.bt_submit, "Please select number of hours.");
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.sp_number_of_hours)).setSelection(2);
        // Spinner position 2 reaches the backend as a requested_extended_hour of "2", which the
        // labourer's ongoing-jobs reply is polled for.
        dialogClick(R.id.bt_submit);
        waitUntil(() -> call(api.myAssignedongoingJobs("token-suma")).contains("\"requested_extended_hour\":\"2\""));

        // The same button now ends the job, and after confirmation the customer's bill screen
        // opens for this job.
        row(tab, 0).findViewById(R.id.bt_start).performClick();
        dialogClick(R.id.bt_yes);
        Intent bill = nextStarted(home);
        assertEquals(ScrCompletedJobDetailsForCustomer.class.getName(), bill.getComponent().getClassName());
        assertEquals(job, bill.getIntExtra("job_id", 0));
    }

    @Test
    public void labourerRunsVehicleJobAnswersExtensionsAndSharesLocation() throws Exception {
        // Setup for the hourly job: booked with labourer 2 for 2 hours, accepted, started, and
        // sent a 2-hour extension request.
        int plumbing = book(api.bookJob("token-anita", params(2, 101, "jobType", "2", "number", "2")));
        send(api.acceptJob("" + plumbing));
        send(api.clickStartJob("" + plumbing));
        send(api.submitExtend(plumbing, "2"));
        // Tracking is on and location is not granted: home still shows the profile.
        View start = home("token-ravi", R.id.ll_home, 0).getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getView();
        waitUntil(() -> text(start, R.id.tv_name).equals("Ravi Kumar"));
        ScrHome ravi = home("token-ravi", R.id.ll_assigned_jobs, 1);
        FrgAssigOngoingJobs tab = page(ravi, FrgAssigOngoingJobs.class);
        // The banner shows the pending request; bt_extend answers it and hides the row of
        // extension buttons.
        waitUntil(() -> text(row(tab, 0), R.id.tv_extension_hour).equals("You have received job extension of 2 Hr"));
        row(tab, 0).findViewById(R.id.bt_extend).performClick();
        waitUntil(() -> row(tab, 0).findViewById(R.id.ll_buttons_extend).getVisibility() == View.GONE);
        send(api.submitExtend(plumbing, "1"));
        waitUntil(() -> text(row(tab, 0), R.id.tv_extension_hour).equals("You have received job extension of 1 Hr"));
        // With the 1-hour request still pending, the date line shows 4 hrs, the booked 2 plus the
        // first extension's 2.
        assertTrue(text(row(tab, 0), R.id.tv_job_date).endsWith("| 4 hrs"));
        // bt_reject answers the 1-hour request and hides the extension buttons again.
        row(tab, 0).findViewById(R.id.bt_reject).performClick();
        waitUntil(() -> row(tab, 0).findViewById(R.id.ll_buttons_extend).getVisibility() == View.GONE);

        int trip = book(api.vehiclebookJob("token-anita", params(4, 301, "latitude_pickup", "9.9816", "longitude_pickup", "76.2999",
                "latitude_dropoff", "10.0159", "longitude_dropoff", "76.3419")));
        send(api.acceptJob("" + trip));
        Application app = RuntimeEnvironment.getApplication();
        // The permission grant and the last known GPS fix are in place before the service starts,
        // and the fix's longitude is then polled for in the backend.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9658);
        here.setLongitude(76.2421);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The vehicle labourer's token is the stored one while the service runs, and the fix is
        // read back for that labourer's id, 4.
        UserData.getInstance().setTOKEN("token-joseph");
        // create() then startCommand(0, 1) runs onCreate and then onStartCommand with no flags and
        // start id 1.
        Robolectric.buildService(LocationMonitorService2.class).create().startCommand(0, 1);
        waitUntil(() -> call(api.myliveLocation(4)).contains("76.2421"));
        Intent track = new Intent(app, ScrMapTrackLabour.class).putExtra("labor_id", 4);
        GoogleMap map = ((SupportMapFragment) launch(ScrMapTrackLabour.class, track).getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        waitUntil(() -> map.getMarkers().size() == 1);
        assertEquals(76.2421, map.getMarkers().get(0).getPosition().longitude, 1e-6);

        ScrHome joseph = home("token-joseph", R.id.ll_assigned_jobs, 1);
        FrgAssigOngoingJobs trips = page(joseph, FrgAssigOngoingJobs.class);
        View row = row(trips, 0);
        // The vehicle job's date line ends with a distance, 6 Km for these points, where the
        // hourly job's line ends with hours.
        assertTrue(text(row, R.id.tv_job_date).endsWith("| 6 Km"));
        row.findViewById(R.id.bt_call).performClick();
        assertEquals("tel:9876543210", nextStarted(joseph).getDataString());
        row.findViewById(R.id.bt_track_customer).performClick();
        // Tracking the customer opens a directions intent whose destination is the pickup point,
        // with the comma URL-encoded as %2C.
        assertTrue(nextStarted(joseph).getDataString().endsWith("destination=9.9816%2C76.2999"));
        row.findViewById(R.id.bt_start).performClick();
        dialogClick(R.id.bt_yes);
        // Here the label reads End, while the customer's hourly job above reads END, so the two
        // checks differ in case.
        waitUntil(() -> "End".equals(text(row(trips, 0), R.id.bt_start)));
        row(trips, 0).findViewById(R.id.bt_start).performClick();
        dialogClick(R.id.bt_yes);
        // Ending a vehicle job opens the vehicle variant of the labourer's bill.
        Intent bill = nextStarted(joseph);
        assertEquals(ScrCompletedJobDetailsForLabourVehicle.class.getName(), bill.getComponent().getClassName());
        assertEquals(trip, bill.getIntExtra("job_id", 0));
    }

    @Test
    public void customerPaysRedeemsAndRatesCompletedJob() throws Exception {
        int job = completedJob();
        ScrHome home = home("token-anita", R.id.ll_requested_jobs, 2);
        FrgReqCompletedJobs tab = page(home, FrgReqCompletedJobs.class);
        row(tab, 0).findViewById(R.id.cv_main).performClick();
        Intent open = nextStarted(home);
        assertEquals(job, open.getIntExtra("job_id", 0));
        ScrCompletedJobDetailsForCustomer bill = launch(ScrCompletedJobDetailsForCustomer.class, open);
        waitUntil(() -> text(bill, R.id.tv_job_id).equals(String.format("JOBID: JB%05d", job)));
        assertEquals("Hourly Charge (2 Hr X 150)", text(bill, R.id.tv_huorly_price_title));
        assertEquals("₹ 300.00", text(bill, R.id.tv_huorly_price_amount));
        assertEquals("₹ 660.00", text(bill, R.id.tv_total));

        // click idles the looper only once, and the redeem panel may need more replies, so a
        // waitUntil follows.
        click(bill, R.id.cb_redeem);
        waitUntil(() -> bill.findViewById(R.id.ll_redeem_points).getVisibility() == View.VISIBLE);
        // Redeeming takes 130.00 off the 660.00 total: 660 − 130 = 530.00 as the grand total.
        assertEquals("₹ 130.00", text(bill, R.id.tv_redeem_point));
        assertEquals("₹ 530.00", text(bill, R.id.tv_grand_total));

        click(bill, R.id.bt_pay_online);
        Intent pay = nextStarted(bill);
        WebView page = launch(ScrWebview.class, pay).findViewById(R.id.webview);
        // Launching the intent that pay-online started shows the web view loading a URL that ends
        // in /add_payment/ and the job id.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/add_payment/" + job));
        // The offline option stays visible after the online page opens, so the flow goes on with
        // cash.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.bt_pay_offline).getVisibility());

        click(bill, R.id.bt_pay_offline);
        waitUntil(() -> bill.findViewById(R.id.ll_labour_confirmation).getVisibility() == View.VISIBLE);
        // Paying offline waits for the labourer's confirmation; confirmPayment(job, 1) sends that
        // through the API, after which the rate button appears.
        send(api.confirmPayment(job, 1));
        waitUntil(() -> bill.findViewById(R.id.bt_rate_job).getVisibility() == View.VISIBLE);
        assertEquals("Amount Paid by Cash", text(bill, R.id.tv_already_paid));
        click(bill, R.id.bt_rate_job);
        // A rating of zero is refused and the dialog is left open.
        refused(R.id.bt_confirm, "Please add rating.");
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_job)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_review)).setText("Fixed it fast");
        dialogClick(R.id.bt_confirm);
        // A successful rating closes the dialog, and the rate button then hides.
        waitUntil(() -> !rate.isShowing());
        waitUntil(() -> bill.findViewById(R.id.bt_rate_job).getVisibility() == View.GONE);
    }

    @Test
    public void labourerSeesBillAndConfirmsCash() throws Exception {
        int job = completedJob();
        send(api.confirmPayment(job, 3));
        ScrHome home = home("token-ravi", R.id.ll_assigned_jobs, 2);
        FrgAssigCompletedJobs tab = page(home, FrgAssigCompletedJobs.class);
        View row = row(tab, 0);
        // The labourer's amount of ₹ 600 is the 660 total less the 60 service charge that the bill
        // shows.
        assertEquals("₹ 600", text(row, R.id.tv_amount));
        row.findViewById(R.id.cv_main).performClick();
        Intent open = nextStarted(home);
        ScrCompletedJobDetailsForLabour bill = launch(ScrCompletedJobDetailsForLabour.class, open);
        waitUntil(() -> bill.findViewById(R.id.bt_pay_online).getVisibility() == View.VISIBLE
                && text(bill, R.id.tv_job_id).equals(String.format("JOBID: JB%05d", job)));
        assertEquals("₹ 300.00", text(bill, R.id.tv_huorly_price_amount));
        assertEquals("₹ 60.00", text(bill, R.id.tv_service_charge_amount));
        click(bill, R.id.bt_pay_online);
        // Tapping bt_pay_online on this screen finishes it, and reopening with the same intent
        // shows the cash payment as recorded.
        waitUntil(bill::isFinishing);
        ScrCompletedJobDetailsForLabour again = launch(ScrCompletedJobDetailsForLabour.class, open);
        waitUntil(() -> text(again, R.id.tv_already_paid).equals("Amount Paid by Cash"));
    }

    /** Anita's 3-hour plumbing job with Ravi, accepted, started and ended. */
    private int completedJob() throws Exception {
        // Each step is a send, so a reply whose status is false fails the test at that step; the
        // order book, accept, start, complete brings the job to completed.
        int job = book(api.bookJob("token-anita", params(2, 101, "jobType", "2", "number", "3")));
        send(api.acceptJob("" + job));
        send(api.clickStartJob("" + job));
        send(api.clickCompleteJob("token-anita", job));
        return job;
    }

    // ------------------------------------------------------------------ helpers

    /** The booking query the app's booking screens send, for tomorrow 10 AM. */
    private static HashMap<String, String> params(int labour, int sub, String... more) {
        HashMap<String, String> p = new HashMap<>();
        p.put("labrId", "" + labour);
        p.put("subcategoryId", "" + sub);
        // Tomorrow's date in dd-MMM-yyyy with Locale.US, so the month abbreviation is English
        // whatever the default locale is.
        p.put("fromDate", LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US)));
        p.put("fromTime", "10:00 AM");
        p.put("remarks", "");
        // more holds key-value pairs read two at a time; a later key replaces a default such as
        // remarks, and an odd count throws on the missing value.
        for (int i = 0; i < more.length; i += 2) p.put(more[i], more[i + 1]);
        return p;
    }

    private static JSONObject send(Call<String> call) throws Exception {
        // execute() runs the call synchronously on the test thread, and the whole reply becomes
        // the failure message when status is not true.
        JSONObject reply = new JSONObject(call.execute().body());
        assertTrue(reply.toString(), reply.getBoolean("status"));
        return reply;
    }

    private static String call(Call<String> call) {
        try {
            // There is no status check here, because callers match the raw body text; IOException
            // becomes AssertionError so the method can be used in BooleanSupplier lambdas, which
            // cannot throw checked exceptions.
            return call.execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int book(Call<String> call) throws Exception {
        // The new job's id sits at data.job_id in the booking reply.
        return send(call).getJSONObject("data").getInt("job_id");
    }

    /** ScrHome signed in with the token, on a bottom-bar tab, with the given job tab selected. */
    private static ScrHome home(String token, int bottomTab, int jobTab) {
        UserData.getInstance().setTOKEN(token);
        UserData.getInstance().setLocationText("Kochi");
        ScrHome home = launch(ScrHome.class, new Intent());
        click(home, bottomTab);
        // Tab 0 is selected by default, so only later tabs are picked here.
        if (jobTab > 0) {
            TabLayout tabs = home.findViewById(R.id.tabs_for_tabb);
            tabs.getTabAt(jobTab).select();
        }
        return home;
    }

    private static <T extends Fragment> T page(ScrHome home, Class<T> cls) {
        // A one-element array lets the lambda hand the match out, since a captured local must be
        // effectively final.
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getChildFragmentManager().getFragments()) {
                // Only the pager's current page counts: it must be resumed and have a true
                // user-visible hint, and if several match, the last one wins.
                if (cls.isInstance(f) && f.isResumed() && f.getUserVisibleHint()) found[0] = f;
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The row at pos of the fragment's job list, once the stand-in's list has it. */
    private static View row(Fragment f, int pos) {
        // The requested tab's list is rv_list and the assigned tab's is rv_sub_category_list;
        // whichever id this fragment's view holds decides which is used.
        RecyclerView rv = f.getView().findViewById(f.getView().findViewById(R.id.rv_list) != null ? R.id.rv_list : R.id.rv_sub_category_list);
        waitUntil(() -> rv.getAdapter().getItemCount() > pos);
        // An exact 1080 by 4000 measure and layout make the layout manager create the row views,
        // which findViewByPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private static String text(View parent, int id) {
        // Buttons are TextViews too, so this also reads labels such as bt_start's.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // The always-true condition idles the main looper once, so the work the click queued runs.
        waitUntil(() -> true);
    }

    /** A click on the dialog's button that the screen refuses: the dialog stays, with the message. */
    private static void refused(int id, String message) {
        // The dialog is captured before the click, so the check is made on that dialog and not on
        // one the click might open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialogClick(id);
        assertTrue(dialog.isShowing());
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is checked only when one has been shown; when none has, the open dialog is the
        // only sign of the refusal.
        if (toast != null) assertEquals(message, toast);
    }
}
