/*
 * Home screen for pre-exam practice. It loads the cram data for the course taken from the route
 * path variable and the selected ability test, then shows the result as a vertical list of
 * sections. loadCramData is the single refresh path and runs in three cases: on create, after the
 * quiz popup picks a test, and on the "sync.member.status" broadcast. Each response can replace
 * the quiz list and correct selectedQuiz, prepends a VIP header model to the sections, and hands
 * them to DailyModelAdapter. Each section row shows its templates as ViewPager pages with a tab
 * bar.
 */
package com.vallenix.android.module.vip.cram.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.cram.data.CramItemBean;
import com.vallenix.android.module.vip.cram.widget.QuizPopupWindow;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastRegistry;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.StatisticsLogger;
import unnamed.RxTransformers;
import unnamed.StatusBarUtils;
import unnamed.VipCramApi;
import unnamed.VipRouter;

/**
 * 考前刷题首页
 */
@Route({"/{tiCourse}/member/cram/home"})
public class CramActivity extends BaseActivity {

    // Created once and kept for the life of the activity. Each load only swaps its list and flags.
    public DailyModelAdapter adapter = new DailyModelAdapter();
    public List<CramItemBean.QuizsBean> quizs = new ArrayList<>();
    // Starts as an empty bean with id 0, so the first request sends 0 as the quiz id. The response
    // then decides the real selection.
    public CramItemBean.QuizsBean selectedQuiz = new CramItemBean.QuizsBean();
    public QuizPopupWindow popupWindow;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.emptyView)
    public TextView emptyView;

    @PathVariable
    public String tiCourse;

    // A negative bottom offset makes each row except the last overlap the next one by 14dp. For
    // example, with 3 rows, positions 0 and 1 get -14dp and position 2 keeps 0.
    public static void addListDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int total = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                if (position < total - 1) {
                    outRect.bottom = -DensityUtils.dp2px(14);
                }
            }
        });
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.createBroadcastRegistry();
        // Registering here is what lets onBroadcast receive the membership sync action and reload
        // the data.
        broadcastRegistry.register("sync.member.status", this);
        return broadcastRegistry;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vip_cram_activity;
    }

    @OnClick
    public void clickBackView() {
        finish();
    }

    @OnClick
    public void clickQuiz() {
        // Shows the popup with the current quiz list and selection. The list is empty until a
        // response brings quizzes.
        popupWindow.showAnchored(getWindow().getDecorView(), quizs, selectedQuiz);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("sync.member.status")) {
            loadCramData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are used right after super.onCreate, so they must already be bound
        // once it returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        addListDecoration(recyclerView);
        loadCramData();
        // Picking a quiz updates the title and selection first, then reloads, so the request
        // carries the new quiz id.
        popupWindow = new QuizPopupWindow(this, quiz -> {
            title.setText(quiz.getName());
            selectedQuiz = quiz;
            loadCramData();
        });
    }

    public final void loadCramData() {
        // The loading dialog is dismissed in both onData and onError, so every request that
        // completes clears it.
        getDialogManager().showDialog(this, getString(R.string.loading));
        VipCramApi.getInstance().getCramItems(tiCourse, selectedQuiz.getId())
                .compose(RxTransformers.ioToMain)
                .subscribe(new ApiObserver<CramItemBean>() {
                    @Override
                    public void onData(CramItemBean data) {
                        getDialogManager().dismissDialog();
                        // The screen is reset to the empty state first. A null response or an
                        // empty section list then returns early and leaves that state showing.
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                        if (data == null) {
                            return;
                        }
                        StatisticsLogger.trackWithId(
                                10013302L,
                                "xcmember",
                                data.isVip() ? "是" : "否"
                        );
                        // The quiz list and title visibility only change when the response has
                        // quizzes. Otherwise the previous list and selection are kept.
                        List<CramItemBean.QuizsBean> quizs = data.getSubQuizs();
                        if (ListUtils.isNotEmpty(quizs)) {
                            selectedQuiz = resolveSelectedQuiz(quizs, selectedQuiz);
                            CramActivity.this.quizs = quizs;
                            title.setVisibility(View.VISIBLE);
                        }
                        // The title is set even when the quiz list was empty, and then shows the
                        // name of whatever selection is already held.
                        title.setText(selectedQuiz.getName());
                        List<CramItemBean.DailyModel> dailyModels = data.getDailyModels();
                        if (ListUtils.isEmpty(dailyModels)) {
                            return;
                        }

                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // Add a VIP access item on the top
                        CramItemBean.DailyModel vipHeaderDailyModel = new CramItemBean.DailyModel();
                        vipHeaderDailyModel.setLocalViewType(2);
                        dailyModels.add(0, vipHeaderDailyModel);

                        // vip and tiCourse are assigned before updateDailyModels, because the
                        // notify call rebinds rows that read both.
                        adapter.vip = data.isVip();
                        adapter.tiCourse = tiCourse;
                        adapter.updateDailyModels(dailyModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissDialog();
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                    }
                });
    }

    // Maps the previous selection onto the new list by id and returns the list's own instance. An
    // empty or null list keeps the old selection. A null selection, or an id that is not found,
    // falls back to the first quiz. Example: with list ids [5, 7], a selection with id 7 returns
    // the list's id-7 bean, and the initial id 0 returns the id-5 bean.
    public static CramItemBean.QuizsBean resolveSelectedQuiz(List<CramItemBean.QuizsBean> quizs, CramItemBean.QuizsBean selectedQuiz) {
        if (quizs == null || quizs.isEmpty()) {
            return selectedQuiz;
        }
        if (selectedQuiz == null) {
            return quizs.get(0);
        }
        for (CramItemBean.QuizsBean quiz : quizs) {
            if (quiz.getId() == selectedQuiz.getId()) {
                return quiz;
            }
        }
        return quizs.get(0);
    }

    // The private constructor is still reachable from CramActivity, which encloses it.
    public static final class DailyModelAdapter extends RecyclerView.Adapter {

        public List<CramItemBean.DailyModel> dailyModels = new ArrayList<>();
        public String tiCourse;

        public boolean vip;

        private DailyModelAdapter() {
        }

        @Override
        public int getItemCount() {
            return dailyModels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes straight from each model's localViewType. Here 2 is the VIP
            // header and anything else is a section row.
            return dailyModels.get(position).getLocalViewType();
        }

        public void updateDailyModels(List<CramItemBean.DailyModel> dailyModels) {
            // A null list keeps the current data but still triggers a full refresh.
            if (dailyModels != null) {
                this.dailyModels = dailyModels;
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header holders are not ItemHolders, so they skip binding. Their click target was
            // already set up when they were created.
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).bind(
                        dailyModels.get(position),
                        position,
                        vip,
                        tiCourse
                );
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 2) {
                return new VipHeaderHolder(parent, tiCourse);
            }
            return new ItemHolder(parent);
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 每一条item的高度，用于设置viewpager的高度
         */
        public int itemHeight = DensityUtils.dp2px(91);
        public int itemSpacing = DensityUtils.dp2px(8);

        /**
         * Sets the section title and icon by type. Type 1 is test points and type 2 is paper sets,
         * and any other type keeps the views' previous values. It then builds a page adapter for
         * this section's templates and wires the pager to the tab bar.
         */
        public void bind(CramItemBean.DailyModel dailyModel, int curPosition, boolean vip, String tiCourse) {
            if (dailyModel == null) {
                return;
            }
            int dailyModelType = dailyModel.getType();
            if (dailyModelType == 1) {
                title.setText("考点练习");
                dailyTypeMark.setImageResource(R.drawable.vip_cram_item_type_point);
            } else if (dailyModelType == 2) {
                title.setText("套卷练习");
                dailyTypeMark.setImageResource(R.drawable.vip_cram_item_type_paper);
            }

            CramPageAdapter adapter = new CramPageAdapter(dailyModel.getTemplates(), vip, tiCourse, dailyModelType);

            // get templateItem to know each viewPager's height
            List<CramItemBean.TemplateBean> templates = dailyModel.getTemplates();
            // The pager height only changes when the first template and its item list exist, and
            // it then follows that first template's item count. Example: 3 items give 3 × (91dp +
            // 8dp) = 297dp. Otherwise the pager keeps its current height.
            if (templates != null && !templates.isEmpty() && templates.get(0) != null && templates.get(0).getTemplateItems() != null) {
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                int templateItemsSize = dailyModel.getTemplates().get(0).getTemplateItems().size();
                layoutParams.height = (templateItemsSize) * (itemHeight + itemSpacing);
                viewPager.setLayoutParams(layoutParams);
            }
            viewPager.setAdapter(adapter);
            // Each row's pager gets its own positive id from its adapter position, for example
            // position 0 gets id 1.
            viewPager.setId(curPosition + 1);

            // Setting the offscreen limit to the page count keeps every page of the section alive
            // instead of recreating pages on swipe.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            prefixTab.setupWithViewPager(viewPager);
            prefixTab.setTabMode(0);
        }

        public ItemHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_cram_activity_item, parent, false));
        }
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.prefixTab)
        public TabLayout prefixTab;

        @BindView(R.id.viewPager)
        public ViewPager viewPager;

        @BindView(R.id.dailyTypeMark)
        public ImageView dailyTypeMark;
    }

    // VIP promotion header shown as the first row. Its button opens the VIP page with the course
    // as the source and logs a click event.
    public static final class VipHeaderHolder extends RecyclerView.ViewHolder {
        public String source;
        public VipHeaderHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.vipInfoBtn)
                    .setOnClickListener(v -> {
                        // source is read when the click happens. The second constructor assigns it
                        // after the listener is set, so clicks see the course value.
                        VipRouter.openVipPage(v.getContext(), source, "dailyexercise_index_2");
                        StatisticsLogger.trackWithId(10013303L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }

        public VipHeaderHolder(@NonNull ViewGroup parent, String tiCourse) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_cram_activity_item_header,parent, false));
            this.source = tiCourse;
        }
    }

}
