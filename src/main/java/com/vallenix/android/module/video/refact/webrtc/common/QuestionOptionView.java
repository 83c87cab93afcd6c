/*
 * Shows the answer choices of a video question as a row of lettered buttons inside a horizontal
 * scroll area, with a submit button and a pair of collapse and expand toggles. loadQuestion picks
 * a single- or multi-select group and the matching option view type from the question, builds one
 * option view per option index, registers each with the group and marks those found in the saved
 * answer. The group's selection-changed callback drives whether submit is enabled, and a submit
 * tap hands the group's current selection to the answer listener. initLayout inflates and binds
 * the views, so every other method relies on it having run first.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.MultiSelectGroup;
import unnamed.SelectGroup;
import unnamed.SelectListener;
import unnamed.SelectableOption;
import unnamed.SingleSelectGroup;
import unnamed.StyleAware;
import unnamed.ValueConsumer;
import unnamed.ViewUtils;

public class QuestionOptionView extends FbLinearLayout implements StyleAware {
    @BindView(R.id.question_view_root)
    public View rootView;
    @BindView(R.id.question_collapse)
    public View collapseView;
    @BindView(R.id.question_expand)
    public View expandView;
    @BindView(R.id.question_content_area)
    public View contentArea;
    @BindView(R.id.question_option_container_scroll)
    public HorizontalScrollView optionScrollView;
    @BindView(R.id.question_option_container)
    public LinearLayout optionContainer;
    @BindView(R.id.question_submit)
    public RoundCornerButton submitView;
    /**
     * Replaced on every loadQuestion call; while it is null, submit taps do nothing.
     */
    public ValueConsumer<List<Integer>> answerListener;
    /**
     * Null until the first loadQuestion call, which is why getAnswer and onOptionSelected check it
     * before use.
     */
    public SelectGroup optionAdapter;

    public QuestionOptionView(Context context) {
        super(context);
    }

    public QuestionOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyStyle(int flavor) {
        // The flavor argument is not read; the same dimension is used as both the left and the
        // right margin of the scroll view.
        int optionPadding = getResources().getDimensionPixelSize(R.dimen.video_question_option_margin);
        ViewUtils.setMargins(optionScrollView, optionPadding, 0, optionPadding, 0);
        optionContainer.setDividerDrawable(getResources().getDrawable(R.drawable.video_question_option_item_divider));
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflates into this layout, so ButterKnife.bind must come after it; the ids it looks up
        // exist only once the inflated tree is attached.
        inflater.from(context).inflate(R.layout.video_question_option_view, this);
        ButterKnife.bind(this);

        // The answer is read when the tap happens, so it reflects the selection at that moment.
        this.submitView.setOnClickListener(v -> {
            if (answerListener != null) {
                answerListener.accept(getAnswer());
            }
        });
        this.collapseView.setOnClickListener(v -> {
            collapseOptions();
        });
        this.expandView.setOnClickListener(v -> {
            expandOptions();
        });
    }

    public void collapseOptions() {
        // The visibility swap waits for onAnimationEnd so the content stays visible while it
        // slides out; the two toggle fades below start at the same time as the slide.
        AnimUtils.startAnimation(contentArea, R.anim.video_question_collapse_translate_out, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentArea.setVisibility(View.GONE);
                expandView.setVisibility(View.VISIBLE);
                collapseView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AnimUtils.startAnimation(collapseView, R.anim.video_question_collapse_alpha_out, null);
        AnimUtils.startAnimation(expandView, R.anim.video_question_collapse_alpha_in, null);
    }

    /**
     * Mirror of collapseOptions: the content is made VISIBLE before the slide-in so it can animate,
     * the toggles swap once it ends, and the toggle fades run alongside it.
     */
    public void expandOptions() {
        contentArea.setVisibility(View.VISIBLE);
        AnimUtils.startAnimation(contentArea, R.anim.video_question_collapse_translate_in, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentArea.setVisibility(View.VISIBLE);
                expandView.setVisibility(View.GONE);
                collapseView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AnimUtils.startAnimation(collapseView, R.anim.video_question_collapse_alpha_in, null);
        AnimUtils.startAnimation(expandView, R.anim.video_question_collapse_alpha_out, null);
    }

    /**
     * Both the group type and the option view type are chosen from isSingleOption, so a group is
     * only ever filled with views of its own kind.
     */
    public void loadQuestion(VideoQuestion question, List<Integer> savedAnswer, ValueConsumer<List<Integer>> answerListener) {
        this.answerListener = answerListener;
        // Clears the option views of the previous question; the previous group is dropped and
        // replaced, not reused.
        optionContainer.removeAllViews();
        if (question.isSingleOption()) {
            optionAdapter = new SingleSelectGroup<>();
        } else {
            optionAdapter = new MultiSelectGroup();
        }

        // Whenever the group reports a change, submit is enabled only if the selection is
        // non-empty.
        optionAdapter.setOnSelectionChangedListener((selected) -> {
            updateSubmitState(CollectionUtils2.isNotEmpty(selected));
        });

        SelectableOption view;
        FbLinearLayout entry;
        // Each option is identified by its index, which is also the value that ends up in the
        // submitted answer. Example: with optionNum 4 and savedAnswer [2], indices 0 to 3 are
        // built and only index 2 renders as selected.
        for (int i = 0; i < question.optionNum; ++i) {
            if (question.isSingleOption()) {
                SingleOptionView v = new SingleOptionView(getContext());
                entry = v;
                view = v;
            } else {
                MultiOptionView v = new MultiOptionView(getContext());
                entry = v;
                view = v;
            }

            // The view is registered with the group, then added to the container at wrap-content
            // size, and only after that bound to its index and saved state.
            optionAdapter.addOption(view);
            ViewUtils.addWrapContentView(optionContainer, entry);
            view.bind(i, isOptionSelected(savedAnswer, i));
        }

        // Submit always starts disabled, even with a saved answer; only a later selection-changed
        // callback from the group can enable it.
        updateSubmitState(false);
    }

    public final void updateSubmitState(boolean enabled) {
        this.submitView.setEnabled(enabled);
        // The enabled background matches the text and border color used for a selected option.
        this.submitView.withBackgroundColor(enabled ? 0xff3c7cfc : 0xffd5d8db);
    }

    public void setStateChangeListener(ValueConsumer<List<Integer>> listener) {
    }

    /**
     * Selects or unselects the option at the index as a tap on it would.
     */
    public void onOptionSelected(int index) {
        // Does nothing before the first loadQuestion, because no group exists yet.
        if (optionAdapter != null) {
            optionAdapter.toggle(index);
        }
    }


    /**
     * A null or empty answer yields false; otherwise this is a list lookup on the boxed index.
     * Example: answer [0, 2] with index 2 gives true, and with index 1 gives false.
     */
    public static boolean isOptionSelected(List<Integer> answer, int index) {
        if (CollectionUtils2.isEmpty(answer)) {
            return false;
        }
        return answer.contains(index);
    }

    /**
     * Falls back to a new empty list when no question has been loaded, so the listener receives an
     * empty list rather than null from this branch.
     */
    private List<Integer> getAnswer() {
        if (optionAdapter != null)
            return optionAdapter.getSelected();

        return new ArrayList<>();
    }

    /**
     * Circular option button; it differs from MultiOptionView in its corner radius and in
     * refreshState going through bind.
     */
    public static class SingleOptionView extends FbLinearLayout implements SelectableOption<Integer> {
        public RoundCornerButton optionButton;
        public int optionIndex;
        public boolean selected;
        public SelectListener selectListener;

        public SingleOptionView(Context context) {
            super(context);
        }

        public SingleOptionView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SingleOptionView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Going through bind also replaces the click listener, not just the colors.
         */
        @Override
        public void refreshState(boolean selected) {
            bind(optionIndex, selected);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater,
                                  AttributeSet attrs) {
            super.initLayout(context, inflater, attrs);
            optionButton = new RoundCornerButton(context);
            optionButton.setTextSize(15);
            optionButton.setGravity(Gravity.CENTER);
            optionButton.withBorderWidth(DimenUtils.dpToPx(1));
            // A radius of half the 34dp size turns the square button into a circle (17dp radius).
            int size = DimenUtils.dpToPx(34);
            optionButton.withRadius(size / 2);
            ViewUtils.addViewWithSize(this, optionButton, size, size);
        }

        @Override
        public Integer getOptionData() {
            return optionIndex;
        }

        /**
         * Stores the index and state on the view, so the click handler, getOptionData and
         * isChecked all read what was last rendered.
         */
        public final void renderOption(int index, boolean selected) {
            this.optionIndex = index;
            this.selected = selected;
            optionButton.setText(QuestionView.indexToLetter(index));
            if (selected) {
                optionButton.withBackgroundColor(0xfff4f7ff);
                optionButton.setTextColor(0xff3c7cfc);
                optionButton.withBorderColor(0xff3c7cfc);
            } else {
                optionButton.withBackgroundColor(0xfff8f8fd);
                optionButton.setTextColor(0xffc6ccda);
                optionButton.withBorderColor(0xfff8f8fd);
            }
        }

        @Override
        public void bind(Integer data, boolean selected) {
            renderOption(data, selected);
            this.setOnClickListener(v -> {
                this.selected = !this.selected;
                renderOption(data, this.selected);
                if (this.selectListener != null) {
                    this.selectListener.onSelectChanged(this.selected);
                }
            });
        }

        @Override
        public void setSelectListener(SelectListener listener) {
            this.selectListener = listener;
        }

        @Override
        public boolean isChecked() {
            return selected;
        }
    }

    /**
     * Option button with 6dp rounded corners; refreshState here only re-renders and leaves the
     * click listener set by bind in place.
     */
    public static class MultiOptionView extends FbLinearLayout implements SelectableOption<Integer> {
        public RoundCornerButton optionButton;
        public int optionIndex;
        public boolean selected;
        public SelectListener selectListener;

        public MultiOptionView(Context context) {
            super(context);
        }

        public MultiOptionView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MultiOptionView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void refreshState(boolean selected) {
            renderOption(optionIndex, selected);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater,
                                  AttributeSet attrs) {
            super.initLayout(context, inflater, attrs);
            optionButton = new RoundCornerButton(context);
            optionButton.setTextSize(15);
            optionButton.setGravity(Gravity.CENTER);
            optionButton.withBorderWidth(DimenUtils.dpToPx(1));
            int size = DimenUtils.dpToPx(34);
            optionButton.withRadius(DimenUtils.dpToPx(6));
            ViewUtils.addViewWithSize(this, optionButton, size, size);
        }

        @Override
        public Integer getOptionData() {
            return optionIndex;
        }

        public final void renderOption(int index, boolean selected) {
            this.optionIndex = index;
            this.selected = selected;
            optionButton.setText(QuestionView.indexToLetter(index));
            if (selected) {
                optionButton.withBackgroundColor(0xfff4f7ff);
                optionButton.setTextColor(0xff3c7cfc);
                optionButton.withBorderColor(0xff3c7cfc);
            } else {
                optionButton.withBackgroundColor(0xfff8f8fd);
                optionButton.setTextColor(0xffc6ccda);
                optionButton.withBorderColor(0xfff8f8fd);
            }
        }

        /**
         * Same toggle as SingleOptionView: flip the state, re-render, then report the new state to
         * the select listener.
         */
        @Override
        public void bind(Integer data, boolean selected) {
            renderOption(data, selected);
            this.setOnClickListener(v -> {
                this.selected = !this.selected;
                renderOption(data, this.selected);
                if (this.selectListener != null) {
                    this.selectListener.onSelectChanged(this.selected);
                }
            });
        }

        @Override
        public void setSelectListener(SelectListener listener) {
            this.selectListener = listener;
        }

        @Override
        public boolean isChecked() {
            return this.selected;
        }
    }

}
