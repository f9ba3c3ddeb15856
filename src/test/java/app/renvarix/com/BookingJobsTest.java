/*
 * Robolectric tests for the booking flows of a signed-in customer. Each test signs in, opens a
 * request dialog or a previous-jobs screen with the extras the app's tiles pass, follows started
 * intents through the labourer list and details screens, and confirms the booking dialog.
 * assertBooked then asks the backend directly for both the customer's and the labourer's job lists
 * and checks that the new job tops each. QR flows stand in for the barcode scanner by answering
 * its intent, and the own-QR test decodes the served image with zxing.
 */
package app.renvarix.com;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLabourDetails;
import app.renvarix.com.view.ScrLabourDetailsVehicle;
import app.renvarix.com.view.ScrLabourListing;
import app.renvarix.com.view.ScrLabourListingVehicle;
import app.renvarix.com.view.ScrMapForService;
import app.renvarix.com.view.ScrPreviousJobs;
import app.renvarix.com.view.ScrPreviousJobsVehicle;
import app.renvarix.com.view.ScrScannedLabourServices;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.fragment.FrgRequestedJobs;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge2;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg2;

/** Request a service or vehicle, book by QR, own QR code, rebook a previous job. Anita books. */
public class BookingJobsTest extends JobTestBase {

    @Test
    public void requestServiceSortSeeReviewsAndBook() throws Exception {
        signIn();
        ScrOtherSearchDialoge ask = launch(ScrOtherSearchDialoge.class, service(1, 101, "Plumber", 0));
        click(ask, R.id.rb_hourly);
        ((Spinner) ask.findViewById(R.id.sp_gender)).setSelection(4);
        click(ask, R.id.bt_submit);
        assertNull(shadowOf(ask).getNextStartedActivity());
        ((Spinner) ask.findViewById(R.id.sp_num_of_hours_and_days)).setSelection(2);
        click(ask, R.id.bt_submit);

        ScrLabourListing list = launch(ScrLabourListing.class, nextStarted(ask));
        // The list first shows RVX0002 on top; tapping the rating sort puts RVX0003 first.
        waitUntil(() -> count(list, R.id.rv_labour_list) == 2);
        assertEquals("RVX0002", ref(list, R.id.rv_labour_list, 0));
        click(list, R.id.tv_rating2);
        assertEquals("RVX0003", ref(list, R.id.rv_labour_list, 0));
        row(list, R.id.rv_labour_list, 0).findViewById(R.id.ll_details).performClick();

        ScrLabourDetails details = launch(ScrLabourDetails.class, nextStarted(list));
        waitUntil(() -> count(details, R.id.rv_review_and_rating) == 1);
        assertEquals("RVX0003", text(details, R.id.tv_pid));
        click(details, R.id.bt_book_now);
        confirm();
        // assertBooked returns the home intent, which is launched to check that the requested tab
        // lists the one job.
        ScrHome home = launch(ScrHome.class, assertBooked(details, "Plumber", "RVX0003", "token-suma"));
        waitUntil(() -> requested(home) != null && requested(home).getAdapter().getItemCount() == 1);
    }

    @Test
    public void requestUnitWiseServiceSortAndBook() throws Exception {
        signIn();
        // base_type 3 with a unit_type extra makes the dialog ask for a number of units; with that
        // field empty, submit starts nothing.
        ScrOtherSearchDialoge ask = launch(ScrOtherSearchDialoge.class, service(2, 202, "Sofa Cleaning", 3).putExtra("unit_type", "Seat"));
        ((Spinner) ask.findViewById(R.id.sp_gender)).setSelection(4);
        ((Spinner) ask.findViewById(R.id.sp_num_of_hours_and_days)).setSelection(1);
        click(ask, R.id.bt_submit);
        assertNull(shadowOf(ask).getNextStartedActivity());
        ((EditText) ask.findViewById(R.id.et_number_of_units)).setText("3");
        click(ask, R.id.bt_submit);

        ScrLabourListing list = launch(ScrLabourListing.class, nextStarted(ask));
        waitUntil(() -> count(list, R.id.rv_labour_list) == 2);
        assertEquals("RVX0007", ref(list, R.id.rv_labour_list, 0));
        // Sorting by distance keeps RVX0007 on top.
        click(list, R.id.tv_distance1);
        assertEquals("RVX0007", ref(list, R.id.rv_labour_list, 0));
        // Booking straight from the list row's button skips the details screen.
        row(list, R.id.rv_labour_list, 0).findViewById(R.id.bt_submit).performClick();
        confirm();
        assertBooked(list, "Sofa Cleaning", "RVX0007", "token-manoj");
    }

