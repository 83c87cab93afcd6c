/*
 * Shows a one-off full-screen animation over the top activity when posted text contains a
 * configured keyword. The keyword list is fetched from the server once and cached in the shared
 * singleton. The first keyword found in the text picks an effect id, and EffectWord.numberResMap
 * turns that id into a falling-drawable view or an SVGA asset view, which is added to the window
 * manager as a panel. The overlay is removed when its animation finishes or when the observed
 * activity stops, and only one overlay is shown at a time.
 */
package com.vallenix.android.moment.effect;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.moment.effect.fallingview.FallingView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.AppContextHolder;
import unnamed.EventBuilder;
import unnamed.HeraApi;
import unnamed.ListUtils;

public class EffectViewManager implements LifecycleObserver {
    /**
     * Created lazily with double-checked locking, so the cached words and overlay state are shared
     * by every caller.
     */
    public static EffectViewManager instance;
    public WindowManager windowManager;
    public View view;
    public List<EffectWord> words;
    public boolean wordsLoaded;
    /**
     * Set as soon as an overlay is chosen and cleared only by clearView. While it is true,
     * showEffect shows no new effect and sends no event.
     */
    public boolean viewAdded;

    /**
     * Runs on ON_STOP of any FragmentActivity that showEffect registered with, and also from the
     * finish callbacks. Resetting viewAdded lets the next effect show.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void clearView() {
        if (view != null) {
            windowManager.removeViewImmediate(view);
            view = null;
        }
        viewAdded = false;
    }

    public static EffectViewManager getInstance() {
        if (instance == null) {
            synchronized (EffectViewManager.class) {
                if (instance == null) {
                    instance = new EffectViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * The window is typed as a panel on the top activity's window token, so it sits over that
     * activity. The not-focusable and not-touchable flags let all input pass through to the
     * activity below. Nothing is added unless the top activity is a FragmentActivity.
     */
    public final void attachView(View view) {
        Context context = AppContextHolder.getInstance().getApplication();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        lp.token = activity.getWindow().getDecorView().getWindowToken();
        windowManager.addView(view, lp);
    }

    public final void showEffect(String text, List<EffectWord> words, String page) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // The observer is registered before the viewAdded check, so even a call that shows nothing
        // ties clearView to this activity's ON_STOP.
        fragmentActivity.getLifecycle().addObserver(this);
        if (viewAdded) {
            return;
        }
        Context context = AppContextHolder.getInstance().getApplication();
        String word = "";
        int effectId = -1;
        if (!ListUtils.isEmpty(words)) {
            // The first word in list order that occurs in the text wins. For words
            // [{"x",2},{"y",1}] and the text "yx", effect 2 is chosen. If nothing matches,
            // effectId stays -1, which has no map entry, so no view is shown.
            for (EffectWord effectWord : words) {
                if (text.contains(effectWord.word)) {
                    effectId = effectWord.effectId;
                    word = effectWord.word;
                    break;
                }
            }
        }
        if (EffectWord.numberResMap.containsKey(effectId)) {
            Object res = EffectWord.numberResMap.get(effectId);
            viewAdded = true;
            View fallingView;
            // An Integer value is a drawable for the falling view. Any other value is treated as
            // an SVGA asset name.
            if (res instanceof Integer) {
                fallingView = createFallingView(context, (Integer) res);
                ((FallingView) fallingView).setOnFinishListener(() -> {
                    // The identity check stops a late finish callback from an older overlay
                    // removing a newer one.
                    if (view != null && view == fallingView) {
                        clearView();
                    }
                });
                view = fallingView;
            } else {
                SVGAImageView svgaView = createSvgaView(context, (String) res);
                svgaView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        if (view != null && view == svgaView) {
                            clearView();
                        }
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                view = svgaView;

            }
            attachView(view);
        }

        // The analytics event is sent on every call that gets past the viewAdded guard, matched or
        // not. With no match, the word is empty.
        EventBuilder eb = EventBuilder.obtain();
        eb.putCourseListInfo();
        eb.putString("dynamic_words_page", page);
        eb.putString("dynamic_words_type", word);
        eb.sendAndRecycleLocal("fb_discovery_dynamic_words");
    }

    @NonNull
    public final FallingView createFallingView(Context context, int res) {
        // The falling animation starts as soon as the view is built, before it is attached.
        FallingView fallingView = new FallingView(context);
        fallingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fallingView.startFalling(res, 11);
        return fallingView;
    }

    @NonNull
    public final SVGAImageView createSvgaView(Context context, String assetName) {
        SVGAImageView svgaView = new SVGAImageView(context);
        SVGAParser parser = new SVGAParser(context);
        // Decoding is asynchronous, so the view is returned empty. Playback starts on completion
        // and runs one loop, and onError does nothing.
        parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                svgaView.setImageDrawable(svgaDrawable);
                svgaView.setLoops(1);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        return svgaView;
    }

    public void showForText(String text, String page) {
        // Empty or null text returns before any fetch or event.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!wordsLoaded) {
            // wordsLoaded is set only in onData. Until a response arrives, each call starts
            // another fetch, and each response then runs showEffect for its own text.
            HeraApi.createService().getEffectWords()
                    .subscribe(new ApiObserverNew<BaseRsp<List<EffectWord>>>() {
                        @Override
                        public void onData(BaseRsp<List<EffectWord>> listBaseRsp) {
                            words = listBaseRsp.getData();
                            // After one response the list is kept, even if it is empty. An empty
                            // list means later calls show nothing and send no event.
                            wordsLoaded = true;
                            if (!ListUtils.isEmpty(words)) {
                                showEffect(text, words, page);
                            }
                        }
                    });
        } else {
            if (!ListUtils.isEmpty(words)) {
                showEffect(text, words, page);
            }
        }
    }
}
