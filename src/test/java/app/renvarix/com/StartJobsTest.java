package app.renvarix.com;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrLogin;
import app.renvarix.com.view.ScrSplash;
import app.renvarix.com.view.ScrVerifyOTP;

/** J1 start and J2 sign in. */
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
}
