/*
 * Builds a reusable top bar with a back control, a title, left and right texts, a right image and
 * a bottom divider. The constructor reads styled attributes into the public fields, inflates the
 * layout into itself and binds the child views. It then replays each field through its setter, so
 * XML attributes and later code calls go through the same setters. Every setter stores its value,
 * updates the bound views and returns this for chaining, so it needs the views bound first. Clicks
 * go to an optional TitleBarListener and are reported to the analytics helper, and with
 * fitsSystemWindows set the top margin grows by the top system window inset.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;

public class TitleBar extends BackBar {
    /**
     * Filled in by TitleBar_ViewBinding when ButterKnife.bind runs in the constructor and set back
     * to null by its unbind; the other bound views below follow the same rule.
     */
    @BindView(R.id.title_bar_back_btn)
    public View backBtn;
    @BindView(R.id.title_bar_back_img)
    public ImageView backImageView;
    @BindView(R.id.title_bar_title)
    public TextView titleView;
    @BindView(R.id.title_bar_sub_title)
    public TextView subTitleView;
    @BindView(R.id.title_bar_right_text)
    public TextView rightTextView;
    @BindView(R.id.title_bar_left_text)
    public TextView leftTextView;
    @BindView(R.id.title_bar_right_img)
    public ImageView rightImgageView;
    @BindView(R.id.title_bar_divider)
    public View dividerView;

    /**
     * May stay null; each click handler checks it, and the back button then falls back to
     * performBack.
     */
    public TitleBarListener listener;
    /**
     * Default true is also the fallback when the backable attribute is absent, because
     * initAttributes passes the current field value as the default.
     */
    public boolean backable = true;

    /**
     * These fields hold the last value given to each setter; the colour and image fields hold
     * resource ids, not colour values or drawables.
     */
    public boolean dividerEnabled;
    public int backImageResId;
    public String title;
    public int titleColor;
    public String rightText;
    public String leftText;
    public int rightImageResId;
    public int backgroundColor;
    public int leftTextColor;
    public int rightTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read before the setters below replay these fields, and the setters
        // need views that exist only after inflate and bind.
        initAttributes(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.title_bar_default, this);
        ButterKnife.bind(this);
        // Order matters for backImageView: setBackable, setBackImageResId and setLeftText each
        // change its visibility, so the last of them decides it; for example, empty left text
        // makes the image visible again.
        setBackable(backable);
        setBackImageResId(backImageResId);
        setTitle(title);
        setTitleColor(titleColor);
        setLeftTextColor(leftTextColor);
        setRightTextColor(rightTextColor);
        setRightText(rightText);
        setLeftText(leftText);
        setRightImageResId(rightImageResId);
        // backgroundColor is a colour resource id, so it goes through setBackgroundResource rather
        // than setBackgroundColor.
        setBackgroundResource(backgroundColor);
        setDividerEnabled(dividerEnabled);


        backBtn.setOnClickListener(v -> {
            // onBackClick returning true means the listener handled the click; with no listener,
            // or a false return, BackBar's performBack runs.
            if (listener == null || !listener.onBackClick()) {
                performBack();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Right text and right image both call onRightClick, so a listener cannot tell them apart.
        rightTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        rightImgageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 增加全面屏适配
        if (getFitsSystemWindows()) {
            // Installed only when fitsSystemWindows is set, so a bar without it keeps its margin
            // unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(this, new androidx.core.view.OnApplyWindowInsetsListener() {
                // -1 means the margin has not been captured yet; the first MarginLayoutParams seen
                // sets it.
                public int originalTopMargin = -1;

                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        // Capturing only once keeps repeated inset dispatches from stacking: with
                        // an 8 px layout margin and a 24 px inset the margin becomes 32 on every
                        // pass, not 56 on the second.
                        if (originalTopMargin < 0) {
                            originalTopMargin = ((ViewGroup.MarginLayoutParams) params).topMargin;
                        }
                        ((ViewGroup.MarginLayoutParams) params).topMargin = originalTopMargin + insets.getSystemWindowInsetTop();
                        setLayoutParams(params);
                    }
                    // Insets are returned unconsumed so child views still receive them.
                    return insets;
                }

            });
        }
    }

    /**
     * Reads the TitleBar styleable set into the fields without touching any view, so it can run
     * before inflation. getResourceId falls back to the given default when an attribute is absent.
     * A bar declared with no attributes therefore gets the default back drawable and colours, no
     * right image (0), a visible divider and null strings.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar,
                defStyleAttr, 0);
        backable = typedArray.getBoolean(R.styleable.TitleBar_TitleBar_backable, backable);
        backImageResId = typedArray.getResourceId(R.styleable.TitleBar_TitleBar_back_img,
                R.drawable.title_bar_back);
        title = typedArray.getString(R.styleable.TitleBar_TitleBar_title);
        titleColor = typedArray.getResourceId(R.styleable.TitleBar_TitleBar_title_color,
                R.color.title_bar_title_txt);
        leftTextColor = typedArray.getResourceId(R.styleable.TitleBar_TitleBar_left_text_color,
                R.color.title_bar_left_txt);
        rightTextColor = typedArray.getResourceId(R.styleable.TitleBar_TitleBar_right_text_color,
                R.color.title_bar_right_txt);
        rightText = typedArray.getString(R.styleable.TitleBar_TitleBar_right_text);
        leftText = typedArray.getString(R.styleable.TitleBar_TitleBar_left_text);
        rightImageResId = typedArray.getResourceId(R.styleable.TitleBar_TitleBar_right_img, 0);
        dividerEnabled = typedArray.getBoolean(R.styleable.TitleBar_TitleBar_divider_enable, true);
        backgroundColor = typedArray.getResourceId(R.styleable.TitleBar_TitleBar_background_color,
                R.color.title_bar_bg_default);
        // The TypedArray is recycled as soon as the values are read, as the platform requires.
        typedArray.recycle();
    }

    public TitleBar setBackable(boolean isBackable) {
        backable = isBackable;
        // The back button and back image share visibility here; GONE also frees their space in the
        // layout.
        if (isBackable) {
            backBtn.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
            backImageView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Resolves the string resource and delegates to setTitle, so the title field stores the
     * resolved text, not the id.
     */
    public TitleBar setTitleResId(int titleResId) {
        setTitle(getResources().getString(titleResId));
        return this;
    }

    public TitleBar setTitle(String title) {
        this.title = title;
        titleView.setText(title);
        return this;
    }

    /**
     * Takes a colour resource id, which getColor resolves against the current resources before it
     * is applied.
     */
    public TitleBar setTitleColor(@ColorRes int colorRes) {
        this.titleColor = colorRes;
        titleView.setTextColor(getResources().getColor(this.titleColor));
        return this;
    }

    public TitleBar setDividerEnabled(boolean enable) {
        this.dividerEnabled = enable;
        dividerView.setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setRightText(String rightText) {
        this.rightText = rightText;
        // Empty text hides the view instead of showing a blank label, so the right side collapses.
        if (CollectionUtils2.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Left text and back image are shown one at a time: text hides the image, and empty text shows
     * the image again regardless of backable.
     */
    public TitleBar setLeftText(String leftText) {
        this.leftText = leftText;
        if (CollectionUtils2.isEmpty(leftText)) {
            leftTextView.setVisibility(View.GONE);
            backImageView.setVisibility(View.VISIBLE);
        } else {
            leftTextView.setText(leftText);
            leftTextView.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleBar setLeftTextColor(@ColorRes int leftTextColor) {
        this.leftTextColor = leftTextColor;
        leftTextView.setTextColor(getResources().getColor(leftTextColor));
        return this;
    }

    /**
     * Any id above 0 is shown; 0, the attribute default, hides the view.
     */
    public TitleBar setRightImageResId(int imgResId) {
        this.rightImageResId = imgResId;
        if (imgResId > 0) {
            rightImgageView.setImageResource(imgResId);
            rightImgageView.setVisibility(View.VISIBLE);
        } else {
            rightImgageView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A positive id shows the image and hides the left text, the reverse of setLeftText; 0 hides
     * the image and leaves the left text as it was.
     */
    public TitleBar setBackImageResId(int imgResId) {
        this.backImageResId = imgResId;
        if (imgResId > 0) {
            backImageView.setImageResource(imgResId);
            backImageView.setVisibility(View.VISIBLE);
            leftTextView.setVisibility(View.GONE);
        } else {
            backImageView.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleBar setRightTextColor(int colorRes) {
        this.rightTextColor = colorRes;
        rightTextView.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * Changes only the enabled state; the visibility set by the other setters stays as it is.
     */
    public TitleBar setRightEnabled(boolean enabled) {
        rightTextView.setEnabled(enabled);
        rightImgageView.setEnabled(enabled);
        return this;
    }

    public TitleBar setListener(TitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public ImageView getRightImgageView() {
        return rightImgageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Applies one visibility to both right views, overriding what setRightText and
     * setRightImageResId chose from their content; true shows the image view even when no image is
     * set.
     */
    public TitleBar setRightVisible(boolean visible) {
        rightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        rightImgageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Every method has a default, so an implementation overrides only the clicks it cares about;
     * onBackClick returns true to suppress performBack.
     */
    public static interface TitleBarListener {
        default boolean onBackClick() {
            return false;
        }

        default void onTitleClick() {
        }

        default void onRightClick() {
        }
    }

    /**
     * Spells out the same no-op behaviour as the defaults, for callers that need a concrete
     * instance.
     */
    public static class NoOpTitleBarListener implements TitleBarListener {
        @Override
        public boolean onBackClick() {
            return false;
        }

        @Override
        public void onTitleClick() {

        }

        @Override
        public void onRightClick() {

        }
    }
}
