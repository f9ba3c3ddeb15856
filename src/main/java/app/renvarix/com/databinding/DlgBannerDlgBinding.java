/*
 * Binds the dlg_banner_dlg layout, a LinearLayout root holding two images, a RelativeLayout, two
 * text views and a YouTubePlayerView, into final fields that callers use directly. inflate
 * produces the view tree and bind resolves six ids in field order. bind throws a
 * NullPointerException with the resource name of the first missing id, so a returned binding
 * always has every field set.
 */
package app.renvarix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renvarix.com.R;

import com.google.android.youtube.player.YouTubePlayerView;

public final class DlgBannerDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final RelativeLayout rlYoutube;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvText;

  /**
   * Typed from the YouTube Android Player API library; the view with id youtubePlayer must be that
   * class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private DlgBannerDlgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivYoutube, @NonNull RelativeLayout rlYoutube, @NonNull TextView tvClose,
      @NonNull TextView tvText, @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivYoutube = ivYoutube;
    this.rlYoutube = rlYoutube;
    this.tvClose = tvClose;
    this.tvText = tvText;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBannerDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBannerDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; addView below does the attaching and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dlg_banner_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBannerDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.rl_youtube;
      RelativeLayout rlYoutube = rootView.findViewById(id);
      if (rlYoutube == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others; the layout must declare exactly youtubePlayer,
      // because the lookup uses the generated R.id constant.
      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = rootView.findViewById(id);
      if (youtubePlayer == null) {
        break missingId;
      }

      return new DlgBannerDlgBinding((LinearLayout) rootView, ivImage, ivYoutube, rlYoutube,
          tvClose, tvText, youtubePlayer);
    }
    // id holds the constant of the failed lookup, so the message names, for example, rl_youtube if
    // that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
