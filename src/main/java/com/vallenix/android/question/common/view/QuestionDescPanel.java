/*
 * Renders question text written in UBB markup in a vertical layout holding a single UbbView.
 * bindQuestion passes the question's type and content to bindContent, which clears the view on
 * empty content and otherwise calls renderUbb, then sets selection, the delegate, the scroll view
 * and any stored marks. renderUbb adds a questionType tag carrying the type name, and parses with
 * a factory that gives that tag the id -2 so it becomes a QuestionTypeTag node. The render factory
 * then turns such nodes into TextTypeNode blocks that draw a rounded label, while every other tag
 * goes through the default factories.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

import unnamed.QuestionTypes;
import unnamed.DensityUtils;
import unnamed.UbbNode;
import unnamed.SelectInfo;
import unnamed.ElementFactories;
import unnamed.ElementFactory;
import unnamed.ContentTemplates;
import unnamed.SelectableBlock;
import unnamed.UbbElementFactory;
import unnamed.UbbInputRenderFactory;
import unnamed.EditableBlock;
import unnamed.ViewUtils;
import unnamed.UbbParser;
import unnamed.ElementUtils;
import unnamed.UbbViewFactory;
import unnamed.TextMetrics;
import unnamed.StyleState;
import unnamed.CollectionUtils2;
import unnamed.Document2;
import unnamed.UbbDocumentBuilder;
import unnamed.UbbClickListener;

public class QuestionDescPanel extends LinearLayout {
    public UbbView ubbView;

    public QuestionDescPanel(Context context) {
        this(context, null);
    }

    public QuestionDescPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionDescPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ubbView = UbbViewFactory.createUbbView(context);
        ViewUtils.addMatchWidthWrapHeightView(this, ubbView);
    }

    public UbbView getUbbView() {
        return ubbView;
    }

    /**
     * Formats the id into a key, e.g. 42 gives "exercise_42_desc".
     */
    public static String getExerciseDescKey(long questionId) {
        return String.format("exercise_%s_desc", questionId);
    }

    /**
     * E.g. 42 gives "42_desc".
     */
    public static String getDescKey(long questionId) {
        return String.format("%s_desc", questionId);
    }

    public void bindQuestion(Question question, UbbView.Delegate delegate, ScrollView scrollView) {
        bindContent(question.type, question.content, delegate, scrollView);
    }

    public void bindContent(int type, String content, UbbView.Delegate delegate, ScrollView scrollView) {
        // Empty content returns before the delegate, scroll view or marks are set, so those keep
        // whatever values they had.
        if (CollectionUtils2.isEmpty(content)) {
            ubbView.setUbb("");
            return;
        }
        renderUbb(content, QuestionTypes.getTypeName(type));
        // Text selection is turned on only when a delegate is supplied.
        ubbView.setSelectable(delegate != null);
        ubbView.setDelegate(delegate);
        ubbView.setScrollView(scrollView);
        // Marks are applied only when the delegate is also a UbbMarkProcessor with a mark store.
        if (delegate != null && delegate instanceof UbbMarkProcessor) {
            UbbMarkProcessor markProcessor = (UbbMarkProcessor) delegate;
            if (markProcessor.getMarkStore() != null) {
                ubbView.setMarkList(markProcessor.getMarkStore().getMarks());
            }
        }
    }

    public final void renderUbb(String content, String type) {
        // With an empty type name no label tag is added.
        if (CollectionUtils2.isNotEmpty(type)) {
            content = ContentTemplates.insertContent(content, String.format("[questionType] %s [/questionType]", type));
        }

        UbbParser parser = new UbbParser();
        UbbDocumentBuilder builder = new UbbDocumentBuilder(new ElementFactory() {
            @Override
            public UbbNode createStyledNode(int tagId, String tag, StyleState styleState) {
                // -2 is the id the tag mapper below assigns to "questionType", so this branch
                // builds the marker node for the label.
                if (tagId == -2) return new QuestionTypeTag();
                else return ElementFactories.createStyledNode(this, tagId, tag, styleState);
            }
            @Override
            public UbbNode createNode(int tagId, String tag) {
                return ElementFactories.createNode(this, tagId, tag);
            }
            @Override
            public ElementUtils.Key getTagIdMapper() {
                ElementUtils.Key base = ElementFactories.getTagIdMapper(this);
                // Maps the custom questionType tag to its own id, other tags to the default ids
                return new ElementUtils.Key() {
                    @Override
                    public int getTagId(String tag) {
                        if (TextUtils.equals(tag, "questionType"))
                            return -2;
                        else
                            return base.getTagId(tag);
                    }
                };
            }
        });
        Document2 document = parser.parse(content, builder);
        // The render factory routes QuestionTypeTag nodes to TextTypeNode and all other nodes to
        // the default element views.
        ubbView.setUbb(document, new UbbClickListener(ubbView, new UbbInputRenderFactory() {
            @Override
            public SelectableBlock createBlock(UbbView ubbView, UbbNode node) {
                if (node instanceof QuestionTypeTag) return new TextTypeNode(ubbView, node);
                else return UbbElementFactory.createElementView(this, ubbView, node);
            }
        }));
    }

    /**
     * Marker node with no behaviour of its own; its type alone lets the render factory recognise
     * the label.
     */
    public static class QuestionTypeTag extends UbbNode {}

    /**
     * Draws the question-type label as a rounded badge; the hit-testing and selection methods
     * return empty lists, zero, null or false, so the label cannot be touched or selected.
     */
    public static class TextTypeNode extends SelectableBlock implements EditableBlock {
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Rect bounds = new Rect();
        public final RectF bgRect = new RectF();
        public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

        public TextTypeNode(UbbView ubbView, UbbNode source) {
            super(ubbView, source);
        }

        @Override
        public int getCount() {
            // Counts the characters of the owning node's text.
            return owner.getText().length();
        }

        @Override
        public String getTitleAt(int lineY, int offsetX) {
            return "";
        }

        @Override
        public List<Rect> getRects() {
            return Collections.singletonList(bounds);
        }

        @Override
        public int getIndexAt(int x0, int y0) {
            return 0;
        }

        @Override
        public boolean containsPoint(int x, int y) {
            // Returning false means touches on the label are never claimed by this block.
            return false;
        }

        @Override
        public SelectInfo getCellAt(int offsetX1, int offsetX2) {
            return null;
        }

        @Override
        public List<Rect> getRectsAt(int offsetX1, int offsetX2) {
            return Collections.emptyList();
        }

        @Override
        public void layout(int indent, int lineTop, int maxWidth, List<Rect> list) {
            // Reserves a block 45dp tall from indent to maxWidth at lineTop; getRects reports this
            // same rectangle.
            bounds.top = lineTop;
            bounds.left = indent;
            bounds.bottom = lineTop + DensityUtils.dpToPx(45);
            bounds.right = maxWidth;
        }
        @Override
        public void draw(Canvas canvas) {
            // First measures one body-text line, its font height plus line spacing, so the badge
            // can be centred within that height.
            textPaint.setTextSize(ubbView.getTextSize());
            textPaint.getFontMetrics(fontMetrics);
            int h = ubbView.getLineSpacing() + TextMetrics.getTextHeight(fontMetrics);

            // The badge text is 12dp, and the badge is its font height plus 6dp of padding.
            textPaint.setTextSize(DensityUtils.dpToPx(12));
            textPaint.getFontMetrics(fontMetrics);
            float tagH = TextMetrics.getTextHeight(fontMetrics) + DensityUtils.dpToPx(6);
            float tagW = textPaint.measureText(owner.getText());

            bgRect.left = bounds.left;
            // Width is the label text width plus 4dp on each side.
            bgRect.right = bgRect.left + tagW + DensityUtils.dpToPx(4) * 2;
            // Centres the badge in the body line: with h 60 and tagH 30, it spans bounds.top + 15
            // to bounds.top + 45.
            bgRect.top = bounds.top + (h - tagH) / 2;
            bgRect.bottom = bounds.top + (h + tagH) / 2;
            textPaint.setColor(ubbView.getResources().getColor(R.color.question_type_bg));
            canvas.drawRoundRect(bgRect, DensityUtils.dpToPx(4), DensityUtils.dpToPx(4), textPaint);

            textPaint.setColor(ubbView.getResources().getColor(R.color.fb_blue));
            textPaint.getFontMetrics(fontMetrics);
            // Text is centred horizontally, with its baseline placed so the glyph bottom sits 3dp
            // above the badge bottom.
            canvas
                    .drawText(owner.getText(), bgRect.left + (bgRect.width() - tagW) / 2, bgRect.bottom - DensityUtils.dpToPx(3) - fontMetrics.bottom, textPaint);
        }
    }
}
