/*
 * Binds an audio key-point entry to a RecyclerView row and keeps the row's icon in step with a
 * shared KeyPointAudioPlayer. bindItem stores the item, splits its title into title and hint text,
 * loads the thumbnail into the SVGA icon view and calls bindPlayback. bindPlayback registers a
 * state listener with the player, and a click starts playback with that same listener. The
 * listener ignores events for other items and switches the icon between the static thumbnail and a
 * wave animation. refresh repeats bindPlayback for the stored item.
 */
package com.vallenix.android.jiakao.keypointitems;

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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.KeyPointAudioPlayer;
import unnamed.ResultFunction;
import unnamed.StatisticsLogger;

public class VoiceItemViewHolder extends RecyclerView.ViewHolder {
    // ================================================== Views ==================================================

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.icon)
    public SVGAImageView icon;

    @BindView(R.id.icon_container)
    public View iconContainer;

    @BindView(R.id.hint)
    public TextView hint;

    // ================================================== States ==================================================

    public KeyPointItem currentItem;

    // ================================================== Init ==================================================

    public VoiceItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jiakao_voice_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Static entry point that only forwards to loadIcon on the given holder.
     */
    public static void loadIconFor(final VoiceItemViewHolder holder, final KeyPointItem item, final ImageView icon) {
        holder.loadIcon(item, icon);
    }

    // ================================================== Bind Data ==================================================

    public void bindItem(KeyPointItem item, KeyPointAudioPlayer player, ResultFunction<KeyPointItem, Boolean> fn) {
        this.currentItem = item;

        if (TextUtils.isEmpty(item.getTitle())) {
            this.title.setText(item.getTitle());
            this.hint.setText(null);
        } else {
            // Only the first two hyphen-separated parts are used. "A-B-C" gives title A and hint
            // B. "A-" splits to just ["A"] because trailing empty strings are dropped, so the hint
            // is cleared.
            String[] segments = item.getTitle().split("-");

            this.title.setText(segments[0]);

            if (segments.length > 1) {
                this.hint.setText(segments[1]);
            } else {
                this.hint.setText("");
            }
        }

        loadIcon(item, this.icon);

        bindPlayback(item, player, fn);
    }

    public final void loadIcon(KeyPointItem item, ImageView icon) {
        // Setting the padding back to zero undoes the padding that states 2 and 3 add, so each
        // fallback to the thumbnail also restores the normal icon size.
        iconContainer.setPadding(0, 0, 0, 0);
        Glide.with(itemView).load(item.getThumbMediaUrl()).apply(new RequestOptions()).into(icon);
    }

    public void refresh(KeyPointAudioPlayer player, ResultFunction<KeyPointItem, Boolean> fn) {
        if (this.currentItem != null) {
            bindPlayback(this.currentItem, player, fn);
        }
    }

    public final void playWaveAnimation(final KeyPointItem item, final SVGAImageView icon) {
        SVGAParser parser = new SVGAParser(itemView.getContext());

        // Decodes the bundled wave animation asynchronously. On success it becomes the icon's
        // drawable and starts playing; on error the thumbnail is loaded instead.
        parser.decodeFromAssets("jiakao_wave_5.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                icon.setImageDrawable(drawable);
                icon.startAnimation();
            }

            @Override
            public void onError() {
                loadIcon(item, icon);
            }
        }, null);
    }

    public final void bindPlayback(KeyPointItem item, KeyPointAudioPlayer player, ResultFunction<KeyPointItem, Boolean> fn) {
        final KeyPointAudioPlayer.OnStateChangedListener stateChangeListener = (newItem, newState) -> {
            // The player reports whichever item changed, so events for other items, or with a null
            // item, leave this row untouched.
            if (newItem == null || newItem.getId() != item.getId()) {
                return;
            }

            int padding = DensityUtils.dpToPx(4.5f);
            switch (newState) {
                // Any state other than 2 or 3 stops the animation, clears the selected state and
                // reloads the thumbnail, which also drops the extra padding.
                default:
                    this.icon.stopAnimation(true);
                    itemView.setSelected(false);
                    loadIcon(item, this.icon);
                    break;
                case 2:
                    itemView.setSelected(true);
                    iconContainer.setPadding(padding, padding, padding, padding);
                    // Once the wave drawable is installed it is restarted in place rather than
                    // decoded again.
                    if (this.icon.getDrawable() instanceof SVGADrawable) {
                        this.icon.startAnimation();
                    } else {
                        playWaveAnimation(item, this.icon);
                    }
                    break;
                case 3:
                    itemView.setSelected(true);
                    this.icon.pauseAnimation();
                    iconContainer.setPadding(padding, padding, padding, padding);
                    break;
            }
        };

        // The same listener instance goes to the player here at bind time and again through play
        // on each click.
        player.refreshListener(item, stateChangeListener);

        itemView.setOnClickListener(v -> {
            player.play(item, stateChangeListener);
            fn.apply(item);
            StatisticsLogger.trackWithId(50110006L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
