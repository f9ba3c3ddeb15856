// Stand-in for the player that the YouTube app (a host program Robolectric lacks) hands to
// YouTubePlayer.Provider.initialize. It draws nothing; it keeps the video it was asked to load,
// its style, fullscreen state and listener, so that a run can read them and press its
// fullscreen button.
package com.google.android.youtube.player;

public class HostPlayer implements YouTubePlayer {

    private String videoId;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private boolean playing;
    private boolean fullscreen;
    private int fullscreenControlFlags;
    private OnFullscreenListener fullscreenListener;
    private boolean released;

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        checkNotReleased();
        this.style = style;
    }

    @Override
    public void loadVideo(String videoId) {
        checkNotReleased();
        this.videoId = videoId;
        playing = true;
    }

    @Override
    public void play() {
        checkNotReleased();
        playing = videoId != null;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        this.fullscreen = fullscreen;
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        checkNotReleased();
        fullscreenControlFlags = flags;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        checkNotReleased();
        fullscreenListener = listener;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
    }

    /** The user presses the player's fullscreen button. */
    public void tapFullscreenButton() {
        checkNotReleased();
        fullscreen = !fullscreen;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen(fullscreen);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public PlayerStyle getPlayerStyle() {
        return style;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isReleased() {
        return released;
    }
}