    @Test
    public void requestVehicleWithMapPointsAndBook() throws Exception {
        signIn();
        // The controller is kept so pickOnMap can pause and resume the dialog around the map
        // screen.
        ActivityController<ScrVehicleSearchDlg> ask = Robolectric.buildActivity(ScrVehicleSearchDlg.class,
                service(3, 301, "Mini Truck", 1)).setup();
        click(ask.get(), R.id.bt_submit);
        // Submit checks the pick-up location first and the drop-off location second, each with its
        // own toast.
        assertEquals("Please Select Pick Up Location", ShadowToast.getTextOfLatestToast());
        pickOnMap(ask, R.id.ll_pick_up_location, new LatLng(9.9816, 76.2999), "MG Road, Kochi");
        click(ask.get(), R.id.bt_submit);
        assertEquals("Please Select Drop off Location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ask.get()).getNextStartedActivity());
        pickOnMap(ask, R.id.ll_drop_off_location, new LatLng(10.0159, 76.3419), "Kakkanad, Kochi");
        assertEquals("MG Road, Kochi", text(ask.get(), R.id.tv_pick_up_location));
        assertEquals("Kakkanad, Kochi", text(ask.get(), R.id.tv_drop_of_location));
        click(ask.get(), R.id.bt_submit);

        ScrLabourListingVehicle list = launch(ScrLabourListingVehicle.class, nextStarted(ask.get()));
        waitUntil(() -> count(list, R.id.rv_labour_list) == 2);
        assertEquals("RVX0007", ref(list, R.id.rv_labour_list, 0));
        // The second row is opened, whose details show RVX0004.
        row(list, R.id.rv_labour_list, 1).findViewById(R.id.ll_details).performClick();

        ScrLabourDetailsVehicle details = launch(ScrLabourDetailsVehicle.class, nextStarted(list));
        waitUntil(() -> count(details, R.id.rv_review_and_rating) == 1);
        assertEquals("RVX0004", text(details, R.id.tv_pid));
        click(details, R.id.bt_book_now);
        confirm();
        assertBooked(details, "Mini Truck", "RVX0004", "token-joseph");
    }

    @Test
    public void bookByScanningLabourersQrCode() throws Exception {
        signIn();
        ScrScannedLabourServices ravi = scan("RVX0002");
        assertEquals("Ravi Kumar", text(ravi, R.id.tv_name));
        row(ravi, R.id.rv_services, 0).findViewById(R.id.bt_book_now).performClick();
        ScrOtherSearchDialoge2 ask = launch(ScrOtherSearchDialoge2.class, nextStarted(ravi));
        // An hour earlier than now is valid on a later day.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        click(ask, R.id.et_from_date);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, while LocalDate gives 1 to 12, so one is subtracted.
        day.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(ask, R.id.et_from_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Midnight is shown as 12:00 am in the from-time field.
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:00 am", text(ask, R.id.et_from_time));
        // Without an hours count, submit still starts nothing.
        click(ask, R.id.bt_submit);
        assertNull(shadowOf(ask).getNextStartedActivity());
        ((Spinner) ask.findViewById(R.id.sp_num_of_hours_and_days)).setSelection(1);
        click(ask, R.id.bt_submit);
        assertBooked(ask, "Plumber", "RVX0002", "token-ravi");

        // This labourer offers two services; the first row opens the second vehicle dialog.
        ScrScannedLabourServices joseph = scan("RVX0004");
        waitUntil(() -> count(joseph, R.id.rv_services) == 2);
        row(joseph, R.id.rv_services, 0).findViewById(R.id.bt_book_now).performClick();
        ActivityController<ScrVehicleSearchDlg2> trip = Robolectric.buildActivity(ScrVehicleSearchDlg2.class,
                nextStarted(joseph)).setup();
        pickOnMap(trip, R.id.ll_pick_up_location, new LatLng(9.9816, 76.2999), "MG Road, Kochi");
        pickOnMap(trip, R.id.ll_drop_off_location, new LatLng(10.0159, 76.3419), "Kakkanad, Kochi");
        click(trip.get(), R.id.bt_submit);
        // For this booking only the home extra and the service of the customer's newest job are
        // checked.
        assertEquals("JOB_BOOKED", nextStarted(trip.get()).getStringExtra("Home"));
        assertEquals("Mini Truck", jobs("myRequestedJobs", "token-anita").getJSONObject(0).getString("service"));
    }

    @Test
    public void homeAndProfileQrDialogsShowOwnQrCode() throws Exception {
        signIn();
        ScrHome home = launch(ScrHome.class, new Intent());
        // The name shows once the home page has loaded the profile.
        waitUntil(() -> ((TextView) page(home).findViewById(R.id.tv_name)).getText().toString().equals("Anita Thomas"));
        page(home).findViewById(R.id.ll_my_qr_code).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code);
        // The dialog's drawable becomes a PicassoDrawable once Picasso has set the QR image.
        await(() -> qr.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        // The same QR image is fetched directly and decoded, so the test checks the code it holds
        // and not only that an image was shown.
        HttpURLConnection c = (HttpURLConnection) new URL("http://media.example/uploads/qr_image/RVX0001.png").openConnection();
        BufferedImage image;
        try (InputStream in = c.getInputStream()) {
            image = ImageIO.read(in);
        }
        int w = image.getWidth(), h = image.getHeight();
        // getRGB with a scan size of w gives the packed pixels row by row, as RGBLuminanceSource
        // expects.
        RGBLuminanceSource pixels = new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w));
        assertEquals("RVX0001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(pixels))).getText());

        // The home QR dialog is closed before the profile tab shows its own QR dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        click(home, R.id.ll_profile);
        waitUntil(() -> ((TextView) page(home).findViewById(R.id.tv_name)).getText().toString().equals("Anita Thomas (RVX0001)"));
        page(home).findViewById(R.id.tv_qr_code).performClick();
        ImageView own = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code);
        await(() -> own.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void rebookPreviousJobsWithSameLabourer() throws Exception {
        signIn();
        // job_id and service name the previous job to rebook; its list puts RVX0002 first.
        ScrPreviousJobs plumber = launch(ScrPreviousJobs.class, new Intent().putExtra("job_id", 1).putExtra("service", "Plumber"));
        waitUntil(() -> count(plumber, R.id.rv_labour_list) == 2);
        assertEquals("RVX0002", ref(plumber, R.id.rv_labour_list, 0));
        row(plumber, R.id.rv_labour_list, 0).findViewById(R.id.bt_submit).performClick();
        confirm();
        assertBooked(plumber, "Plumber", "RVX0002", "token-ravi");
        // The new booking carries the hours count 2 into the customer's newest job.
        assertEquals("2", jobs("myRequestedJobs", "token-anita").getJSONObject(0).getString("daily_hourly_count"));

        ScrPreviousJobsVehicle truck = launch(ScrPreviousJobsVehicle.class, new Intent().putExtra("job_id", 3).putExtra("service", "Mini Truck"));
        waitUntil(() -> count(truck, R.id.rv_labour_list) == 2);
        assertEquals("RVX0004", ref(truck, R.id.rv_labour_list, 0));
        row(truck, R.id.rv_labour_list, 0).findViewById(R.id.bt_submit).performClick();
        confirm();
        // The vehicle rebook checks only the home extra and the labourer on the newest job.
        assertEquals("JOB_BOOKED", nextStarted(truck).getStringExtra("Home"));
        assertEquals("RVX0004", jobs("myRequestedJobs", "token-anita").getJSONObject(0).getString("serviceProvider"));
    }

    // ------------------------------------------------------------------ helpers

    private static void signIn() {
        // The token and home location are stored as strings before any screen reads them.
        UserData.getInstance().setTOKEN("token-anita");
        UserData.getInstance().setLocationLat("9.9816");
        UserData.getInstance().setLocationLng("76.2999");
    }

    /** The extras the app's service tiles pass to the request dialogs. */
    private static Intent service(int categoryId, int subCategoryId, String title, int baseType) {
        // Keys and values as the request dialogs read them; base_type selects the pricing mode.
        return new Intent().putExtra("categoryId", categoryId).putExtra("subCategoryId", subCategoryId)
                .putExtra("title", title).putExtra("base_type", baseType);
    }

    /** Opens the map from a dialog row, taps a point the geocoder knows by name, uses it, and comes back to the dialog. */
    private static void pickOnMap(ActivityController<? extends Activity> dialog, int rowId, LatLng point, String place) {
        // Gazetteer registers the place name for the point so the geocoder can resolve the tapped
        // spot.
        Gazetteer.add(point.latitude, point.longitude, place);
        // Both location permissions are granted so the map screen can continue.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(dialog.get(), rowId);
        ScrMapForService map = launch(ScrMapForService.class, nextStarted(dialog.get()));
        // Runs the main looper so the map fragment finishes its setup before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap().tap(point);
        click(map, R.id.bt_submit);
        // Using the point closes the map screen.
        assertTrue(map.isFinishing());
        // Pausing and resuming brings the dialog back to the front, as after the map screen
        // closes.
        dialog.pause().resume();
    }

    /** Scans a QR code from home's scan row; zxing's scanner answers with the code's text. */
    private static ScrScannedLabourServices scan(String code) {
        ScrHome home = launch(ScrHome.class, new Intent());
        page(home).findViewById(R.id.ll_scan_qr_code).performClick();
        // The scan row starts the scanner for a result; answering with SCAN_RESULT is how the app
        // reads the code.
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        Intent next;
        // Started intents are taken until the scanned-services screen's intent turns up.
        do {
            next = nextStarted(home);
        } while (!next.getComponent().getClassName().equals(ScrScannedLabourServices.class.getName()));
        // Drains whatever started intents remain, so later nextStarted calls on home see only new
        // ones.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the scanner's intent, which the activity still records
        }
        ScrScannedLabourServices scanned = launch(ScrScannedLabourServices.class, next);
        waitUntil(() -> count(scanned, R.id.rv_services) > 0);
        return scanned;
    }

    /** Confirms the booking dialog that is showing. */
    private static void confirm() {
        // The booking confirmation is the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    /** The screen went home to the requested list, and both the customer's and the labourer's lists show the job. */
    private Intent assertBooked(Activity screen, String service, String labourRef, String labourToken) throws Exception {
        Intent home = nextStarted(screen);
        assertEquals("JOB_BOOKED", home.getStringExtra("Home"));
        // Lists come newest first, so index 0 is the job just booked.
        JSONObject mine = jobs("myRequestedJobs", "token-anita").getJSONObject(0);
        assertEquals(service, mine.getString("service"));
        assertEquals(labourRef, mine.getString("serviceProvider"));
        JSONObject theirs = jobs("myAssignedJobs", labourToken).getJSONObject(0);
        assertEquals(service, theirs.getString("service"));
        // In the labourer's list the serviceProvider field holds the customer's reference,
        // RVX0001.
        assertEquals("RVX0001", theirs.getString("serviceProvider"));
        return home;
    }

    /** The fragment the home shell shows. */
    private static View page(ScrHome home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getView();
    }

    /** The customer's requested-jobs list on home's Requested tab. */
    private static RecyclerView requested(ScrHome home) {
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getChildFragmentManager().getFragments()) {
            if (f instanceof FrgRequestedJobs && f.getView() != null) return f.getView().findViewById(R.id.rv_list);
        }
        return null;
    }

    /** A job list as the app's list screens read it from the stand-in, newest first. */
    private JSONArray jobs(String endpoint, String token) throws Exception {
        // Reads the list straight from the backend with the given token, outside the app, and
        // returns data.jobs.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + endpoint).openConnection();
        c.setRequestProperty("Token", token);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), UTF_8)).getJSONObject("data").getJSONArray("jobs");
        }
    }

    private static int count(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // An adapter that is not yet set counts as 0 rows, so waits keep polling instead of
        // throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list has no real window, so it is measured and laid out by hand at 1080 wide with
        // room for many rows; findViewHolderForAdapterPosition only finds rows that were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String ref(Activity activity, int listId, int position) {
        // tv_pid holds the labourer's reference shown on each row.
        return ((TextView) row(activity, listId, position).findViewById(R.id.tv_pid)).getText().toString();
    }
}
