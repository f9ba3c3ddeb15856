package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;


import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrAddNewService;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrManageMyServices;
import app.renvarix.com.view.ScrMapEditLocation;
import app.renvarix.com.view.ScrMyWallet;
import app.renvarix.com.view.ScrTransactionHistory;
import app.renvarix.com.view.ScrUpdateService;
import app.renvarix.com.view.fragment.FrgMyAssignedJobs;
import app.renvarix.com.view.fragment.FrgProfile;

/** Availability, services, work location, profile, wallet and transactions. */
public class LabourServicesJobsTest extends JobTestBase {

    private static ScrHome home(String token, int tab) {
        ShadowChoreographer.setPaused(true);
        UserData.getInstance().setTOKEN(token);
        ScrHome home = launch(ScrHome.class, new Intent());
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout).isResumed());
        if (tab == 4) {
            home.findViewById(R.id.ll_profile).performClick();
            await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout) instanceof FrgProfile);
        }
        return home;
    }

    private static View page(ScrHome home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout);
        return f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString();
    }

    private static void select(Spinner spinner, String title) {
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(title));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void labourerSwitchesAvailabilityOnHome() {
        ScrHome home = home("token-ravi", 1);
        View page = page(home);
        await(() -> text(page, R.id.tv_name).equals("Ravi Kumar"));
        CompoundButton sw = page.findViewById(R.id.switch_availability);
        assertTrue(sw.isChecked());
        assertEquals("Available", text(page, R.id.tv_availability_status));

        sw.performClick();
        assertEquals("Unavailable", text(page, R.id.tv_availability_status));

        View again = page(home("token-ravi", 1));
        await(() -> text(again, R.id.tv_name).equals("Ravi Kumar"));
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_availability)).isChecked());
        assertEquals("Unavailable", text(again, R.id.tv_availability_status));
    }

    @Test
    public void labourerManagesServices() {
        UserData.getInstance().setTOKEN("token-suma");
        ScrManageMyServices manage = launch(ScrManageMyServices.class, new Intent());
        RecyclerView services = manage.findViewById(R.id.rv_serices_list);
        await(() -> services.getAdapter().getItemCount() == 3);

        click(manage, R.id.fab_add_service);
        ScrAddNewService add = launch(ScrAddNewService.class, nextStarted(manage));
        Spinner spinner = add.findViewById(R.id.sp_sub_category);
        await(() -> spinner.getAdapter().getCount() > 1);
        select(spinner, "Electrician");
        assertEquals("Please upload your license to add service,", dialogText());

        select(spinner, "Gardener");
        await(() -> text(add, R.id.tv_instruction).equals("Tools are brought by the provider."));
        click(add, R.id.bt_submit);
        assertEquals("Please enter base fare", dialogText());
        type(add, R.id.et_base_fare, "400");
        assertEquals("Your base fare - 400 + 30 (Service Charge)", text(add, R.id.tv_base_fare_calcu));
        type(add, R.id.et_hourly_fare, "150");
        type(add, R.id.et_daily_fair, "1500");
        type(add, R.id.et_description, "Lawns and hedges.");
        click(add, R.id.bt_submit);
        await(add::isFinishing);

        manage = launch(ScrManageMyServices.class, new Intent());
        RecyclerView updated = list(manage.getWindow().getDecorView(), R.id.rv_serices_list);
        await(() -> updated.getAdapter().getItemCount() == 4);
        row(list(manage.getWindow().getDecorView(), R.id.rv_serices_list), 3).findViewById(R.id.iv_update).performClick();
        ScrUpdateService edit = launch(ScrUpdateService.class, nextStarted(manage));
        await(() -> text(edit, R.id.et_hourly_fare).equals("150") && text(edit, R.id.tv_instruction).startsWith("Tools"));
        type(edit, R.id.et_base_fare, "450");
        click(edit, R.id.bt_submit);
        await(edit::isFinishing);

        View profile = page(home("token-suma", 4));
        await(() -> ((RecyclerView) profile.findViewById(R.id.rv_my_profile_services)).getAdapter().getItemCount() == 4);
        RecyclerView rows = list(profile, R.id.rv_my_profile_services);
        assertEquals("Gardener", text(row(rows, 3), R.id.tv_title));
        assertEquals("₹480.00", text(row(rows, 3), R.id.tv_base_fare_amount));
        row(rows, 3).findViewById(R.id.switch_availability).performClick();
        assertEquals("Unavailable", text(row(rows, 3), R.id.tv_availability_status));
        row(rows, 0).findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        await(() -> rows.getAdapter().getItemCount() == 3);

        View reread = page(home("token-suma", 4));
        await(() -> ((RecyclerView) reread.findViewById(R.id.rv_my_profile_services)).getAdapter().getItemCount() == 3);
        RecyclerView left = list(reread, R.id.rv_my_profile_services);
        assertEquals("Gardener", text(row(left, 2), R.id.tv_title));
        assertEquals("Unavailable", text(row(left, 2), R.id.tv_availability_status));
    }

    @Test
    public void labourerMovesWorkLocation() {
        Gazetteer.add(9.97, 76.28, "Edappally, Kochi");
        Gazetteer.add(10.0159, 76.3419, "Kakkanad, Kochi");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ScrHome home = home("token-ravi", 4);
        View profile = page(home);
        await(() -> text(profile, R.id.tv_labr_location).equals("Edappally, Kochi"));
        profile.findViewById(R.id.tv_labr_location).performClick();

        ScrMapEditLocation edit = launch(ScrMapEditLocation.class, nextStarted(home));
        GoogleMap map = ((SupportMapFragment) edit.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        await(() -> map.getMarkers().size() == 1);
        assertEquals(9.97, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        click(edit, R.id.bt_submit);
        assertEquals("Location not found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        map.tap(new LatLng(10.0159, 76.3419));
        assertEquals("Kakkanad, Kochi", map.getMarkers().get(0).getTitle());
        click(edit, R.id.bt_submit);
        await(edit::isFinishing);

        View reread = page(home("token-ravi", 4));
        await(() -> text(reread, R.id.tv_labr_location).equals("Kakkanad, Kochi"));
    }

    @Test
    public void profileShowsCountersAndServicesAndOpensScreens() {
        ScrHome home = home("token-ravi", 4);
        View profile = page(home);
        await(() -> text(profile, R.id.tv_contact).equals("+91 9876500001"));
        assertTrue(text(profile, R.id.tv_name).startsWith("Ravi Kumar ("));
        int[] counters = {R.id.tv_req_req, R.id.tv_req_rejected, R.id.tv_req_completed, R.id.tv_ass_received, R.id.tv_add_rejected, R.id.tv_completed};
        String[] expected = {"0", "0", "0", "0", "0", "1"};
        for (int i = 0; i < counters.length; i++) assertEquals(expected[i], text(profile, counters[i]));
        await(() -> ((RecyclerView) profile.findViewById(R.id.rv_my_profile_services)).getAdapter().getItemCount() == 3);
        assertEquals("Plumber", text(row(list(profile, R.id.rv_my_profile_services), 0), R.id.tv_title));

        int[] rows = {R.id.ll_wallet_layout, R.id.bt_manage_services, R.id.tv_labr_location};
        Class<?>[] screens = {ScrMyWallet.class, ScrAddNewService.class, ScrMapEditLocation.class};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
        profile.findViewById(R.id.ll_ass_completed).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout) instanceof FrgMyAssignedJobs);
    }

    @Test
    public void walletShowsBalanceAndEntries() {
        UserData.getInstance().setTOKEN("token-anita");
        ScrMyWallet wallet = launch(ScrMyWallet.class, new Intent());
        RecyclerView entries = list(wallet.getWindow().getDecorView(), R.id.rv_wallet_list);
        await(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("130.00", text(wallet, R.id.tv_wallet_amount));
        RecyclerView shown = list(wallet.getWindow().getDecorView(), R.id.rv_wallet_list);
        assertEquals("₹20", text(row(shown, 0), R.id.tv_amount));
        assertEquals("Redeemed | 05-Jan-2025", text(row(shown, 0), R.id.tv_status_and_date));
        assertEquals("Earned | 02-Jan-2025", text(row(shown, 1), R.id.tv_status_and_date));
    }

    @Test
    public void transactionHistoryShowsOutstandingAndEntries() {
        UserData.getInstance().setTOKEN("token-anita");
        ScrTransactionHistory history = launch(ScrTransactionHistory.class, new Intent());
        RecyclerView entries = history.findViewById(R.id.rv_wallet_list);
        await(() -> entries.getAdapter().getItemCount() == 3);
        assertEquals("0.00", text(history, R.id.tv_wallet_amount));
        RecyclerView shown = list(history.getWindow().getDecorView(), R.id.rv_wallet_list);
        assertTrue(text(row(shown, 0), R.id.tv_description).startsWith("Paid for JB0000"));
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row(shown, i).findViewById(R.id.view_bottom_line).getVisibility());
        }
    }
}
