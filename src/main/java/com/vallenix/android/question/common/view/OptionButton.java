/*
 * Renders one answer choice as a round letter button (single choice), a rounded-square letter
 * button (multiple choice) or a round true/false icon, in a question mode and a solution mode.
 * create picks the subclass, using an optional static factory first. Each subclass inflates its
 * layout in initLayout, and its bind methods repaint a CircleBg or RoundRecBg background. Each
 * background setter replaces all earlier drawing state and invalidates, so only the latest style
 * shows. The last question-mode value and state are kept so setEnabled and setItemState can redraw
 * them later.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.question.common.R;

import unnamed.DensityUtils;

/**
 * 题目选项圆，多选题选项块
 */

public abstract class OptionButton extends FbFrameLayout implements OptionPanel.StateView {

    /**
     * Records which bind method ran last; setEnabled only redraws when it is QUESTION.
     */
    public enum ButtonType {
        QUESTION,
        SOLUTION
    }

    /**
     * Stays null until the first bindQuestion or bindSolution, so an early setEnabled call skips
     * the redraw.
     */
    public ButtonType buttonType;
    /**
     * Last state passed to bindQuestion, with null already turned into IDLE; setEnabled replays
     * it.
     */
    public QuestionState questionState;

    /**
     * States an option can have while the question is being answered; getTextColor and each
     * bindQuestion choose colours from it.
     */
    public enum QuestionState{
        IDLE,
        SELECT,
        EXCLUDE,
    }

    /**
     * Marking states for the answer view; each subclass's bindSolution switches on them, and any
     * state it does not name falls to its default branch.
     */
    public enum SolutionState {
        SOLUTION_STATE_UNSELECTED,
        SOLUTION_STATE_UNSELECTED_OPTION_PANEL,
        SOLUTION_STATE_CORRECT,
        SOLUTION_STATE_INCORRECT,
        SOLUTION_STATE_MULTI_CORRECT_UNSELECTED;

        /**
         * True for exactly two states, the plain unselected one and the option-panel one;
         * SingleOptionButton uses it to pick between two text colours.
         */
        public boolean isUnselected() {
            return this == SOLUTION_STATE_UNSELECTED || this == SOLUTION_STATE_UNSELECTED_OPTION_PANEL;
        }
    }

    /**
     * A hook for supplying other buttons; returning null hands the choice back to create's own
     * switch.
     */
    public interface OptionButtonFactory {
        OptionButton create(Context context, OptionType optionType);
    }

    /**
     * Static, so one factory serves every create call in the process until setFactory replaces it.
     */
    public static OptionButtonFactory factory;

    /**
     * Tries the factory first and uses its button only when it is non-null. Otherwise it falls
     * back to a button it builds itself, so with no factory set, or a factory that returns null, a
     * button is still returned.
     */
    public static OptionButton create(Context context, OptionType optionType) {
        if (factory != null) {
            OptionButton button = factory.create(context, optionType);
            if (button != null) {
                return button;
            }
        }
        // Only TRUE_OR_FALSE and MULTI have their own classes; every other option type gets the
        // single-choice circle.
        switch (optionType) {
            case TRUE_OR_FALSE:
                return new TrueFalseOptionButton(context);
            case MULTI:
                return new MultiChoiceOptionButton(context);
            default:
                return new SingleOptionButton(context);
        }
    }

    public static void setFactory(OptionButtonFactory factory) {
        OptionButton.factory = factory;
    }

    /**
     * A null state counts as IDLE. EXCLUDE and SELECT each map to their own colour, and every
     * other state uses the normal option text colour.
     */
    public static int getTextColor(Context context, QuestionState questionState) {
        if (questionState == null) {
            questionState = QuestionState.IDLE;
        }
        int colorResId;
        switch (questionState) {
            case EXCLUDE:
                colorResId = R.color.option_button_text_exclude;
                break;
            case SELECT:
                colorResId = R.color.option_text_selected;
                break;
            default:
                colorResId = R.color.option_text;
                break;
        }
        return context.getResources().getColor(colorResId);
    }

    public OptionButton(Context context) {
        super(context);
    }

