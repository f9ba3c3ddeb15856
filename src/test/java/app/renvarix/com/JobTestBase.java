package app.renvarix.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.renvarix.com.view.ScrHome;
import backend.BackendStandIn;

/**
 * Runs each job test against a fresh backend stand-in on 127.0.0.1 (the app reaches it through the
 * app.* settings, and the image hosts through the http proxy settings) and with the app's singletons reset, as after a new install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {JobTestBase.TextToast.class, JobTestBase.Gazetteer.class})
public abstract class JobTestBase {
    /**
     * A text toast as a device shows it to an app that targets SDK 29: it has a view holding a
     * TextView (CustomToast styles it). Robolectric's own toast has none.
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            toast.setText(text);
            LinearLayout layout = new LinearLayout(context);
            TextView view = new TextView(context);
            view.setText(text);
            layout.addView(view);
            toast.setView(layout);
            return toast;
        }
    }

    /** The device's geocoding service (a host service): knows only the places a test adds. */
    @Implements(Geocoder.class)
    public static class Gazetteer {
        static final List<Address> places = new ArrayList<>();

        /** A place at the given point, named by both its address line and its feature name. */
        public static void add(double lat, double lng, String name) {
            Address a = new Address(Locale.US);
            a.setLatitude(lat);
            a.setLongitude(lng);
            a.setAddressLine(0, name);
            a.setFeatureName(name);
            places.add(a);
        }

        private static List<Address> find(Predicate<Address> match, int max) {
            return places.stream().filter(match).limit(max).collect(Collectors.toList());
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return find(a -> Math.abs(a.getLatitude() - lat) < 1e-3 && Math.abs(a.getLongitude() - lng) < 1e-3, max);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return find(a -> name.startsWith(a.getFeatureName()), max);
        }
    }

    /**
     * Plays the device's part in the screens' lifecycle where a test does not: the app opens home in
     * a cleared task, so a home opened over another pauses the older one and takes its window down,
     * and when a test ends its screens are paused, so that their polling timers stop with it.
     */
    static final class Screens implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> homes = new ArrayList<>(), resumed = new ArrayList<>();

        void pause(Activity activity) {
            if (resumed.contains(activity)) {
                ((Instrumentation) ReflectionHelpers.getField(activity, "mInstrumentation")).callActivityOnPause(activity);
            }
        }

        void pauseAll() {
            for (Activity activity : new ArrayList<>(resumed)) pause(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            if (!(activity instanceof ScrHome)) return;
            for (Activity old : homes) {
                pause(old);
                View window = old.getWindow().getDecorView();
                if (window.isAttachedToWindow()) old.getWindowManager().removeViewImmediate(window);
            }
            homes.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed.remove(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private final Screens screens = new Screens();
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        Gazetteer.places.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screens);
        backend = BackendStandIn.start(0);
        System.setProperty("app.base_url", backend.baseUrl());
        System.setProperty("app.places_url", backend.baseUrl() + "maps/api/place/autocomplete/json?");
        System.setProperty("app.store_url", backend.baseUrl() + "store/apps/details?id=");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        for (String pkg : new String[]{"storage", "model", "utils", "reciever"}) {
            File dir = new File("target/classes/app/renvarix/com/" + pkg);
            for (String name : dir.list()) {
                if (!name.endsWith(".class")) continue;
                Class<?> c = Class.forName("app.renvarix.com." + pkg + "." + name.replace(".class", ""));
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        }
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    @After
    public void stopBackend() {
        screens.pauseAll();
        backend.stop();
    }

    /**
     * Idles the main looper until the condition holds, as the stand-in's replies come in. A view or
     * adapter that is still null has not been filled yet: the condition does not hold yet.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (NullPointerException notYet) {
                if (System.currentTimeMillis() > deadline) throw notYet;
            }
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits as waitUntil does, with the clock moving on meanwhile, for what runs only as time passes:
     * home's frames on a paused choreographer (its marquees would redraw forever on an unpaused one)
     * and the messages queued behind a pending layout, or Picasso's deliveries, batched 200 ms apart.
     */
    protected static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Starts the activity the given intent names, as the app would. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The next activity the given one started, after waiting for it. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
