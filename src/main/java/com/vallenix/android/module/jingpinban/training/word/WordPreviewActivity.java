/*
 * Pages through the word groups of a training, one group per page, under an index header with a
 * next button. onCreate loads the groups either from the word-pair endpoint or from the word book,
 * and finishes the activity on error or when there are none. showWordPairs then builds the pager
 * adapter, keeps the header's label and shadow in step with the selected page, and jumps to the
 * requested start index. Each page is itself a vertical RecyclerView filled by WordPreviewAdapter,
 * and the header shadow follows that inner list's scroll offset.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import io.reactivex.Observable;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.TrainingApi;

@Route("/jingpinban/training/{userTrainingId:\\d+}/wordbook/preview")
public class WordPreviewActivity extends BaseActivity {

    @PathVariable
    public long userTrainingId;
    /**
     * Read from the request parameter, which is also accepted under the name index. It is the page
     * shown first and is applied only after the adapter is set.
     */
    @RequestParam(alternate = "index")
    public int initIndex;
    /**
     * Picks the source in loadWordPairs: true fetches word pairs directly, while false takes the
     * word book's groups.
     */
    @RequestParam
    public boolean lectureWords;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;
    @BindView(R.id.next)
    public View nextWord;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_word_preview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps two pages built on each side of the current one, so neighbouring groups are laid
        // out before the user swipes.
        viewPager.setOffscreenPageLimit(2);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightStatusBar(getWindow());
        // Both outcomes that leave nothing to show end the activity: an API error, or an empty or
        // null list, which also shows a toast.
        loadWordPairs(userTrainingId).subscribe(new BaseApiObserver<List<WordBook.WordPair>>() {
            @Override
            public void onErrorResult(int code, Throwable e) {
                super.onErrorResult(code, e);
                finish();
            }

            @Override
            public void onResult(List<WordBook.WordPair> wordPairs) {
                if (CollectionUtils2.isEmpty(wordPairs)) {
                    ToastUtils.showText("没有需要学习的词语");
                    finish();
                    return;
                }
                showWordPairs(wordPairs);
            }
        });


    }

    public final Observable<List<WordBook.WordPair>> loadWordPairs(long userTrainingId) {
        if (lectureWords) {
            // Passes 0 and 10000 to getWordPairs and unwraps the response to its data list.
            return TrainingApi.getApi().getWordPairs(userTrainingId, 0, 10000)
                    .flatMap(wordPairs -> Observable.just(wordPairs.getData()));
        } else {
            return TrainingApi.getApi().getWordBook(userTrainingId).flatMap(wordBookBaseRsp -> {
                // A missing book or a missing group list becomes an empty list, which onResult
                // then handles by showing a toast and finishing.
                if (wordBookBaseRsp.getData() == null || wordBookBaseRsp.getData().getWordGroups() == null) {
                    return Observable.just(Collections.emptyList());
                }
                return Observable.just(wordBookBaseRsp.getData().getWordGroups());
            });
        }
    }

    public void showWordPairs(List<WordBook.WordPair> wordPairs) {
        WordPreviewPagerAdapter adapter = new WordPreviewPagerAdapter(wordPairs, questionIndexView);
        viewPager.setAdapter(adapter);
        // Each selection relabels the header with the 1-based group number in Chinese numerals,
        // e.g. position 2 gives 第三组. It then moves shadow tracking onto the newly selected page's
        // inner list.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                questionIndexView.updateContent(
                        String.format("第%s组", ChineseNumerals.toChinese(position + 1)),
                        adapter.getItemCount(),
                        position,
                        QuestionIndexView.Mode.QUESTION
                );
                adapter.attachScrollListener(viewPager, position);
            }
        });
        // Sets the label for group one right away, without waiting for a page-selection callback.
        questionIndexView.updateContent(
                String.format("第%s组", ChineseNumerals.toChinese(1)),
                adapter.getItemCount(),
                0,
                QuestionIndexView.Mode.QUESTION
        );

        nextWord.setOnClickListener(v -> {
            // On the last page the click only shows a toast, e.g. with 5 groups and current item
            // 4, 4 + 1 reaches 5. Both paths report the click to the analytics helper before
            // leaving.
            if ((viewPager.getCurrentItem() + 1) >= adapter.getItemCount()) {
                ToastUtils.showText("已经到最后一组");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Posted, so the jump to initIndex runs on a later pass of the main thread, after the
        // adapter just set is attached. The false argument skips the scroll animation.
        viewPager.post(
                () -> viewPager.setCurrentItem(initIndex, false)
        );
    }

    /**
     * Binds one word group per page and tracks which page's inner RecyclerView drives the header
     * shadow. currentRecyclerView is replaced on each page selection.
     */
    public static class WordPreviewPagerAdapter extends RecyclerView.Adapter<WordPairViewHolder> {

        public final List<WordBook.WordPair> wordPairs;
        public final QuestionIndexView questionIndexView;
        public RecyclerView currentRecyclerView;

        // Fades in the index view's shadow as the current page scrolls
        public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The same listener can end up on several pages' lists over time; this check lets
                // only the currently selected page change the shadow.
                if (currentRecyclerView != recyclerView) {
                    return;
                }
                // Alpha rises linearly over the first 40dp of vertical scroll and then stays at 1.
                // For example, an offset of 20dp in pixels gives 0.5, and 60dp gives 1.
                float alpha = Math.min((recyclerView.computeVerticalScrollOffset() * 1.0f / DimenUtils.dpToPx(40)), 1.0f);
                questionIndexView.setShadowAlpha(alpha);
            }
        };


        @Override
        public int getItemCount() {
            return wordPairs.size();
        }

        private WordPreviewPagerAdapter(List<WordBook.WordPair> wordPairs, QuestionIndexView questionIndexView) {
            this.wordPairs = wordPairs;
            this.questionIndexView = questionIndexView;
        }

        public void attachScrollListener(ViewPager2 viewPager, int position) {
            // Finds the page's inner list by the Integer tag set in onBindViewHolder. It is null
            // when that page has not been bound yet, and then no listener is attached.
            currentRecyclerView = (RecyclerView) viewPager.findViewWithTag(position);
            if (currentRecyclerView != null) {
                // Calling onScrolled with zero deltas sets the shadow from the page's current
                // offset at once. A page that is already scrolled therefore shows the right alpha
                // before any new scroll.
                scrollListener.onScrolled(currentRecyclerView, 0, 0);
                currentRecyclerView.addOnScrollListener(scrollListener);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull WordPairViewHolder holder, int position) {
            // ViewPager2 requires each page to fill the pager, so the inner RecyclerView gets
            // match_parent in both directions.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
            ));
            holder.bindPair(wordPairs.get(position));
            // The tag is the lookup key for attachScrollListener. It is set on every bind because
            // a recycled view may still carry another position's tag.
            holder.itemView.setTag(position);
        }

        @NonNull
        @Override
        public WordPairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WordPairViewHolder(parent);
        }
    }

    public static class WordPairViewHolder extends RecyclerView.ViewHolder {

        public WordPairViewHolder(@NonNull ViewGroup viewGroup) {
            // The item view is a bare RecyclerView created here, which is why bindPair can cast
            // itemView back to RecyclerView.
            super(new RecyclerView(viewGroup.getContext()));
        }

        public void bindPair(WordBook.WordPair wordPair) {
            View itemView = this.itemView;
            RecyclerView recyclerView = (RecyclerView) this.itemView;
            // A new vertical layout manager is set on every bind, and a fresh WordPreviewAdapter
            // for this group is attached through setupRecyclerView.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            WordPreviewAdapter wordPreviewAdapter = new WordPreviewAdapter(wordPair);
            wordPreviewAdapter.setupRecyclerView(recyclerView);
        }
    }

    public static class ChineseNumerals {

        public static final String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        public static final String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

        /**
         * Builds the string from the lowest digit up, putting each digit before its place unit,
         * then tidies the zeros with regex passes. For example, 105 first becomes 一百零十五. Zero or
         * negative input returns an empty string, since the loop never runs.
         */
        public static String toChinese(int num) {
            StringBuffer sb = new StringBuffer();
            int unitPos = 0;

            while (num > 0) {
                sb.insert(0, digits[num % 10] + units[unitPos]);
                num /= 10;
                unitPos++;
            }

            // Order matters. Zero-unit pairs collapse first, then zero runs before 万 or 亿 are
            // dropped, 亿万 becomes 亿零, repeated zeros merge and a trailing zero is removed. For
            // example, 105 becomes 一百零五, and 一万零千零百零十零 for 10000 ends as 一万.
            return sb.toString().replaceAll("零[千百十]", "零")
                    .replaceAll("零+万", "万")
                    .replaceAll("零+亿", "亿")
                    .replaceAll("亿万", "亿零")
                    .replaceAll("零+", "零")
                    .replaceAll("零$", "");
        }
    }
}
