package app.renvarix.com.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.renvarix.com.BuildConfig;

/**
 * Offers an update when the store has a newer version of this app than the installed one.
 *
 * execute() reads the app's store page on a background thread: system property "app.store_url"
 * (default "https://play.google.com/store/apps/details?id=") followed by the package name. The
 * page states the version after a "Current Version" label, with only markup, white space or a
 * colon between them, e.g. "Current Version</div><span>1.21</span>" or "Current Version: 1.21". That
 * number is compared part by part (1.21 is newer than 1.3) with BuildConfig.VERSION_NAME, and
 * only a newer store version shows the dialog, on the main thread. A page that cannot be read or
 * has no such label changes nothing.
 */
public class VersionChecker {
    private static final String TAG = "VersionChecker";
    private static final Pattern CURRENT_VERSION = Pattern.compile("Current Version(?:[\\s:]|<[^>]*>)*(\\d+(?:\\.\\d+)*)");

    private final Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        final String pageUrl = System.getProperty("app.store_url", "https://play.google.com/store/apps/details?id=") + activity.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String storeVersion = readStoreVersion(pageUrl);
                Log.d(TAG, "store version: " + storeVersion + ", installed: " + BuildConfig.VERSION_NAME);
                if (storeVersion != null && compare(storeVersion, BuildConfig.VERSION_NAME) > 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateDialog(storeVersion);
                        }
                    });
                }
            }
        }).start();
    }

    private static String readStoreVersion(String pageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
                Matcher matcher = CURRENT_VERSION.matcher(page.toString("UTF-8"));
                return matcher.find() ? matcher.group(1) : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.d(TAG, "store page not read: " + e);
            return null;
        }
    }

    /**
     * Compares dotted version numbers part by part; a missing part counts as 0.
     */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private void showUpdateDialog(String storeVersion) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("Version " + storeVersion + " is available. Please update the app.")
                .setPositiveButton("Update", (dialog, which) -> openStore())
                .setNegativeButton("Later", null)
                .show();
    }

    /**
     * Opens the listing in the store app, or in the browser when there is none (as ScrHome's rate
     * item does).
     */
    private void openStore() {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
