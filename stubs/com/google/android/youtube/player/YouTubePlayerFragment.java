// Stand-in for the YouTube Android Player API's YouTubePlayerFragment: a framework Fragment that
// shows a YouTubePlayerView; a player is handed out only once the fragment has its view.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YouTubePlayerView view = new YouTubePlayerView(inflater.getContext());
        if (listener != null) {
            view.initialize(developerKey, listener);
        }
        return view;
    }
}
