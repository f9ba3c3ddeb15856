/*
 * Declares the app's REST endpoints as a Retrofit interface: each method maps to one server path,
 * and every method returns Call<String>, so the body arrives as raw text that callers parse
 * themselves, which needs a converter able to produce String. Authenticated calls pass the session
 * token in a "Token" request header; ids and form fields go as URL query parameters or, for
 * uploads, as multipart parts. A Call does nothing until execute() or enqueue() runs it, and each
 * Call runs once; clone() gives a fresh one. Several paths are reached by more than one method.
 */
package app.renvarix.com.communication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each path is relative, so it is resolved against the base URL of the Retrofit instance that
 * builds this interface; a leading slash would drop that base's own path.
 */
public interface ApiInterface {

    //---------------------------Login and Registration API----------------------

    @GET("login")
    Call<String> login(@Query("mobile_no") String mobilenumber, @Query("name") String name, @Query("user_token") String token);

    /**
     * Both values go as query strings; Retrofit omits a query parameter whose value is null
     * instead of sending an empty one.
     */
    @GET("checkOtp")
    Call<String> checkOtp(@Query("mobile_no") String mobilenumber,
                          @Query("otp") String otp);

    /**
     * Takes only the number, with no token, so it can run before the user holds a session.
     */
    @GET("resend_otp")
    Call<String> resend_otp(@Query("mobile_no") String mobilenumber);

    /**
     * The token travels as a header while the new number is a query value; a null header value is
     * left out of the request.
     */
    @GET("changeMobilenumber")
    Call<String> changeMobilenumber(@Query("mobile_no") String mobilenumber, @Header("Token") String token);

    @Multipart
    @POST("reg")
    Call<String> reg(@PartMap Map<String, String> values, @Part MultipartBody.Part aadhar_photo,@Part("file") RequestBody file);

    /**
     * Same part layout as reg: a field map, one named file part and a RequestBody sent as "file".
     */
    @Multipart
    @POST("editProfile")
    Call<String> editProfile(@PartMap Map<String, String> values, @Part MultipartBody.Part profile_photo, @Part("file") RequestBody file);

    /**
     * Carries two files, the second RequestBody under the name "file2"; a null MultipartBody.Part
     * argument is skipped rather than sent empty.
     */
    @Multipart
    @POST("registrationForm")
    Call<String> registrationForm(@PartMap Map<String, String> values,
                                  @Part MultipartBody.Part profile_photo,
                                  @Part("file") RequestBody file,
                                  @Part MultipartBody.Part id_proof_photo,
                                  @Part("file2") RequestBody file2);

    /**
     * Posts to the same registrationForm path as the method above but with no field map, so only
     * the two file pairs are sent.
     */
    @Multipart
    @POST("registrationForm")
    Call<String> test(@Part MultipartBody.Part profile_photo,
                    @Part("file") RequestBody file,
                    @Part MultipartBody.Part id_proof_photo,
                    @Part("file2") RequestBody file2);

    /**
     * Takes the same two query values as checkOtp but targets a separate path.
     */
    @GET("checkOtp1")
    Call<String> checkOtp1(@Query("mobile_no") String mobilenumber,
                          @Query("otp") String otp);

    /**
     * Sends no parameters and no token.
     */
    @GET("contactdetails")
    Call<String> contactdetails();

    //---------------------------Payment Gateway Confirmation API----------------------
    @GET("confirmPayment")
    Call<String> confirmPayment(@Query("job_id") int jobid, @Query("mod") int mode);

    //---------------------------QR code API----------------------

    @GET("qrcodeScanning")
    Call<String> qrcodeScanning(@Query("qrcode") String qrcode);

    //---------------------------Service List API----------------------

    @GET("listServices")
    Call<String> listServicesProfile(@Header("Token") String token);

    /**
     * Public list with no token header, unlike listServicesProfile, which sends one.
     */
    @GET("listHomeServices")
    Call<String> listHomeServices();

    @GET("popularServices")
    Call<String> popularServices();

