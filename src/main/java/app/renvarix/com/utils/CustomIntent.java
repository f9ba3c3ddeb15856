package app.renvarix.com.utils;

import android.app.Activity;
import android.content.Intent;

public class CustomIntent {

    /**
     * Moves on for good: the target becomes the only screen of a fresh task, so Back does not
     * return to the screens before it.
     */
    public static void startActivity(Activity activity, Class<?> target) {
        startActivity(activity, target, true);
    }

    /**
     * clearStack true behaves as the two-argument form; false is a plain start on top of the
     * caller.
     */
    public static void startActivity(Activity activity, Class<?> target, boolean clearStack) {
        Intent intent = new Intent(activity, target);
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        if (clearStack) {
            activity.finish();
        }
    }
}
