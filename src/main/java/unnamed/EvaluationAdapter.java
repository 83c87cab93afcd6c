/*
 * Lays out one evaluation as a vertical list: a header, an optional report entry, an optional
 * pager of teacher suggestions, then one group per subject, each holding a two-column grid of
 * exercises. setEvaluation flattens the EvaluationDetail into AdapterItem rows. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then dispatch on each row's type code. setupLayout
 * installs a linear layout and a decoration that uses negative offsets, chosen by row type, to
 * pull neighbouring rows together. Clicks open the report or an exercise, or show a suggestion's
 * full text in a popup, and each click is reported through SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.evaluation.home.EvaluationDetail;
import com.vallenix.android.module.jingpinban.tasks.viewholder.TaskGroupHeadViewHolder;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// View types: 10000 subject group, 10001 report entry, 10002 suggestions, 10003 group head.
public class EvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One list row; subjectEvaluation is set only for subject-group rows, and the other rows read
     * what they need from the adapter's evaluation.
     */
    public static class AdapterItem {
        public final int type;

        public EvaluationDetail.SubjectEvaluation subjectEvaluation;

        public AdapterItem(int type) {
            this.type = type;
        }

        public AdapterItem(int type, EvaluationDetail.SubjectEvaluation subjectEvaluation) {
            this.type = type;
            this.subjectEvaluation = subjectEvaluation;
        }

        public static int getType(AdapterItem item) {
            return item.type;
        }

        public static EvaluationDetail.SubjectEvaluation getSubjectEvaluation(AdapterItem item) {
            return item.subjectEvaluation;
        }
    }

    /**
     * Rebuilt from scratch by setEvaluation; row order is header, report, suggestions, then
     * subjects.
     */
    public final List<AdapterItem> items = new ArrayList<>();

    /**
     * Read during binding by the report, suggestions and header rows, so it must stay in step with
     * items.
     */
    public EvaluationDetail evaluation;

    public static void setupLayout(RecyclerView recyclerView) {
        // Descendants cannot take focus, so the nested grids and pager inside rows do not receive
        // focus.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // Only the first decoration is removed, so calling setupLayout again on the same view
        // replaces its decoration instead of stacking a second one, as long as it is the only one.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter == null) {
                    return;
                }

                int itemType = adapter.getItemViewType(position);
                // Report and suggestion rows are pulled 3dp up into the row above and get 5dp of
                // space below.
                if (itemType == 10001 || itemType == 10002) {
                    outRect.top = DensityUtils.dpToPx(-3.0f);
                    outRect.bottom = DensityUtils.dpToPx(5.0f);
                } else if (itemType == 10003) {
                    // A header in the last position has no following row, so it keeps zero
                    // offsets.
                    if (position + 1 >= adapter.getItemCount()) {
                        return;
                    }
                    int nextItemType = adapter.getItemViewType(position + 1);
                    // Example: a header followed directly by a subject group overlaps it by 2dp,
                    // and a header followed by the report row overlaps it by 3dp; a header
                    // followed by suggestions gets no bottom offset.
                    if (nextItemType == 10000) {
                        outRect.bottom = DensityUtils.dpToPx(-2.0f);
                    } else if (nextItemType == 10001) {
                        outRect.bottom = DensityUtils.dpToPx(-3.0f);
                    }
                }
            }
        });
    }

    public EvaluationAdapter(EvaluationDetail eval) {
        super();
        // The rows are built immediately, so eval must be non-null here.
        setEvaluation(eval);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = items.get(position);
        return AdapterItem.getType(item);
    }

    public void setEvaluation(EvaluationDetail eval) {
        evaluation = eval;
        items.clear();
        // The header is always added, so the list is never empty after setEvaluation.
        items.add(new AdapterItem(10003));
        if (eval.isHasReport()) {
            items.add(new AdapterItem(10001));
        }
        if (ListUtils.isNotEmpty(eval.getEvaluationSuggests())) {
            items.add(new AdapterItem(10002));
        }
        // Example: an evaluation with a report, no suggestions and three subjects yields the types
        // 10003, 10001, 10000, 10000, 10000, which is five rows.
        if (ListUtils.isNotEmpty(eval.getSubjectEvaluations())) {
            for (EvaluationDetail.SubjectEvaluation subjectEvaluation : eval.getSubjectEvaluations()) {
                items.add(new AdapterItem(10000, subjectEvaluation));
            }
        }
        // The whole list is refreshed, with no per-row change notifications.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 10001: {
                ReportEntryViewHolder reportEntryViewHolder = (ReportEntryViewHolder) holder;
                reportEntryViewHolder.bind(evaluation.getId());
                break;
            }
            case 10002: {
                SuggestsViewHolder suggestsViewHolder = (SuggestsViewHolder) holder;
                suggestsViewHolder.bindSuggests(evaluation.getEvaluationSuggests());
                break;
            }
            case 10000: {
                // Only subject rows need their AdapterItem; the other types bind from the shared
                // evaluation.
                AdapterItem item = items.get(position);
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                groupViewHolder.bind(AdapterItem.getSubjectEvaluation(item));
                break;
            }
            case 10003: {
                TaskGroupHeadViewHolder groupHeadViewHolder = (TaskGroupHeadViewHolder) holder;
                // The header shows the evaluation's title; the 10 is passed as the task type.
                groupHeadViewHolder.bindTaskType(10, evaluation.getTitle());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 10001) {
            return new ReportEntryViewHolder(parent);
        } else if (viewType == 10002) {
            return new SuggestsViewHolder(parent);
        } else if (viewType == 10000) {
            return new GroupViewHolder(parent);
        } else if (viewType == 10003) {
            return new TaskGroupHeadViewHolder(parent);
        }
        // Unknown types get an empty placeholder view so creation does not fail; onBindViewHolder
        // has no case for them, so nothing is bound.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_group_item, parent, false));
        }

        /**
         * A new ExerciseAdapter is created on each bind, so a recycled holder always shows the
         * current subject's exercises.
         */
        public void bind(EvaluationDetail.SubjectEvaluation subject) {
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            viewHelper.setText(R.id.title, subject.getTitle());

            // Example: 3 finished out of 5 gives "3/5".
            String progress = String.format(Locale.CHINA, "%d/%d", subject.getFinishCount(), subject.getTotalCount());
            viewHelper.setText(R.id.progress, progress);

            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            // Called on every bind; the remove-first-decoration step in setupLayout keeps the grid
            // from gaining a new decoration each time.
            ExerciseAdapter.setupLayout(recyclerView);

            ExerciseAdapter adapter = new ExerciseAdapter(subject.getEvaluationExercises());
            recyclerView.setAdapter(adapter);
        }
    }


    public static class SuggestsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that a rebind removes the previous listener before adding a new one; otherwise
         * each page change would be tracked once per earlier bind.
         */
        private ViewPager.OnPageChangeListener pageChangeListener;

        public SuggestsViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_test_task_suggests_item, parent, false));
        }

        /**
         * A new PagerAdapter is built on each bind and reads pages from the captured suggests
         * list, so getCount follows that list's size.
         */
        public void bindSuggests(final List<EvaluationDetail.EvaluationSuggest> suggests) {
            ViewPager viewPager = itemView.findViewById(R.id.view_pager);
            PagerAdapter pagerAdapter = new PagerAdapter() {
                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    View suggestItem = LayoutInflater.from(container.getContext()).inflate(R.layout.jpb_test_task_suggest_item, container, false);
                    suggestItem.setTag(position);
                    container.addView(suggestItem);
                    EvaluationDetail.EvaluationSuggest suggest = suggests.get(position);
                    // The teacher avatar URL is requested at 50dp by 50dp in pixels.
                    String avatarUrl = suggest.getTeacher().getAvatarUrl(DensityUtils.dpToPx(50.0f), DensityUtils.dpToPx(50.0f));

                    ViewHelper2 viewHelper = new ViewHelper2(suggestItem);
                    viewHelper.loadImage(R.id.avatar, avatarUrl, R.drawable.user_avatar_default);
                    viewHelper.setText(R.id.subject_name, suggest.getTitle());
                    viewHelper.setText(R.id.suggest, suggest.getSuggest());
                    // Tapping the suggestion shows its full text in a scrollable popup.
                    viewHelper.setOnClickListener(R.id.suggest, v -> {
                        TextView tv = new TextView(container.getContext());
                        tv.setVerticalScrollBarEnabled(true);
                        tv.setMovementMethod(new ScrollingMovementMethod());
                        tv.setBackgroundResource(R.drawable.shadow_bg_radius_15);
                        int padding = DensityUtils.dpToPx(30.0f);
                        tv.setPadding(padding, padding, padding, padding);
                        tv.setTextColor(ResourceUtils.getColor(R.color.fb_black));
                        tv.setLineSpacing(DensityUtils.dpToPx(2.0f), tv.getLineSpacingMultiplier());
                        tv.setText(suggest.getSuggest());

                        // With focusable and outside-touchable both set, a touch outside the popup
                        // dismisses it. The popup wraps its text and is placed below this page's
                        // avatar.
                        PopupWindow popupWindow = new PopupWindow(tv);
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.showAsDropDown(suggestItem.findViewById(R.id.avatar));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    return suggestItem;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Removes the same view that instantiateItem returned; isViewFromObject below
                    // compares by identity because that view is itself the page key.
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return suggests.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            };
            viewPager.setAdapter(pagerAdapter);

            ViewPagerIndicator indicator = itemView.findViewById(R.id.indicator);
            indicator.setupWithViewPager(viewPager);
            indicator.setIndicatorPainter(new ColorIndicatorPainter(76, 158, 165, 187));


            // One tracking event is logged each time the suggestions row is bound.
            StatisticsLogger.trackWithId(60010067L);
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // One further tracking event is logged for each page the user selects.
                    StatisticsLogger.trackWithId(60010068L);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public static class ReportEntryViewHolder extends RecyclerView.ViewHolder {
        public ReportEntryViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_report_entry, parent, false));
        }

        public void bind(long evaluationId) {
            itemView.setOnClickListener(v -> {
                // Example: an evaluation id of 42 opens "/jingpinban/evaluation/report/42".
                Router.getInstance().navigateByPath(v.getContext(), String.format("/jingpinban/evaluation/report/%s", evaluationId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class ExerciseAdapter extends RecyclerView.Adapter<ExerciseViewHolder> {

        /**
         * The list handed in by the subject; getItemCount reports 0 when CollectionUtils2.isEmpty
         * says the list is empty.
         */
        public final List<EvaluationDetail.EvaluationExercise> exercises;

        public static void setupLayout(RecyclerView recyclerView) {
            // A two-column vertical grid, built with the application context rather than the
            // view's context.
            recyclerView.setLayoutManager(new GridLayoutManager(AppContext.getApp(), 2, RecyclerView.VERTICAL, false));
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Even positions are the left column: 5dp outer margin and an 8dp negative
                    // inner margin. Odd positions mirror this, so the two columns overlap toward
                    // the middle.
                    if (position % 2 == 0) {
                        outRect.left = DensityUtils.dpToPx(5.0f);
                        outRect.right = DensityUtils.dpToPx(-8.0f);
                    } else {
                        outRect.left = DensityUtils.dpToPx(-8.0f);
                        outRect.right = DensityUtils.dpToPx(5.0f);
                    }

                    // Positions 0 and 1 form the first row, which keeps no top offset; every later
                    // row is pulled 8dp up.
                    if (position < 2) {
                        outRect.top = 0;
                    } else {
                        outRect.top = DensityUtils.dpToPx(-8.0f);
                    }

                    // (count - 1) / 2 * 2 is the index of the first cell in the last row. Example:
                    // with 5 items it is 4, so only position 4 gets 12dp below; with 6 items it is
                    // also 4, so positions 4 and 5 do.
                    if (parent.getAdapter() != null && position >= (parent.getAdapter().getItemCount() - 1) / 2 * 2) {
                        outRect.bottom = DensityUtils.dpToPx(12.0f);
                    } else {
                        outRect.bottom = DensityUtils.dpToPx(-8.0f);
                    }
                }
            });
        }

        public ExerciseAdapter(List<EvaluationDetail.EvaluationExercise> exercises) {
            super();
            this.exercises = exercises;
        }

        @Override
        public int getItemCount() {
            return CollectionUtils2.isEmpty(exercises) ? 0 : exercises.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ExerciseViewHolder holder, int position) {
            EvaluationDetail.EvaluationExercise exercise = exercises.get(position);
            // The finished state picks the subtitle colour and shows or hides the finished flag.
            boolean isFinished = exercise.isFinished();

            ViewHelper2 viewHelper = new ViewHelper2(holder.itemView);
            viewHelper.setText(R.id.name, exercise.getTitle());
            viewHelper.setText(R.id.subtitle, exercise.getSubTitle());
            viewHelper.setTextColor(R.id.subtitle, holder.itemView.getResources().getColor(isFinished ? R.color.fb_blue : R.color.fb_hint));
            viewHelper.setVisible(R.id.finished_flag, isFinished);
            viewHelper.setOnClickListener(R.id.item, v -> {
                // isFinished is read again when the click happens and passed along with the
                // exercise to open it.
                RouterUtils.openTikuExercise(v.getContext(), exercise, exercise.isFinished());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }

        @NonNull
        @Override
        public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The grid has a single view type, so viewType is not checked.
            return new ExerciseViewHolder(parent);
        }
    }

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ExerciseViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_evaluation_item, parent, false));
        }
    }
}
