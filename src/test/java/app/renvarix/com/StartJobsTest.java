package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;


import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLogin;
import app.renvarix.com.view.ScrReferalCode;
import app.renvarix.com.view.ScrSelectLocation;
import app.renvarix.com.view.ScrSplash;
import app.renvarix.com.view.ScrTermsAndConditions;
import app.renvarix.com.view.ScrVerifyOTP;

/** Start, sign in, terms and location. */
public class StartJobsTest extends JobTestBase {

    @Test
    public void newInstallOpensLoginAndSignedInUserOpensHome() {
        ScrSplash splash = launch(ScrSplash.class, new Intent());
        assertEquals(ScrLogin.class.getName(), nextStarted(splash).getComponent().getClassName());

        UserData.getInstance().setTOKEN("token-anita");
        UserData.getInstance().setLocationText("Kochi");
        splash = launch(ScrSplash.class, new Intent());
        assertEquals(ScrHome.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newUserSignsInWithOtpAndReferralCode() {
        String mobile = "9812345678";
        ScrLogin login = launch(ScrLogin.class, new Intent());
        EditText name = login.findViewById(R.id.et_name), number = login.findViewById(R.id.et_mobile);
        ((CheckBox) login.findViewById(R.id.cb_checkbox)).setChecked(true);
        number.setText(mobile);
        click(login, R.id.bt_get_otp);
        assertEquals("Enter Name", name.getError().toString());
        name.setText("Meera");
        number.setText("981234567");
        click(login, R.id.bt_get_otp);
        assertEquals("Enter Valid Mobile Number", number.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        number.setText(mobile);
        click(login, R.id.bt_get_otp);
        ScrVerifyOTP verify = launch(ScrVerifyOTP.class, nextStarted(login));

        EditText pin = verify.findViewById(R.id.pee_otp);
        String sent = backend.lastOtp(mobile);
        pin.setText(sent.equals("1111") ? "2222" : "1111");
        click(verify, R.id.bt_verify);
        waitUntil(() -> pin.getText().length() == 0);
        assertNull(shadowOf(verify).getNextStartedActivity());
        click(verify, R.id.tv_resend_otp);
        waitUntil(() -> !sent.equals(backend.lastOtp(mobile)));
        pin.setText(backend.lastOtp(mobile));
        click(verify, R.id.bt_verify);
        assertEquals(ScrReferalCode.class.getName(), nextStarted(verify).getComponent().getClassName());

        ScrReferalCode referral = launch(ScrReferalCode.class, new Intent());
        EditText code = referral.findViewById(R.id.et_referral_code);
        click(referral, R.id.bt_submit);
        assertEquals("Enter Referral Code", code.getError().toString());
        code.setText("ANITA50");
        click(referral, R.id.bt_submit);
        assertEquals(ScrSelectLocation.class.getName(), nextStarted(referral).getComponent().getClassName());

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9312);
        here.setLongitude(76.2673);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ScrSelectLocation select = launch(ScrSelectLocation.class, new Intent());
        click(select, R.id.bt_my_location);
        assertEquals(ScrHome.class.getName(), nextStarted(select).getComponent().getClassName());
        assertEquals("Current Location", UserData.getInstance().getLocationText());
    }

    @Test
    public void termsLinkShowsTheTerms() {
        ScrLogin login = launch(ScrLogin.class, new Intent());
        click(login, R.id.tv_terms_and_condition);
        ScrTermsAndConditions terms = launch(ScrTermsAndConditions.class, nextStarted(login));
        waitUntil(() -> text(terms, R.id.tv_title).equals("Terms and Conditions"));
        assertEquals(true, text(terms, R.id.tv_content).startsWith("Pay the billed amount"));
    }

    @Test
    public void searchedPlaceBecomesTheHomeHeader() {
        Gazetteer.add(9.9943, 76.2917, "Kaloor");
        UserData.getInstance().setTOKEN("token-anita");
        UserData.getInstance().setLocationText("MG Road, Kochi");
        // As ScrHome's Change Location drawer item starts it; the window has focus, as on screen.
        ScrSelectLocation select = Robolectric.buildActivity(ScrSelectLocation.class, new Intent()).setup()
                .windowFocusChanged(true).get();

        AutoCompleteTextView search = select.findViewById(R.id.acr_locations);
        search.requestFocus();
        search.setText("Kal");
        // The adapter's count is readable once the first suggestions are in.
        waitUntil(() -> {
            try {
                return search.getAdapter().getCount() == 2;
            } catch (NullPointerException e) {
                return false;
            }
        });
        // Robolectric leaves the window's visibility GONE, which keeps the list from opening itself.
        search.showDropDown();
        assertEquals("Kaloor, Kochi, Kerala, India", search.getAdapter().getItem(0));
        search.onCommitCompletion(new CompletionInfo(0, 0, search.getAdapter().getItem(0).toString()));
        Intent next = nextStarted(select);
        // Home's flash news marquee runs forever; frames stay off so idling ends.
        ShadowChoreographer.setPaused(true);
        ScrHome home = launch(ScrHome.class, next);
        assertEquals("Kaloor", text(home, R.id.tv_header));
    }
}
