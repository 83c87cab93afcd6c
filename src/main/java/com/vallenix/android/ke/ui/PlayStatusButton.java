/*
 * A button that shows an episode's play status. bindEpisode chooses the background, the text color
 * and size, and the label from getPlayStatus. For replays, a watched percentage may also appear.
 * For a live episode, startLiveAnimation plays an SVGA asset looped in playStatusAnim. The asset
 * is decoded from assets the first time, and the drawable is then reused on later binds.
 */
package com.vallenix.android.ke.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.PlayStatusButtonBinding;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.opensource.svgaplayer.SVGADrawable;

public class PlayStatusButton extends FbLinearLayout {

    /**
     * The last episode passed to bindEpisode.
     */
    public Episode episode;

    public PlayStatusButtonBinding binding;

    public PlayStatusButton(Context context) {
        super(context);
    }

    public PlayStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayStatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // The binding is null until initLayout runs; every other method reads its views.
        binding = PlayStatusButtonBinding.inflate(inflater, this, true);
    }

    /**
     * True only after a replay that was partly watched, the one case where bindEpisode shows the
     * progress label.
     */
    public boolean isWatchedTextVisible() {
        return binding.progress.getVisibility() == View.VISIBLE;
    }

    public void bindEpisode(@NonNull Episode episode) {
        this.episode = episode;

        // Both optional views are hidden first, so a rebound button does not keep the animation or
        // progress from an earlier episode.
        binding.playStatusAnim.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);

        // Status 0 shows not started, 1 shows live with the animation, and any other value is
        // treated as a replay.
        switch (episode.getPlayStatus()) {
            case 0:
                binding.playStatusBg.setImageResource(R.drawable.play_status_button_coming_bg);
                binding.playStatus.setTextColor(Color.parseColor("#B1B5B9"));
                binding.playStatus.setTextSize(13);
                binding.playStatus.setText("未开始");
                break;
            case 1:
                binding.playStatusBg.setImageResource(R.drawable.play_status_button_live_bg);
                binding.playStatus.setTextColor(Color.parseColor("#FFFFFF"));
                binding.playStatus.setTextSize(12);
                binding.playStatus.setText("直播中");
                startLiveAnimation();
                binding.playStatusAnim.setVisibility(View.VISIBLE);
                break;
            default:
                binding.playStatusBg.setImageResource(R.drawable.play_status_button_replay);
                binding.playStatus.setTextColor(Color.parseColor("#3C7CFC"));
                binding.playStatus.setTextSize(13);
                // Missing watch data, or a percent of 0 or less, shows not watched; 1 or more
                // shows finished; anything between shows continue plus the progress label.
                if (episode.getEpisodeWatch() == null) {
                    binding.playStatus.setText("未观看");
                } else {
                    if (episode.getEpisodeWatch().getWatchedPercent() > 0) {
                        if (episode.getEpisodeWatch().getWatchedPercent() >= 1) {
                            binding.playStatus.setText("已看完");
                        } else {
                            binding.playStatus.setText("继续观看");
                            // The fraction is scaled to a whole percent and truncated, then raised
                            // to at least 1: 0.456 gives 45, and 0.004 gives 0, which becomes 1,
                            // so a started replay never shows 0%.
                            int percent = (int) (episode.getEpisodeWatch().getWatchedPercent() * 100);
                            if (percent < 1) {
                                percent = 1;
                            }
                            binding.progress.setText(String.format("已看 %s%%", percent));
                            binding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.playStatus.setText("未观看");
                    }
                }
                break;
        }
    }

    public final void startLiveAnimation() {
        // A drawable that is already present means the asset was decoded before, so it is only
        // restarted when it is not running.
        if (binding.playStatusAnim.getDrawable() != null) {
            if(!binding.playStatusAnim.isAnimating()) {
                binding.playStatusAnim.startAnimation();
            }
        } else {
            // Decodes the asset asynchronously; onComplete sets the drawable, repeats it 9999
            // times and starts it, while onError leaves the view without a drawable.
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromAssets("ke_status_living.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    binding.playStatusAnim.setImageDrawable(drawable);
                    binding.playStatusAnim.setLoops(9999);
                    binding.playStatusAnim.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        }
    }

}
