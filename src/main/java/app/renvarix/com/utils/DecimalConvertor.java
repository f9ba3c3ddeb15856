package app.renvarix.com.utils;

import java.util.Locale;

/**
 * Formats the server's amounts (numeric text) with two decimals, e.g. "450" gives "450.00".
 */
public class DecimalConvertor {

    /**
     * Fares and bill totals.
     */
    public static String BuildDecimal(String amount) {
        return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(amount));
    }

    /**
     * Wallet amounts and service rates; the same two-decimal form.
     */
    public static String BuildDecimal2(String amount) {
        return BuildDecimal(amount);
    }
}
