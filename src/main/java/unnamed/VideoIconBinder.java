/*
 * Chooses an ImageView's drawable from a flag: the portrait or landscape orientation icon, and the
 * collapse icon when isVideoOnly is true, otherwise the expand icon.
 */
package unnamed;

import android.widget.ImageView;

import com.vallenix.android.module.video.R;

public final class VideoIconBinder
{
  public static void bindOrientationIcon(ImageView iv, boolean isPortrait)
  {
    iv.setImageResource(isPortrait ? R.drawable.video_orientation_port : R.drawable.video_orientation_land);
  }

  public static void bindAreaCollapseIcon(ImageView iv, boolean isVideoOnly)
  {
    iv.setImageResource(isVideoOnly ? R.drawable.video_land_right_area_collapse
        : R.drawable.video_land_right_area_expand);
  }
}
