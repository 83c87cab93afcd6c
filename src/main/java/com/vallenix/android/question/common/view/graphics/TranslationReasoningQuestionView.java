/*
 * Shows a translation-reasoning question as a strip of SVG thumbnails above a pager of full-size
 * SVG pages, with main pages first and filling pages after them. bindAccessory wires it together:
 * one ReasoningSvgProvider, backed by an AccessorySvgSource and a shared BlankSelectionState,
 * feeds both adapters. A thumbnail tap moves the pager, and a page change moves the thumbnail
 * highlight through pageChangeListener. On a filling page the user selects a node in the SVG and
 * then taps a numbered option, which records the node's blank id under that page and option. The
 * thumbnail is then redrawn and the whole answer is rebuilt for answerCallback. SVG files load
 * asynchronously, and both adapters are refreshed when loading completes so that pages which found
 * no file can retry.
 */
package com.vallenix.android.question.common.view.graphics;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.accessory.TranslationReasoningSVGAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.SvgRender;
import unnamed.ClickLogFunction;
import unnamed.PositionedText;
import unnamed.SvgResource;
import unnamed.DensityUtils;
import unnamed.SvgRenderListener;
import unnamed.ThrowableHolder;
import unnamed.TaskListener;
import unnamed.ToastUtils;
import unnamed.StringUtils2;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.FileUtils3;
import unnamed.SvgTextStyle;
import unnamed.SymmetryLineUtils;
import unnamed.AttachAwareSvgLoader;
import unnamed.SvgCache;
import unnamed.CollectionUtils2;
import unnamed.SvgDocumentRender;
import unnamed.Consumer;

public class TranslationReasoningQuestionView extends FbFrameLayout {

    /**
     * Fetches the accessory's SVGs in the background; the listener given in bindAccessory
     * refreshes both adapters on completion so pages rebind and find their files through SvgCache.
     */
    public final AttachAwareSvgLoader svgLoader = new AttachAwareSvgLoader(this);
    /**
     * Moves the thumbnail highlight to whichever page the pager settles on, whether it was reached
     * by a swipe or by a thumbnail tap.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (thumbnailAdapter != null) {
                thumbnailAdapter.setCurrentIndex(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Both adapters are recreated on each bindAccessory call and share one provider and selection
     * state.
     */
    public ReasoningItemAdapter thumbnailAdapter;
    public DetailPagerAdapter pagerAdapter;
    /**
     * Run by the next-question button; a click does nothing beyond logging while this is unset.
     */
    public Runnable nextQuestionCallback;
    /**
     * Receives a freshly built BlankFillingAnswer after each option toggle.
     */
    public Consumer<Answer> answerCallback;
    public RecyclerView itemRecyclerView;

    public TranslationReasoningQuestionView(Context context) {
        super(context);
    }

