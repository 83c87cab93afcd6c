/*
 * Drives the pull-down second-floor banner in an app bar. The constructor takes the bar's
 * SecondFloorAppbarLayoutBehavior and posts initView once the activity listener fires. initView
 * wires the behavior callback that opens the configured link on entry, and showAdvert fills the
 * banner from an advert's material and may auto-play it. The fields secondFloorInfo, card,
 * listener and bannerVisible are shared between these entry points and the callback; bindCard
 * resets the banner for a new card, which showAdvert later compares against. setBannerVisible
 * enables or disables pulling, and tracking events are sent on auto-show, exposure and entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.dialog.AdvertDialogInfo;
import com.vallenix.android.home.dialog.secondfloor.SecondFloorInfo;
import com.vallenix.android.home.dialog.secondfloor.SecondFloorMaterial;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.ti.R;
import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class SecondFloorBanner {

    public final BaseActivity activity;
    public final AppBarLayout appBarLayout;
    public final SecondFloorAppbarLayoutBehavior behavior;
    /**
     * Set by every showAdvert call that gets past the card check, even when the info is then
     * rejected, so the callback always reads the latest advert.
     */
    public SecondFloorInfo secondFloorInfo;
    public View stickyHeader;
    /**
     * Assigned in initSecondFloorView; until then setBannerVisible skips notifying it.
     */
    public SecondFloorHelper.Listener listener;
    /**
     * Card last passed to bindCard; while it is set, showAdvert rejects adverts for any other
     * card.
     */
    public Card card;
    /**
     * Last value given to setBannerVisible; the auto-show animation reads it before re-enabling
     * pulling.
     */
    private boolean bannerVisible;

    public SecondFloorBanner(BaseActivity activity, AppBarLayout appBarLayout) {
        this.activity = activity;
        this.appBarLayout = appBarLayout;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // These casts require the app bar to sit in a CoordinatorLayout with a
        // SecondFloorAppbarLayoutBehavior, otherwise construction throws ClassCastException.
        this.behavior = (SecondFloorAppbarLayoutBehavior) layoutParams.getBehavior();
        stickyHeader = appBarLayout.findViewById(R.id.sticky_header);
        activity.addActivityListener(a -> {
            // Posting defers initView to a later turn of the UI thread's queue, after the listener
            // call has returned.
            appBarLayout.post(this::initView);
        });
    }

    /**
     * Returns true only when the banner was shown and auto-show started. A pending showRunnable is
     * cancelled first. Any rejected advert (another card, missing info, an id of 0 or less, no
     * material) disables pulling.
     */
    public boolean showAdvert(Card card, AdvertDialogInfo advertDialogInfo) {
        appBarLayout.removeCallbacks(showRunnable);
        if (this.card != null && card != this.card) {
            setBannerVisible(false);
            return false;
        }
        SecondFloorInfo secondFloorInfo = advertDialogInfo.getSecondFloorInfo();
        this.secondFloorInfo = secondFloorInfo;
        if (secondFloorInfo == null || secondFloorInfo.getSecondFloorId() <= 0) {
            setBannerVisible(false);
            return false;
        }
        SecondFloorMaterial material = secondFloorInfo.getMaterial();
        if (material == null) {
            setBannerVisible(false);
            return false;
        }
        setBannerVisible(true);
        applyBackground(material);
        bindMaterial(material);
        if (secondFloorInfo.isAutoShow()) {
            autoShowBanner(appBarLayout, secondFloorInfo);
        }
        return secondFloorInfo.isAutoShow();
    }

    public final void setBannerVisible(boolean visible) {
        bannerVisible = visible;
        if (listener != null) {
            listener.onSecondFloorEnabled(visible);
        }
        behavior.setSecondFloorEnabled(visible);
    }

    public final void autoShowBanner(AppBarLayout appBarLayout, SecondFloorInfo secondFloorInfo) {
        View view = appBarLayout.findViewById(R.id.second_floor);
        // Example: a second floor 800 px tall, dp2px(110) giving 330 px and a sticky header 150 px
        // tall give -800 - 330 + 150 = -980.
        int offset = -view.getHeight() - DensityUtils.dp2px(110.0F) + stickyHeader.getHeight();
        // Slides down in 502 ms, holds the same offset for 4000 ms, then returns in 498 ms and
        // only then re-enables pulling, if the banner is still visible.
        behavior.animateOffset(appBarLayout, offset, 502, () ->
                behavior.animateOffset(appBarLayout, offset, 4000, () -> {
                    behavior.animateOffset(this.appBarLayout, behavior.getSecondFloorOffset(), 498,
                            () -> {
                                if (bannerVisible) {
                                    behavior.setSecondFloorEnabled(true);
                                }
                            });
                }));
        if (!TextUtils.isEmpty(secondFloorInfo.getCallbackUrl())) {
            // Subscribing with no handlers fires the callback URL request and ignores its result.
            HomePopupApi.getInstance().fetchRaw(secondFloorInfo.getCallbackUrl()).subscribe();
        }
        buildBannerTrackData(secondFloorInfo).sendAndRecycleLocal("fb_banner_exposure");
    }

    public void initView() {
        try {
            File httpCacheDir = new File(activity.getCacheDir(), "http");
            long httpCacheSize = 50 * 1024 * 1024;
            // Installs a 50 MiB HTTP response cache in the cache dir's http folder; a failure is
            // only printed and setup continues.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        new ViewHelper2(appBarLayout).setOnClickListener(R.id.exit_second_floor, v -> {
            activity.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        behavior.setCallback(new SecondFloorCallback() {
            // Added on entry and removed on exit, so while on the second floor a back press
            // animates to the first floor.
            public final FbActivity.BackPressHandler backPressHandler = () -> {
                behavior.animateToFirstFloor(appBarLayout);
                return true;
            };
            // Limits exposure tracking to once per visit; reset on both entry and exit.
            public boolean exposed = false;

            @Override
            public void onEnterSecondFloor() {
                activity.addBackPressHandler(backPressHandler);
                if (secondFloorInfo == null) {
                    behavior.animateToFirstFloor(appBarLayout);
                } else {
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    // Link type 2 opens the link inside the second-floor browser route with a
                    // float bar; any other type uses the link itself as the route uri.
                    if (secondFloorInfo.getLinkType() == 2) {
                        builder.uri("/browser/second/floor");
                        builder.addParam("isFloatBar", Boolean.TRUE);
                        builder.addParam("url", secondFloorInfo.getLink());

                    } else {
                        builder.uri(secondFloorInfo.getLink());
                    }
                    builder.transition(R.anim.second_floor_in_alpha, R.anim.hold);
                    Router.getInstance().open(activity, builder.build());
                    // After 600 ms the app bar returns to the first floor beneath the newly opened
                    // page.
                    appBarLayout.postDelayed(() -> {
                        behavior.animateToFirstFloor(appBarLayout);
                    }, 600);
                    exposed = false;
                    // The click id differs by whether the visit came from auto-show.
                    StatisticsLogger.trackWithId(secondFloorInfo.isAutoShow() ? 10060001L : 10060005L);
                    StatisticsLogger.trackWithId(10060003L, "url", secondFloorInfo.getLink());
                    buildBannerTrackData(secondFloorInfo).sendAndRecycleLocal("fb_banner_click");
                }
            }

            @Override
            public void onPullStarted() {
                SecondFloorCallback.super.onPullStarted();
            }

            @Override
            public void onPullCanceled() {
                SecondFloorCallback.super.onPullCanceled();
            }

            @Override
            public void initSecondFloorView(ViewGroup parent, View child, View continuousSecondFloorTmp) {
                // Sizes the second floor to the screen height minus the navigation bar height.
                child.getLayoutParams().height = ScreenUtils.getScreenHeight() - NavigationBarUtils.getNavigationBarHeight();
                listener = SecondFloorHelper.attach(activity, appBarLayout);
            }

            @Override
            public int getMaxOffset() {
                // Example: a first child 1200 px tall, a sticky header 150 px tall and a top inset
                // of 60 px give -(1200 - 150) + 60 = -990.
                return -(appBarLayout.getChildAt(0).getHeight() -
                        stickyHeader.getHeight()) + NavigationBarUtils.getTopInset();
            }

            @Override
            public void onReachStateChanged(final AppBarLayout abl, ViewGroup parent, View child, boolean reachViewTop) {
                if (secondFloorInfo == null || secondFloorInfo.getMaterial() == null) {
                    return;
                }
                TextView hint = child.findViewById(R.id.ladder_hint);
                // Before the child reaches the top, the hint shows text1 in its color; after that
                // it shows text2.
                if (!reachViewTop) {
                    hint.setText(secondFloorInfo.getMaterial().getText1());
                    hint.setTextColor(secondFloorInfo.getMaterial().getText1Color());
                } else {
                    hint.setText(secondFloorInfo.getMaterial().getText2());
                    hint.setTextColor(secondFloorInfo.getMaterial().getText2Color());
                }
                if (!exposed) {
                    StatisticsLogger.trackWithId(secondFloorInfo.isAutoShow() ? 10060002L : 10060004L);
                    buildBannerTrackData(secondFloorInfo).sendAndRecycleLocal("fb_banner_exposure");
                    exposed = true;
                }
            }

            @Override
            public int adjustDistance(ViewGroup parent, View child, View continuousSecondFloorTmp, int distance) {
                return SecondFloorCallback.super.adjustDistance(parent, child, continuousSecondFloorTmp, distance);
            }

            @Override
            public boolean canEnterSecondFloor(@NonNull AppBarLayout appBarLayout, @NonNull ViewGroup parent,
                                               @Nullable View secondFloor) {
                return SecondFloorCallback.super.canEnterSecondFloor(appBarLayout, parent, secondFloor);
            }

            @Override
            public void onExitSecondFloor() {
                activity.removeBackPressHandler(backPressHandler);
                exposed = false;
            }
        });
        // ensureViews runs before the posted zero-duration animation, which then places the bar at
        // the second-floor offset with no visible motion.
        behavior.ensureViews(appBarLayout);
        appBarLayout.post(() -> behavior.animateOffset(appBarLayout, behavior.getSecondFloorOffset(),
                0, null));
    }

    public void bindCard(Card card) {
        // showAdvert compares against this stored card. The bar moves to the second-floor offset
        // over 100 ms, and pulling stays disabled until a matching advert arrives.
        this.card = card;
        appBarLayout.removeCallbacks(showRunnable);
        appBarLayout.post(() -> behavior.animateOffset(appBarLayout,
                behavior.getSecondFloorOffset(), 100, null));
        setBannerVisible(false);
    }

    public final void applyBackground(SecondFloorMaterial info) {
        View floor = appBarLayout.findViewById(R.id.second_floor);
        // Both colors are required; an empty one, or a string that Color.parseColor rejects,
        // leaves a plain white background.
        if (TextUtils.isEmpty(info.getColor1()) ||
                TextUtils.isEmpty(info.getColor2())) {
            floor.setBackgroundColor(Color.WHITE);
            return;
        }
        try {
            int[] colors = new int[]{
                    Color.parseColor(info.getColor1()),
                    Color.parseColor(info.getColor2())
            };
            // The gradient runs from color1 at the top to color2 at the bottom.
            floor.setBackground(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    colors)
            );
        } catch (Exception e) {
            floor.setBackgroundColor(Color.WHITE);
        }
    }

    public final void bindMaterial(SecondFloorMaterial info) {
        // All these views are looked up under the app bar's first child.
        ViewHelper2 vh = new ViewHelper2(appBarLayout.getChildAt(0));
        vh.setImage(R.id.ladder_bg, info.getStaticImage1Double());
        vh.setImage(R.id.ladder_img, info.getStaticImage2Double());
        vh.setText(R.id.ladder_hint, info.getText1());
        // Appear animations play once; cycle animations get 999999 loops.
        loadSvgaAnimation(activity, (SVGAImageView) vh.getView(R.id.ladder_anim_bg),
                info.getAndroidDynamicImageGlobalAppear(), 1);
        loadSvgaAnimation(activity, (SVGAImageView) vh.getView(R.id.ladder_loop_anim_bg),
                info.getAndroidDynamicImageGlobalCycle(), 999999);
        loadSvgaAnimation(activity, (SVGAImageView) vh.getView(R.id.ladder_anim),
                info.getAndroidDynamicImageLocalAppear(), 1);
        loadSvgaAnimation(activity, (SVGAImageView) vh.getView(R.id.ladder_loop_anim),
                info.getAndroidDynamicImageLocalCycle(), 999999);
    }

    @NonNull
    public static EventBuilder buildBannerTrackData(SecondFloorInfo secondFloorInfo) {
        // Fixed page, area and source values, plus the banner id and link; callers supply the
        // event name when sending.
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("current_page", "\u9898\u5e93\u9996\u9875");
        builder.putString("banner_belong_area", "\u4e8c\u697c\u4e0b\u62c9\u4f4d");
        builder.putString("banner_source", "\u4eba\u5de5\u914d\u7f6e");
        builder.putString("banner_id", String.valueOf(secondFloorInfo.getSecondFloorId()));
        builder.putString("jump_url", secondFloorInfo.getLink());
        builder.putCourseInfo();
        return builder;
    }

    // 设置 SVGA
    public static void loadSvgaAnimation(Context context, SVGAImageView target, String url,
                                         int loops) {
        if (target == null) {
            return;
        }
        // The view's tag holds the callback of its previous load. Cancelling it makes a late
        // result from that load do nothing, so only the newest url is shown.
        if (target.getTag() instanceof SvgaLoadCallback) {
            ((SvgaLoadCallback) target.getTag()).setCancelled(true);
        }
        if (TextUtils.isEmpty(url)) {
            // An empty url hides the view, and the previous load stays cancelled.
            target.setVisibility(View.GONE);
            return;
        }
        SVGAParser parser = new SVGAParser(context);
        try {
            URL url1 = new URL(url);
            SvgaLoadCallback callback = new SvgaLoadCallback() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity vaEntity) {
                    if (isCancelled()) {
                        return;
                    }
                    target.setVisibility(View.VISIBLE);
                    target.setImageDrawable(new SVGADrawable(vaEntity));
                    target.setClearsAfterDetached(false);
                    target.setLoops(loops);
                    target.startAnimation();
                }

                @Override
                public void onError() {
                    if (isCancelled()) {
                        return;
                    }
                    target.setVisibility(View.GONE);
                }
            };
            parser.decodeFromURL(url1, callback, null);
            // The tag lets the next call on this view cancel this load.
            target.setTag(callback);
        } catch (MalformedURLException e) {
            // A malformed url is only printed; the view keeps its current state, and the earlier
            // load stays cancelled.
            e.printStackTrace();
        }
    }

    /**
     * Animates to the second-floor offset over 501 ms and then enables pulling; showAdvert and
     * bindCard remove any pending post of it.
     */
    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (behavior == null || appBarLayout == null) {
                return;
            }
            behavior.animateOffset(appBarLayout, behavior.getSecondFloorOffset(), 501,
                    () -> behavior.setSecondFloorEnabled(true));
        }
    };

    /**
     * Parse callback with a cancel flag, set by loadSvgaAnimation when the same view starts a
     * newer load.
     */
    public static abstract class SvgaLoadCallback implements SVGAParser.ParseCompletion {
        public boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

}
