/*
 * Shows text limited to collapsedLines lines, cut with an ellipsis next to an expand control, and
 * can switch to the full text. initLayout inflates the subclass layout, binds views, reads styled
 * attributes with defaults and applies them to the content view. setText stores the text and posts
 * a check that lays it out with StaticLayout against the current line limit. Overflowing text is
 * collapsed and the expand view shown; otherwise the expand view is hidden and the text shown as
 * is. Clicks on the expand view toggle state when expandable is true and report to the listener.
 * Subclasses choose the layout and where the expand view sits.
 */
package com.vallenix.android.moment.ui.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils2;
import unnamed.StringUtils;

abstract public class AbstractExpandableTextView extends FbLinearLayout {

    /**
     * View expand flag, true to expand while false to collapse.
     **/
    public boolean expanded;
    /**
     * When false, clicks on the expand view still reach the listener but never toggle.
     */
    public boolean expandable = true;
    /**
     * Set by the check that setText posts, and passed as the first argument of onExpandClick.
     */
    public boolean overflow;

    @BindView(R.id.content_view)
    public TextView contentView;
    @BindView(R.id.expand_view)
    public View expandView;

    public AbstractExpandableTextView.ExpandListener listener;

    public int textColor;

    public float textSize;

    public float lineSpace;

    /**
     * maximum text lines shown while collapsed
     **/
    public int collapsedLines;

    /**
     * Full text from the last setText call; collapse and expand rebuild what is shown from it.
     */
    public CharSequence text;

    public CharSequence ellipsizeText;
    public CharSequence collectText;
    public CharSequence expandText;

    public AbstractExpandableTextView(Context context) {
        super(context);
    }

