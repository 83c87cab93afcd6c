/*
 * Implements the card background strategy on API 21 and later using the platform's own elevation.
 * Corner radius, colour and maximum elevation live on a RoundRectBackground installed as the
 * host's background, while the current elevation is held by the host view itself. initialize must
 * run first, because the other accessors cast that background. Changing the maximum elevation goes
 * through updateShadow, which updates the drawable and then recomputes the host padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ElevationCardDelegate implements CardBackgroundStrategy {

    public final RoundRectBackground getCardBackground(BackgroundHost backgroundHost) {
        // Casts the host's background: anything other than a RoundRectBackground throws
        // ClassCastException, and a missing one leads to NullPointerException in the callers.
        return (RoundRectBackground) backgroundHost.getBackgroundDrawable();
    }

    @Override
    public void setRadius(BackgroundHost backgroundHost, float radius) {
        getCardBackground(backgroundHost).setCornerRadius(radius);
    }

    @Override
    public float getRadius(BackgroundHost backgroundHost) {
        return getCardBackground(backgroundHost).getCornerRadius();
    }

    @Override
    public void setElevation2(BackgroundHost backgroundHost, float elevation) {
        backgroundHost.getHostView().setElevation(elevation);
    }

    @Override
    public float getMaxElevation(BackgroundHost backgroundHost) {
        return getCardBackground(backgroundHost).getMaxElevation();
    }

    @Override
    public ColorStateList getBackgroundColor(BackgroundHost backgroundHost) {
        return getCardBackground(backgroundHost).getColor();
    }

    @Override
    public float getMinWidth(BackgroundHost backgroundHost) {
        // A card can be no narrower than two corner radii, so radius 8 gives 16; getMinHeight uses
        // the same rule.
        return getRadius(backgroundHost) * 2.0f;
    }

    @Override
    public void updatePaddingForMaxElevation(BackgroundHost backgroundHost) {
        updateShadow(backgroundHost, getMaxElevation(backgroundHost));
    }

    @Override
    public void initialize(BackgroundHost backgroundHost, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        // The background is set first because updateShadow reads it.
        backgroundHost.setBackgroundDrawable(new RoundRectBackground(colorStateList, radius));
        View hostView = backgroundHost.getHostView();
        // Content is clipped to the view's outline as well as being raised by the elevation.
        hostView.setClipToOutline(true);
        hostView.setElevation(elevation);
        updateShadow(backgroundHost, maxElevation);
    }

    @Override
    public float getElevation2(BackgroundHost backgroundHost) {
        return backgroundHost.getHostView().getElevation();
    }

    @Override
    public void onPreventCornerOverlap() {
    }

    @Override
    public void resetPaddingForMaxElevation(BackgroundHost backgroundHost) {
        // Same work as updatePaddingForMaxElevation: reapplies the stored maximum elevation and
        // recomputes the padding.
        updateShadow(backgroundHost, getMaxElevation(backgroundHost));
    }

    @Override
    public void updatePadding(BackgroundHost backgroundHost) {
        // A disabled host gets no shadow padding at all.
        if (!backgroundHost.isEnabled()) {
            backgroundHost.setPadding(0, 0, 0, 0);
            return;
        }
        float maxElevation = getMaxElevation(backgroundHost);
        float radius = getRadius(backgroundHost);
        // Shadow insets are rounded up so the padding never falls short, turning 3.2 into 4. Left
        // and right share the horizontal value, and top and bottom share the vertical one.
        int ceil = (int) Math.ceil((double) ShadowPaddingCalculator.horizontal(maxElevation, radius, backgroundHost.isAnimating()));
        int ceil2 = (int) Math.ceil((double) ShadowPaddingCalculator.vertical(maxElevation, radius, backgroundHost.isAnimating()));
        backgroundHost.setPadding(ceil, ceil2, ceil, ceil2);
    }

    @Override
    public float getMinHeight(BackgroundHost backgroundHost) {
        return getRadius(backgroundHost) * 2.0f;
    }

    @Override
    public void setBackgroundColor(BackgroundHost backgroundHost, @Nullable ColorStateList colorStateList) {
        getCardBackground(backgroundHost).setColor(colorStateList);
    }

    @Override
    public void updateShadow(BackgroundHost backgroundHost, float maxElevation) {
        // The drawable must hold the new maximum before padding is recomputed, because
        // updatePadding reads it back through getMaxElevation.
        getCardBackground(backgroundHost).setMaxElevation(maxElevation, backgroundHost.isEnabled(), backgroundHost.isAnimating());
        updatePadding(backgroundHost);
    }
}
