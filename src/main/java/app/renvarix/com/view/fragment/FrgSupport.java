/*
 * Shows a support screen where the user can send a typed message as feedback and open contact
 * channels that are fetched from the server. Every resume calls contactdetails, which fills the
 * link fields and hides any icon whose value is "0". onClick then reads those fields to build
 * dial, mail or view intents. intiUI and contactdetails both rely on the view and API proxy
 * created in BaseFragmentInflater. They also rely on the host activity, which is cast in onAttach
 * and notified with index 1 when the back key is pressed on the root view or on the message box.
 */
package app.renvarix.com.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.renvarix.com.R;
import app.renvarix.com.bottomClickInterface.BottomAppBarClickListner;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the submit button, the dial button and every link icon, and as
 * the key listener for the root view.
 */
public class FrgSupport extends BaseFragment implements View.OnClickListener, View.OnKeyListener {
    private View view;
    private Button bt_submit;
    private EditText et_description;
    private ApiInterface apiInterface;
    ImageView fab_add_service,iv_email,iv_insta,iv_twitter,iv_facebook,iv_youtube,iv_linkedin;
    /**
     * Set only in onAttach. It is notified with index 1 whenever the back key leaves this screen.
     */
    BottomAppBarClickListner bottomAppBarClickListner;

    /**
     * Each link stays null until a contact-details response with status true arrives. Only the
     * dial button and the social link icons check for null before using its value.
     */
    String mail = null;
    String instagram = null;
    String twitter = null;
    String facebook = null;
    String youtube = null;
    String linkedin = null;
    String number = null;

    @Override
    public View BaseFragmentInflater(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root. The view is kept for the findViewById calls in intiUI and for key handling.
        view = inflater.inflate(R.layout.frg_support, null);
        // A single proxy per inflation, shared by callFeedback and contactdetails. Both enqueue
        // their calls on it.
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException when the activity does not implement
        // BottomAppBarClickListner, so this fragment can only be attached to such an activity.
        bottomAppBarClickListner = (BottomAppBarClickListner) context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. The links and icon visibility are refreshed
        // each time the screen comes back to the foreground, and each refresh shows its own wait
        // dialog.
        contactdetails();
    }