    public OptionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses draw the option for answering (bindQuestion) or for the answer view
     * (bindSolution), and must set buttonType so setEnabled knows which mode is showing.
     */
    public abstract void bindQuestion(String value, QuestionState questionState);
    public abstract void bindSolution(String value, SolutionState solutionState);

    /**
     * Letter inside a circle, backed by CircleBg, with a drop shadow turned on when the layout is
     * built.
     */
    public static class SingleOptionButton extends OptionButton {

        public TextView text;
        public CircleBg background;
        public String value;

        public SingleOptionButton(Context context) {
            super(context);
        }

        public SingleOptionButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public SingleOptionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Inflation must happen before any bind call, because the bind methods use text and
         * background straight away. Turning off child clipping lets the background's shadow blur
         * spill past its own bounds.
         */
        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            inflater.inflate(R.layout.question_single_option_btn, this);
            background = (CircleBg) findViewById(R.id.single_option_bg);
            text = (TextView) findViewById(R.id.single_option_text);
            setClipChildren(false);
            setClipToPadding(false);
            setShadow(true);
        }

        /**
         * The text colour comes from the state first and is then replaced by the disable colour if
         * the view is disabled. The value and state are saved for later redraws by setEnabled and
         * setItemState.
         */
        @Override
        public void bindQuestion(String optionValue, QuestionState questionState) {
            buttonType = ButtonType.QUESTION;
            value = optionValue;
            if (questionState == null) {
                questionState = QuestionState.IDLE;
            }
            QuestionState actualState = questionState;
            this.questionState = actualState;
            text.setText(optionValue);
            text.setTextColor(getTextColor(getContext(), questionState));
            // Disabled wins over every state: a disabled SELECT option is outlined in the disable
            // colour, not filled.
            if (!isEnabled()) {
                text.setTextColor(getResources().getColor(R.color.option_disable));
                background.setStrokeColor(getResources().getColor(R.color.option_disable));
            } else if (QuestionState.EXCLUDE == questionState) {
                background.setExcluded();
            } else if (QuestionState.SELECT == questionState) {
                background.setFillColor(getResources().getColor(R.color.option_question_bg));
            } else {
                background.setStrokeColor(getResources().getColor(R.color.option_question_border));
            }
        }

        /**
         * The text colour depends only on isUnselected, and the background is chosen by the switch
         * below.
         */
        @Override
        public void bindSolution(String optionValue, SolutionState solutionState) {
            buttonType = ButtonType.SOLUTION;
            value = optionValue;
            text.setTextColor(getResources().getColor(solutionState.isUnselected() ? R.color.option_solution_text_unselected : R.color.option_solution_text_selected));
            text.setText(optionValue);
            // The default branch covers SOLUTION_STATE_UNSELECTED and
            // SOLUTION_STATE_MULTI_CORRECT_UNSELECTED, which both get a plain light fill. Only the
            // option-panel state gets an outline instead.
            switch (solutionState) {
                default:
                    background.setFillColor(getResources().getColor(R.color.fb_catskill_white));
                    break;
                case SOLUTION_STATE_UNSELECTED_OPTION_PANEL:
                    background.setStrokeColor(getResources().getColor(R.color.option_question_border));
                    break;
                case SOLUTION_STATE_INCORRECT:
                    background.setFillColor(getResources().getColor(R.color.option_solution_bg_incorrect));
                    break;
                case SOLUTION_STATE_CORRECT:
                    background.setFillColor(getResources().getColor(R.color.option_solution_bg_correct));
                    break;
            }
        }

        /**
         * Shows a result as a straight-edged portion in STYLE_LINE, which CircleBg turns so it
         * grows from the left side. The text is white over it. percent is a fraction of the
         * circle, clamped by CircleBg to 0.2–0.9.
         */
        public void bindWaveResult(String text, float percent) {
            this.text.setTextColor(getResources().getColor(R.color.fb_white));
            this.text.setText(text);
            background.setWaveProgressAndStyle(getResources().getColor(R.color.option_solution_bg), percent, getResources().getColor(R.color.option_solution_bg_correct), CircleBg.STYLE_LINE);
        }

        /**
         * Like bindWaveResult but with STYLE_FILL, so the portion rises from the bottom with a
         * curved top edge. The circle's own fill and the portion use two percent colours.
         */
        public void bindPercentResult(String text, float percent) {
            this.text.setTextColor(getResources().getColor(R.color.option_solution_text_percent));
            this.text.setText(text);
            background.setWaveProgress(getResources().getColor(R.color.option_solution_bg_percent), percent, getResources().getColor(R.color.option_solution_bg_percent_correct));
        }

