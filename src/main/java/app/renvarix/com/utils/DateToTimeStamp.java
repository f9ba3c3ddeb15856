package app.renvarix.com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions for the server's date-time format "yyyy-MM-dd HH:mm:ss", read in the device's
 * time zone. Elapsed times are differences of two results, so both ends must come through here.
 */
public class DateToTimeStamp {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns 0 when the text is not in the server's format.
     */
    public static long getDateInMillis(String dateTime) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.ENGLISH).parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getDeviceTime() {
        return new SimpleDateFormat(FORMAT, Locale.ENGLISH).format(new Date());
    }

    public static long getTimeInMillis(String dateTime) {
        return getDateInMillis(dateTime);
    }
}
