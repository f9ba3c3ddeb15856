package app.renvarix.com.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.renvarix.com.R;
import app.renvarix.com.storage.UserData;

/**
 * Launcher. A signed-in user goes to ScrHome, or to ScrSelectLocation when sign-in stopped before a
 * location was chosen (ScrVerifyOTP always routes through it, and only it sets the location text);
 * anyone else goes to ScrLogin.
 */
public class ScrSplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_splash);

        Class<?> next;
        if (UserData.getInstance().getTOKEN() == null) {
            next = ScrLogin.class;
        } else if (UserData.getInstance().getLocationText() == null) {
            next = ScrSelectLocation.class;
        } else {
            next = ScrHome.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