    @GET("emergencyList")
    Call<String> emergencyList();

    //---------------------------Notification  API----------------------
    @GET("notifications")
    Call<String> notifications(@Header("Token") String token);

    /**
     * Token-only variant; homeNew also adds a user_token query value.
     */
    @GET("home")
    Call<String> home(@Header("Token") String token);

    @GET("allBanners")
    Call<String> allBanners();

    //---------------------------New Home  API----------------------
    @GET("homeNew")
    Call<String> homeNew(@Header("Token") String token, @Query("user_token") String userToken);

    //---------------------------Service List Search API  ----------------------
    @GET("searchSubcategory")
    Call<String> searchSubcategory(@Header("Token") String token, @Query("search_key") String search_key);

    /**
     * categoryId is passed as a String, so it is sent exactly as given; parameter order in the
     * signature does not affect the request.
     */
    @GET("listAllSubcategory")
    Call<String> listAllSubcategory(@Query("categoryId") String categoryId, @Header("Token") String token);

    @GET("listAllcategory")
    Call<String> listAllcategory();

    //---------------------------Service Booking API----------------------

    @GET("bookService")
    Call<String> bookService(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Every map entry becomes a query parameter in HashMap iteration order, not insertion order; a
     * null key or value makes Retrofit throw before sending.
     */
    @GET("bookServiceVehicle")
    Call<String> bookServiceVehicle(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Search filters arrive only through the map, so the keys the caller puts in decide what the
     * server receives.
     */
    @GET("listLabours")
    Call<String> listLabours(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Same header plus query-map shape as listLabours.
     */
    @GET("searchPreviouslabourList")
    Call<String> searchPreviouslabourList(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Same header plus query-map shape; the map carries the ids that pick one labour.
     */
    @GET("singleLabour")
    Call<String> singleLabour(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Vehicle counterpart of listLabours, with the same argument shape.
     */
    @GET("listVehicleLabours")
    Call<String> listVehicleLabours(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    @GET("singlevehicleLabour")
    Call<String> singlevehicleLabour(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Booking data goes in the URL query string because this is a GET, so every value is
     * URL-encoded into the request line.
     */
    @GET("bookJob")
    Call<String> bookJob(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Vehicle counterpart of bookJob, with the same argument shape.
     */
    @GET("vehiclebookJob")
    Call<String> vehiclebookJob(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    //---------------------------Instruction before service booking----------------------

    @GET("serviceInstruction")
    Call<String> serviceInstruction(@Query("subCategoryId") int Id);

    /**
     * No parameters and no token.
     */
    @GET("termsCondition")
    Call<String> termsCondition();

    //---------------------------Notification Screen API----------------------
    @GET("myRequestedJobs")
    Call<String> myRequestedJobs(@Header("Token") String token);

    /**
     * Each of these job lists is chosen by the token alone, with no paging or filter values.
     */
    @GET("myAssignedongoingJobs")
    Call<String> myAssignedongoingJobs(@Header("Token") String token);

    @GET("myAssignedJobs")
    Call<String> myAssignedJobs(@Header("Token") String token);

    @GET("myAssignedcompletedJobs")
    Call<String> myAssignedcompletedJobs(@Header("Token") String token);

    //---------------------------Labour Approval API----------------------
    @GET("updateEndDate")
    Call<String> updateEndDate(@Query("job_id") String job_id, @Query("hour") String hour);

    /**
     * Integer overload: 42 is sent as job_id=42.
     */
    @GET("acceptJob")
    Call<String> acceptJob(@Query("job_id") int job_id);

    /**
     * String overload of the same path; the id is sent as written, for example "42" gives
     * job_id=42, so both overloads can reach one job.
     */
    @GET("acceptJob")
    Call<String> acceptJob(@Query("job_id") String job_id);

    /**
     * Integer overload of rejectJob.
     */
    @GET("rejectJob")
    Call<String> rejectJob(@Query("job_id") int job_id);

    /**
     * String overload of the same rejectJob path.
     */
    @GET("rejectJob")
    Call<String> rejectJob(@Query("job_id") String job_id);

    /**
     * Sends only the job id, with no token header.
     */
    @GET("canceljob")
    Call<String> canceljob(@Query("job_id") int job_id);

    //---------------------------confirm start or end job API----------------------

    @GET("ongoingJobs")
    Call<String> ongoingJobs(@Header("Token") String token);

    /**
     * Takes the job id as a String and sends no token.
     */
    @GET("clickStartJob")
    Call<String> clickStartJob(@Query("job_id") String job_id);

    /**
     * Unlike clickStartJob, this sends the token header and an int job id.
     */
    @GET("clickCompleteJob")
    Call<String> clickCompleteJob(@Header("Token") String token, @Query("job_id") int job_id);

    //---------------------------Rate Job API----------------------
    @GET("rateJob")
    Call<String> rateJob(@Header("Token") String token, @QueryMap Map<String, String> params);

    //---------------------------------Bottom nav bar---------------
    @GET("myProfile")
    Call<String> myProfile(@Header("Token") String token);

    /**
     * Token-only call.
     */
    @GET("exitApp")
    Call<String> exitApp(@Header("Token") String token);

    /**
     * Sends no token header; everything the server gets comes from the map.
     */
    @GET("redeemPoint")
    Call<String> redeemPoint(@QueryMap HashMap<String, String> params);

    /**
     * Looks a location up by an int labour id, not by token.
     */
    @GET("myliveLocation")
    Call<String> myliveLocation(@Query("labour_id") int labour_id);

    /**
     * Token header plus a map of values, the same shape as the booking calls.
     */
    @GET("addMyliveLocation")
    Call<String> addMyliveLocation(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Removes a service chosen only by its int id, with no token.
     */
    @GET("deleteMyservice")
    Call<String> deleteMyservice(@Query("serviceId") int serviceId);

    @GET("viewSingleservice")
    Call<String> viewSingleservice(@Query("serviceId") int serviceId);

    /**
     * Takes a plain Map, so any Map implementation works here, unlike the HashMap-only methods.
     */
    @GET("addMyServices")
    Call<String> addMyServices(@Header("Token") String token, @QueryMap Map<String, String> params);

    @GET("updateMyservice")
    Call<String> updateMyservice(@Header("Token") String token, @QueryMap Map<String, String> params);

    /**
     * Token plus a Map of values sent as query parameters.
     */
    @GET("locationSubmit")
    Call<String> locationSubmit(@Header("Token") String token, @QueryMap Map<String, String> params);

    /**
     * Values from the map travel in the URL query string, since the method is a GET.
     */
    @GET("updateBankDetails")
    Call<String> updateBankDetails(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    @GET("myWallet")
    Call<String> myWallet(@Header("Token") String token);

    /**
     * The Java name differs from the path: this method calls referralCode.
     */
    @GET("referralCode")
    Call<String> referral_code(@Query("referral_code") String referral_code,@Header("Token") String token);

    /**
     * Token-only call on a separate path from referralCode.
     */
    @GET("myreferralCode")
    Call<String> myreferralCode(@Header("Token") String token);

    @GET("econtactProfile")
    Call<String> econtactProfile(@Header("Token") String token);

    @GET("transactionHistory")
    Call<String> transactionHistory(@Header("Token") String token);

    //------------------------------Extend----------------------------
    @GET("acceptExtend")
    Call<String> acceptExtend(@Query("job_id") int job_id);

    /**
     * Paired with acceptExtend; both send only the int job id.
     */
    @GET("rejectExtend")
    Call<String> rejectExtend(@Query("job_id") int job_id);

    //--------------------------------Location lists---------------
    @GET("allState")
    Call<String> allState();

    /**
     * Takes no filter, unlike allPanchayath and allWard.
     */
    @GET("allDistrict")
    Call<String> allDistrict();

    /**
     * Filters by panchayath_id, the id type listed by allPanchayath.
     */
    @GET("allWard")
    Call<String> allWard(@Query("panchayath_id") int panchayath_id);

    /**
     * Filters by district_id, the id type listed by allDistrict.
     */
    @GET("allPanchayath")
    Call<String> allPanchayath(@Query("district_id") int district_id);

    //--------------------------------Vehicle Services---------------

    @GET("vehicleServices")
    Call<String> vehicleServices();

    /**
     * Vehicle search with the same header plus query-map shape as listLabours.
     */
    @GET("vehicleLabourSearch")
    Call<String> vehicleLabourSearch(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    @GET("completedJobs")
    Call<String> completedJobs(@Header("Token") String token);

    /**
     * Both detail calls send only an int job id, with no token.
     */
    @GET("completedJobDetails")
    Call<String> completedJobDetails(@Query("job_id") int job_id);

    @GET("mycompletedJobDetails")
    Call<String> mycompletedJobDetails(@Query("job_id") int job_id);

    /**
     * Token plus a query map, like locationSubmit but taking a HashMap.
     */
    @GET("editLocation")
    Call<String> editLocation(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    //--------------------------------Unit Services---------------

    @GET("showallVehicleCategories")
    Call<String> showallVehicleCategories(@Header("Token") String token);

    /**
     * Same listServices path and header as listServicesProfile, so the two methods send identical
     * requests.
     */
    @GET("listServices")
    Call<String> listServices(@Header("Token") String token);

    @GET("showallOtherCategories")
    Call<String> showallOtherCategories(@Header("Token") String token);

    /**
     * Unit counterpart of listLabours, with the same argument shape.
     */
    @GET("listUnitLabours")
    Call<String> listUnitLabours(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    @GET("listSubcategory")
    Call<String> listSubcategory(@Header("Token") String token);

    /**
     * Unit counterpart of bookJob.
     */
    @GET("unitbookJob")
    Call<String> unitbookJob(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    @GET("unitLabourSearch")
    Call<String> unitLabourSearch(@Header("Token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Token plus a query map, like the other booking calls.
     */
    @GET("serviceRequired")
    Call<String> serviceRequired(@Header("Token") String token, @QueryMap HashMap<String, String> params);


    //------------------------------common apis----------------------------

    @GET("myQrcode")
    Call<String> myQrcode(@Header("Token") String token);


    /**
     * Token-only call.
     */
    @GET("logout")
    Call<String> logout(@Header("Token") String token);

    /**
     * aboutUs and faq take no arguments and no token.
     */
    @GET("aboutUs")
    Call<String> aboutUs();

    @GET("faq")
    Call<String> faq();

    /**
     * The feedback text is a query value, so Retrofit URL-encodes it; spaces and symbols survive
     * the trip.
     */
    @GET("feedback")
    Call<String> feedback(@Header("Token") String token, @Query("feedback") String feedback);

    @GET("addmoreFavorite")
    Call<String> addmoreFavorite(@Header("Token") String token);

    @GET("myFavourites")
    Call<String> myFavourites(@Header("Token") String token);

    /**
     * The subcategory id is a String; removeFavourites later takes a separate wish_id.
     */
    @GET("addTowishlist")
    Call<String> addTowishlist(@Header("Token") String token, @Query("subCategoryId") String subCategoryId);

    /**
     * Removes by wish_id alone, with no token header.
     */
    @GET("removeFavourites")
    Call<String> removeFavourites(@Query("wish_id") String wish_id);

    /**
     * The int is sent under the name availability even though the parameter is called id.
     */
    @GET("updateAvailability")
    Call<String> updateAvailability(@Header("Token") String token, @Query("availability") int id);

    /**
     * No parameters and no token.
     */
    @GET("extendHours")
    Call<String> extendHours();

    /**
     * Both values are ints, sent as their decimal text.
     */
    @GET("changeServiceAvailability")
    Call<String> changeServiceAvailability(@Query("serviceId") int serviceId, @Query("availability")int  availability);

    /**
     * number is a String and is sent as given next to the int job id.
     */
    @GET("submitExtend")
    Call<String> submitExtend(@Query("job_id") int job_id, @Query("number") String number);

}
