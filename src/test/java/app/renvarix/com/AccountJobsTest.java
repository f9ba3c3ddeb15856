/*
 * Robolectric tests that walk the account screens the way a user would. Each test stores a token,
 * builds ScrHome, taps a tab, follows the intents the screens start into the next screen through
 * launch, then checks what the profile page shows after coming back. The backend from JobTestBase
 * answers the screens' requests and can approve a labourer mid-test. Picasso is swapped for a
 * recorder so the image addresses the profile loads can be checked. Photo picks go through the
 * real camera/gallery sheet, with a small JPEG served by the content resolver.
 */
package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrAddNewService;
import app.renvarix.com.view.ScrChanngeMobileNumber;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrServiceProviderRegister;
import app.renvarix.com.view.ScrUpdateBankeDetails;
import app.renvarix.com.view.ScrUpdateProfile;
import app.renvarix.com.view.ScrUploadLicense;
import app.renvarix.com.view.ScrVerifyOTP2;
import app.renvarix.com.view.fragment.FrgAssignedJobs;

/** Change mobile, edit profile, bank details, register as service provider and licence. */
public class AccountJobsTest extends JobTestBase {
    /** The image addresses the screens hand to Picasso. */
    private final List<String> images = new CopyOnWriteArrayList<>();

    /**
     * resetPicasso runs first because setSingletonInstance throws when a singleton is already set.
     */
    @Before
    public void recordImages() throws Exception {
        resetPicasso();
        Picasso.setSingletonInstance(new Picasso.Builder(TonsApplication.appContext).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                // Records every requested address and returns false, so this handler never loads
                // an image itself and the request is left to Picasso's other handlers.
                images.add(data.uri.toString());
                return false;
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                // Never reached, because canHandleRequest always returns false.
                return null;
            }
        }).build());
    }

    @After
    public void resetPicasso() throws Exception {
        // Picasso keeps its instance in a private static field, so it is cleared by reflection.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso old = (Picasso) singleton.get(null);
        // The field is cleared before shutdown because Picasso refuses to shut down the instance
        // that is still its singleton.
        singleton.set(null, null);
        if (old != null) old.shutdown();
    }

    /**
     * The token is stored before the activity is built so home's first requests already carry it;
     * setup runs create, start and resume before the tab is clicked.
     */
    private static ActivityController<ScrHome> home(String token, int tab) {
        UserData.getInstance().setTOKEN(token);
        ActivityController<ScrHome> home = Robolectric.buildActivity(ScrHome.class, new Intent()).setup();
        click(home.get(), tab);
        return home;
    }

    private static View page(AppCompatActivity home) {
        // The home shell shows the current tab's fragment in homePageFrameLayout; its view is what
        // the assertions read.
        return home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void select(Activity a, int id, String item) {
        Spinner spinner = a.findViewById(id);
        // getPosition gives -1 for an item not yet loaded, so the wait requires the item to be
        // present and not first in the list.
        waitUntil(() -> spinner.getAdapter() != null && ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item) > 0);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item));
        // Runs the main looper so the selection listener, which Spinner posts, fires before the
        // next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the camera/gallery sheet with the given view and delivers a photo as the gallery would. */
    private static void pickPhoto(AppCompatActivity a, int opener, String name) {
        click(a, opener);
        // The screens show the sheet under the tag camera_gallery, which is how it is found here.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("camera_gallery");
        sheet.getView().findViewById(R.id.iv_gallery).performClick();
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to JPEG gives real image bytes, so decoding the saved file
        // succeeds.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        // The content resolver serves these bytes for the uri, as a gallery provider would.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers the pick to the screen's onActivityResult with the uri as the result data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The host comes back to the front after the screen it opened has finished. */
    private static void back(ActivityController<ScrHome> home) {
        // Pausing and resuming the host runs its onResume, as when the opened screen finishes.
        home.pause().resume();
    }

    @Test
    public void changeMobileNumber() {
        ScrHome home = home("token-anita", R.id.ll_profile).get();
        waitUntil(() -> text(page(home), R.id.tv_contact).equals("+91 9876543210"));
        page(home).findViewById(R.id.iv_change_contact).performClick();
        ScrChanngeMobileNumber change = launch(ScrChanngeMobileNumber.class, nextStarted(home));

        // Nine digits are rejected with a field error, and no OTP screen is started.
        type(change, R.id.et_mobile, "912345678");
        click(change, R.id.bt_get_otp);
        assertEquals("Enter Valid Mobile Number", ((EditText) change.findViewById(R.id.et_mobile)).getError().toString());
        assertNull(shadowOf(change).getNextStartedActivity());

        type(change, R.id.et_mobile, "9123456780");
        click(change, R.id.bt_get_otp);
        ScrVerifyOTP2 otp = launch(ScrVerifyOTP2.class, nextStarted(change));
        assertEquals("9123456780", text(otp, R.id.tv_entered_mobile_number));
        // The OTP the backend issued for the new number is read back from it and typed in.
        type(otp, R.id.pee_otp, backend.lastOtp("9123456780"));
        click(otp, R.id.bt_verify);

        // After verification a fresh home screen is started, and its profile shows the new number
        // with the country prefix.
        ScrHome again = launch(ScrHome.class, nextStarted(otp));
        click(again, R.id.ll_profile);
        waitUntil(() -> text(page(again), R.id.tv_contact).equals("+91 9123456780"));
    }

    @Test
    public void editProfileWithGalleryPhoto() {
        ActivityController<ScrHome> home = home("token-anita", R.id.ll_profile);
        waitUntil(() -> text(page(home.get()), R.id.tv_name).equals("Anita Thomas (RVX0001)"));
        page(home.get()).findViewById(R.id.cv_edit_profile).performClick();
        ScrUpdateProfile edit = launch(ScrUpdateProfile.class, nextStarted(home.get()));
        waitUntil(() -> text(edit, R.id.et_name).equals("Anita Thomas"));

        // An empty name stops submission with a field error before any request is sent.
        type(edit, R.id.et_name, "");
        click(edit, R.id.bt_submit);
        assertEquals("Enter Name", ((EditText) edit.findViewById(R.id.et_name)).getError().toString());

        type(edit, R.id.et_name, "Anita Varghese");
        type(edit, R.id.et_address, "Marine Drive, Kochi");
        pickPhoto(edit, R.id.tv_change_profile, "anita");
        click(edit, R.id.bt_submit);
        // Submitting the name, address and photo closes the edit screen once the server accepts
        // it.
        waitUntil(edit::isFinishing);

        // Cleared so that only the images loaded after returning are counted: the profile photo
        // and the navigation header photo, two in all.
        images.clear();
        back(home);
        View profile = page(home.get());
        waitUntil(() -> text(profile, R.id.tv_name).equals("Anita Varghese (RVX0001)"));
        View header = ((com.google.android.material.navigation.NavigationView) home.get().findViewById(R.id.nav_view)).getHeaderView(0);
        waitUntil(() -> text(header, R.id.tv_name).equals("Anita Varghese"));
        waitUntil(() -> images.size() == 2);
        // The file name is the part after the last slash of the first recorded address; both image
        // base addresses must be asked for that same jpg.
        String photo = images.get(0).substring(images.get(0).lastIndexOf('/') + 1);
        assertTrue(photo.endsWith(".jpg"));
        assertTrue(images.contains("http://service.example/uploads/photo/" + photo));
        assertTrue(images.contains("http://jobportal.example/uploads/photo/" + photo));
    }

    @Test
    public void bankDetails() {
        ActivityController<ScrHome> home = home("token-suma", R.id.ll_profile);
        View prompt = page(home.get()).findViewById(R.id.ll_upload_bank_details);
        // The bank prompt shows only for a user without bank details; the name check makes sure
        // the profile has loaded.
        waitUntil(() -> prompt.getVisibility() == View.VISIBLE && text(page(home.get()), R.id.tv_name).startsWith("Suma"));
        page(home.get()).findViewById(R.id.tv_bank_details).performClick();
        ScrUpdateBankeDetails bank = launch(ScrUpdateBankeDetails.class, nextStarted(home.get()));

        type(bank, R.id.et_bank_account, "50100123456789");
        // A missing IFSC code sets a field error and keeps the screen open.
        click(bank, R.id.bt_bank_details);
        assertEquals("Enter IFSC Code", ((EditText) bank.findViewById(R.id.et_ifsc)).getError().toString());
        assertFalse(bank.isFinishing());

        type(bank, R.id.et_ifsc, "HDFC0001234");
        click(bank, R.id.bt_bank_details);
        waitUntil(bank::isFinishing);

        back(home);
        View profile = page(home.get());
        // Once the details are saved, the returning profile hides the bank prompt.
        waitUntil(() -> profile.findViewById(R.id.ll_upload_bank_details).getVisibility() == View.GONE);
    }

    @Test
    public void registerAsServiceProvider() {
        // Permission and a last known GPS fix are set up so the current-location button gets
        // 10.0159, 76.3419, which the form shows as that pair of numbers.
        shadowOf((android.app.Application) TonsApplication.appContext).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.0159);
        here.setLongitude(76.3419);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) TonsApplication.appContext.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<ScrHome> host = home("token-anita", R.id.ll_assigned_jobs);
        ScrHome home = host.get();
        // A one-slot array lets the lambda store the view it found.
        View[] jobs = new View[1];
        waitUntil(() -> (jobs[0] = assignedJobs(home)) != null
                && jobs[0].findViewById(R.id.bt_register_here).getVisibility() == View.VISIBLE);
        jobs[0].findViewById(R.id.bt_register_here).performClick();
        Intent open = nextStarted(home);

        // A draft survives leaving the form.
        ScrServiceProviderRegister form = launch(ScrServiceProviderRegister.class, open);
        type(form, R.id.et_name, "Anita Thomas");
        select(form, R.id.sp_state, "Kerala");
        // Finishing and relaunching with the same intent shows that the name and state typed so
        // far are restored.
        form.finish();
        ScrServiceProviderRegister reg = launch(ScrServiceProviderRegister.class, open);
        assertEquals("Anita Thomas", text(reg, R.id.et_name));
        waitUntil(() -> ((Spinner) reg.findViewById(R.id.sp_state)).getSelectedItem().equals("Kerala"));

        type(reg, R.id.et_mobile_number, "9876543210");
        select(reg, R.id.sp_gender, "Female");
        select(reg, R.id.sp_blood_grp, "O+");
        select(reg, R.id.sp_district, "Ernakulam");
        // Panchayath and ward lists load after the district is chosen; select waits for each item
        // to appear.
        select(reg, R.id.sp_panchayath, "Cheranallur");
        select(reg, R.id.sp_ward, "Ward 2");
        click(reg, R.id.bt_current_location);
        waitUntil(() -> text(reg, R.id.tv_selected_location).equals("10.0159, 76.3419"));
        pickPhoto(reg, R.id.ll_profile, "anita_photo");
        click(reg, R.id.bt_register_here);
        // With a photo but no ID proof, registering keeps the form open.
        assertFalse(reg.isFinishing());
        pickPhoto(reg, R.id.ll_id_proof, "anita_id");
        click(reg, R.id.bt_register_here);
        waitUntil(reg::isFinishing);

        // After registration the jobs tab shows the pending notice until the backend approves the
        // labourer.
        waitUntil(() -> assignedJobs(home).findViewById(R.id.ll_service_provider_pending).getVisibility() == View.VISIBLE);
        backend.approveLabour("9876543210");
        waitUntil(() -> assignedJobs(home).findViewById(R.id.ll_service_provider_pending).getVisibility() == View.GONE);
        View approved = assignedJobs(home);
        // Once approved, the tab shows its empty list and no longer offers registration.
        assertEquals(View.VISIBLE, approved.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.bt_register_here).getVisibility());
        host.pause();
    }

    private static View assignedJobs(ScrHome home) {
        // The job tabs are child fragments of the current page, so FrgAssignedJobs is searched for
        // there; the result is null until that fragment exists.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).getChildFragmentManager().getFragments()) {
            if (f instanceof FrgAssignedJobs) return f.getView();
        }
        return null;
    }

    @Test
    public void uploadLicence() {
        // This user has no licence yet, so the profile offers the upload row.
        ActivityController<ScrHome> home = home("token-suma", R.id.ll_profile);
        waitUntil(() -> page(home.get()).findViewById(R.id.ll_upload_license).getVisibility() == View.VISIBLE);
        page(home.get()).findViewById(R.id.tv_license).performClick();
        ScrUploadLicense upload = launch(ScrUploadLicense.class, nextStarted(home.get()));

        pickPhoto(upload, R.id.ll_license_front, "front");
        // With only the front photo, upload is refused and the screen stays open.
        click(upload, R.id.bt_upload);
        assertFalse(upload.isFinishing());
        pickPhoto(upload, R.id.ll_license_back, "back");
        click(upload, R.id.bt_upload);
        waitUntil(upload::isFinishing);

        back(home);
        View profile = page(home.get());
        // After the upload, the profile shows the awaiting-approval row instead of the upload row.
        waitUntil(() -> profile.findViewById(R.id.ll_upload_license_approval).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.ll_upload_license).getVisibility());

        // Once approved, choosing the Electrician sub-category shows the licence instruction.
        backend.approveLabour("9876500002");
        profile.findViewById(R.id.bt_manage_services).performClick();
        ScrAddNewService add = launch(ScrAddNewService.class, nextStarted(home.get()));
        select(add, R.id.sp_sub_category, "Electrician");
        waitUntil(() -> text(add, R.id.tv_instruction).startsWith("An electrical licence is required"));
    }
}
