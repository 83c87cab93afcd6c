/*
 * Shows one light item as an icon that becomes an animated wave while its audio plays.
 * bindWithSelection draws the static icon and registers a listener with KeyPointAudioPlayer that
 * restyles the row as the player state changes. A tap on the row starts playback and forwards the
 * item to the click callback. The wave is loaded from an asset the first time it is needed.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.jiakao.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.KeyPointAudioPlayer;
import unnamed.PackageHelper;
import unnamed.ResultFunction;
import unnamed.StatisticsLogger;

public class LightViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    public SVGAImageView icon;
    @BindView(R.id.icon_container)
    public View iconContainer;

    public LightViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jiakao_light_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindWithSelection(KeyPointItem keyPointItem, KeyPointAudioPlayer player, ResultFunction<KeyPointItem, Boolean> callback) {
        bind(keyPointItem);
        KeyPointAudioPlayer.OnStateChangedListener listener = (data, state) -> {
            // The listener reacts only to the item it was created for, compared by id, so events
            // for any other item leave this row alone.
            if (data == null || data.getId() != keyPointItem.getId()) return;
            final int padding = DensityUtils.dp2px(20);
            switch (state) {
                // State 2 pads the icon, selects the row and runs the wave; state 3 keeps the
                // padding and selection but pauses the wave.
                case 2:
                    iconContainer.setPadding(padding, padding, padding, padding);
                    itemView.setSelected(true);
                    // 动画已加载过则直接继续，否则先加载波纹动画
                    if (icon.getDrawable() instanceof SVGADrawable) {
                        icon.startAnimation();
                    } else {
                        playWaveAnimation(keyPointItem, icon);
                    }
                    break;
                case 3:
                    iconContainer.setPadding(padding, padding, padding, padding);
                    itemView.setSelected(true);
                    icon.pauseAnimation();
                    break;
                // Any other state stops and clears the animation and calls bind, which also
                // removes the padding and restores the static icon.
                default:
                    icon.stopAnimation(true);
                    itemView.setSelected(false);
                    bind(keyPointItem);
                    break;
            }
        };
        // The same listener is given to the player here and again on each tap.
        player.refreshListener(keyPointItem, listener);
        itemView.setOnClickListener(v -> {
            player.play(keyPointItem, listener);
            callback.apply(keyPointItem);
            StatisticsLogger.trackWithId(50110005L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bind(final KeyPointItem keyPointItem) {
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconContainer.setPadding(0, 0, 0, 0);
        Resources resources = AppContext.getInstance().getResources();
        // Looks up a drawable named after the index: index 2 gives jiakao_light_2 in the app
        // package. getIdentifier returns 0 when no such drawable exists.
        int defaultIcon = resources.getIdentifier(PackageHelper.getPackageName() + ":drawable/jiakao_light_" + keyPointItem.getIndex(), null, null);
        // Glide replaces the icon's drawable, so after a reset the next start finds no
        // SVGADrawable and decodes the wave again.
        Glide.with(itemView)
                .load(keyPointItem.getThumbMediaUrl())
                .apply(new RequestOptions()
                        .placeholder(defaultIcon))
                .into(icon);
    }

    /**
     * Decodes the asset, shows it FIT_CENTER and starts it; if decoding fails, the static icon is
     * bound again instead.
     */
    public final void playWaveAnimation(final KeyPointItem keyPointItem, final SVGAImageView imageView) {
        SVGAParser parser = new SVGAParser(imageView.getContext());
        parser.decodeFromAssets("jiakao_wave_3.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                imageView.setImageDrawable(drawable);
                imageView.startAnimation();
            }

            @Override
            public void onError() {
                bindHolder(LightViewHolder.this, keyPointItem);
            }
        }, null);
    }

    /**
     * Static forwarder to bind, called from the parser's error callback.
     */
    public static void bindHolder(LightViewHolder holder, KeyPointItem item) {
        holder.bind(item);
    }
}
