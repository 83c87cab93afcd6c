/*
 * Receives the sale-man image loaded by Glide and, once it arrives, decodes the bundled looping
 * SVGA asset before anything is shown. It keeps the manager, card, log function and entrance info
 * so that SvgaParseCallback can check that the card is still current, place this drawable into the
 * image view and log exposure. getTargetView exposes the target's view to that callback.
 */
package com.vallenix.android.home.ti;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.home.ti.card.Card;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import unnamed.ClickLogFunction;
import com.bumptech.glide.request.transition.Transition;
import unnamed.BitmapViewTarget;

public class FloatingAdvertImageTarget extends BitmapViewTarget<Drawable> {

    public final SVGAImageView svgaView;
    public final FloatingAdvertManager manager;
    public final Card card;
    public final ClickLogFunction logFunction;
    public final AssistantEntranceInfo info;

    public FloatingAdvertImageTarget(FloatingAdvertManager manager, ImageView imageView, SVGAImageView svgaView, Card card, ClickLogFunction logFunction, AssistantEntranceInfo info) {
        super(imageView);
        this.manager = manager;
        this.svgaView = svgaView;
        this.card = card;
        this.logFunction = logFunction;
        this.info = info;
    }

    public static View getTargetView(FloatingAdvertImageTarget target) {
        return target.view;
    }

    /**
     * Clearing the load leaves the image view as it is.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        // The drawable is passed on so the callback can apply it together with the animation.
        SVGAParser parser2 = new SVGAParser(svgaView.getContext());
        parser2.decodeFromAssets("float_advert_loop.svga", new SvgaParseCallback(this, resource), null);
    }
}
