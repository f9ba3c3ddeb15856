// Stand-in for Google Play services' GoogleApiClient (play-services-base, excluded from the
// build). The Play services host is a program Robolectric's device lacks; here its services
// (LocationServices, Places) run in-process, so connecting always succeeds and the
// connection-failed listener is never called.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private final Context context;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Every service runs in-process here, so there is nothing to bind. */
        public Builder addApi(Api api) {
            return this;
        }

        /** The client is tied to the activity; the listener would hear of failures, and there are none here. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
