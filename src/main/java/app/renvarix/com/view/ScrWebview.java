/*
 * Shows a payment web page for the job id passed in the launching intent inside a WebView, with a
 * toolbar back button that closes the screen. onCreate sets up the toolbar, reads job_id, then
 * initWebView configures the view, opens a wait dialog and loads the page whose path ends with the
 * id. Links open inside the same WebView, the dialog closes when a page finishes, and load errors
 * show a toast. The system back key steps through web history before leaving.
 */
package app.renvarix.com.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.renvarix.com.R;
import app.renvarix.com.utils.CustomDialog;

import java.util.Objects;

public class ScrWebview extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TAG";
    private Toolbar toolbar;
    private WebView webView;

    /**
     * Stays 0 when the extra is absent, since getInt returns 0 for a missing key, and that 0 is
     * then appended to the page path.
     */
    private int job_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_webview);
        setUpNotificationUI();
        toolbar = findViewById(R.id.toolbar);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_header = toolbar.findViewById(R.id.tv_header);
        tv_header.setText("Tons Pay");

        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so the action bar exists; elevation 0 drops its shadow
        // under the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);
        // job_id must be read before initWebView builds the page address from it.
        getIntentData();
        initWebView();
    }

    public void getIntentData() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            job_id = arguments.getInt("job_id");
        }
        Log.d(TAG, "getIntentData: job_id = 59");
    }

    public void initWebView() {
        webView = findViewById(R.id.webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript and DOM storage serve the page's scripts, while wide viewport with overview
        // mode fits the page width to the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Opened before loading starts and closed by onPageFinished below.
        CustomDialog.showDialog(ScrWebview.this, "Please Wait...");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: url : " + url);
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, including pages reached by links, not only the
                // first one.
                CustomDialog.closeDialog(ScrWebview.this);
                Log.d(TAG, "onPageFinished: url : " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d(TAG, "onReceivedError: " + description);
                Toast.makeText(ScrWebview.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });
        // Example: job_id 42 loads the add_payment page with 42 as its last path segment.
        webView.loadUrl("https://www.payportal.example/app/Payments/add_payment/" + job_id);
    }

    /**
     * @desc Goes back in the web history if possible, otherwise closes the screen
     */
    @Override
    public void onBackPressed() {
        // Each back press undoes one page of web history; the screen closes only once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * @desc Setup Notification UI color based on the api level version
     */
    private void setUpNotificationUI() {
        // Only API 23 and up get the primary-colour status bar with dark status icons; lower
        // levels keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
