/*
 * Screen listing a training's word pairs page by page under a progress header. onCreate first
 * fetches a WordsStat for the userTrainingId taken from the route path. Only when that stat
 * arrives does it create a WordsViewModel and a WordsAdapter, attach the adapter to the
 * RecyclerView and bind both through pagingAdapter, which drives loading and empty states. The
 * view model puts a shared placeholder pair in front of the first page so that adapter position 0
 * becomes the HeadVH header, and the row numbers and click indices are shifted by one to match.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.LinkedList;
import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DimenUtils;
import unnamed.EmptyStateHelper;
import unnamed.FastScrollHelper;
import unnamed.JingpinbanApis;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;

@Route({"/jingpinban/training/{userTrainingId:\\d+}/words"})
public class WordsActivity extends BaseActivity {

    // Filled from the {userTrainingId} path segment, which the route limits to digits.
    @PathVariable
    public long userTrainingId;

    @BindView(R.id.title_bar)
    public View titleBar;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;


    public ArrayListAdapter<WordBook.WordPair, Integer, RecyclerView.ViewHolder> pagingAdapter = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_words_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightStatusIcons(getWindow());
        // Pull-to-refresh stays off, and it is switched off again after the list is bound.
        ptrFrameLayout.setEnabled(false);


        back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // fade the title bar in as the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Alpha grows linearly with the scroll offset over 50dp and is capped at 1. At a
                // 25dp offset it is 0.5, which gives a background alpha of 127 and a half-visible
                // title.
                float alpha = recyclerView.computeVerticalScrollOffset() * 1.0f / DimenUtils.dpToPx(50);
                alpha = Math.min(1.0f, alpha);
                titleBar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                title.setAlpha(alpha);
                // Above 0.5 the bar is mostly white, so the status icons turn dark and the back
                // icon loses its white tint; at exactly 0.5 both stay light. Image tint lists need
                // API 21, hence the version checks.
                if (alpha > 0.5f) {
                    StatusBarUtils.setDarkStatusIcons(getWindow());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        back.setImageTintList(null);
                    }
                } else {
                    StatusBarUtils.setLightStatusIcons(getWindow());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        back.setImageTintList(ColorStateList.valueOf(0xffffffff));
                    }
                }
            }
        });

        // The list is set up only after the stat arrives, because both the header and the
        // load-more footer read it.
        JingpinbanApis.getInstance().getWordsStat(userTrainingId).subscribe(new ApiObserver<BaseRsp<WordsStat>>(this) {
            @Override
            public void onData(BaseRsp<WordsStat> rsp) {

                pagingAdapter.initView(findViewById(R.id.words_list_container));
                WordsViewModel wordsViewModel = new WordsViewModel(userTrainingId);

                // Tapping a row opens the preview route with index, already shifted past the
                // header, and with lectureWords set to true.
                WordsAdapter wordsAdapter = new WordsAdapter(wordsViewModel::loadMore, rsp.getData(), (index) -> {
                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.uri(String.format("/jingpinban/training/%s/wordbook/preview", userTrainingId));
                    builder.addParam("index", index);
                    builder.addParam("lectureWords", true);
                    router.open(WordsActivity.this, builder.build());
                });

                wordsAdapter.attachToRecyclerView(recyclerView);

                pagingAdapter.setStateHelper(new EmptyStateHelper(findViewById(R.id.pull_refresh_container), findViewById(R.id.loading), findViewById(R.id.hint)) {
                    @Override
                    public void showEmpty(View emptyView) {
                        super.showEmpty(emptyView);
                        // Fills the empty view with the waiting hint and the empty-list image.
                        setStateView(emptyView, "更多词汇请等待老师推送", R.drawable.list_empty);
                    }
                });

                pagingAdapter.bind(WordsActivity.this, wordsViewModel, wordsAdapter);

                ptrFrameLayout.setEnabled(false);

                // Gives the same starting look the scroll listener gives at offset 0: a hidden
                // title and a white back icon.
                title.setAlpha(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    back.setImageTintList(ColorStateList.valueOf(0xffffffff));
                }
                title.setText(rsp.getData().getTitle());

            }
        });
    }

    public static class HeadVH extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_text)
        public TextView progressText;

        @BindView(R.id.title)
        public TextView titleView;

        @BindView(R.id.sub_title)
        public TextView subTitleView;

        @BindView(R.id.words_progress)
        public View wordProgress;

        public HeadVH(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_words_head, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(WordsStat wordsStat) {

            int studyCount = wordsStat.getStudyCount();
            float progress = wordsStat.getProgress();

            // progress is a fraction, and the cast truncates, so 0.456 shows 45%.
            progressText.setText(String.format("%s%%", (int) (progress * 100)));

            // The bar's width becomes the progress fraction of its constraint width, and setting
            // the params again requests a new layout. Under any other parent layout the bar keeps
            // its size.
            if (wordProgress.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) wordProgress.getLayoutParams()).matchConstraintPercentWidth = progress;
                wordProgress.setLayoutParams(wordProgress.getLayoutParams());
            }

            titleView.setText(wordsStat.getTitle());

            TextView textView = subTitleView;
            // Each setForegroundColor styles the span appended just before it: the label gets
            // white at alpha 128 and the count white at alpha 201 (255 × 0.79, truncated).
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("学习进度：");
            spanUtils.setForegroundColor(Color.argb(128, 0xff, 0xff, 0xff));
            spanUtils.append(String.format("已学%s组", studyCount));
            spanUtils.setForegroundColor(Color.argb((int) (255 * 0.79f), 0xff, 0xff, 0xff));
            textView.setText(spanUtils.create());
        }
    }

    // Paged adapter whose position 0 is the header, bound from stat, and whose other rows are
    // word-pair buttons numbered from 1. The footer hint and the fast scroller also depend on stat
    // and on the item count.
    public static class WordsAdapter extends LoadMoreAdapter<WordBook.WordPair, RecyclerView.ViewHolder> {


        /**
         * Fixed at construction. The header is bound from it once, when its holder is created.
         */
        public final WordsStat stat;
        public final Consumer<Integer> onItemClick;
        public FastScrollHelper fastScroller;

        public WordsAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, WordsStat stat, Consumer<Integer> onItemClick) {
            super(loadMoreListener);
            this.stat = stat;
            this.onItemClick = onItemClick;
        }

        @Override
        public int getItemViewType(int position) {
            // The base class value -19870812 is checked first, so position 0 becomes the header
            // only when the base does not report that value.
            if (-19870812 == super.getItemViewType(position)) {
                return -19870812;
            }
            if (position == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int viewType, LoadState displayState) {
            super.bindLoadMoreView(holder, viewType, displayState);
            if (displayState == LoadState.LOAD_FINISHED_WITH_CONTENT || displayState == LoadState.INIT_LOAD_FINISHED_WITHOUT_CONTENT) {
                TextView hintView = holder.itemView.findViewById(R.id.paging_no_more_hint);
                // When the study count has reached the total the footer stays blank; otherwise it
                // shows the waiting hint.
                boolean finished = stat.getStudyCount() >= stat.getTotal();

                // The footer layout may not contain this view, so the lookup is null-checked.
                if (hintView != null) {
                    hintView.setText(finished ? "" : "更多词汇请等待老师推送");
                    hintView.setTextColor(0xff9ca3b8);
                    hintView.setTextSize(13);
                    hintView.setGravity(Gravity.CENTER);
                }
            }


        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header was already bound in createItemView, so binding skips it here.
            if (holder instanceof HeadVH) {
                return;
            }

            WordBook.WordPair wordPair = getItem(position);

            TextView textView = (TextView) holder.itemView;
            SpanUtils spanUtils = new SpanUtils();
            // The position counts the header, so the first pair is numbered 1. Each name is
            // followed by a 20dp space.
            spanUtils.append(String.valueOf(position));
            spanUtils.setForegroundColor(textView.getResources().getColor(R.color.fb_hint));
            spanUtils.append("\t\t");

            for (WordBook.Word word : wordPair.getWords()) {
                spanUtils.append(word.getName());
                spanUtils.appendSpace(DimenUtils.dpToPx(20));

            }
            textView.setText(spanUtils.create());

            // The listener keeps the bound position and reports position - 1, the pair's index
            // without the placeholder, so row 1 reports 0.
            textView.setOnClickListener(v -> {
                onItemClick.accept(position - 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {

            // With more than 20 items the fast scroller is attached, posted so that it runs after
            // the current layout pass. The check repeats for every holder created.
            if (getItemCount() > 20) {
                if (fastScroller != null) {
                    parent.post(() -> fastScroller.attachToRecyclerView((RecyclerView) parent));
                }
            }

            if (viewType == 1) {

                HeadVH headVH = new HeadVH(parent);
                // Bound here once, because bindItemView returns early for the header.
                headVH.bind(stat);

                return headVH;
            }

            // The row layout's root must be a RoundCornerButton or this cast fails; bindItemView
            // later uses the same view as a TextView.
            RoundCornerButton view = (RoundCornerButton) LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_words_item, parent, false);


            // RecyclerView.ViewHolder is abstract, so rows use an empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }


        public final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The negative offsets pull neighbouring rows 11dp toward each other on both
                // sides, so adjacent rows overlap by 22dp.
                outRect.bottom = DimenUtils.dpToPx(-11);
                outRect.top = DimenUtils.dpToPx(-11);

                int pos = parent.getChildAdapterPosition(view);

                // The header keeps its top flush and overlaps the first row by 10dp.
                if (pos == 0) {
                    outRect.top = 0;
                    outRect.bottom = DimenUtils.dpToPx(-10);
                }

                // The last position instead gets 17dp above and 30dp below.
                if (pos == getItemCount() - 1) {
                    outRect.top = DimenUtils.dpToPx(17);
                    outRect.bottom = DimenUtils.dpToPx(30);
                }

            }
        };

        public void attachToRecyclerView(RecyclerView recyclerView) {

            // Created once per adapter from the same selector drawable used twice plus two
            // transparent color drawables. The casts require that resource to be a state-list
            // drawable.
            if (fastScroller == null) {
                fastScroller = new FastScrollHelper(
                        (StateListDrawable) recyclerView.getResources().getDrawable(R.drawable.jpb_fast_scroll_drawable),
                        new ColorDrawable(0x00000000),
                        (StateListDrawable) recyclerView.getResources().getDrawable(R.drawable.jpb_fast_scroll_drawable),
                        new ColorDrawable(0x00000000)
                );
            }
            // Removing first keeps a repeat call from adding the decoration twice.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(this);
        }

    }


    // Loads word pairs by offset: the key is the number of real pairs already loaded, starting at
    // 0.
    public static class WordsViewModel extends PagedViewModel<WordBook.WordPair, Integer> {

        public final long trainingId;

        /**
         * Set from the first page's response total plus one for the placeholder, so it counts the
         * header entry too.
         */
        public int total;

        // stands in for the header row at position 0
        public final static WordBook.WordPair placeholder = new WordBook.WordPair();

        public WordsViewModel(long trainingId) {
            this.trainingId = trainingId;
        }

        @Override
        public boolean isFullPage(List<WordBook.WordPair> originData, List<WordBook.WordPair> curData, int pageSize) {
            // Compares originData's size with total. With 30 pairs on the server, total is 31, and
            // the result turns false once originData holds 31 entries, placeholder included.
            return originData.size() < total;
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        /**
         * Example: the first page holds the placeholder plus 20 pairs, so key 0 becomes 0 + 21 - 1
         * = 20, and a second page of 20 pairs then gives 40. An empty page yields 0.
         */
        @Override
        public Integer getNextKey(Integer lastPageKey, List<WordBook.WordPair> curData) {
            // curData is only the page just loaded, so the next key is its offset plus its word
            // pairs, placeholder excluded.
            return CollectionUtils2.isNotEmpty(curData)
                    ? lastPageKey + curData.size() - (curData.get(0) == placeholder ? 1 : 0) : 0;
        }

        @Override
        public void loadPage(Integer pageKey, int pageSize, PageCallback<WordBook.WordPair> callback) {
            JingpinbanApis.getInstance().listWordPairs(trainingId, pageKey, pageSize).subscribe(new ApiObserver<BaseRsp<List<WordBook.WordPair>>>() {
                @Override
                public void onData(BaseRsp<List<WordBook.WordPair>> rsp) {
                    List<WordBook.WordPair> data;
                    // Only the first page sets total and gets the placeholder in front. The
                    // placeholder goes into a new LinkedList, so the response's own list is left
                    // unchanged.
                    if (pageKey.equals(getInitialPage())) {
                        total = rsp.getTotal() + 1;
                        data = new LinkedList<>();
                        data.add(placeholder);
                        data.addAll(rsp.getData());
                    }else {
                        data = rsp.getData();
                    }
                    callback.onSuccess(data);
                }

                @Override
                public void onApiException(ApiException e) {
                    // Errors reach the callback unchanged.
                    callback.onError(e);
                }
            });
        }
    }


}