    public AbstractExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Binding must follow inflation so the bound fields resolve, and attributes are read before
     * setupViews because setupViews applies them.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AbstractExpandableTextView);
        readAttributes(typedArray);
        typedArray.recycle();
        setupViews();
    }

    public final boolean isOverflowing(TextView textView, CharSequence text) {
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        StaticLayout layout = new StaticLayout(text,
                textView.getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        int lineCount = layout.getLineCount();
        return lineCount > textView.getMaxLines();
    }

    public void collapse() {
        contentView.setMaxLines(collapsedLines);
        contentView.setText(ellipsize(contentView, text));
        expanded = false;
    }

    /**
     * Returns text unchanged when empty or when max lines is unlimited, which is how expand()
     * shows the full text. Otherwise it lays the text out at the inner width and takes the last
     * visible line. It then shortens that line from the end until the kept prefix plus
     * ellipsizeText, and for a horizontal expand view that view's width, fits. Example:
     * collapsedLines 4 over a 6-line layout uses line index 3.
     */
    public final CharSequence ellipsize(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text) || textView.getMaxLines() == Integer.MAX_VALUE) {
            return text;
        }
        TextPaint textPaint = textView.getPaint();
        StaticLayout layout = new StaticLayout(text, textPaint,
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        // If the text has fewer lines than collapsedLines, the final line is the one trimmed.
        int lineIndex;
        if (collapsedLines > layout.getLineCount()) {
            lineIndex = layout.getLineCount() - 1;
        } else {
            lineIndex = collapsedLines - 1;
        }
        int lineStart = layout.getLineStart(lineIndex);
        int lineEnd = layout.getLineEnd(lineIndex);
        CharSequence lineCharSequence = text.subSequence(lineStart, lineEnd);
        // 文字最后一行,去掉(ellipsize + 展开所占的宽度)
        int measureWidth = textView.getWidth() - (textView.getPaddingLeft() + textView.getPaddingRight()) -
                (int) textPaint.measureText(ellipsizeText.toString());
        // A horizontal expand view shares the last row with the text, so its width is reserved
        // too.
        if (getExpandViewOrientation() == HORIZONTAL) {
            measureWidth -= expandView.getWidth();
        }
        // The loop keeps the longest prefix of the line that fits, stopping at the first i scanned
        // downward. A zero-length prefix measures 0, so it fits whenever measureWidth is not
        // negative.
        int end = lineCharSequence.length() - 1;
        for (int i = lineCharSequence.length() - 1; i >= 0; i--) {
            CharSequence endCharSequence = lineCharSequence.subSequence(0, i);
            float currentMeasureWidth = textPaint.measureText(endCharSequence, 0, endCharSequence.length());
            if (currentMeasureWidth <= measureWidth) {
                end = i;
                break;
            }
        }
        // end is converted from a position within the line to a position in the whole text.
        end += lineStart;
        // The clamp keeps end below text.length(), so the kept part drops at least the last
        // character.
        if (end > text.length() - 1) {
            end = text.length() - 1;
        }
        CharSequence nText = text.subSequence(0, end);
        SpannableStringBuilder lastString = new SpannableStringBuilder(nText);
        lastString.append(ellipsizeText);
        return lastString;
    }

    /**
     * With the limit set to Integer.MAX_VALUE, ellipsize returns the text unchanged.
     */
    public void expand() {
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(ellipsize(contentView, text));
        expanded = true;
    }

    /**
     * Defaults are black text, 17 px size (getDimension yields pixels, matching the
     * COMPLEX_UNIT_PX used in setupViews), 3 dp line spacing converted to pixels, and 4 collapsed
     * lines. Missing or empty strings fall back to the ellipsis and the two label defaults.
     */
    public void readAttributes(TypedArray attributes) {
        textColor = attributes
                .getColor(R.styleable.AbstractExpandableTextView_textColor,
                        Color.BLACK);
        textSize = attributes
                .getDimension(R.styleable.AbstractExpandableTextView_textSize, 17f);
        lineSpace = attributes
                .getDimension(R.styleable.AbstractExpandableTextView_lineSpace, DensityUtils2.dipToPx(3));
        collapsedLines = attributes.getInteger(R.styleable.AbstractExpandableTextView_maxlines, 4);
        ellipsizeText = attributes.getString(R.styleable.AbstractExpandableTextView_ellipsizeText);
        if (StringUtils.isEmpty(ellipsizeText)) ellipsizeText = "…";
        collectText = attributes.getString(R.styleable.AbstractExpandableTextView_collectText);
        if (StringUtils.isEmpty(collectText)) collectText = "收起";
        expandText = attributes.getString(R.styleable.AbstractExpandableTextView_expandText);
        if (StringUtils.isEmpty(expandText)) expandText = "全文";
    }

    /**
     * The content click only reports to the listener. The expand click toggles first, so
     * onExpandClick receives the new expanded state.
     */
    public void setupViews() {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setLineSpacing(lineSpace, 1f);
        contentView.setMaxLines(collapsedLines);
        contentView.setTextColor(textColor);
        contentView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContentClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        expandView.setOnClickListener(v -> {
            if (expandable) {
                toggle();
            }
            if (listener != null) {
                listener.onExpandClick(overflow, expanded);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setEllipsizeText(CharSequence ellipsizeText) {
        this.ellipsizeText = ellipsizeText;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setMaxLines(int maxLines) {
        this.collapsedLines = maxLines;
        contentView.setMaxLines(maxLines); // to make isOverflowing() work
    }

    public void setMovementMethod(MovementMethod method) {
        contentView.setMovementMethod(method);
    }

    public void setOnExpandedListener(AbstractExpandableTextView.ExpandListener onExpandedListener) {
        listener = onExpandedListener;
    }

    /**
     * The check is posted so it runs once layout has given a measured width; before that
     * isOverflowing would report false.
     */
    public void setText(CharSequence text) {
        this.text = text;
        post(() -> {
            // Resetting to collapsedLines makes isOverflowing compare against the collapsed limit,
            // even if the view was expanded before.
            contentView.setMaxLines(collapsedLines);
            if (overflow = isOverflowing(contentView, text)) {
                expandView.setVisibility(VISIBLE);
                collapse();
            } else {
                expandView.setVisibility(GONE);
                contentView.setText(text);
            }
        });
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * setupViews calls onExpandClick with the overflow flag as its first argument and the state
     * after any toggle as its second.
     */
    public interface ExpandListener {
        /**
         * called when content be clicked.
         */
        void onContentClick();

        /**
         * called when button be clicked.
         *
         * @param expandable textView was expandable or not.
         * @param expanded   expand or collapse.
         */
        void onExpandClick(boolean expandable, boolean expanded);
    }

    /**
     * The inflated layout must hold views with ids content_view and expand_view, which the binding
     * requires.
     */
    abstract public int getLayoutId();
    /**
     * @return HORIZONTAL or VERTICAL
     */
    abstract public int getExpandViewOrientation();

}
