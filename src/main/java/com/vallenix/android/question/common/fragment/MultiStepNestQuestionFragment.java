/*
 * Shows a question made of ordered steps in a ViewPager under its reading material, where some
 * steps are answered inside step views and others by marking words in the material. showQuestion
 * builds an AnswerState2 from the saved answer and then renders the question. fillQuestionContent
 * lays out an optional step progress bar and the pager, whose StepPagerAdapter writes into that
 * same state. MarkActionHandler turns selections and mark taps on the material into answers for
 * the pager's current page. Every answer change rebuilds a whole ArgumentAnswer and passes it to
 * the question provider to save; a finished step or a blank mark moves on to the next step or
 * question.
 */
package com.vallenix.android.question.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.MultiStepNestQuestionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.GroupAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.MaterialPanel;
import com.vallenix.android.question.common.view.argument.StepProgressView;
import com.vallenix.android.question.common.view.yanyu.MinHeightWrapContentViewPager;
import com.vallenix.android.question.common.view.yanyu.StepQuestionView;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.MarkListUtils;
import unnamed.MarkUtils;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.SelectInfo;
import unnamed.ToastUtils;
import unnamed.UbbViewFactory;
import unnamed.ValueProvider;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

/**
 * 多步骤嵌套题，Type: 87.
 *
 * @see StepQuestionView
 */
public class MultiStepNestQuestionFragment extends BaseQuestionFragment {
    /**
     * Root container returned by both createView and getContainer, so the base class fills
     * question content into this same layout.
     */
    public LinearLayout rootLayout;
    /**
     * Created only when there is more than one step, so every use of it first checks for null.
     */
    public StepProgressView progressView;
    /**
     * Shared by the page-change listener, goToNextStep and the mark handler, which reads its
     * current item as the active step index.
     */
    public MinHeightWrapContentViewPager viewPager;
    public StepPagerAdapter pagerAdapter;
    /**
     * Material text view that is rebuilt for the selected step; it is first assigned when the
     * material panel asks for its content view.
     */
    public UbbView ubbView;
    /**
     * Per-step answer store; showQuestion must assign it before content is filled, because
     * fillQuestionContent passes this field into the adapter.
     */
    public AnswerState2 answerState;

    @Override
    public LinearLayout getContainer() {
        return rootLayout;
    }