    @Override
    public void intiUI() {
        // The root view must be focusable in touch mode and hold focus, otherwise key events, and
        // the back key with them, never reach onKey below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        et_description = view.findViewById(R.id.et_description);
        // Once the message box has focus it receives the key events instead of the root view, so
        // it needs its own back handling. Unlike onKey, this listener only notifies the host and
        // does not pop the back stack.
        et_description.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only ACTION_DOWN is handled, so one press fires once rather than on both down
                // and up. Returning true consumes the event.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
                {
                    Log.d("TAG", "onKey: key board should hide");
                    bottomAppBarClickListner.onBottomAppBarClicked(1);
                    return true;

                }
                // Every other key returns false, so typing into the box keeps working.
                return false;
            }

        });
        bt_submit = view.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        fab_add_service = view.findViewById(R.id.fab_add_service);
        fab_add_service.setOnClickListener(this);
        iv_email = view.findViewById(R.id.iv_email);
        iv_email.setOnClickListener(this);
        iv_twitter = view.findViewById(R.id.iv_twitter);
        iv_twitter.setOnClickListener(this);
        iv_insta = view.findViewById(R.id.iv_insta);
        iv_insta.setOnClickListener(this);
        iv_facebook = view.findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(this);
        iv_linkedin = view.findViewById(R.id.iv_linkedin);
        iv_linkedin.setOnClickListener(this);
        iv_youtube = view.findViewById(R.id.iv_youtube);
        iv_youtube.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.bt_submit:
                // The keyboard is hidden before the text is checked, so it closes even when the
                // empty-message toast is shown.
                UIUtil.hideKeyboard(getActivity());
                String description = et_description.getText().toString();
                // TextUtils.isEmpty is false for text made only of spaces, so such a message is
                // still sent.
                if (!TextUtils.isEmpty(description)) {
                    callFeedback(description);
                } else {
                    CustomToast.showToast(getActivity(), "Please enter your message.");
                }
                break;

            case R.id.fab_add_service:
                // number stays null until contactdetails succeeds. A press before that only shows
                // the toast.
                if(number != null)
                {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent myIntent = new Intent(Intent.ACTION_DIAL);
                    myIntent.setData(Uri.parse("tel:"+number));
                    getActivity().startActivity(myIntent);
                }
                else
                {
                    CustomToast.showToast(getActivity(), "Unable to find number. Plz try again later.");
                }
                break;

            case R.id.iv_email:
                Log.d("TAG", "onClick: mail : " + mail);
                i = new Intent(Intent.ACTION_VIEW);
                // The stored address is appended as the to parameter of a mailto URI, with fixed
                // subject and body text. The chooser lets the user pick which mail app handles it.
                Uri data = Uri.parse("mailto:?subject=subject text&body=body text &to="+mail);
                i.setData(data);
                startActivity(Intent.createChooser(i, "Send mail..."));
                break;

            case R.id.iv_insta:
                Log.d("TAG", "onClick: insta : " + instagram);
                // Breaks out while the link is still null, so a press before the details load does
                // nothing.
                if (instagram == null) break;
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(instagram));
                startActivity(i);
                break;

            case R.id.iv_twitter:
                Log.d("TAG", "onClick: iv_twitter : " + twitter);
                if (twitter == null) break;
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                startActivity(i);
                break;

            case R.id.iv_linkedin:

                Log.d("TAG", "onClick: iv_twitter : " + linkedin);
                if (linkedin == null) break;
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedin));
                startActivity(i);
                break;

            case R.id.iv_facebook:
                Log.d("TAG", "onClick: facebook : " + facebook);
                if (facebook == null) break;
                try
                {
                    // getPackageInfo throws NameNotFoundException when the named package is not
                    // installed. The catch then starts the same view intent without that check, so
                    // any app able to open the URL, such as a browser, can handle it.
                    getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                    getActivity().startActivity(intent);
                }
                catch (Exception e)
                {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
                    getActivity().startActivity(browserIntent);
                }
                break;

            case R.id.iv_youtube:
                Log.d("TAG", "onClick: iv_youtube : " + youtube);
                if (youtube == null) break;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtube));
                // FLAG_ACTIVITY_NEW_TASK starts the target activity in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setPackage restricts resolution to that one package, so no other app is offered
                // for this link.
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);

                break;

        }
    }

    /**
     * Posts the message together with the stored token and shows a wait dialog that both callbacks
     * close. A status of true clears the box, so the same text is not sent twice. A status of
     * false or a network failure shows a generic toast and leaves the text in place.
     */
    public void callFeedback(String feedback_message) {
        CustomDialog.showDialog(getActivity(), "Please Wait...");
        Call<String> call = apiInterface.feedback(UserData.getInstance().getTOKEN(), feedback_message);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(getActivity());
                Log.d("TAG", "onResponse: feedback : " + response.body());
                Log.d("TAG", "onResponse: feedback url : " + call.request().url().toString());
                // A non-success HTTP code only closes the dialog. No toast is shown and the typed
                // text stays.
                if (!response.isSuccessful()) {
                } else {
                    try {
                        // The body must be a JSON object with a boolean status and a string
                        // message. A missing key throws JSONException, which is only logged, and
                        // the text is kept.
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            et_description.setText("");
                            CustomToast.showToast(getActivity(), "Your feedback has been submitted successfully.");
                        } else {
                            CustomToast.showToast(getActivity(), "Something went wrong please try again later");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(getActivity());
                CustomToast.showToast(getActivity(), "Something went wrong please try again later");

            }
        });
    }

    /**
     * Fetches the contact links. On status true it stores all seven values and shows each icon
     * unless its value is "0". The dial button is never hidden here; its number is only stored for
     * onClick.
     */
    public void contactdetails() {
        CustomDialog.showDialog(getActivity(), "Please Wait...");
        Call<String> call = apiInterface.contactdetails();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(getActivity());
                Log.d("TAG", "onResponse: contactdetails : " + response.body());
                Log.d("TAG", "onResponse: contactdetails url : " + call.request().url().toString());
                if (!response.isSuccessful()) {
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean status = jsonObject.getBoolean("status");
                        String message = jsonObject.getString("message");
                        if (status) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            // All seven keys are read before any visibility change. If, for
                            // example, linkedin is missing, mail through youtube are already
                            // assigned when JSONException is thrown, and no icon is updated.
                            mail = dataObject.getString("mail");
                            instagram = dataObject.getString("instagram");
                            twitter = dataObject.getString("twitter");
                            facebook = dataObject.getString("facebook");
                            youtube = dataObject.getString("youtube");
                            linkedin = dataObject.getString("linkedin");
                            number = dataObject.getString("number");

                            // A value of "0" means the channel is not offered, so its icon is hidden
                            if(mail.equals("0"))
                            {
                                iv_email.setVisibility(View.GONE);
                            }
                            else
                            {
                                // Set back to VISIBLE explicitly, so an icon hidden by an earlier
                                // response reappears when a later resume brings the channel back.
                                iv_email.setVisibility(View.VISIBLE);
                            }


                            if(instagram.equals("0"))
                            {
                                iv_insta.setVisibility(View.GONE);
                            }
                            else
                            {
                                iv_insta.setVisibility(View.VISIBLE);
                            }

                            if(twitter.equals("0"))
                            {
                                iv_twitter.setVisibility(View.GONE);
                            }
                            else
                            {
                                iv_twitter.setVisibility(View.VISIBLE);
                            }

                            if(facebook.equals("0"))
                            {
                                iv_facebook.setVisibility(View.GONE);
                            }
                            else
                            {
                                iv_facebook.setVisibility(View.VISIBLE);
                            }

                            if(youtube.equals("0"))
                            {
                                iv_youtube.setVisibility(View.GONE);
                            }
                            else
                            {
                                iv_youtube.setVisibility(View.VISIBLE);
                            }

                            if(linkedin.equals("0"))
                            {
                                iv_linkedin.setVisibility(View.GONE);
                            }
                            else
                            {
                                iv_linkedin.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a false status the fields keep whatever an earlier response
                            // stored, and the icons keep their visibility.
                            CustomToast.showToast(getActivity(), "Something went wrong please try again later");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(getActivity());
                CustomToast.showToast(getActivity(), "Something went wrong please try again later");
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled, so one press acts once.
        if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // getFragmentManager returns null once the fragment is no longer associated with a
            // manager, hence the check.
            if (getFragmentManager() != null) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
                // not just the top one.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            // The host is notified even when no manager was available to pop.
            bottomAppBarClickListner.onBottomAppBarClicked(1);
            return true;
        }
        // Other keys return false, so they reach the normal handlers.
        return false;
    }
}
