/*
 * Formats a countdown into a TextView by comparing the device clock with two parsed timestamps:
 * the time held by CurrentTime and the given end time. Before the held time, it shows the days,
 * hours, minutes and seconds left until that time. Between the two times, it shows the hours,
 * minutes and seconds left until the end. After the end, it shows "Finished!". The formatted
 * string is returned, or null when finished or on any failure.
 */
package app.renvarix.com.utils;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.storage.CurrentTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SetCountDownTimer {

    public static String upcomingTimerCalculation(TextView tv_timer, String date1) {
        Date startDate = null, endDate;
        String hms = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Both strings must match yyyy-MM-dd HH:mm:ss. If parsing fails, startDate stays
                // null, so the after() check below throws and the outer catch returns null.
                startDate = format.parse(CurrentTime.getInstance().getKEY_CURRENT_TIME());
                endDate = format.parse(date1);

            } catch (ParseException e) {
                e.printStackTrace();
                endDate = null;
            }

            long different;
            Date currentDate = new Date();

            // Equal times count as not yet started, which gives 00:00:00:00.
            if (!currentDate.after(startDate)) {
                // Not started yet: show days:hours:minutes:seconds until start
                different = startDate.getTime() - currentDate.getTime();

                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                // Units are peeled off from largest to smallest. For example, 90061000 ms gives 1
                // day and leaves 3661000 ms, which gives 1 hour and leaves 61000 ms, which gives 1
                // minute and 1 second, shown as 01:01:01:01.
                long remainingDays = different / daysInMilli;
                different = different - remainingDays * daysInMilli;
                long remainingHours = different / hoursInMilli;
                different = different - remainingHours * hoursInMilli;
                long remainingMinutes = different / minutesInMilli;
                different = different - remainingMinutes * minutesInMilli;
                long remainingSeconds = different / secondsInMilli;
                hms = String.format("%02d", remainingDays) + ":"
                        + String.format("%02d", remainingHours) + ":"
                        + String.format("%02d", remainingMinutes) + ":"
                        + String.format("%02d", remainingSeconds);
                // The colour is reset to text_black on every call. The Finished path leaves the
                // colour unchanged.
                tv_timer.setTextColor(TonsApplication.appContext.getResources().getColor(R.color.text_black));
                tv_timer.setText(hms);
            } else {

                if (currentDate.after(endDate)) {
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText("Finished!");

                } else {
                    // Running: show hours:minutes:seconds until end
                    Long diff = endDate.getTime() - currentDate.getTime();
                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;
                    long daysInMilli = hoursInMilli * 24;

                    // Whole days are subtracted here but not shown, so 26 hours left displays as
                    // 02:00:00.
                    long remainingDays = diff / daysInMilli;
                    diff = diff - remainingDays * daysInMilli;
                    long remainingHours = diff / hoursInMilli;
                    diff = diff - remainingHours * hoursInMilli;
                    long remainingMinutes = diff / minutesInMilli;
                    diff = diff - remainingMinutes * minutesInMilli;
                    long remainingSeconds = diff / secondsInMilli;
                    hms = String.format("%02d", remainingHours)
                            +":"+ String.format("%02d", remainingMinutes)
                            +":"+ String.format("%02d", remainingSeconds);
                    Log.d("TAG", "updateDateTime: seconds  : " + remainingSeconds);
                    tv_timer.setTextColor(TonsApplication.appContext.getResources().getColor(R.color.text_black));
                    tv_timer.setText(hms);

                }
                // On the Finished path hms is never set, so this returns null.
                return hms;

            }
            return hms;
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("TAG", "upcomingTimerCalculation: Exception " + e.getMessage());
        }
        return hms;

    }



}
