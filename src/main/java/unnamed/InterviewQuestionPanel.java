/*
 * Shows a dismissable overlay of interview questions: a ViewPager with one UBB-rendered page per
 * question, above a horizontal row of numbered index buttons. The constructor inflates the layout
 * into the given container and leaves it hidden. show passes in the questions, sizes the index
 * row, links it to the pager and makes the container visible. The pager holds the current
 * question: tapping a number calls setCurrentItem, and the pager's page-change listener then
 * scrolls and re-highlights the row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.data.InterviewQuestion;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class InterviewQuestionPanel {

    public View background;
    public ViewGroup container;
    public RecyclerView indexList;
    public ViewPager viewPager;
    public QuestionPagerAdapter pagerAdapter;
    public IndexAdapter indexAdapter;

    public InterviewQuestionPanel(ViewGroup container) {
        this.container = container;
        // Hidden and emptied first, so the panel appears only after show and a rebuilt panel does
        // not stack a second layout in the container.
        container.setVisibility(View.GONE);
        container.removeAllViews();
        ViewUtils.inflateView(container, R.layout.interview_jams_live_quesiton);
        ButterKnife.bind(this, container);

        background = container.findViewById(R.id.question_bg);
        indexList = container.findViewById(R.id.question_index);

        viewPager = container.findViewById(R.id.question_viewpager);
        pagerAdapter = new QuestionPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        indexList.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.HORIZONTAL, false));
        indexList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every button but the first gets 8dp on its left, giving gaps between buttons
                // without a leading one.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left += DimenUtils.dp2px(8);
                }
            }
        });
        indexAdapter = new IndexAdapter(indexList);
        indexList.setAdapter(indexAdapter);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return container.getVisibility() == View.VISIBLE;
    }

    public void show(List<InterviewQuestion.Question> questions) {
        // The adapter keeps this list reference; because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged rebuilds every page from it.
        pagerAdapter.setQuestions(questions);
        pagerAdapter.notifyDataSetChanged();

        indexAdapter.setCount(questions.size());
        indexAdapter.notifyDataSetChanged();
        // attachToPager also supplies the pager that onBindViewHolder and the button clicks read;
        // binding happens later at layout, so the pager is set before any item binds.
        indexAdapter.attachToPager(viewPager);

        container.setOnClickListener(v -> {
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This listener only reports the click, but by handling it, it keeps taps on the
        // background from reaching the container and closing the panel.
        background.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        container.setVisibility(View.VISIBLE);
    }

    public static class IndexViewHolder extends RecyclerView.ViewHolder {
        public RoundCornerButton button;
        public Consumer<Integer> listener;

        public IndexViewHolder(ViewGroup parent, Consumer<Integer> listener) {
            // Each item view is a 36dp square button built in code; its click callback receives
            // the item's adapter position.
            super(new RoundCornerButton(parent.getContext()));
            button = (RoundCornerButton) itemView;
            button.setLayoutParams(new ViewGroup.LayoutParams(DimenUtils.dp2px(36), DimenUtils.dp2px(36)));
            button.withRadius(DimenUtils.dp2px(4));
            button.withBorderWidth(DimenUtils.dp2px(1));
            button.setTextSize(16);
            button.setTextColor(0xFFFFFFFF);
            button.setGravity(Gravity.CENTER);
            this.listener = listener;
        }

        public void bind(int position, boolean isCurrent) {
            button.setText(position + 1 + "");
            // The current button is filled and bordered with the same blue; the others are
            // transparent with a translucent white border.
            button.withBackgroundColor(isCurrent ? 0xFF3C7CFC : 0x00000000);
            button.withBorderColor(isCurrent ? 0xFF3C7CFC : 0x88ffffff);
            // The click listener is replaced on every bind, so the captured position matches the
            // row the holder now shows.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.accept(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class IndexAdapter extends RecyclerView.Adapter {
        public RecyclerView recyclerView;
        public int count;
        public int currentPosition;
        public ViewPager pager;

        public IndexAdapter(RecyclerView listView) {
            this.recyclerView = listView;
        }

        @Override
        public int getItemCount() {
            return count;
        }

        public void attachToPager(ViewPager viewPager) {
            pager = viewPager;
            currentPosition = pager.getCurrentItem();
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Scrolls the row to the new index and rebinds the old and new buttons in
                    // place when they are on screen. It then notifies a full change so off-screen
                    // holders rebind later: selecting page 2 after page 0 clears button 1 and
                    // highlights button 3.
                    recyclerView.scrollToPosition(position);
                    RecyclerView.ViewHolder lastViewHolder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
                    if (lastViewHolder != null) {
                        ((IndexViewHolder) lastViewHolder).bind(currentPosition, false);
                    }
                    currentPosition = position;
                    RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (currentViewHolder != null) {
                        ((IndexViewHolder) currentViewHolder).bind(currentPosition, true);
                    }
                    IndexAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((IndexViewHolder) holder).bind(position, position == pager.getCurrentItem());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A tap only moves the pager; the highlight then follows through onPageSelected.
            return new IndexViewHolder(parent, (Integer i) -> pager.setCurrentItem(i));
        }
    }

    public static class QuestionPagerAdapter extends PagerAdapter {
        public List<InterviewQuestion.Question> questions;

        public QuestionPagerAdapter() {
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and re-create all
            // pages, so a new question list always redraws.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null or empty list yields no pages, so the pager can be attached before
            // setQuestions.
            return CollectionUtils2.isEmpty(questions) ? 0 : questions.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return (position + 1) + "";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching and then added by hand; the view itself is the page key
            // that isViewFromObject compares and destroyItem removes.
            View view = ViewUtils.inflateView(container, R.layout.interview_jams_live_quesiton_item, false);
            container.addView(view);
            UbbView ubbView = view.findViewById(R.id.question_ubb);
            ubbView.setUbb(questions.get(position).content);
            return view;
        }

        public void setQuestions(List<InterviewQuestion.Question> questions) {
            this.questions = questions;
        }
    }

}
