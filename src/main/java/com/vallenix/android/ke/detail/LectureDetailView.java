/*
 * Binds a loaded LectureSPUDetail into the lecture detail layout: pager and tabs, share menu,
 * onboarding guide, header texts, member-discount hint, buy buttons and the customer-service
 * entry. The activity constructs it with the root view, prefix and province id, and
 * bindLectureDetail is the main entry. Spec selection and buying are handed back through
 * ResultFunction callbacks. Both buy buttons first pass runAfterInstructorCheck, which may ask the
 * server whether a redirect popup should appear. pageController keeps buy-bar state and is
 * released through releaseResources.
 */
package com.vallenix.android.ke.detail;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.business.advert.assistant.ShowCoursePopup;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.vallenix.android.ke.ui.adapter.LectureDetailMemberHintView;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Analytics;
import unnamed.AssistantApi;
import unnamed.BuyBarController;
import unnamed.CollectionUtils2;
import unnamed.CustomerServiceLauncher;
import unnamed.GuideController;
import unnamed.GuideItem;
import unnamed.LectureBuyHelper;
import unnamed.LectureDetailPagerAdapter;
import unnamed.LectureGuide;
import unnamed.DetailHeaderController;
import unnamed.LectureShareInfo;
import unnamed.LectureTitleBinder;
import unnamed.LectureTracker;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.SalePriceSpans;
import unnamed.ShareTarget;
import unnamed.SpuShareTarget;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

public class LectureDetailView {
    public final View rootView;
    public final String kePrefix;
    public final int provinceId;
    /**
     * Built in the constructor from the activity and rootView, and filled later by
     * bindLectureDetail.
     */
    public final DetailHeaderController headerHolder;

    /**
     * Used for dialogs, the fragment manager, view lookups and as the context for tracking.
     */
    public FbActivity activity;

