package app.renvarix.com.utils;

public class GstCalculation {

    private static float amount;
    private static int _gst;
    private static float cgst_sgst;
    private static String _cgst_sgst;
    private static String gst_amount;

    /**
     * Returns the amount plus gst percent as a string, e.g. "100" and "18" give "118.0". On
     * NumberFormatException null is returned.
     */
    public static String calculateGST(String _amount, String gst){
        try {
            float a =Float.valueOf(_amount);
            amount = a;
            int g = Integer.valueOf(gst);
            _gst = g;
            float c = ((amount*_gst)/100);
            float tota_price = (amount+c);

            //Total amount
            gst_amount = Float.toString(tota_price);
        } catch(NumberFormatException nfe) {
           nfe.printStackTrace();
           gst_amount = null;
        }
        return gst_amount;
    }
}
