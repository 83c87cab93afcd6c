/*
 * Builds a title bar that shows either a tab strip or, after setTitle, a plain title, together
 * with a back button, an optional right text or image and a divider. Attributes are read into
 * fields before the layout is inflated and bound. They are then pushed to the views through the
 * same setters that callers use later. Both right views report through the single onRightClick
 * callback.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils;

public class TabBar extends BackBar {
    @BindView(R.id.title_bar_back_btn)
    public View backBtn;
    @BindView(R.id.title_bar_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.title_bar_title)
    public TextView titleView;
    @BindView(R.id.title_bar_right_text)
    public TextView rightTextView;
    @BindView(R.id.title_bar_right_img)
    public ImageView rightImageView;
    @BindView(R.id.title_bar_divider)
    public View dividerView;

    /**
     * Holds a colour resource id, not a colour value; setRightTextColor resolves it.
     */
    public int rightTextColor;
    public String rightText;
    public int rightImageResId;
    public boolean dividerEnabled;

    /**
     * May be null, in which case right clicks are only tracked.
     */
    public TabBarListener listener;

    public TabBar(@NonNull Context context) {
        this(context, null);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.title_bar_tab, this);
        ButterKnife.bind(this);


        setRightTextColor(rightTextColor);
        setRightText(rightText);
        setRightImage(rightImageResId);
        setDividerVisible(dividerEnabled);

        // Back here always calls performBack, with no listener hook to intercept it.
        backBtn.setOnClickListener(v -> {
            performBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Text and image both call onRightClick, so the listener cannot tell which one was tapped.
        rightTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rightImageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabBar, defStyle, 0);
        // The defaults are the title_bar_right_txt colour, no text, image id 0 and the divider on;
        // image id 0 later hides the image.
        rightTextColor = a.getResourceId(R.styleable.TabBar_TabBar_right_text_color, R.color.title_bar_right_txt);
        rightText = a.getString(R.styleable.TabBar_TabBar_right_text);
        rightImageResId = a.getResourceId(R.styleable.TabBar_TabBar_right_img, 0);
        dividerEnabled = a.getBoolean(R.styleable.TabBar_TabBar_divider_enable, true);
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Hides the tab strip and shows the title in its place; nothing in this class makes the tabs
     * visible again.
     */
    public void setTitle(String title) {
        tabLayout.setVisibility(GONE);
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int colorResId) {
        rightTextColor = colorResId;
        rightTextView.setTextColor(getResources().getColor(colorResId));
    }

    public void setRightText(String text) {
        this.rightText = text;
        // Null or empty text hides the view with GONE instead of showing a blank label.
        if (StringUtils.isEmpty(text)) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setText(text);
            rightTextView.setVisibility(VISIBLE);
        }
    }

    public void setRightImage(int imageResId) {
        rightImageResId = imageResId;
        // Any positive id shows the image; 0, the attribute default, hides it.
        if (imageResId > 0) {
            rightImageView.setImageResource(imageResId);
            rightImageView.setVisibility(VISIBLE);
        } else {
            rightImageView.setVisibility(GONE);
        }
    }

    /**
     * Sets both right views together without checking their content, so true shows the image view
     * even when no image was set.
     */
    public void setRightVisible(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
        rightImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible) {
        dividerEnabled = visible;
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setListener(TabBarListener listener) {
        this.listener = listener;
    }

    public interface TabBarListener {
        void onRightClick();
    }
}
