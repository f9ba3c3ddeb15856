/*
 * Builds the server address strings by joining fixed path pieces onto ROOT_URL at class load.
 */
package app.renvarix.com.communication;

public class CommunicationConstant {
    public static final String ROOT_URL = "https://app-backend.example/portal/";
    /**
     * Ends with a slash, so relative paths appended to it keep the "Android_Api_v2/" segment.
     */
    public static final String BASE_URL = ROOT_URL + "Android_Api_v2/";
    public static final String REGISTRATION_URL = BASE_URL + "registrationFormNew";
    public static final String UPDATE_PROFILE_URL = BASE_URL + "editProfile";
    public static final String UPLOAD_LICENSE_URL = BASE_URL + "updateLicense";
    public static final String BASE_IMAGE_URL = ROOT_URL + "uploads/";
    public static final String ID_PROOF_IMAGE_URL = BASE_IMAGE_URL + "proof/";
    public static final String PROFILE_IMAGE_URL = BASE_IMAGE_URL + "photo/";
    public static final String QR_CODE_IMAGE_URL = BASE_IMAGE_URL + "qr_image/";
    /**
     * A literal of its own, not built from ROOT_URL, so changing ROOT_URL leaves it unchanged.
     */
    public static final String PAYMENT_URL = "https://www.app-backend.example/portal/Portal/add_payment/";

}
