/*
 * Shows the detail page of one one-to-one reservation, reached by a route carrying reservationId
 * and an optional module type to open automatically. onCreate shows a loading dialog and calls
 * loadDetail, which posts the network result to detailLiveData; the observer then fills the header
 * cards, the title, the tabs and the module pager, opens the requested module, and adds sharing
 * when it is allowed. Returning from request codes 2102 or 2103 reloads the detail, which posts a
 * new value and runs the observer again, so the page rebuilds. The pager's tag stops a second page
 * listener being added, and autoOpenModuleType is cleared after its first use.
 */
package com.vallenix.android.one_to_one.detail.reservation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.home.Lesson;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import unnamed.ApiClient;
import unnamed.CollectionUtils2;
import unnamed.DetailLogHelper;
import unnamed.One2OneExerciseRouter;
import unnamed.ReservationCardBinder;
import unnamed.ShareUrls;
import unnamed.StatisticsLogger;
import unnamed.StatusBarPadding;
import unnamed.StatusBarUtils;
import unnamed.ViewHelper2;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;

@Route("/one2one/lesson/detail/{reservationId}")
public class One2OneDetailActivity extends BaseActivity {
    @PathVariable
    public long reservationId;
    /**
     * Module type to open once the detail arrives; zero or a negative value means none.
     */
    @RequestParam
    public int autoOpenModuleType;