    public TranslationReasoningQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslationReasoningQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.question_translation_reasoning_view, this);
        itemRecyclerView = findViewById(R.id.reasoning_items);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // Puts a 15dp gap to the left of each thumbnail except the one at adapter position 0, so
        // spacing appears only between items.
        itemRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                if (index != 0) {
                    outRect.left = DensityUtils.dpToPx(15.0F);
                }
            }
        });
        final View nextButton = findViewById(R.id.next_question);
        nextButton.setOnClickListener(v -> {
            if (nextQuestionCallback != null) {
                nextQuestionCallback.run();
            }
            // Reports the click to the analytics auto-track helper after the callback has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Needs initLayout to have set itemRecyclerView. Page positions run over main SVGs and then
     * filling SVGs, and the selection state keys its blanks by those same positions, starting at
     * the main count.
     */
    public void bindAccessory(TranslationReasoningSVGAccessory accessory, BlankFillingAnswer answer) {
        // The adapters are assigned later in this method, so the null checks cover a completion
        // that arrives before then. A later notifyDataSetChanged rebinds thumbnails and, because
        // getItemPosition returns POSITION_NONE, recreates each page so loadSvg can retry files
        // that were missing.
        svgLoader.loadSvgs(accessory, new TaskListener() {
            @Override
            public void onComplete() {
                if (thumbnailAdapter != null) {
                    thumbnailAdapter.notifyDataSetChanged();
                }
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            // Errors are not acted on; a page whose file never appears keeps an SVG view with no
            // renderer set.
            @Override
            public void onResult(ThrowableHolder throwable) {
            }
        });
        // Filling pages start right after the main pages, so blank indices begin at mainSvgCount.
        // For example, 2 main and 3 filling SVGs with optionCount 4 give blanks 2, 3 and 4, each
        // with options "1" to "4".
        int mainSvgCount = CollectionUtils2.isNotEmpty(accessory.getMainSvgs()) ? accessory.getMainSvgs().size() : 0;
        BlankSelectionState initialState = new BlankSelectionState();
        initialState.initialize(mainSvgCount, accessory.getFillingSvgs().size(), answer, accessory.getOptionCount());
        AccessorySvgSource accessorySvgSource = new AccessorySvgSource(accessory);
        ReasoningSvgProvider svgProvider = new ReasoningSvgProvider(accessorySvgSource, initialState);

        ViewPager viewPager = findViewById(R.id.detail_svg_view_pager);
        // Opens on the first filling page, which is the first page with options; with 2 main SVGs
        // that is position 2.
        int mainSvgCount2 = AccessorySvgSource.getMainSvgCountOf(accessorySvgSource);
        // A thumbnail tap only moves the pager, and the highlight then follows through
        // pageChangeListener.
        thumbnailAdapter = new ReasoningItemAdapter(
                svgProvider,
                viewPager::setCurrentItem);
        thumbnailAdapter.setCurrentIndex(mainSvgCount2);
        itemRecyclerView.setAdapter(thumbnailAdapter);
        pagerAdapter = new DetailPagerAdapter(
                svgProvider, pos -> {
            if (thumbnailAdapter != null) {
                thumbnailAdapter.refreshSelected();
            }
            if (answerCallback != null) {
                answerCallback.accept(initialState.buildAnswer());
            }
        }, (svgView, position) -> {
            // Render callbacks from a detail page also redraw the highlighted thumbnail.
            if (thumbnailAdapter != null) {
                thumbnailAdapter.refreshSelected();
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        // Keeps all pages alive, so swiping never destroys and re-inflates a page and its option
        // row.
        viewPager.setOffscreenPageLimit(accessorySvgSource.getTotalCount());
        viewPager.setCurrentItem(mainSvgCount2);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public void setNextQuestionCallback(Runnable nextQuestionCallback) {
        this.nextQuestionCallback = nextQuestionCallback;
    }

    public void setOnAnswerChangeCallback(Consumer<Answer> answerCallback) {
        this.answerCallback = answerCallback;
    }

    /**
     * Thumbnail strip with one small SVG per page; the item at currentIndex is shown as selected.
     */
    public static class ReasoningItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ReasoningSvgProvider svgProvider;
        public final Consumer<Integer> selectListener;
        public int currentIndex;
        /**
         * Holder last bound at currentIndex; refreshSelected redraws only this one.
         */
        public RecyclerView.ViewHolder selectedHolder;

        public ReasoningItemAdapter(ReasoningSvgProvider svgProvider, Consumer<Integer> selectListener) {
            this.svgProvider = svgProvider;
            this.selectListener = selectListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_reasoning_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            // Remembers the holder for the current page so that a later option change can redraw
            // just that thumbnail.
            if (currentIndex == position) {
                selectedHolder = holder;
            }
            holder.itemView.setSelected(currentIndex == position);
            holder.itemView.setOnClickListener(v -> {
                // Tapping the thumbnail that is already current only logs the click.
                if (currentIndex == position) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (selectListener != null) {
                    selectListener.accept(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            SVGView svgView = holder.itemView.findViewById(R.id.reasoning_item_svg);
            // A null listener gives the 12dp text size and leaves the view non-interactive in
            // bindSvg.
            svgProvider.bindSvg(svgView, position, null);
        }

        @Override
        public int getItemCount() {
            return svgProvider.getCount();
        }

        /**
         * Rebinding all items is what moves both the selected state and selectedHolder to the new
         * index.
         */
        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
            notifyDataSetChanged();
        }

        /**
         * postInvalidate makes the SVG redraw, and its label function reads the selection state
         * when it runs, so new assignments show without a rebind.
         */
        public void refreshSelected() {
            if (selectedHolder != null) {
                View svgView = selectedHolder.itemView.findViewById(R.id.reasoning_item_svg);
                svgView.postInvalidate();
            }
        }

    }

    /**
     * Full-size pages; each one pairs an SVG that can take touches with a row of option buttons
     * for that page.
     */
    public static class DetailPagerAdapter extends PagerAdapter {

        public final Consumer<Integer> selectListener;
        public final ReasoningSvgProvider svgProvider;
        /**
         * Passed to bindSvg for every page, and being non-null is what gives pager pages 22dp text
         * and lets filling pages accept touches.
         */
        public final SvgRenderListener svgRenderer;

        public DetailPagerAdapter(ReasoningSvgProvider svgProvider, Consumer<Integer> selectListener, SvgRenderListener svgRenderer) {
            this.svgProvider = svgProvider;
            this.selectListener = selectListener;
            this.svgRenderer = svgRenderer;
        }

        @Override
        public int getCount() {
            return svgProvider.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        // Pages are always rebuilt when the data set changes
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.question_detail_svg, container, false);
            // The tag lets a pager that measures by page, such as WrapContentViewPager, find this
            // view from its position.
            view.setTag(position);
            container.addView(view);
            SVGView svgView = view.findViewById(R.id.svg_detail);
            svgProvider.bindSvg(svgView, position, svgRenderer);
            FbFlowLayout optionLayout = view.findViewById(R.id.reasoning_options);
            renderOptions(optionLayout, position, svgView);
            return view;
        }

        /**
         * Options come from the selection state for this page, and only filling pages have an
         * entry there.
         */
        public final void renderOptions(ViewGroup optionLayout, int position, SVGView svgView) {
            BlankSelectionState selectionState = ReasoningSvgProvider.getSelectionState(svgProvider);
            List<String> options = ReasoningSvgProvider.getSelectionState(svgProvider).getOptions(position);
            optionLayout.removeAllViews();
            if (CollectionUtils2.isEmpty(options)) {
                // Placeholder options keep the layout height while staying hidden
                options = new LinkedList<>();
                // The dummy count comes from the accessory because main pages have no entry in
                // optionsByBlank; with optionCount 3 the hidden row holds "0", "1" and "2".
                int optionCount = AccessorySvgSource.getAccessory(ReasoningSvgProvider.getSvgSource(svgProvider)).getOptionCount();
                for (int i = 0; i < optionCount; i++) {
                    options.add(String.valueOf(i));
                }
                optionLayout.setVisibility(INVISIBLE);
            }
            for (String option : options) {
                RoundCornerButton optionView = (RoundCornerButton) LayoutInflater.from(optionLayout.getContext())
                        .inflate(R.layout.question_flow_option_item, optionLayout, false);
                optionView.setText(option);
                optionView.setTextSize(16.0F);
                optionView.setTypeface(Typeface.DEFAULT_BOLD);
                // An option shows as selected when it is assigned to any node on this page, not
                // only the node that is currently selected.
                optionView.setSelected(selectionState.hasSelection(position, option));
                optionLayout.addView(optionView);
                optionView.setOnClickListener(v -> {
                    // The selected node is kept in the cached SvgResource, so the user must first
                    // tap a node in this page's SVG.
                    SvgResource svgDocument = svgProvider.loadSvg(position);
                    if (svgDocument == null || svgDocument.getSelectedNode() == null) {
                        ToastUtils.show("请先在题目中选中作答目标");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Maps the selected node to its blank id within the document; a node without
                    // one is refused in the same way.
                    String blankId = SymmetryLineUtils.getBlankId(svgDocument.getSelectedNode(),
                            svgDocument.getRootNode());
                    if (TextUtils.isEmpty(blankId)) {
                        ToastUtils.show("请先在题目中选中作答目标");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // An option tapped on a new node is assigned to that node, which moves it off
                    // any other node. Tapping it again on the same node removes it, so each option
                    // of a page labels at most one node.
                    boolean selected = selectionState.toggleSelection(position, blankId, option);
                    optionView.setSelected(selected);
                    // Redraws the page so that the node labels show the change.
                    svgView.postInvalidate();
                    if (selectListener != null) {
                        selectListener.accept(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are plain views returned by instantiateItem, so removing the view is the only
            // cleanup; parsed documents stay cached in the provider.
            container.removeView((View) object);
        }

    }

    /**
     * Lazily parses and caches one SvgResource per page index, and builds the renderer that labels
     * nodes from the selection state.
     */
    public static class ReasoningSvgProvider {
        public final AccessorySvgSource accessory;
        public final BlankSelectionState selectionState;
        /**
         * Filled only by loadSvg; a position whose file was missing has no entry, so a later call
         * tries again.
         */
        public final Map<Integer, SvgResource> svgCache = new HashMap<>();

        public ReasoningSvgProvider(AccessorySvgSource accessory, BlankSelectionState selectionState) {
            this.accessory = accessory;
            this.selectionState = selectionState;
        }

        /**
         * Renders one page into svgView and leaves the view untouched while the file is absent.
         * The listener decides the role: null for thumbnails, the detail render listener for pager
         * pages.
         */
        public void bindSvg(SVGView svgView, int position, SvgRenderListener listener) {
            SvgResource svgDocument = loadSvg(position);
            if (svgDocument != null) {
                boolean isEnabled = true;
                boolean enableInteraction = listener != null;
                // True on filling pages; main pages get a null label function.
                boolean isMainLabel = accessory.isDetailIndex(position);
                // On detail pages each node is labelled with the options assigned to it
                ClickLogFunction<PositionedText, String> labelFunction = !isMainLabel ? null : symmetryLineId -> {
                    if (!accessory.isDetailIndex(position)) {
                        return symmetryLineId.getText();
                    } else {
                        // Reads the cached document so that node-to-blank lookups use the same
                        // tree the selection was made in. A node with options 1 and 3 assigned to
                        // it is labelled "1 3", and a node with no options gets an empty label.
                        SvgResource document = svgCache.get(position);
                        String blankId = document == null ? null : SymmetryLineUtils.getBlankId(symmetryLineId,
                                document.getRootNode());
                        List<String> selectedOptions = selectionState.getMatchingOptions(position, blankId);
                        return CollectionUtils2.isEmpty(selectedOptions) ? "" :
                                StringUtils2.join(selectedOptions, " ");
                    }
                };
                // 22dp for pager pages and 12dp for thumbnails.
                int textSize = DensityUtils.dp2px(enableInteraction ? 22.0F : 12.0F);
                SvgRender svgRender = new SvgDocumentRender(svgDocument,
                        new SvgTextStyle(textSize, labelFunction));
                svgRender.setRenderListener(listener);
                svgView.setSvgRender(svgRender);
                // Only filling pages in the pager accept touches, and this is how a node gets
                // selected before an option is tapped.
                svgView.setInteractive(!isMainLabel || !enableInteraction ? false : isEnabled);
            }
        }

        /**
         * Returns the parsed page from the map when present; otherwise it parses the local file
         * and stores the result, returning null while the file is absent.
         */
        public SvgResource loadSvg(int position) {
            SvgResource svgDocument = svgCache.get(position);
            if (svgDocument != null) {
                return svgDocument;
            }
            // The accessory's path is mapped through SvgCache to a local file; without that file
            // nothing is cached.
            File svgFile = SvgCache.cacheFileFor(accessory.getSvgPath(position));
            if (!FileUtils3.isFileExists(svgFile)) {
                return null;
            }
            svgDocument = SvgCache.parseSvg(svgFile);
            svgCache.put(position, svgDocument);
            return svgDocument;
        }

        public int getCount() {
            return accessory.getTotalCount();
        }

        public static AccessorySvgSource getSvgSource(ReasoningSvgProvider provider) {
            return provider.accessory;
        }

        public static BlankSelectionState getSelectionState(ReasoningSvgProvider provider) {
            return provider.selectionState;
        }
    }

    /**
     * Holds, for each filling page, its option labels and the blank id that each option is
     * assigned to.
     */
    public static class BlankSelectionState {
        /**
         * Page index to option labels "1" to optionCount; only filling pages are present.
         */
        public final Map<Integer, List<String>> optionsByBlank = new HashMap<>();
        /**
         * Key from makeKey, for example page 2 and option "3" give "2-3", mapped to the assigned
         * blank id; a missing key means the option is unassigned.
         */
        public final Map<String, String> answersByKey = new HashMap<>();

        public static String makeKey(int blank, String option) {
            return String.format("%s-%s", blank, option);
        }

        /**
         * With no pages or no options, the blanks array is left unset.
         */
        public BlankFillingAnswer buildAnswer() {
            BlankFillingAnswer blankFillingAnswer = new BlankFillingAnswer();
            List<String> selectedAnswers = collectAnswers();
            if (CollectionUtils2.isNotEmpty(selectedAnswers)) {
                String[] answers = new String[selectedAnswers.size()];
                selectedAnswers.toArray(answers);
                blankFillingAnswer.setBlanks(answers);
            }
            return blankFillingAnswer;
        }

        /**
         * Flattens assignments in ascending page order and then option order, giving count ×
         * optionCount entries with null for unassigned options. This is the layout that initialize
         * reads back; for example, pages 2 and 3 with options "1" and "2" give the values of keys
         * 2-1, 2-2, 3-1 and 3-2.
         */
        public List<String> collectAnswers() {
            if (CollectionUtils2.isEmpty(optionsByBlank.keySet())) {
                return Collections.emptyList();
            }
            List<Integer> optionIds = new LinkedList<>(optionsByBlank.keySet());
            Collections.sort(optionIds);
            List<String> selectedAnswers = new LinkedList<>();
            for (Integer optionId : optionIds) {
                for (String option : optionsByBlank.get(optionId)) {
                    String key = makeKey(optionId, option);
                    selectedAnswers.add(answersByKey.get(key));
                }
            }
            return selectedAnswers;
        }

        public String getAnswerValue(int blank, String option) {
            String key = makeKey(blank, option);
            return answersByKey.get(key);
        }

        public List<String> getOptions(int blank) {
            return optionsByBlank.get(blank);
        }

        /**
         * Returns the options on a page that are assigned to the given blank id, sorted as
         * strings; returns null when the id is empty or the page has no options.
         */
        public List<String> getMatchingOptions(int blank, String value2) {
            List<String> options = optionsByBlank.get(blank);
            if (TextUtils.isEmpty(value2) || CollectionUtils2.isEmpty(options)) {
                return null;
            }
            List<String> result = new LinkedList<>();
            for (String option : options) {
                if (TextUtils.equals(value2, getAnswerValue(blank, option))) {
                    result.add(option);
                }
            }
            Collections.sort(result);
            return result;
        }

        /**
         * Resets both maps, then gives pages startIndex to startIndex + count − 1 the options "1"
         * to optionCount. A saved answer is restored only when its length is exactly count ×
         * optionCount; otherwise selections start empty.
         */
        public void initialize(int startIndex, int count, BlankFillingAnswer answer, int optionCount) {
            optionsByBlank.clear();
            answersByKey.clear();
            for (int blank = startIndex; blank < startIndex + count; blank++) {
                List<String> options = new LinkedList<>();
                for (int i = 1; i <= optionCount; i++) {
                    options.add(String.valueOf(i));
                }
                optionsByBlank.put(blank, options);
            }
            if (answer == null || CollectionUtils2.isEmptyArray(answer.getBlanks())) {
                return;
            }
            if (answer.getBlankCount() != count * optionCount) {
                return;
            }
            // Saved blanks are laid out page by page, optionCount entries per page
            for (int i = 0; i < answer.getBlankCount(); i++) {
                // For example, with optionCount 3 and startIndex 1, entry i = 4 gives blank
                // 4 / 3 + 1 = 2 and option 4 % 3 + 1 = 2.
                int blank = i / optionCount + startIndex;
                int option = (i % optionCount) + 1;
                // Empty entries stand for options that were left unassigned.
                if (CollectionUtils2.isNotEmpty(answer.getBlanks()[i])) {
                    toggleSelection(blank, answer.getBlanks()[i], String.valueOf(option));
                }
            }
        }

        public boolean hasSelection(int blank, String option) {
            String key = makeKey(blank, option);
            return answersByKey.containsKey(key);
        }

        /**
         * Returns the new selected state; an empty blank id changes nothing and returns false.
         */
        public boolean toggleSelection(int blank, String blankId, String option) {
            if (TextUtils.isEmpty(blankId)) {
                return false;
            }
            String key = makeKey(blank, option);
            String oldValue = answersByKey.get(key);
            // The same blank again means deselect; a different blank overwrites the entry, so the
            // option moves to it.
            if (TextUtils.equals(oldValue, blankId)) {
                answersByKey.remove(key);
                return false;
            } else {
                answersByKey.put(key, blankId);
                return true;
            }
        }

    }

    /**
     * Flattens the accessory into one page list, with main SVGs at 0 to mainCount − 1 and filling
     * SVGs after them.
     */
    public static class AccessorySvgSource {
        public final TranslationReasoningSVGAccessory accessory;

        public AccessorySvgSource(TranslationReasoningSVGAccessory accessory) {
            this.accessory = accessory;
        }

        public int getTotalCount() {
            return getMainSvgCount() + accessory.getFillingSvgs().size();
        }

        public final int getMainSvgCount() {
            // A null or empty main list counts as zero, so all pages are then filling pages.
            return CollectionUtils2.isNotEmpty(accessory.getMainSvgs()) ? accessory.getMainSvgs().size() : 0;
        }

        /**
         * With 2 main and 3 filling SVGs, index 1 is main[1] and index 3 is filling[1].
         */
        public String getSvgPath(int index) {
            if (index < getMainSvgCount()) {
                return accessory.getMainSvgs().get(index);
            }
            return accessory.getFillingSvgs().get(index - getMainSvgCount());
        }

        /**
         * Pages below the main count are treated as non-detail pages.
         */
        public boolean isDetailIndex(int position) {
            return position >= getMainSvgCount();
        }

        public static TranslationReasoningSVGAccessory getAccessory(AccessorySvgSource accessorySvgSource) {
            return accessorySvgSource.accessory;
        }

        public static int getMainSvgCountOf(AccessorySvgSource accessory) {
            return accessory.getMainSvgCount();
        }
    }

}
