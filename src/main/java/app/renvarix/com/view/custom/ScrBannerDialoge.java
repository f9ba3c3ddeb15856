/*
 * Shows a full-screen promotional dialog whose body depends on two intent extras: content_type
 * picks text (1), a remote image (2) or a YouTube video (3), and content supplies the HTML, the
 * image file name or the video reference. onCreate reads the extras before building the UI so the
 * switch in initUI can use them. For type 3, playback starts from a delayed runnable or from the
 * initialization callback. Both paths go through playYouTubeVideo, which does nothing until
 * mYoutubePlayer is set. The close label finishes the activity, and onDestroy cancels the pending
 * runnable and releases the player.
 */
package app.renvarix.com.view.custom;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.utils.CustomToast;
import app.renvarix.com.utils.VideoConfig;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;

public class ScrBannerDialoge extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener {
    
    /**
     * Set only in onInitializationSuccess and cleared in onDestroy; while it is null,
     * playYouTubeVideo only logs.
     */
    private YouTubePlayer mYoutubePlayer;

    private final Handler playbackHandler = new Handler();
    /**
     * Stays null unless content_type is 3.
     */
    private Runnable playbackRunnable;

    /**
     * Stays 0 when the extra is missing, which matches no switch case, so only the close label is
     * shown.
     */
    private int content_type = 0;
    private String content = null;
    
    private RelativeLayout rl_youtube;
    private ImageView iv_youtube;
    private YouTubePlayerView youtubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_banner_dlg);
        // Fills the screen in both directions, and outside touches are ignored, so tv_close is the
        // dismissal path the code provides.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);

        // Extras must be read first because initUI branches on content_type and uses content.
        getIntentData();
        initUI();
    }

    public void getIntentData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which keeps the default.
            content_type = bundle.getInt("content_type");
            content = bundle.getString("content");
        }

        Log.d("TAG", "getIntentData: content_type : " + content_type + " content : " + content);
    }
    
    public void initUI() {

        TextView tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        TextView tv_text = findViewById(R.id.tv_text);
        ImageView iv_image = findViewById(R.id.iv_image);

         iv_youtube = findViewById(R.id.iv_youtube);
        iv_youtube.setOnClickListener(this);

         rl_youtube = findViewById(R.id.rl_youtube);
         youtubePlayer = findViewById(R.id.youtubePlayer);

        // Runs for every content type, so the success callback can arrive even when no video is
        // shown; the content_type check there keeps it from playing.
        initYouTubePlayer();


        switch (content_type) {
            case 1:
                tv_text.setVisibility(View.VISIBLE);
                // Type 1 treats content as HTML markup, rendered into styled text.
                tv_text.setText(Html.fromHtml(content));
                break;
            case 2:
                iv_image.setVisibility(View.VISIBLE);
                // Type 2 treats content as a file name appended to the upload path; the same
                // drawable is shown while loading and on error.
                Picasso.with(this).load("http://media.example/uploads/" + content)
                        .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data))
                        .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data)).into
                        (iv_image);
                break;

            case 3:
                rl_youtube.setVisibility(View.VISIBLE);

                // Playback waits 2000 ms for the player callback. If onInitializationSuccess has
                // not stored a player by then, playback starts from that callback instead.
                playbackRunnable = new Runnable()
                {
                    public void run()
                    {
                        playYouTubeVideo(content);
                    }
                };
                // The Handler was created with the activity, so the runnable runs on the
                // activity's thread after 2000 ms.
                playbackHandler.postDelayed(playbackRunnable, 2000);



                break;
        }
    }
    
    public void initYouTubePlayer() {
        String youtubeKey = getResources().getString(R.string.youtube_KEY);
        Log.d("TAG", "initYouTubePlayer: youtube key loaded");
        YouTubePlayerFragment youtubeFragment = YouTubePlayerFragment.newInstance();
        youtubeFragment.initialize(youtubeKey, this);

        // The view reports its result through onInitializationSuccess or onInitializationFailure
        // on this activity.
        youtubePlayer.initialize(youtubeKey, this);
    }
    
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            // Tapping the thumbnail starts playback again, for example after the delayed attempt
            // ran while the player was still null.
            case R.id.iv_youtube:
                playYouTubeVideo(content);
                break;
        }
        
    }

    private void playYouTubeVideo(String videoId) {

        Log.d("TAG", "playYouTubeVideo: in start of youtube function ");

        videoId = VideoConfig.extractYoutubeId(videoId);

        if (mYoutubePlayer != null) {
            try {
                // Hides the thumbnail before the video is loaded, so it is no longer shown once
                // playback starts.
                iv_youtube.setVisibility(View.GONE);
                mYoutubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                mYoutubePlayer.loadVideo(videoId);
                mYoutubePlayer.play();

                mYoutubePlayer.setFullscreen(false);

                // With the custom-layout flag, fullscreen changes reach the listener below, which
                // only shows a toast.
                mYoutubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);

                mYoutubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean b) {

                        CustomToast.showToast(ScrBannerDialoge.this,"Full Screen Click");
                    }
                });

            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.d("TAG", "playYouTubeVideo: " + e.getMessage());
            }

        } else {
            Log.d("TAG", "playYouTubeVideo: youtube player is null");
        }
        Log.d("TAG", "playYouTubeVideo: in end of youtube function ");
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        
        // b is the library's wasRestored flag; a restored player is neither stored nor started
        // here.
        if (!b) {
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            mYoutubePlayer = youTubePlayer;
            if (content_type == 3) {
                // Cancels the pending delayed attempt so the video is not loaded a second time.
                playbackHandler.removeCallbacks(playbackRunnable);
                playYouTubeVideo(content);
            }
            Log.d("TAG", "onInitializationSuccess: called");
            Log.d("TAG", "playYouTubeVideo: called");
        }

        Log.d("TAG", "onInitializationSuccess: end of on initialize");
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onDestroy() {
        // Cancels a still-pending attempt so it cannot run after destruction; the player is
        // released and nulled so later calls become no-ops.
        playbackHandler.removeCallbacks(playbackRunnable);
        if (mYoutubePlayer != null) {
            mYoutubePlayer.release();
            mYoutubePlayer = null;
        }
        super.onDestroy();
    }
}
