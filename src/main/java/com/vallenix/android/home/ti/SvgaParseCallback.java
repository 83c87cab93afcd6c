/*
 * Finishes the sale-man display once the looping SVGA asset has been parsed. It shows the popup
 * only if the target's card is still the manager's current card and the advert popup is not
 * showing, so a stale or conflicting load leaves nothing on screen. A parse error does nothing and
 * leaves the popup hidden.
 */
package com.vallenix.android.home.ti;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import unnamed.EventBuilder;
import com.opensource.svgaplayer.SVGADrawable;

public class SvgaParseCallback implements SVGAParser.ParseCompletion {

    public final FloatingAdvertImageTarget target;
    public final Drawable drawable;

    public SvgaParseCallback(FloatingAdvertImageTarget target, Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity entity) {
        if (FloatingAdvertManager.getCard(target.manager) == target.card) {
            PopupWindow advertPopup = FloatingAdvertManager.getAdvertPopup(target.manager);
            if (!advertPopup.isShowing()) {
                SVGADrawable svgaDrawable = new SVGADrawable(entity);
                target.svgaView.setImageDrawable(svgaDrawable);
                target.svgaView.setLoops(99999);
                target.svgaView.startAnimation();

                ((ImageView) FloatingAdvertImageTarget.getTargetView(target)).setImageDrawable(drawable);
                // Exposure is logged only when showWindow actually showed the popup, which it
                // refuses while showEnabled is false.
                if (FloatingAdvertManager.tryShowWindow(target.manager, FloatingAdvertManager.getSaleManPopup(target.manager))) {
                    ((EventBuilder) target.logFunction.apply(target.info)).sendAndRecycleLocal("fb_banner_exposure");
                }
            }
        }
    }

    @Override
    public void onError() {

    }
}
