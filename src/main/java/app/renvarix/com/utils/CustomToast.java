/*
 * Shows a short toast whose message text is restyled with the app's Avenir Book font and a pixel
 * size read from the snack_bar dimension resource. A null context returns without showing
 * anything.
 */
package app.renvarix.com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.renvarix.com.R;

public class CustomToast {

    public static void showToast(Context context, String message) {
        if(context == null)
            return;
        try{
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // The casts expect the toast's view to be a LinearLayout whose first child is the
            // message TextView. Any cast or null failure goes to the catch, and the toast is then
            // not shown.
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            Typeface avenBook = ResourcesCompat.getFont(context, R.font.avenir_book);
            toastTV.setTypeface(avenBook);
            float textSize = context.getResources().getDimensionPixelSize(R.dimen.snack_bar);
            toastTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