    @BindView(R.id.title_bar)
    public ActionBar actionBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.customer_service)
    public View customerService;

    /**
     * Created together with this view, bound to the buy container in bindLectureDetail, and
     * released in releaseResources.
     */
    public BuyBarController pageController = new BuyBarController();

    public LectureDetailView(FbActivity activity
            , View rootView, String kePrefix, int provinceId) {
        this.activity = activity;
        this.rootView = rootView;
        this.kePrefix = kePrefix;
        this.provinceId = provinceId;
        // Fields are looked up in the activity's window, not in rootView, so the bound ids must be
        // in the activity's layout. The tab listener below needs tabLayout to be set here.
        ButterKnife.bind(this, activity);

        headerHolder = new DetailHeaderController(activity, rootView);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions are fixed. Positions 1 and 2 report syllabus and teacher clicks, 3
                // sends stat 20012015, and 0 or any other position reports nothing. Changing the
                // pager's tab order would change which event is reported.
                switch (tab.getPosition()) {
                    case 1:
                        Analytics.getInstance().reportClick(tab.view, "lecture.detail.syllabus");
                        LectureTracker.logClick(activity, "课程表点击");
                        break;
                    case 2:
                        Analytics.getInstance().reportClick(tab.view, "lecture.detail.teacher");
                        LectureTracker.logClick(activity, "老师介绍点击");
                        break;
                    case 3:
                        StatisticsLogger.trackWithId(20012015);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Calls runAfterTaste at most once per detail object. The flag is set before the call, so a
     * later or nested call is skipped. A null detail does nothing.
     */
    public final void chooseLabelsOnce(LectureSPUDetail lectureSPUDetail,
                                       ResultFunction<Boolean, Void> runAfterTaste) {
        if (lectureSPUDetail != null && !lectureSPUDetail.isHasUserChosenLabels()) {
            lectureSPUDetail.setHasUserChosenLabels(true);
            // Passes false here, while the buy button passes true.
            runAfterTaste.apply(false);
        }
    }

    /**
     * Runs the action immediately unless the chosen lecture has the redirect-instructor flag.
     * Otherwise it shows a progress dialog and asks for the course popup with the course id,
     * lecture id, content type and provinceId. On an error the dialog is dismissed and the action
     * never runs.
     */
    public final void runAfterInstructorCheck(LectureSPUDetail lectureSPUDetail, Runnable runnable) {
        if (!lectureSPUDetail.getChosenLecture().isHasRedirectInstructor()) {
            runnable.run();
            return;
        }

        // The progress dialog has an empty message. It is dismissed in both handleError and
        // onData.
        activity.getDialogManager().showDialog(activity, "");
        AssistantApi.getInstance().getShowCoursePopup(lectureSPUDetail.getChosenLecture().getCourseId(),
                lectureSPUDetail.getChosenLecture().getId(),
                lectureSPUDetail.getChosenLecture().getContentType(),
                provinceId)
                .subscribe(new ApiObserverNew<BaseRsp<ShowCoursePopup>>(activity) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        activity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<ShowCoursePopup> showCoursePopupBaseRsp) {
                        activity.getDialogManager().dismissDialog();

                        // getData() is used without a null check, so a successful response must
                        // carry popup data.
                        ShowCoursePopup showCoursePopup = showCoursePopupBaseRsp.getData();
                        if (!showCoursePopup.isShow()) {
                            runnable.run();
                        } else {
                            // The refuse text becomes the negative button, which runs the action.
                            // The accept text becomes the positive button, which opens the popup
                            // link instead.
                            showConfirmDialog(showCoursePopup.msg,
                                    showCoursePopup.refuseButton,
                                    showCoursePopup.acceptButton,
                                    () -> {
                                        Router.getInstance().open(activity, showCoursePopup.link);
                                    }, () -> {
                                        runnable.run();
                                    });
                        }
                    }
                });
    }

    /**
     * Offers share types 0 to 4 and 6. Type 6 is replaced by a SpuShareTarget built with 7 and the
     * lecture id as a string, and every other type uses the default target. The lambda builds a
     * new LectureShareInfo each time ShareDialog calls it.
     */
    public final void showShareDialog(Lecture lecture, String kePrefix) {
        new ShareDialog(this.activity,
                this.activity.getDialogManager(),
                v -> new LectureShareInfo(this, kePrefix, lecture),
                new int[]{0, 1, 2, 3, 4, 6}) {
            @Override
            public ShareTarget createShare(int shareType, ShareTarget.ShareInfoProvider shareInfo) {
                if (shareType == 6) {
                    return new SpuShareTarget(shareInfo,
                            7,
                            String.valueOf(lecture.getId()));
                }
                return super.createShare(shareType, shareInfo);
            }
        }.showDialog(true);
    }

    public void releaseResources() {
        pageController.release();
    }

    /**
     * The summary is the chosen spec names joined by "/". For example, chosen labels A and B build
     * "A/B/", and the trailing slash is then removed to give "A/B". With no chosen labels the
     * builder stays empty and the summary is hidden.
     */
    public final void bindHeaderViews(LectureSPUDetail lectureSPUDetail,
                                      ResultFunction<Boolean, Void> runAfterTaste) {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils2.isNotEmpty(lectureSPUDetail.getChosenLabels())) {
            for (SpecItem label : lectureSPUDetail.getChosenLabels()) {
                builder.append(label.getName()).append("/");
            }
            if (!TextUtils.isEmpty(builder)) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        // Every lookup below is scoped to the app bar layout inside rootView.
        ViewHelper2 helper2 = new ViewHelper2(rootView.findViewById(R.id.appbar_layout));

        helper2.setText(R.id.time, LectureBuyHelper.getTimeText(lectureSPUDetail));
        helper2.setVisibility(R.id.arrow, CollectionUtils2.isNotEmpty(lectureSPUDetail.getLabels()) ? View.VISIBLE : View.GONE);
        // With no labels the trigger gets a null listener, matching the hidden arrow. Otherwise a
        // tap calls runAfterTaste with false and sends the spec-selection stats.
        helper2.setClickListener(R.id.spec_trigger,
                CollectionUtils2.isEmpty(lectureSPUDetail.getLabels()) ? null : v -> {
                    runAfterTaste.apply(false);
                    StatisticsLogger.trackWithId(20012007);
                    LectureTracker.logClick(activity, "规格选择");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        helper2.setVisibility(R.id.summary, TextUtils.isEmpty(builder) ? View.GONE : View.VISIBLE);
        helper2.setText(R.id.summary, builder);
        helper2.setText(R.id.subtitle, lectureSPUDetail.getExplanation());
        helper2.setVisibility(R.id.subtitle,
                TextUtils.isEmpty(lectureSPUDetail.getExplanation()) ? View.GONE : View.VISIBLE);
        FbFlowLayout layout = (FbFlowLayout) helper2.getView(R.id.tags);
        SalePriceSpans.fillHighlightTags(layout, lectureSPUDetail.getContentHighlights());
    }

    /**
     * runAfterTaste serves both spec selection and the plain buy button, and runAfterGroupon
     * serves only the group-buy button. Each listener set here captures this lectureSPUDetail.
     */
    public void bindLectureDetail(LectureSPUDetail lectureSPUDetail,
                                  ResultFunction<Boolean, Void> runAfterTaste,
                                  ResultFunction<Boolean, Void> runAfterGroupon) {
        viewPager.setAdapter(new LectureDetailPagerAdapter(activity.getSupportFragmentManager(),
                lectureSPUDetail,
                this.kePrefix));
        // Tabs are built from the adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);

        actionBar.setListener(new ActionBar.DefaultActionBarListener() {
            @Override
            public void onMenuItemClick(int id) {
                // Only the "more" item opens sharing, using the lecture chosen at click time.
                // Other ids keep the default handling.
                if (id == R.id.more) {
                    showShareDialog(lectureSPUDetail.getChosenLecture(), getKePrefix(LectureDetailView.this));
                } else {
                    super.onMenuItemClick(id);
                }
            }
        });

        // The listener remembers the last shown page and its list. On dismissal it runs the
        // one-time spec choice only if that page was the last one: with 3 items, index 2 triggers
        // it but index 1 does not. If no page was ever shown, guideItems is null and nothing runs.
        LectureGuide guideController = new LectureGuide(activity, new GuideController.Listener() {
            public List<GuideItem> guideItems;
            public int index;

            @Override
            public void onPageShown(Dialog dialog, List<GuideItem> guideItems, int index) {
                this.guideItems = guideItems;
                this.index = index;
            }

            @Override
            public void onDismiss() {
                // the last guide item closes the guide
                if (guideItems != null && index >= guideItems.size() - 1) {
                    chooseLabelsOnce(lectureSPUDetail, runAfterTaste);
                }
            }
        });
        // The guide and the immediate spec choice are exclusive. With the guide showing, spec
        // choice waits for it to be closed on its last page. Otherwise spec choice runs at once,
        // but only when the detail has labels.
        if (LectureGuide.shouldShow(lectureSPUDetail)) {
            guideController.show(rootView.findViewById(R.id.time));
        } else if (CollectionUtils2.isNotEmpty(lectureSPUDetail.getLabels())) {
            chooseLabelsOnce(lectureSPUDetail, runAfterTaste);
        }

        // The title binder also receives the guide controller.
        new LectureTitleBinder(rootView.findViewById(R.id.title),
                guideController).bind(activity, lectureSPUDetail);

        bindHeaderViews(lectureSPUDetail, runAfterTaste);

        showMemberHint(lectureSPUDetail.getChosenLecture());
        headerHolder.bind(lectureSPUDetail);

        // bind buy container
        View buyContainer = rootView.findViewById(R.id.buy_container);
        LectureBuyHelper.bindBuyContainer(buyContainer, lectureSPUDetail);
        // The stats and click report are sent as soon as the button is tapped. This happens
        // before, and whether or not, the asynchronous instructor check lets runAfterTaste run.
        buyContainer.findViewById(R.id.buy).setOnClickListener(v -> {
            runAfterInstructorCheck(lectureSPUDetail, () -> {
                runAfterTaste.apply(true);
            });
            StatisticsLogger.trackWithId(20012009);
            Analytics.getInstance().reportClick(buyContainer.findViewById(R.id.buy), "lecture.detail.pay");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 拼团
        buyContainer.findViewById(R.id.buy_with_groupon).setOnClickListener(v -> {
            runAfterInstructorCheck(lectureSPUDetail, () -> {
                // Group buy reuses the same stat id and report key as plain buy. Only the callback
                // it runs differs.
                runAfterGroupon.apply(true);
            });
            StatisticsLogger.trackWithId(20012009);
            Analytics.getInstance().reportClick(buyContainer.findViewById(R.id.buy_with_groupon), "lecture.detail.pay");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The buy-bar controller is bound to the same container that was just filled by
        // LectureBuyHelper.
        pageController.bind(lectureSPUDetail, buyContainer);

        // Shows a toast each time this method binds a detail whose limit applies.
        showBuyLimitHint(lectureSPUDetail);

        // 在线咨询
        customerService.setOnClickListener(v -> {
            // Opens customer service for the lecture chosen at tap time, then sends three separate
            // click records.
            CustomerServiceLauncher.open(v, kePrefix, lectureSPUDetail.getChosenLecture());

            StatisticsLogger.trackWithId(20012027);
            Analytics.getInstance().reportClick(customerService, "lecture.detail.im");
            LectureTracker.logClick(v.getContext(), "咨询");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Shows a toast only when a chosen lecture exists, has a buy-limit object, and the limit is
     * not disabled.
     */
    public final void showBuyLimitHint(LectureSPUDetail lectureSPUDetail) {
        Lecture lecture = lectureSPUDetail.getChosenLecture();
        if (lecture != null && !lecture.isBuyLimitDisable() && lecture.getBuyLimit() != null) {
            ToastUtils.show(lecture.getBuyLimit().getHint());
        }
    }

    /**
     * The hint view is found in the activity and is used without a null check, as is the lecture.
     * The hint shows only for a best discount that the user cannot use yet and that has a jump
     * path. Every other case hides it.
     */
    public final void showMemberHint(Lecture lecture) {
        LectureDetailMemberHintView memberHintView = activity.findViewById(R.id.member_hint_view);
        Lecture.Discount discount = lecture.getBestDiscount();
        if (discount != null && !discount.isUserAvailable()
                && !CollectionUtils2.isEmptyText(discount.getJumpPath())) {
            memberHintView.setVisibility(View.VISIBLE);
            memberHintView.bindDiscount(discount, lecture.getId(), this.kePrefix);
        } else {
            memberHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a non-cancelable alert that runs through the activity's dialog manager. The positive
     * and negative buttons each run their own Runnable.
     */
    public final void showConfirmDialog(String msg,
                                        String negativeText,
                                        String positiveText,
                                        Runnable positiveAction,
                                        Runnable negativeAction) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setMessage(msg);
        builder.setNegativeText(negativeText);
        builder.setPositiveText(positiveText);
        builder.setCancelable(false);
        builder.setManager(activity.getDialogManager());
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                positiveAction.run();
            }

            @Override
            public void onNegativeClick() {
                negativeAction.run();
            }
        });

        builder.build().show();
    }

    public static FbActivity getActivity(LectureDetailView self) {
        return self.activity;
    }

    /**
     * Static read of the prefix, used by the action bar listener to pass the prefix to sharing.
     */
    public static String getKePrefix(LectureDetailView self) {
        return self.kePrefix;
    }

    /**
     * This and the two forwarders below add no logic and simply call the matching instance method.
     */
    public static void forwardChooseLabels(LectureDetailView self, LectureSPUDetail lectureSPUDetail,
                                           ResultFunction<Boolean, Void> runAfterTaste) {
        self.chooseLabelsOnce(lectureSPUDetail, runAfterTaste);
    }

    public static void forwardConfirmDialog(LectureDetailView self,
                                            String msg,
                                            String negativeText,
                                            String positiveText,
                                            Runnable positiveAction,
                                            Runnable negativeAction) {
        self.showConfirmDialog(msg, negativeText, positiveText, positiveAction, negativeAction);
    }

    public static void forwardShare(LectureDetailView self, Lecture chosenLecture,
                                    String kePrefix) {
        self.showShareDialog(chosenLecture, kePrefix);
    }
}
