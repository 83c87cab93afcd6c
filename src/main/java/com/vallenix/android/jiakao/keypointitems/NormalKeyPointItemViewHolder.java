/*
 * Binds one key-point entry to a RecyclerView row: a thumbnail, a title, and an info line that
 * shows either a video's duration with a play marker or a read count. The constructor inflates the
 * row layout and binds the annotated views through ButterKnife. bindItem then fills those views
 * from a KeyPointItem and installs a click listener that first hands the item to the caller's
 * callback and then reports the click to the Sensors analytics helper.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.jiakao.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;
import unnamed.ResultFunction;
import unnamed.UrlParamAppender;

public class NormalKeyPointItemViewHolder extends RecyclerView.ViewHolder {
    // ================================================== Views ==================================================

    @BindView(R.id.image)
    public ImageView imageView;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.info)
    public TextView infoView;

    @BindView(R.id.play)
    public View play;

    // ================================================== Init ==================================================

    public NormalKeyPointItemViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself;
        // binding must come right after so the view fields are non-null before bindItem runs.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jiakao_keypoint_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    // ================================================== Bind Data ==================================================

    public void bindItem(KeyPointItem item, ResultFunction<KeyPointItem, Boolean> fn) {
        // A null or empty thumbnail URL is passed to Glide unchanged; any other URL gets a
        // width=320 parameter appended.
        String thumbUrl = TextUtils.isEmpty(item.getThumbMediaUrl()) ? item.getThumbMediaUrl() : UrlParamAppender.appendParam(item.getThumbMediaUrl(), "width", "320");
        Glide.with(imageView)
                .load(thumbUrl)
                .into(imageView);

        titleView.setText(item.getTitle());

        if (item.hasVideo()) {
            // 视频图标
            Drawable icon = itemView.getResources().getDrawable(R.drawable.jiakao_video_icon);
            infoView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

            // Worked example: a duration of 125 seconds gives min = 2 and seconds = 125 - 120 = 5,
            // shown as 2′5″; seconds are not zero-padded, so 62 seconds shows as 1′2″.
            long min = TimeUnit.SECONDS.toMinutes(item.getDuration());
            long seconds = item.getDuration() - TimeUnit.MINUTES.toSeconds(min);

            // 时长显示
            infoView.setText(String.format(Locale.CHINA, "%d′%d″", min, seconds));

            play.setVisibility(View.VISIBLE);
        } else {
            // 浏览图标
            Drawable icon = itemView.getResources().getDrawable(R.drawable.jiakao_view_icon);
            infoView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

            // 浏览次数
            infoView.setText(String.valueOf(item.getReadCount()));

            play.setVisibility(View.GONE);
        }

        // setOnClickListener replaces the previous listener, so a recycled row reports only the
        // item from its latest bind.
        itemView.setOnClickListener((v) -> {
            fn.apply(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
