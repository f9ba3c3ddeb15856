/*
 * Holds typed references to the root CardView of the item_req_ongoing_job layout and to fifteen
 * views inside it: six buttons, a Chronometer, a nested CardView, two LinearLayouts and five
 * TextViews. Both inflate overloads build that layout and hand its root to bind. bind looks the
 * children up one at a time in a fixed order and builds the holder only when all are found. Any
 * missing child stops the lookups and raises a NullPointerException naming that id. bind only
 * finds views and sets nothing on them.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

public final class ItemReqOngoingJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btCall;

  @NonNull
  public final Button btCall2;

  @NonNull
  public final Button btExtend;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btTrackLabour;

  @NonNull
  public final Button btTrackLabour2;

  @NonNull
  public final Chronometer chronometer;

  /**
   * A nested card found by R.id.cv_time, a separate object from the root card that getRoot
   * returns.
   */
  @NonNull
  public final CardView cvTime;

  @NonNull
  public final LinearLayout llTimerThing;

  @NonNull
  public final LinearLayout llTracker;

  @NonNull
  public final TextView tvJobIdDate;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvStartJobTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set once here.
   */
  private ItemReqOngoingJobBinding(@NonNull CardView rootView, @NonNull Button btCall,
      @NonNull Button btCall2, @NonNull Button btExtend, @NonNull Button btStart,
      @NonNull Button btTrackLabour, @NonNull Button btTrackLabour2,
      @NonNull Chronometer chronometer, @NonNull CardView cvTime,
      @NonNull LinearLayout llTimerThing, @NonNull LinearLayout llTracker,
      @NonNull TextView tvJobIdDate, @NonNull TextView tvPickUpLocation,
      @NonNull TextView tvService, @NonNull TextView tvServiceProvider,
      @NonNull TextView tvStartJobTime) {
    this.rootView = rootView;
    this.btCall = btCall;
    this.btCall2 = btCall2;
    this.btExtend = btExtend;
    this.btStart = btStart;
    this.btTrackLabour = btTrackLabour;
    this.btTrackLabour2 = btTrackLabour2;
    this.chronometer = chronometer;
    this.cvTime = cvTime;
    this.llTimerThing = llTimerThing;
    this.llTracker = llTracker;
    this.tvJobIdDate = tvJobIdDate;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvService = tvService;
    this.tvServiceProvider = tvServiceProvider;
    this.tvStartJobTime = tvStartJobTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReqOngoingJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReqOngoingJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated card rather than parent, which
    // bind needs as its root; parent must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_req_ongoing_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReqOngoingJobBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so a break leaves id pointing at the first view
    // not found; for example, with the six buttons present but R.id.chronometer absent, the
    // seventh step breaks and the error names chronometer.
    missingId: {
      id = R.id.bt_call;
      Button btCall = rootView.findViewById(id);
      if (btCall == null) {
        break missingId;
      }

      id = R.id.bt_call2;
      Button btCall2 = rootView.findViewById(id);
      if (btCall2 == null) {
        break missingId;
      }

      id = R.id.bt_extend;
      Button btExtend = rootView.findViewById(id);
      if (btExtend == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = rootView.findViewById(id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_track_labour;
      Button btTrackLabour = rootView.findViewById(id);
      if (btTrackLabour == null) {
        break missingId;
      }

      id = R.id.bt_track_labour2;
      Button btTrackLabour2 = rootView.findViewById(id);
      if (btTrackLabour2 == null) {
        break missingId;
      }

      id = R.id.chronometer;
      // findViewById returns the view with whatever class the layout declares, and the assignment
      // to Chronometer casts it, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the missing-id message.
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.cv_time;
      CardView cvTime = rootView.findViewById(id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.ll_timer_thing;
      LinearLayout llTimerThing = rootView.findViewById(id);
      if (llTimerThing == null) {
        break missingId;
      }

      id = R.id.ll_tracker;
      LinearLayout llTracker = rootView.findViewById(id);
      if (llTracker == null) {
        break missingId;
      }

      id = R.id.tv_job_id_date;
      TextView tvJobIdDate = rootView.findViewById(id);
      if (tvJobIdDate == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_location;
      TextView tvPickUpLocation = rootView.findViewById(id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = rootView.findViewById(id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tv_start_job_time;
      TextView tvStartJobTime = rootView.findViewById(id);
      if (tvStartJobTime == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all fifteen lookups, so a root of another
      // type fails with ClassCastException only once every child has been found.
      return new ItemReqOngoingJobBinding((CardView) rootView, btCall, btCall2, btExtend, btStart,
          btTrackLabour, btTrackLabour2, chronometer, cvTime, llTimerThing, llTracker, tvJobIdDate,
          tvPickUpLocation, tvService, tvServiceProvider, tvStartJobTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
