/*
 * Shows text in a TextView capped at maxLines, with a tappable icon that switches between the full
 * text and a shortened version ending in an ellipsis. setText stores the text, waits for a post,
 * then checks on an io thread whether the text runs past maxLines, and hands the answer to an
 * EllipsizeSubscriber on the main thread. showExpanded and showCollapsed each rebuild the TextView
 * content with a trailing icon span, and both states share one ClickableSpan. The collapsed text
 * is computed on an io thread from the view's measured width, so the view must already be laid
 * out. The expanded flag records which state is on screen and drives toggle.
 */
package com.vallenix.android.module.video.mark.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import unnamed.EllipsizeSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DensityUtils2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import unnamed.CenteredImageSpan2;
import unnamed.StringUtils;

public class ExpandableTextView extends FbLinearLayout {

    @BindView(R.id.content_view)
    public TextView contentView;

    /**
     * Holds the running collapse computation started by showCollapsed, so that a newer call can
     * cancel it; it is set back to null once the computation completes.
     */
    public Disposable ellipsizeDisposable;
    public Disposable layoutDisposable;

    // style
    public float lineSpacing;
    public float textSize;
    public int maxLines;
    public int textColor;
    public CharSequence ellipsizeText;
    /**
     * Sets the toggle icon to 16dp by 12dp, converted to pixels once; iconWidth is also subtracted
     * from the room on the last collapsed line.
     */
    public final int iconWidth = DensityUtils2.dpToPx(16.0F);
    public final int iconHeight = DensityUtils2.dpToPx(12.0F);

    /**
     * Keeps the full, untruncated text; the collapsed state shows a shortened copy, so expanding
     * again reads from this field.
     */
    public CharSequence text;
    /**
     * Is true while the full text is shown, and is set only after the TextView content has been
     * replaced.
     */
    public boolean expanded;

    public ClickableSpan toggleSpan;