        /**
         * Redraws with the stored value and the new state, so it needs a bindQuestion to have run
         * first.
         */
        @Override
        public void setItemState(QuestionState questionState) {
            bindQuestion(value, questionState);
        }

        /**
         * Calls super first so that bindQuestion's isEnabled check sees the new flag, then replays
         * the saved question state. In solution mode the drawing is left as it is.
         */
        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            if (ButtonType.QUESTION == buttonType) {
                bindQuestion(value, questionState);
            }
        }

        /**
         * Passes the flag to CircleBg, which only redraws when the flag actually changes.
         */
        public void setShadow(boolean shadow) {
            background.setShadow(shadow);
        }

    }

    /**
     * Letter inside a rounded square, backed by RoundRecBg, with no shadow toggle.
     */
    public static class MultiChoiceOptionButton extends OptionButton {

        public TextView text;
        public RoundRecBg background;
        public String value;

        public MultiChoiceOptionButton(Context context) {
            super(context);
        }

        public MultiChoiceOptionButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public MultiChoiceOptionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            inflater.inflate(R.layout.question_multi_option_btn, this);
            background = (RoundRecBg) findViewById(R.id.multi_option_bg);
            text = (TextView) findViewById(R.id.multi_option_text);
            // A 1dp padding on every side, worked out in pixels for the screen density, insets the
            // square. With clipping off, the background's shadow can still draw outside it.
            int p = DensityUtils.dp2px(1.0F);
            setPadding(p, p, p, p);
            setClipChildren(false);
            setClipToPadding(false);
        }

        /**
         * Same order as the single-choice version: save value and state, set the text colour, then
         * let a disabled view override both text and background.
         */
        @Override
        public void bindQuestion(String optionValue, QuestionState questionState) {
            buttonType = ButtonType.QUESTION;
            value = optionValue;
            if (questionState == null) {
                questionState = QuestionState.IDLE;
            }
            QuestionState actualState = questionState;
            this.questionState = actualState;
            text.setText(optionValue);
            text.setTextColor(getTextColor(getContext(), questionState));
            if (!isEnabled()) {
                text.setTextColor(getResources().getColor(R.color.option_disable));
                background.setStrokeColor(getResources().getColor(R.color.option_disable));
            } else if (QuestionState.EXCLUDE == questionState) {
                background.setExcluded();
            } else if (QuestionState.SELECT == questionState) {
                background.setFillColor(getResources().getColor(R.color.option_question_bg));
            } else {
                background.setStrokeColor(getResources().getColor(R.color.option_question_border));
            }
        }

        /**
         * The text starts in the selected colour. Two branches below override it for states that
         * should look unselected or correct-but-missed.
         */
        @Override
        public void bindSolution(String optionValue, SolutionState solutionState) {
            buttonType = ButtonType.SOLUTION;
            text.setText(optionValue);
            text.setTextColor(getResources().getColor(R.color.option_solution_text_selected));
            // Correct and incorrect get solid fills. MULTI_CORRECT_UNSELECTED gets an outline and
            // text in the correct colour. The unselected and option-panel states fall to default
            // and get a neutral outline.
            switch (solutionState) {
                case SOLUTION_STATE_CORRECT:
                    background.setFillColor(getResources().getColor(R.color.option_solution_bg_correct));
                    break;
                case SOLUTION_STATE_INCORRECT:
                    background.setFillColor(getResources().getColor(R.color.option_solution_bg_incorrect));
                    break;
                default:
                    background.setStrokeColor(getResources().getColor(R.color.option_question_border));
                    text.setTextColor(getResources().getColor(R.color.option_solution_text_unselected));
                    break;
                case SOLUTION_STATE_MULTI_CORRECT_UNSELECTED:
                    background.setStrokeColor(getResources().getColor(R.color.option_solution_bg_correct));
                    text.setTextColor(getResources().getColor(R.color.option_solution_bg_correct));
                    break;
            }
        }

        @Override
        public void setItemState(QuestionState questionState) {
            bindQuestion(value, questionState);
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            if (ButtonType.QUESTION == buttonType) {
                bindQuestion(value, questionState);
            }
        }
    }

    /**
     * True/false choice drawn as an icon in a circle, with no text view.
     */
    public static class TrueFalseOptionButton extends OptionButton {

        public ImageView icon;
        public CircleBg background;
        public String value;

        public TrueFalseOptionButton(Context context) {
            super(context);
        }

        public TrueFalseOptionButton(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public TrueFalseOptionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            inflater.inflate(R.layout.question_true_or_false_option_btn, this);
            icon = (ImageView) findViewById(R.id.true_or_false_icon);
            background = (CircleBg) findViewById(R.id.single_option_bg);
            setClipChildren(false);
            setClipToPadding(false);
        }

        /**
         * Picks the icon from the value, then runs the same disabled/exclude/select/idle
         * background order as the other buttons. A disabled view only changes the outline here,
         * since there is no text.
         */
        @Override
        public void bindQuestion(String optionValue, QuestionState questionState) {
            buttonType = ButtonType.QUESTION;
            value = optionValue;
            if (questionState == null) {
                questionState = QuestionState.IDLE;
            }
            QuestionState actualState = questionState;
            this.questionState = actualState;
            // Only the exact string "true" shows the true icon; anything else, including null,
            // shows the false icon.
            if ("true".equals(optionValue)) {
                icon.setImageResource(R.drawable.question_option_true_selector);
            } else {
                icon.setImageResource(R.drawable.question_option_false_selector);
            }
            if (!isEnabled()) {
                background.setStrokeColor(getResources().getColor(R.color.option_disable));
            } else if (QuestionState.EXCLUDE == questionState) {
                background.setExcluded();
            } else if (QuestionState.SELECT == questionState) {
                background.setFillColor(getResources().getColor(R.color.option_question_bg));
            } else {
                background.setStrokeColor(getResources().getColor(R.color.option_question_border));
            }
        }

        /**
         * Sets the icon's selected flag so its drawable can change look: selected for correct and
         * incorrect, not selected for every other state.
         */
        @Override
        public void bindSolution(String optionValue, SolutionState solutionState) {
            buttonType = ButtonType.SOLUTION;
            value = optionValue;
            if ("true".equals(optionValue)) {
                icon.setImageResource(R.drawable.question_option_true_selector);
            } else {
                icon.setImageResource(R.drawable.question_option_false_selector);
            }
            switch (solutionState) {
                default:
                    icon.setSelected(false);
                    background.setStrokeColor(getResources().getColor(R.color.option_question_border));
                    break;
                case SOLUTION_STATE_INCORRECT:
                    icon.setSelected(true);
                    background.setFillColor(getResources().getColor(R.color.option_solution_bg_incorrect));
                    break;
                case SOLUTION_STATE_CORRECT:
                    icon.setSelected(true);
                    background.setFillColor(getResources().getColor(R.color.option_solution_bg_correct));
                    break;
            }
        }

        @Override
        public void setItemState(QuestionState questionState) {
            bindQuestion(value, questionState);
        }

        /**
         * As in the other buttons, super runs first and a redraw only happens after a
         * question-mode bind.
         */
        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            if (ButtonType.QUESTION == buttonType) {
                bindQuestion(value, questionState);
            }
        }
    }

    /**
     * Draws a rounded square whose side is the canvas width, in one of three styles: fill,
     * outline, or outline with a diagonal cross-out line. The style is set through update.
     */
    public static class RoundRecBg extends View {

        /**
         * Converted from dp to pixels once, when the class loads; 5dp at density 2 gives a 10px
         * corner radius.
         */
        public static final int CORNER_RADIUS = DensityUtils.dp2px(5.0F);
        public static final int DEFAULT_STROKE_WIDTH = DensityUtils.dp2px(1.0F);
        public Paint paint = new Paint();
        public RectF rect = new RectF();

        /**
         * Drawing state that onDraw reads; update always writes all four fields together.
         */
        public int strokeWidth;
        public int strokeColor;
        public int fillColor;
        public boolean excluded;

        public RoundRecBg(Context context) {
            this(context, null);
        }

        public RoundRecBg(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RoundRecBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * The stroke width becomes 0, so onDraw skips the outline and the excluded flag is
         * cleared.
         */
        public void setFillColor(int fillColor) {
            update(fillColor, 0, 0, false);
        }

        public void setStrokeColor(int strokeColor) {
            update(0, DEFAULT_STROKE_WIDTH, strokeColor, false);
        }

        public void setExcluded() {
            update(0, DEFAULT_STROKE_WIDTH, getResources().getColor(R.color.option_question_exclude_border), true);
        }

        /**
         * Overwrites every field rather than merging, so a fill after an exclude leaves no outline
         * or cross-out behind. It then calls invalidate to request onDraw.
         */
        public final void update(int fillColor, int strokeWidth, int strokeColor, boolean excluded) {
            this.fillColor = fillColor;
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
            this.excluded = excluded;
            invalidate();
        }

        /**
         * Draws in three passes sharing one Paint: fill with shadow, then an optional outline,
         * then an optional diagonal. Each pass resets the style and colour it needs.
         */
        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST); // 设置背景透明
            int width = canvas.getWidth();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            // The height is taken from the width, so the shape is always square and fills from the
            // top-left corner.
            rect.set(0, 0, width, width);
            // The shadow uses the fill's RGB at 12% of its alpha: an opaque fill (alpha 255) gives
            // shadow alpha 30. A fill colour of 0 (outline-only states) gives a fully clear
            // shadow.
            paint.setShadowLayer(DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(6.0F), Color.argb((int) (Color.alpha(fillColor) * 0.12F), Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)));
            canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
            paint.clearShadowLayer();
            // Inset by half the stroke width so the line, which is centred on the edge, stays
            // inside the square. For width 3 the integer division gives inset 1.
            if (strokeWidth > 0) {
                int inset = strokeWidth / 2;
                rect.set(inset, inset, width - inset, width - inset);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
            }

            // The cross-out goes from the top-left to the bottom-right corner in the outline
            // colour. drawLine uses the stroke width no matter what the paint style is.
            if (excluded) {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawLine(0, 0, width, width, paint);
            }
        }
    }

    /**
     * Circular background that can show a fill, an outline, a diagonal cross-out, a partial
     * portion rising from the bottom with a curved or straight edge, and an optional shadow.
     */
    public static class CircleBg extends View {

        public enum Style {
            FILL,
            WAVE,
            LINE
        }

        /**
         * int style codes used by update and onDraw; STYLE_LINE switches to the straight, rotated
         * portion that SingleOptionButton.bindWaveResult asks for.
         */
        private static final int STYLE_FILL = 0;
        private static final int STYLE_LINE = 1;
        public static final int DEFAULT_STROKE_WIDTH = DensityUtils.dp2px(1.0F);
        public Paint paint;
        public RectF rect;
        public int strokeWidth;
        public int strokeColor;
        public int fillColor;
        /**
         * Always stored after clampProgress, so it stays between 0.2 and 0.9.
         */
        public float progress;
        public int waveColor;
        public int style;
        public boolean excluded;
        public Path wavePath;
        public boolean shadow;

        public CircleBg(Context context) {
            this(context, null);
        }

        public CircleBg(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * The paint, path and rect are made once and reused by every onDraw call.
         */
        public CircleBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint = new Paint();
            paint.setAntiAlias(true);
            wavePath = new Path();
            rect = new RectF();
        }

        /**
         * 获取弧的起始角度和旋转角度
         *
         * @param progress 进度
         * @return 起始角度和旋转角度
         */
        public static float[] getArcAngles(float progress) {
            // Example for progress 0.25: acos((0.5-0.25)/0.5) = acos(0.5) = 60°, so the arc starts
            // at 30° and sweeps 120°. That is the lower arc from 30° to 150°, where Android angles
            // run clockwise from the positive x axis.
            float angles[] = new float[2];
            if (progress < 0.5) {
                // The angle from acos is in radians and becomes degrees through /2/π·360.
                float ar = (float) (Math.acos((0.5F - progress) / 0.5F) / 2 / Math.PI * 360);
                angles[0] = 90f - ar;           // 弧起始角度
                angles[1] = 2 * ar;             // 弧旋转角度
            } else if (progress == 0.5) {
                angles[0] = 0f;                 // 弧起始角度
                angles[1] = 180f;               // 弧旋转角度
            } else {
                // Example for progress 0.75: asin(0.5) = 30°, so the start is 330° and the sweep
                // is 240°. The arc runs through the bottom and ends at 210°, enclosing the larger
                // filled part.
                float ar = (float) (Math.asin((progress - 0.5F) / 0.5F) / 2 / Math.PI * 360);
                angles[0] = 360f - ar;          // 弧起始角度
                angles[1] = 180f + 2 * ar;      // 弧旋转角度
            }
            return angles;
        }

        /**
         * 获取波浪上两个点的坐标
         *
         * @param radius    原半径
         * @param progress  液体进度
         * @return 左点坐标，右点坐标
         */
        public static float[] getWavePoints(int radius, float progress) {
            // Example with radius 50 and progress 0.25: diam 100 and y = 75. The chord half-length
            // is sqrt(50² − 25²) ≈ 43.3, giving points (6.7, 75) and (93.3, 75).
            float lrp[] = new float[4];
            float diam = (float) radius * 2;
            // Canvas y grows downward, so a progress of 0 puts the level at the bottom edge (diam)
            // and 1 puts it at the top (0).
            float y = (1f - progress) * diam;   // 波浪水平线y坐标
            float chl;                          // 弦的半长
            if (progress < 0.5) {
                chl = getChordHalfLength(radius, diam * (0.5f - progress));
            } else if (progress == 0.5) {
                chl = radius;
            } else {
                chl = getChordHalfLength(radius, diam * (progress - 0.5f));
            }
            lrp[0] = radius - chl;
            lrp[1] = y;
            lrp[2] = radius + chl;
            lrp[3] = y;
            return lrp;
        }

        /**
         * 获取弦的半长
         *
         * @param half_d 半径
         * @param r      弦心距
         * @return 半长
         */
        public static float getChordHalfLength(float half_d, float r) {
            // Pythagoras: a chord at distance r from the centre of a circle with radius half_d has
            // half-length sqrt(half_d² − r²).
            return (float) Math.sqrt(Math.pow(half_d, 2) - Math.pow(r, 2));
        }

        /**
         * A fill with stroke width 0 and STYLE_FILL clears any outline, cross-out and wave colour.
         */
        public void setFillColor(int fillColor) {
            setFillAndStroke(fillColor, 0, 0);
        }

        public void setWaveProgress(int fillColor, float progress, int waveColor) {
            setWaveProgressAndStyle(fillColor, progress, waveColor, STYLE_FILL);
        }

        /**
         * Stroke and excluded are cleared, so the result view shows only the fill plus the
         * portion.
         */
        public void setWaveProgressAndStyle(int fillColor, float progress, int waveColor, int style) {
            update(fillColor, 0, 0, progress, waveColor, style, false);
        }

        public void setFillAndStroke(int fillColor, int strokeWidth, int strokeColor) {
            update(fillColor, strokeWidth, strokeColor, 0, 0, STYLE_FILL, false);
        }

        /**
         * Overwrites every field, so each setter fully replaces the earlier look. A progress of 0
         * from the plain setters is clamped to 0.2, so onDraw still builds the portion path, but
         * with a wave colour of 0 it paints nothing visible.
         */
        public void update(int fillColor, int strokeWidth, int strokeColor, float progress, int waveColor, int style, boolean excluded) {
            this.fillColor = fillColor;
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
            this.progress = clampProgress(progress);
            this.waveColor = waveColor;
            this.style = style;
            this.excluded = excluded;
            invalidate();
        }

        public void setStrokeColor(int strokeColor) {
            setFillAndStroke(0, DEFAULT_STROKE_WIDTH, strokeColor);
        }

        /**
         * An outline in the exclude colour plus the diagonal line, with a fill colour of 0 so the
         * inside stays clear.
         */
        public void setExcluded() {
            update(0, DEFAULT_STROKE_WIDTH, getResources().getColor(R.color.option_question_exclude_border), 0, 0, STYLE_FILL, true);
        }

        /**
         * postInvalidate is only posted when the flag changes, so setting the same value again
         * does no redraw.
         */
        public void setShadow(boolean shadow) {
            boolean changed = this.shadow != shadow;
            this.shadow = shadow;
            if (changed) {
                postInvalidate();
            }
        }

        /**
         * Passes run in order: fill with an optional shadow, an optional outline, the portion,
         * then the optional cross-out. All share one Paint whose fields each pass sets again.
         */
        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST); // 设置背景透明
            int width = canvas.getWidth();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            rect.set(0, 0, width, width);
            // Clears any shader before adding the shadow layer. The shadow colour is the fill at
            // 12% of its alpha, so an opaque fill gives alpha 30.
            if (shadow) {
                paint.setShader(null);
                paint.setShadowLayer(DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(6.0F), Color.argb((int) (Color.alpha(fillColor) * 0.12F), Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)));
            }
            canvas.drawOval(rect, paint);
            if (shadow) {
                paint.clearShadowLayer();
            }
            if (strokeWidth > 0) {
                int inset = strokeWidth / 2;
                rect.set(inset, inset, width - inset, width - inset);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawOval(rect, paint);
            }

            // The portion is built from a chord at the level (getWavePoints) plus the matching arc
            // below it (getArcAngles). Both are worked out from half the canvas width as the
            // radius.
            if (progress > 0.0001F && progress < 0.9999F) {
                paint.setColor(this.waveColor);
                // 获取参数
                wavePath.reset();
                float[] arcAngles = getArcAngles(progress);
                float[] waveCoordinate = getWavePoints(width / 2, progress);
                // The midpoint of the two chord ends; since they lie symmetrically around the
                // centre, this equals the radius.
                float waveMidX = waveCoordinate[0] + ((waveCoordinate[2] - waveCoordinate[0]) / 2);
                float waveLeftY = waveCoordinate[1];
                // The bend height peaks at progress 0.5 and shrinks toward the edges. With width
                // 100 and progress 0.25, waveMidX is 50, the vertical offset 6.25 and the
                // horizontal offset 12.5. The control points are then (37.5, 68.75) and (62.5,
                // 81.25), rising on the left and dipping on the right.
                float verticalOffset = waveMidX / 2 * (0.5f - Math.abs(0.5f - progress));
                float horizontalOffset = waveMidX / 2 * 0.5f;
                float controlX1 = waveMidX - horizontalOffset;
                float controlY1 = waveLeftY - verticalOffset;
                float controlX2 = waveMidX + horizontalOffset;
                float controlY2 = waveLeftY + verticalOffset;
                // 绘制波浪
                wavePath.moveTo(waveCoordinate[0], waveCoordinate[1]);
                // STYLE_LINE joins the chord ends with a straight line. Other styles use two
                // quadratic curves meeting at the chord midpoint.
                if (style == STYLE_LINE) {
                    wavePath.lineTo(waveCoordinate[2], waveCoordinate[3]);
                } else {
                    wavePath.quadTo(controlX1, controlY1, waveMidX, waveLeftY);
                    wavePath.quadTo(controlX2, controlY2, waveCoordinate[2], waveCoordinate[3]);
                }
                // The arc starts exactly at the right chord end (at 30° for progress 0.25, the
                // point (93.3, 75)) and sweeps clockwise through the bottom to the left end, so
                // close() seals the shape.
                wavePath.arcTo(rect, arcAngles[0], arcAngles[1]);
                wavePath.close();
                if (style != STYLE_LINE) {
                    // 填充波浪
                    canvas.drawPath(wavePath, paint);
                } else {
                    // Turning the canvas 90° clockwise about the centre moves the bottom portion
                    // to the left side. save/restore keeps the rotation from affecting the
                    // cross-out drawn next.
                    canvas.save();
                    canvas.rotate(90, rect.centerX(), rect.centerY());   // 将原图像旋转90°
                    canvas.drawPath(wavePath, paint);
                    canvas.restore();
                }
            }

            // Drawn last so the cross-out sits on top of the fill, outline and portion.
            if (excluded) {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawLine(0, 0, width, width, paint);
            }
        }

        /**
         * Keeps progress within 0.2–0.9: 0.05 becomes 0.2 and 0.95 becomes 0.9, so the portion is
         * never drawn empty or full.
         */
        public final float clampProgress(float progress) {
            if (progress < 0.2f) {
                progress = 0.2f;
            } else if (progress > 0.9f) {
                progress = 0.9f;
            }
            return progress;
        }
    }

}