    /**
     * Holds the latest detail; each post runs the whole page setup in the observer registered in
     * onCreate.
     */
    public MutableLiveData<ReservationDetail> detailLiveData = new MutableLiveData<>();

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tablayout)
    public TabLayout tabLayout;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_detail_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For these two request codes the detail is reloaded whatever the resultCode, which runs
        // the observer again; any other code goes to the base class.
        if (requestCode == 2102
                || requestCode == 2103) {
            loadDetail(reservationId);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);

        titleBar.setBackgroundResource(R.drawable.o2o_detail_title_bar_bg);
        StatusBarPadding.applyStatusBarHeight(titleBar, getResources().getDimensionPixelOffset(R.dimen.title_bar_h));

        // Dismissed only inside the observer, that is, once a detail has been posted; if a
        // response has no data, the activity finishes instead.
        dialogManager.showDialog(this, null);
        loadDetail(reservationId);
        // Registered after the load starts; LiveData still hands over a value posted before this,
        // because an active observer receives the latest value.
        detailLiveData.observe(this, detail -> {
            dialogManager.dismissDialog();
            if (detail == null) {
                return;
            }
            ViewHelper2 vh = new ViewHelper2(appBarLayout);
            ReservationCardBinder.bindTeacherCard(this, detail, vh);
            ReservationCardBinder.bindReportView(detail.getReservation(), vh);

            titleBar.setTitle(detail.getReservation().getSubject() != null ?
                    detail.getReservation().getSubject().getTitle() : "");

            tabLayout.setupWithViewPager(viewPager);
            // Filtered before both the listener and the adapter use the list, so tab positions
            // index into this filtered list and not into detail.getModules().
            List<ModuleModel> modules = DetailModuleUtils.filterModules(detail.getModules());
            // On later reloads the tag check makes this return early, so the listener keeps the
            // module list from the first load.
            setupPageListener(viewPager, modules);
            ModulePagerAdapter adapter = new ModulePagerAdapter(detail, modules);
            viewPager.setAdapter(adapter);
            // Passes 1 when there are fewer than four tabs and 0 otherwise; three modules, for
            // example, give 1.
            tabLayout.setTabMode(adapter.getCount() < 4 ? 1 : 0);
            // Selects the first module flagged as selected; with none flagged, the pager stays on
            // its current item.
            for (int i = 0; i < modules.size(); i++) {
                if (modules.get(i).isSelected()) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
            autoOpenModule(modules, detail.getLesson());

            setupTitleBarShare(detail);
            DetailLogHelper.logDetailShown(this, detail);

            // INVISIBLE rather than GONE, so the empty tab bar and pager keep their space in the
            // layout.
            if (CollectionUtils2.isEmpty(modules)) {
                tabLayout.setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Opens the first module whose type equals autoOpenModuleType, then sets the field to 0
     * whether or not one matched, so a later reload never opens it again.
     */
    public final void autoOpenModule(List<ModuleModel> modules, Lesson lesson) {
        if (autoOpenModuleType <= 0) {
            return;
        }
        for (ModuleModel module : modules) {
            if (module.getModuleType() == autoOpenModuleType) {
                openModule(module, lesson);
                break;
            }
        }
        autoOpenModuleType = 0;
    }

    /**
     * Pre- and post-exercise modules read their Exercise payload and open the report when the
     * status is finished, or the exercise otherwise; lesson-episode modules play the lesson's
     * episode; question modules and every other type do nothing.
     */
    public final void openModule(ModuleModel module, Lesson lesson) {
        switch (module.getModuleType()) {
            case ModuleModel.TYPE_PRE_EXERCISE:
            case ModuleModel.TYPE_POST_EXERCISE:
                ModuleModel.Exercise data = module.getData(ModuleModel.Exercise.class);
                if (module.getStatus() == ModuleModel.STATUS_FINISHED) {
                    One2OneExerciseRouter.openExerciseReport(this, data.getTikuExercise());
                } else {
                    One2OneExerciseRouter.openExercise(this, data.getTikuExercise());
                }
                break;
            case ModuleModel.TYPE_QUESTION:
                break;
            case ModuleModel.TYPE_LESSON_EPISODE:
                One2OneExerciseRouter.openEpisodePlay(this, lesson.getEpisode());
                break;
            default:
                break;

        }
    }

    /**
     * Requests the reservation detail and posts a non-null result to detailLiveData; a response
     * without data closes the activity. postValue is used because it may be called from any
     * thread, and the observer still runs on the main thread.
     */
    public final void loadDetail(long reservationId) {
        ApiClient.getService().loadReservationDetail(reservationId)
                .subscribe(new ApiObserver<BaseRsp<ReservationDetail>>(this) {
                    @Override
                    public void onData(BaseRsp<ReservationDetail> data) {
                        if (data.getData() == null) {
                            finish();
                        } else {
                            detailLiveData.postValue(data.getData());
                        }
                    }
                });
    }

    /**
     * The share button appears only when sharing is supported, the module list is not empty, and
     * the first post-exercise module in the unfiltered list is finished. The loop stops at that
     * first post-exercise module either way, so a later finished one is never considered.
     */
    public final void setupTitleBarShare(ReservationDetail detail) {
        if (!detail.isSupportShare() || CollectionUtils2.isEmpty(detail.getModules())) {
            return;
        }
        for (ModuleModel module : detail.getModules()) {
            if (module.getModuleType() == ModuleModel.TYPE_POST_EXERCISE) {
                if (module.getStatus() == ModuleModel.STATUS_FINISHED) {
                    titleBar.setRightImageResId(R.drawable.o2o_title_bar_share);
                    titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
                        @Override
                        public void onRightClick() {
                            super.onRightClick();
                            shareDetailFromTitleBar(One2OneDetailActivity.this, detail);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Uses the pager's tag as a marker: once a listener is stored there, later calls return
     * without adding a second one.
     */
    public final void setupPageListener(ViewPager viewPager, List<ModuleModel> modules) {
        Object tag = viewPager.getTag();
        if (tag instanceof ViewPager.OnPageChangeListener) {
            return;
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // NOP
            }

            @Override
            public void onPageSelected(int position) {
                // Ignores positions outside the list captured when the listener was created.
                if (CollectionUtils2.isEmpty(modules) || position >= modules.size()) {
                    return;
                }
                // Logs a statistics id only for pre-exercise, post-exercise and
                // exclusive-materials tabs.
                switch (modules.get(position).getModuleType()) {
                    case ModuleModel.TYPE_PRE_EXERCISE:
                        StatisticsLogger.trackWithId(20017044L);
                        break;
                    case ModuleModel.TYPE_POST_EXERCISE:
                        StatisticsLogger.trackWithId(20017045L);
                        break;
                    case ModuleModel.TYPE_EXCLUSIVE_MATERIALS:
                        StatisticsLogger.trackWithId(20017046L);
                        break;
                    default:
                        break;
                }
                // Walks the tab layout's views as strip, then container, then each tab view with
                // its TextView at child index 1, and makes only the selected tab bold. Any cast or
                // null failure is swallowed, so a different view structure just leaves the fonts
                // as they were.
                try {
                    // set bold for a selected tab
                    ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    ViewGroup tabContainer = (ViewGroup) tabStrip.getChildAt(0);
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        ViewGroup childTabView = (ViewGroup) tabContainer.getChildAt(i);
                        TextView textView = (TextView) childTabView.getChildAt(1);
                        textView.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    }
                } catch (Exception ignore) {
                    // Do nothing
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // NOP
            }
        };
        // The tag is set along with the listener, so the check at the top of this method sees it
        // on the next call.
        viewPager.setTag(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Static entry point used by the title bar's anonymous listener to reach the instance method.
     */
    public static void shareDetailFromTitleBar(One2OneDetailActivity activity, ReservationDetail detail) {
        activity.showShareDialog(detail);
    }

    /**
     * Needs a non-empty shareId. The provider lambda runs when a channel is chosen: it builds the
     * URL from the exercise prefix and shareId, then passes true to withShowQr for every channel
     * except 5. The int array lists the channels the dialog offers, in that order.
     */
    public final void showShareDialog(ReservationDetail detail) {
        if (detail == null || TextUtils.isEmpty(detail.getShareId())) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this, super.dialogManager,
                (shareChannel) -> {
                    ShareInfo shareInfo = new ShareInfo();
                    String url = ShareUrls.buildShareUrl(ReservationCardBinder.resolveExercisePrefix(detail), detail.getShareId());
                    String imageUrl = ShareUtils.withShowQr(url, shareChannel.intValue() != 5);
                    shareInfo.setImageUrl(imageUrl);
                    return ShareHelper.providerOf(shareInfo, shareChannel);
                },
                new int[]{5, 0, 1, 2, 4}
        );
        dialog.showDialog(false);
        // Logged when the dialog is shown, not when a share completes.
        logShareEvent(detail);
    }

    /**
     * Uses id 20017039 when the exercise prefix is exactly "xingce", and 20017040 for any other
     * value, including null, since TextUtils.equals treats null as unequal.
     */
    public static void logShareEvent(ReservationDetail detail) {
        long logId = 20017039L;
        if (!TextUtils.equals("xingce", ReservationCardBinder.resolveExercisePrefix(detail))) {
            logId = 20017040L;
        }
        StatisticsLogger.trackWithId(logId);
    }

    /**
     * Builds one NestedScrollView page per module. The page view itself is the key object returned
     * from instantiateItem, which is why isViewFromObject compares by identity and destroyItem
     * casts the object back to View. The constructor filters the list it receives once more.
     */
    public static class ModulePagerAdapter extends PagerAdapter {

        public final List<ModuleModel> modules;
        public final ReservationDetail detail;

        public ModulePagerAdapter(ReservationDetail detail, List<ModuleModel> modules) {
            this.modules = DetailModuleUtils.filterModules(modules);
            this.detail = detail;
        }

        @Override
        public int getCount() {
            return modules.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return modules.get(position).getName();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            NestedScrollView scrollView = new NestedScrollView(container.getContext());
            container.addView(scrollView);
            ModuleModel module = modules.get(position);
            scrollView.addView(DetailModuleUtils.createModuleView(detail, module, scrollView));
            return scrollView;
        }
    }

    /**
     * Static accessor that returns the activity's LiveData as a raw type.
     */
    public static MutableLiveData getDetailLiveData(One2OneDetailActivity activity) {
        return activity.detailLiveData;
    }
}