    public OnExpandStateChangedListener expandStateListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the limit: the TextView picks it up on the next showCollapsed or applyViewStyle,
     * and needsEllipsis compares against it.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflation must come before binding so that content_view exists, and binding must come
        // before applyViewStyle, which styles contentView.
        inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractExpandableTextView);
        // Values are read before the TypedArray is recycled, and applyViewStyle then applies them.
        readAttributes(a);
        a.recycle();
        applyViewStyle();
    }

    public int getLayoutId() {
        return R.layout.video_mark_expandable_text_view;
    }

    public void setOnExpandStateChangedListener(OnExpandStateChangedListener listener) {
        expandStateListener = listener;
    }

    public void setText(CharSequence text) {
        setText(text, false);
    }

    public void toggle() {
        if (expanded) {
            showCollapsed();
        } else {
            showExpanded();
        }
    }

    public void setText(CharSequence text, final boolean expand) {
        // Empty text is ignored, and the previous text stays on screen.
        if (StringUtils.isEmpty(text)) {
            return;
        }

        this.text = text;

        if (layoutDisposable != null) {
            layoutDisposable.dispose();
        }

        // The post defers the check until queued work has run, giving measurement a chance to
        // happen first; with no width yet, needsEllipsis reports that no ellipsis is needed.
        post(() -> Observable.just(text)
                .flatMap(txt -> Observable.just(needsEllipsis(txt)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EllipsizeSubscriber(this, expand, text)));
    }

    /**
     * @return true 不能完全显示，需要折叠显示省略号，false 不需要
     */
    public final boolean needsEllipsis(CharSequence text) {
        int layoutWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (layoutWidth <= 0) {
            return false;
        }
        // The line count depends only on width and paint, so the spacing arguments don't change
        // it. For example, with maxLines 4, text that wraps to 6 lines returns true, and text of
        // exactly 4 lines returns false.
        StaticLayout staticLayout = new StaticLayout(text,
                contentView.getPaint(), layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        int actLines = staticLayout.getLineCount();
        return actLines > maxLines;
    }

    public final void showExpanded() {
        // The line cap is lifted first so that the full text plus the collapse icon render without
        // clipping.
        contentView.setMaxLines(Integer.MAX_VALUE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        Drawable drawable = getContext().getResources().getDrawable(
                R.drawable.video_mark_list_expandable_collapse_icon);
        drawable.setBounds(0, 0, iconWidth, iconHeight);
        // The icon replaces this trailing space: the image span and the toggle span both cover
        // only that one character, so only the icon is clickable.
        ssb.append(" ");
        CenteredImageSpan2 span = new CenteredImageSpan2(drawable);
        ssb.setSpan(span, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        ssb.setSpan(toggleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(ssb);
        expanded = true;
    }

    public final void showCollapsed() {
        // Cancelling an earlier unfinished computation stops a stale result from overwriting this
        // one.
        if (ellipsizeDisposable != null && !ellipsizeDisposable.isDisposed()) {
            ellipsizeDisposable.dispose();
        }
        // Truncation runs on an io thread and reads measured widths, so it assumes the view has
        // been laid out.
        Observable.just(text)
                .flatMap(txt -> Observable.just(buildEllipsizedText(txt)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ellipsizeDisposable = d;
                    }

                    @Override
                    public void onNext(CharSequence text) {
                        // Here text is the shortened result, not the field; the field keeps the
                        // full text for the next expand.
                        contentView.setMaxLines(maxLines);
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(text);
                        Drawable drawable = getContext().getResources().getDrawable(
                                R.drawable.video_mark_list_expandable_expand_icon);
                        drawable.setBounds(0, 0, iconWidth, iconHeight);
                        ssb.append(" ");
                        CenteredImageSpan2 span = new CenteredImageSpan2(drawable);
                        ssb.setSpan(span, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int start = ssb.getSpanStart(span);
                        int end = ssb.getSpanEnd(span);
                        ssb.setSpan(toggleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentView.setText(ssb);
                        expanded = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ignored
                    }

                    @Override
                    public void onComplete() {
                        ellipsizeDisposable = null;
                    }
                });
    }

    public final CharSequence buildEllipsizedText(CharSequence txt) {
        if (TextUtils.isEmpty(txt)) {
            return txt;
        }
        TextPaint textPaint = contentView.getPaint();
        int layoutWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        StaticLayout staticLayout = new StaticLayout(txt,
                textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        // Works on the last line that would be visible, which is the smaller of maxLines and the
        // actual line count.
        int lineNum = maxLines > staticLayout.getLineCount() ? staticLayout.getLineCount() : maxLines;
        int start = staticLayout.getLineStart(lineNum - 1);
        int end = staticLayout.getLineEnd(lineNum - 1);
        CharSequence lastLine = txt.subSequence(start, end);

        // The room left for text on that line is the TextView's inner width minus the ellipsis
        // width and the icon width.
        int textWidth = contentView.getMeasuredWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight();
        // If no prefix fits, this default drops only the final character of the line.
        int truncateIndex = lastLine.length() - 1;

        int maxWidthForLastLine = textWidth - (int) textPaint.measureText(ellipsizeText.toString())
                // exclude the toggleIcon
                - iconWidth;

        // find the longest prefix of the last line that still fits beside the ellipsis and the icon
        for (int i = lastLine.length() - 1; i >= 0; i--) {
            // Because i starts at length - 1, at least one character of the last line is always
            // dropped.
            CharSequence sub = lastLine.subSequence(0, i);
            if (textPaint.measureText(sub, 0, sub.length()) <= maxWidthForLastLine) {
                truncateIndex = i;
                break;
            }
        }

        // For example, if the last line starts at 120 and has 20 characters, and a 14-character
        // prefix is the first to fit, then index is 134, characters 0 to 133 are kept and the
        // ellipsis is appended. The clamp keeps the cut below the text length.
        int index = (start + truncateIndex);
        int truncatedEndIndex = Math.min(index, txt.length() - 1);
        SpannableStringBuilder builder = new SpannableStringBuilder(txt.subSequence(0, truncatedEndIndex));
        builder.append(ellipsizeText);
        return builder;
    }

    public void readAttributes(TypedArray a) {
        // When an attribute is unset, the defaults are black text, a 17 px size, 3dp line spacing
        // and 4 lines; "…" is the ellipsis when the attribute is missing or empty.
        textColor = a.getColor(R.styleable.AbstractExpandableTextView_textColor, Color.BLACK);
        textSize = a.getDimension(R.styleable.AbstractExpandableTextView_textSize, 17f);
        lineSpacing = a.getDimension(R.styleable.AbstractExpandableTextView_lineSpace,
                DensityUtils2.dpToPx(3.0F));
        maxLines = a.getInteger(R.styleable.AbstractExpandableTextView_maxlines, 4);
        ellipsizeText = a.getString(R.styleable.AbstractExpandableTextView_ellipsizeText);
        if (StringUtils.isEmpty(ellipsizeText)) {
            ellipsizeText = "…";
        }
    }

    public void applyViewStyle() {
        // The size is applied in pixels because getDimension already returned a pixel value.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setLineSpacing(lineSpacing, 1f);
        contentView.setMaxLines(maxLines);
        contentView.setTextColor(textColor);
        // Shared by both states; the new state is taken before toggle, so the listener receives
        // the new state.
        toggleSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // expanded flips only when showExpanded runs or the background collapse result
                // arrives, so reading it after toggle() could still give the old value.
                boolean newExpanded = !expanded;
                toggle();
                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(newExpanded);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
    }

    public TextView getContentView() {
        return contentView;
    }

    public interface OnExpandStateChangedListener {

        void onExpandStateChanged(boolean expanded);
    }
}