    @Override
    public void onVisibilityChanged(boolean isInVisible) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(getContext());
        // The two -1 values are MATCH_PARENT, so the root fills its parent in both directions.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return rootLayout;
    }

    public static boolean isMultiStepNest(Question question) {
        // Type 87 is the marker this fragment handles, as the class comment states.
        return question.getType() == 87;
    }

    public static Fragment newInstance(long questionId, String resultSummary) {
        Fragment fragment = new MultiStepNestQuestionFragment();
        Bundle args = BaseQuestionFragment.createArguments(questionId, resultSummary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fillQuestionContent(LinearLayout layout, Question question, Answer answer) {
        layout.removeAllViews();
        // Accessory type 114 carries the step list; without it, or with no steps, the layout is
        // left empty.
        MultiStepNestQuestionAccessory accessory = AccessoryUtils.findGenericByType(question.getAccessories(), 114);
        if (accessory == null || CollectionUtils.isEmpty(accessory.getStepReadings())) {
            return;
        }
        List<MultiStepNestQuestionAccessory.Step> steps = accessory.getStepReadings();
        if (CollectionUtils.isEmpty(steps)) {
            return;
        }
        List<String> stepNames = new ArrayList<>();
        // Step names in pager order feed the progress bar, so bar index i always maps to pager
        // page i.
        for (int i = 0; i < steps.size(); i++) {
            stepNames.add(steps.get(i).getStepName());
        }
        if (steps.size() > 1) {
            // 顶部步骤展示进度条
            progressView = new StepProgressView(layout.getContext());
            progressView.setSteps(stepNames, 0);
            // Tapping a step in the bar jumps the pager to that page, which then fires
            // onPageSelected and moves the bar highlight.
            progressView.setStepClickedCallback(integer -> viewPager.setCurrentItem(integer));
        }

        viewPager = new MinHeightWrapContentViewPager(layout.getContext());
        viewPager.setMinHeight(DensityUtils.dp(300));
        // An offscreen limit equal to the step count keeps every page alive, so the text views for
        // step type 1012 stay attached and their adapter callbacks keep updating them while other
        // pages are shown.
        viewPager.setOffscreenPageLimit(steps.size());
        // Only an isCompleted flag of true advances; answer edits that do not complete the step
        // stay on the current page.
        pagerAdapter = new StepPagerAdapter(steps, answerState, (answer1, isCompleted) -> {
            if (isCompleted) {
                goToNextStep(question);
            }
        });
        // Binding sets the adapter and adds the adapter's own page listener before the one below,
        // so both run on each page change.
        pagerAdapter.bindPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (progressView != null)
                   progressView.setSteps(stepNames, position);
                // The first entry of the materials list wins over the single material field,
                // matching the material the panel shows.
                Material material = !CollectionUtils.isEmpty(question.materials) ? question.materials.get(0) : question.material;
                // Rebuilds the material view for the newly selected step, so its marks reflect
                // that step's answer and not the previous one.
                MarkUtils.createUbbView(getContext(), ubbView, material, answerState, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The progress bar is added first so it sits above the pager, with 5dp side margins and
        // 20dp above.
        if (progressView != null) {
            ViewUtils.addMatchWidthWrapHeightView(layout, progressView);
            ViewUtils.setMargins(progressView, DensityUtils.dp(5), DensityUtils.dp(20), DensityUtils.dp(5), 0);
        }
        ViewUtils.addMatchWidthWrapHeightView(layout, viewPager);
        ViewUtils.setTopMargin(viewPager, DensityUtils.dp(15));
    }

    public final void goToNextStep(Question question) {
        // With three steps and the pager on page 1, this moves to page 2; on page 2 it is the last
        // page, so the else branch runs.
        if (viewPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            // The 100 ms delay lets the last answer update settle before the host switches to the
            // question right after this one in the provider order.
            viewPager.postDelayed(() -> {
                if (getQuestionHost() != null) {
                    getQuestionHost().setIndex(questionProvider.indexOfQuestion(question.id) + 1);
                }
            }, 100);
        }
    }

    @Override
    public void showQuestion(Question question) {
        MultiStepNestQuestionAccessory accessory = AccessoryUtils.findGenericByType(question.getAccessories(), 114);
        if (accessory == null || CollectionUtils.isEmpty(accessory.getStepReadings())) {
            return;
        }

        // The stored answer is reused only when it is an ArgumentAnswer; any other type starts the
        // steps with no answers.
        Answer answer = questionProvider.getUserAnswers().getAnswerOf(question.getId());//获取答案信息
        answerState = new AnswerState2(accessory, answer instanceof ArgumentAnswer ? (ArgumentAnswer) answer : null,
                ans -> questionProvider.saveAnswer(question.getId(), ans));
        super.renderQuestion(question, new UbbViewFactory.MaterialRenderCallback() {
            @Override
            public UbbView.Delegate createElementDelegate(Activity activity, Question question, Material material) {
                // Mark actions read the pager's current item as the step index, and a finished
                // blank mark calls goToNextStep.
                return new MultiStepNestQuestionFragment.MarkActionHandler(getActivity(), answerState, material,
                        () -> viewPager.getCurrentItem(), integer -> goToNextStep(question));
            }

            @Override
            public View createMaterialView(Context context, Material material, UbbView.Delegate delegate) {
                MaterialPanel panel = new MaterialPanel(context);
                panel.setMaterial(material, delegate, tmpMaterial -> {
                    // The material view starts at step 0, matching the pager's first page.
                    ubbView = MarkUtils.createUbbView(getContext(), ubbView, material, answerState, 0);
                    return ubbView;
                });
                return panel;
            }
        });
    }

    /**
     * Called by the adapter after a step view reports an answer; isCompleted is the step view's
     * needScroll flag and decides whether to advance.
     */
    public interface BlankAnswerListener {
        void onAnswerChanged(BlankFillingAnswer answer, boolean isCompleted);
    }

    /**
     * Builds one page per step; step types 1007, 1008, 1010 and 1011 are answered in a
     * StepQuestionView, while 1009 and 1012 show text because they are answered by marking the
     * material.
     */
    public static class StepPagerAdapter extends PagerAdapter {

        public final List<MultiStepNestQuestionAccessory.Step> steps;
        public final AnswerState2 answerState;
        public final BlankAnswerListener listener;
        /**
         * Callbacks keyed by page position; each step view answer change calls all of them with
         * the page that changed, and a later instantiation of the same position replaces the
         * earlier callback.
         */
        public final Map<Integer, Consumer<Integer>> pendingCallbacks = new HashMap<>();

        public StepPagerAdapter(List<MultiStepNestQuestionAccessory.Step> steps, AnswerState2 answerState,
                                BlankAnswerListener listener) {
            this.steps = steps;
            this.answerState = answerState;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return steps.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's own view is the key object returned by instantiateItem, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MultiStepNestQuestionAccessory.Step step = steps.get(position);
            // A step with no stored answer passes null into the step data builder.
            Answer answer = answerState.getAnswer(position);
            switch (step.getStepType()) {
                case 1007:
                case 1008:
                case 1010:
                case 1011: {
                    StepQuestionView stepQuestionView = new StepQuestionView(container.getContext());
                    stepQuestionView.setData(MarkUtils.buildStepData(step, answer, null), 0, (ans, needScroll) -> {
                        // The answer is stored before the listener runs, so goToNextStep and the
                        // saved ArgumentAnswer both see the new value.
                        answerState.setAnswer(position, ans);
                        if (listener != null) {
                            listener.onAnswerChanged(ans, needScroll);
                        }
                        for (Consumer<Integer> callback : pendingCallbacks.values()) {
                            callback.accept(position);
                        }
                    });
                    stepQuestionView.setPadding(DensityUtils.dp(20), 0, DensityUtils.dp(20), 0);
                    container.addView(stepQuestionView);
                    // The position tag lets bindPager find this view again when its page is
                    // selected.
                    stepQuestionView.setTag(position);
                    return stepQuestionView;
                }
                case 1009: {
                    TextView textView = new TextView(container.getContext());
                    // Plain prompt text; the answer itself comes from marking one word in the
                    // material.
                    textView.setText(steps.get(position).getStepContent());
                    textView.setTextColor(container.getResources().getColor(R.color.fb_black));
                    textView.setTextSize(17);
                    textView.setPadding(DensityUtils.dp(20), 0, DensityUtils.dp(20), 0);
                    ViewUtils.addMatchWidthWrapHeightView(container, textView);
                    ViewUtils.setTopMargin(textView, DensityUtils.dp(20));
                    return textView;
                }
                case 1012: {
                    // 添加一个 callback，以便同步更新这个 view。
                    TextView textView = new TextView(container.getContext());
                    Consumer<Integer> reactiveConsumer = pagerPosition -> {
                        // Pages of type 1012 react only to the step just before them, e.g. the
                        // page at position 3 updates only when page 2 reports a change.
                        if (pagerPosition != position - 1) {
                            // 仅监听上一步的回调
                            return;
                        }
                        // The text shows the word picked in the previous step, or a notice that
                        // none was chosen, followed by this step's own content.
                        String markedWord = MarkUtils.getMarkedWord(steps, answerState.getAnswer(position - 1), position);
                        SpanUtils builder = new SpanUtils();
                        if (CollectionUtils2.isEmptyString(markedWord)) {
                            builder.append("你未选择横线处填入的词语\n");
                        } else {
                            builder.append("你填入的词是：");
                            builder.append(markedWord);
                            builder.setBold();
                            builder.setForegroundColor(container.getResources().getColor(R.color.fb_blue));
                            builder.append("\n");
                        }
                        builder.append(step.getStepContent());
                        textView.setText(builder.create());
                    };

                    // 手动触发一次。
                    reactiveConsumer.accept(position - 1);
                    pendingCallbacks.put(position, reactiveConsumer);

                    textView.setTextColor(container.getResources().getColor(R.color.fb_black));
                    textView.setTextSize(17);
                    textView.setLineSpacing(DensityUtils.dp(4), 1);
                    textView.setPadding(DensityUtils.dp(20), 0, DensityUtils.dp(20), 0);
                    ViewUtils.addMatchWidthWrapHeightView(container, textView);
                    ViewUtils.setTopMargin(textView, DensityUtils.dp(20));
                    return textView;
                }
                default: {
                    // Step types not listed above produce a blank view.
                    return new View(container.getContext());
                }
            }
        }

        public void bindPager(ViewPager pager) {
            pager.setAdapter(this);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Finds the page by the Integer tag set in instantiateItem; text pages carry
                    // no tag, so the check below skips them.
                    View view = pager.findViewWithTag(position);
                    if (!(view instanceof StepQuestionView)) {
                        return;
                    }
                    StepQuestionView stepQuestionView = (StepQuestionView) view;
                    // Each time a step view's page is selected, it is scrolled back to its first
                    // child.
                    stepQuestionView.scrollToChild(0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Handles selections and mark taps in the material text, applying them to whichever step the
     * index supplier reports as current.
     */
    public static class MarkActionHandler implements UbbView.Delegate {

        public final ValueProvider<Integer> indexSupplier;
        public final PopupMenu popupMenu;
        public final Activity activity;
        public final AnswerState2 answerState;
        public final Material material;
        public final Consumer<Integer> onIndexChanged;

        public MarkActionHandler(Activity activity, AnswerState2 answerState, Material material,
                                 ValueProvider<Integer> indexSupplier, Consumer<Integer> onIndexChanged) {
            this.activity = activity;
            this.answerState = answerState;
            this.material = material;
            this.indexSupplier = indexSupplier;
            popupMenu = new PopupMenu(activity);
            this.onIndexChanged = onIndexChanged;
        }

        @Override
        public void onSelectionChanged(UbbView ubbView, SelectInfo selectInfo, List<Rect> bounds) {
            // Steps other than types 1009 and 1012 do not take marks, so no menu appears for them.
            if (!answerState.isMarkable(indexSupplier.get())) {
                return;
            }
            View contentView = LayoutInflater.from(activity).inflate(R.layout.question_ubb_mark_answer_menu, null);
            ViewHelper2 help = new ViewHelper2(contentView);
            help.setText(R.id.menu_action, "确认");

            help.setOnClickListener(R.id.menu_action, v -> {
                // The mark spans exactly the selected range; its color value is passed through as
                // given.
                MarkInfo markInfo = MarkUtils.createMarkInfo(selectInfo.start, selectInfo.end, 0x333C7CFC);
                int i = indexSupplier.get();
                switch (answerState.getStep(i).getStepType()) {
                    case 1009: {
                        // 判断下之前是否填过答案了。
                        Answer answer = answerState.getAnswer(i);
                        boolean collide = false;
                        // Collision means the current step already has a blank answer with at
                        // least one entry, which the new mark will overwrite.
                        if (answer instanceof BlankFillingAnswer
                                && CollectionUtils2.isNotEmptyArray(((BlankFillingAnswer) answer).getBlanks())) {
                            collide = true;
                        }
                        Pair<Integer, String> pair = MarkUtils.resolveMarkWord(material, markInfo);
                        // If the selection does not resolve to a word, nothing changes and no
                        // notice is shown.
                        if (pair == null) {
                            break;
                        }
                        if (collide) {
                            ToastUtils.show("本题答案唯一，已为你删除之前的答案");
                        }
                        // Only one mark is kept for this step type, so the list is replaced and
                        // not appended to.
                        ubbView.setMarkList(Collections.singletonList(markInfo));
                        answerState.setBlankAnswer(i, pair.first, pair.second);
                        // After a word is chosen the handler asks to advance, which leads to
                        // goToNextStep.
                        onIndexChanged.accept(indexSupplier.get());
                        break;
                    }
                    case 1012: {
                        // Step type 1012 gathers several marks, so the new mark is added to the
                        // marks already shown.
                        List<MarkInfo> markList = new LinkedList<>();
                        if (CollectionUtils2.isNotEmpty(ubbView.getMarkList())) {
                            markList.addAll(ubbView.getMarkList());
                        }
                        markList.add(markInfo);

                        // 保存信息。
                        MarkListUtils.persist(markList);
                        ubbView.setMarkList(markList);
                        // The answer is rebuilt from the whole mark list, so it always matches
                        // what is drawn.
                        saveMarkedItems(markList, indexSupplier.get());
                        break;
                    }
                }
                // Clearing the selection and closing the menu happen on every path, including when
                // no word resolved.
                ubbView.clearSelection();
                popupMenu.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            popupMenu.setContentView(contentView);
            popupMenu.showAt(bounds);
        }

        @Override
        public void onMarkTap(UbbView ubbView, MarkInfo markInfo, List<Rect> bounds) {
            if (!answerState.isMarkable(indexSupplier.get())) {
                return;
            }

            View contentView = LayoutInflater.from(activity).inflate(R.layout.question_ubb_mark_answer_menu, null);
            ViewHelper2 help = new ViewHelper2(contentView);
            help.setText(R.id.menu_action, "删除");

            help.setOnClickListener(R.id.menu_action, v -> {
                int i = indexSupplier.get();
                switch (answerState.getStep(i).getStepType()) {
                    case 1009: {
                        // Removing the single mark also clears the blank answer: a blank index of
                        // -1 makes setBlankAnswer remove the step's answer.
                        ubbView.setMarkList(Collections.emptyList());
                        answerState.setBlankAnswer(indexSupplier.get(), -1, null);
                        break;
                    }
                    case 1012: {
                        // Only the tapped mark is dropped, and the rest are saved again as the new
                        // answer.
                        List<MarkInfo> markList = MarkListUtils.remove(ubbView.getMarkList(), markInfo);
                        ubbView.setMarkList(markList);

                        // 保存信息。
                        saveMarkedItems(markList, indexSupplier.get());
                        break;
                    }
                }
                ubbView.clearSelection();
                popupMenu.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The delete menu is drawn black with a soft shadow; the shadow color is passed
            // through as given.
            popupMenu.setPaintConfigurator(paint -> {
                paint.setColor(ubbView.getResources().getColor(R.color.fb_black));
                paint.setShadowLayer(DensityUtils.dp(4), 0, DensityUtils.dp(1), 0x52808080);
            });
            popupMenu.setContentView(contentView);
            popupMenu.showAt(bounds);
        }

        @Override
        public void onMarkLongPress(UbbView ubbView, MarkInfo markInfo, List<Rect> bounds) {

        }

        @Override
        public void onSelectionTap(UbbView ubbView) {
        }

        /**
         * Each mark is split into single-character ranges, e.g. a mark from 4 to 7 resolves ranges
         * 4-5, 5-6 and 6-7, and any range that resolves to no word is skipped.
         */
        public final void saveMarkedItems(List<MarkInfo> markedInfoList, int index) {
            List<GroupAnswer.MarkedItem> answers = new LinkedList<>();
            for (MarkInfo markInfo : markedInfoList) {
                for (int i = markInfo.start; i < markInfo.end; i++) {
                    Pair<Integer, String> pair = MarkUtils.resolveMarkWord(material, new MarkInfo(i, i + 1));
                    if (pair != null) {
                        GroupAnswer.MarkedItem item = new GroupAnswer.MarkedItem();
                        item.setIndex(pair.first);
                        item.setWord(pair.second);
                        answers.add(item);
                    }
                }
            }
            answerState.setMarkedItems(index, answers);
        }
    }

    /**
     * Holds answers keyed by step index and reports the full combined answer after each change.
     */
    public static class AnswerState2 {
        /**
         * Keys are step positions; a missing key means that step has no answer yet.
         */
        public final Map<Integer, Answer> answers = new HashMap<>();
        public final Consumer<Answer> onAnswerChanged;
        public final MultiStepNestQuestionAccessory accessory;

        public AnswerState2(MultiStepNestQuestionAccessory accessory, ArgumentAnswer answer,
                             Consumer<Answer> onAnswerChanged) {
            this.accessory = accessory;
            this.onAnswerChanged = onAnswerChanged;
            restoreAnswers(answer);
        }

        /**
         * The saved list is read by position, so entry i is restored as the answer of step i.
         */
        public final void restoreAnswers(ArgumentAnswer answer) {
            if (answer == null) {
                return;
            }
            if (!CollectionUtils2.isEmpty(answer.getAnswers())) {
                for (int i = 0; i < answer.getAnswers().size(); i++) {
                    answers.put(i, answer.getAnswers().get(i));
                }
            }
        }

        /**
         * Only step types 1009 and 1012 accept marks in the material.
         */
        public boolean isMarkable(int index) {
            switch (accessory.getStepReadings().get(index).getStepType()) {
                case 1009:
                case 1012:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * A null answer removes the step's entry; both paths then report a freshly built
         * ArgumentAnswer.
         */
        public void setAnswer(int index, Answer answer) {
            if (answer == null) {
                answers.remove(index);
            } else {
                answers.put(index, answer);
            }
            if (onAnswerChanged != null) {
                onAnswerChanged.accept(buildArgumentAnswer());
            }
        }

        public Answer getAnswer(int index) {
            return answers.get(index);
        }

        public void setBlankAnswer(int index, int blankIndex, String word) {
            // Calls for steps of any type but 1009 are ignored.
            if (accessory.getStepReadings().get(index).getStepType() != 1009) {
                return;
            }
            // A negative index or empty word clears the step; otherwise, e.g. index 3 and word
            // "x", the answer holds the blanks "3" and "x".
            if (blankIndex < 0 || CollectionUtils2.isEmptyString(word)) {
                setAnswer(index, null);
            } else {
                String[] blanks = {String.valueOf(blankIndex), word};
                BlankFillingAnswer answer = new BlankFillingAnswer();
                answer.setBlanks(blanks);
                setAnswer(index, answer);
            }
        }

        public void setMarkedItems(int index, List<GroupAnswer.MarkedItem> items) {
            // An existing answer is reused and its item list replaced, so the step keeps the same
            // answer object.
            GroupAnswer answer = (GroupAnswer) getAnswer(index);
            if (answer == null) {
                answer = new GroupAnswer();
            }
            answer.setAnswers(items);
            setAnswer(index, answer);
        }

        public List<GroupAnswer.MarkedItem> getMarkedItems(int index) {
            // An index past the last step yields an empty list, not an exception.
            if (index >= accessory.getStepReadings().size()) {
                return Collections.emptyList();
            }
            switch (accessory.getStepReadings().get(index).getStepType()) {
                case 1009: {
                    Answer answer = getAnswer(index);
                    if (answer instanceof BlankFillingAnswer) {
                        BlankFillingAnswer blankAnswer = (BlankFillingAnswer) answer;
                        // Reads back the pair written by setBlankAnswer, e.g. "3" and "x" give an
                        // item with index 3 and word "x"; a non-numeric first entry falls back to
                        // index 0.
                        if (blankAnswer.getBlankCount() == 2) {
                            String blankIndexStr = blankAnswer.getBlanks()[0];
                            int blankIndex = 0;
                            if (!TextUtils.isEmpty(blankIndexStr) && TextUtils.isDigitsOnly(blankIndexStr)) {
                                blankIndex = Integer.parseInt(blankIndexStr);
                            }
                            String markedWord = blankAnswer.getBlanks()[1];

                            GroupAnswer.MarkedItem markedItem = new GroupAnswer.MarkedItem();
                            markedItem.setIndex(blankIndex);
                            markedItem.setWord(markedWord);
                            return Collections.singletonList(markedItem);
                        }
                    }
                    break;
                }
                case 1012: {
                    Answer answer = getAnswer(index);
                    if (answer instanceof GroupAnswer) {
                        GroupAnswer groupAnswer = (GroupAnswer) answer;
                        // An empty or missing item list falls through to the empty result.
                        if (CollectionUtils2.isNotEmpty(groupAnswer.getAnswers())) {
                            List<GroupAnswer.MarkedItem> markedItems = groupAnswer.getAnswers();
                            if (markedItems != null) {
                                return markedItems;
                            }
                        }
                    }
                    break;
                }
                default: {

                }
            }
            return Collections.emptyList();
        }

        public MultiStepNestQuestionAccessory.Step getStep(int stepIndex) {
            return accessory.getStepReadings().get(stepIndex);
        }

        /**
         * Builds one entry per step in order, with empty placeholders for unanswered steps, e.g.
         * steps of types 1007, 1012 and 1009 with only step 0 answered give that answer, an empty
         * GroupAnswer and an empty BlankFillingAnswer.
         */
        public final Answer buildArgumentAnswer() {
            List<Answer> args = new ArrayList<>();
            for (int i = 0; i < accessory.getStepReadings().size(); i++) {
                Answer answer = answers.get(i);
                if (answer != null) {
                    args.add(answer);
                } else {
                    MultiStepNestQuestionAccessory.Step step = accessory.getStepReadings().get(i);
                    // Steps of type 1012 get a GroupAnswer placeholder, and all other types get a
                    // BlankFillingAnswer.
                    if (step.getStepType() != 1012) {
                        args.add(new BlankFillingAnswer());
                    } else {
                        args.add(new GroupAnswer());
                    }
                }
            }
            ArgumentAnswer answer = new ArgumentAnswer();
            answer.setAnswers(args);
            return answer;
        }
    }
}
