/*
 * Shows the pdpg keypoint tree and decides what a tap on a keypoint does. bindKeypoints stores the
 * card's last unfinished exercise and const data, then either creates the adapter or refreshes the
 * tree it already has. A tap resumes the unfinished exercise when that exercise covers the
 * keypoint. Otherwise it fetches the essay membership, and dispatchMembership either shows one of
 * three dialogs or opens a new exercise directly. Every exercise route uses request code 18, so
 * the host activity reloads when the exercise returns.
 */
package com.vallenix.android.home.ti.keypoint.shenlun;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.HomeCardView;
import com.vallenix.android.home.ti.HomePageAdapter;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.home.ti.keypoint.essay.EssayPdpgConstData;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.TreeConfig;
import unnamed.MemberState;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.VipMemberManager;
import unnamed.KeypointListener;
import unnamed.KeypointTree;
import unnamed.KeypointView;
import unnamed.ViewStateHelper;

public class EssayPdpgKeyPointView implements KeypointView {

    public final RecyclerView treeViewList;
    public final KeypointListener listener;
    public HomePageAdapter adapter;
    public FbActivity activity;
    /**
     * Replaced on each non-empty bind. canContinue and onStartPractice read this field when a row
     * is tapped, so they see the latest load.
     */
    public BriefExerciseInfo exerciseInfo;
    /**
     * Used only for the number in the free-quota dialog; null shows 0.
     */
    public EssayPdpgConstData constData;

    public EssayPdpgKeyPointView(FbActivity activity, RecyclerView treeViewList, KeypointListener listener) {
        this.treeViewList = treeViewList;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void bindKeypoints(List<Keypoint> keypoints, Card card, HomeCardView cardView) {
        // A null or empty list returns early and keeps the previous exerciseInfo, constData and
        // adapter as they were.
        if (CollectionUtils.isEmpty(keypoints)) {
            return;
        }
        this.exerciseInfo = card.coursePrefixToLastUnfinishedExercise.get(card.getCurrentCoursePrefix());
        this.constData = card.essayPdpgConstData;
        // The adapter is created only on the first non-empty bind. Later binds swap the tree's
        // data, so the listener below stays the same object and reads the fields rather than
        // copies made at bind time.
        if (adapter == null) {
            KeypointTree<Keypoint> keypointTree = new KeypointTree<Keypoint>(TreeConfig.buildTreeCacheKey("essay_pdpg", 2));
            keypointTree.setData(keypoints);
            adapter = new HomePageAdapter(keypointTree, cardView,
                    listener,
                    new HomePageAdapter.KeypointActionListener() {
                        @Override
                        public void onStartPractice(Keypoint keypoint, boolean canContinue) {
                            // A count of zero or below means the keypoint has no questions, so
                            // only a toast appears.
                            if (keypoint.getCount() <= 0) {
                                ViewStateHelper.toast("该考点暂无题目");
                                return;
                            }
                            // Resumes only when the last unfinished exercise covers this keypoint;
                            // otherwise the membership check picks the next step.
                            if (canContinue(keypoint)) {
                                openExercise(exerciseInfo.getExerciseId(), keypoint.getId());
                            } else {
                                checkMembership(keypoint);
                                // This card is the one captured when the adapter was first
                                // created, not one passed to a later bind.
                                if (card != null) {
                                    StatisticsLogger.trackWithId(
                                            10011500L,
                                            "目标考试类别",
                                            card.genCardTitle());
                                }
                            }
                        }

                        @Override
                        public boolean canContinue(Keypoint keypoint) {
                            // All three must hold: the info is loaded, its keypoint id list is not
                            // empty, and its exercise id is not negative. For example, ids [3, 7]
                            // with keypoint 7 return true, and keypoint 5 returns false.
                            if (exerciseInfo != null &&
                                    !CollectionUtils.isEmpty(exerciseInfo.getKeypointIds()) &&
                                    exerciseInfo.getExerciseId() >= 0) {
                                int[] keypointIds = exerciseInfo.getKeypointIds();
                                for (int i = 0; i < keypointIds.length; i++) {
                                    if (keypointIds[i] == keypoint.getId()) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onOpenKeypoint(Keypoint keypoint, boolean canContinue) {}
                    });
            // The adapter is set on the list only here, when it is created.
            treeViewList.setAdapter(adapter);
        } else {
            // The cast gets back the tree given to the adapter at creation. notifyDataSetChanged
            // then redraws every row.
            KeypointTree<Keypoint> keypointTree = (KeypointTree<Keypoint>) adapter.getKeypoints();
            keypointTree.setData(keypoints);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a progress dialog and then fetches the membership. Both the error path and the data
     * path dismiss the dialog.
     */
    public final void checkMembership(Keypoint keypoint) {
        activity.getDialogManager().showDialog(activity, "");
        VipMemberManager.getInstance().getEssayMemberWithCount().subscribe(
                new ApiObserverNew<EssayMemberWithCount>(activity) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        activity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(EssayMemberWithCount data) {
                        activity.getDialogManager().dismissDialog();
                        dispatchMembership(keypoint, data);
                    }
                }
        );
    }

    /**
     * The checks run in order: membership first, then any remaining pdpg count, then the single
     * count. The member and free-quota dialogs keep appearing until the user taps the negative
     * button. After that, taps open the exercise directly.
     */
    public final void dispatchMembership(Keypoint keypoint, EssayMemberWithCount memberWithCount) {
        if (memberWithCount.isMember) {
            if (!MemberState.getInstance().hasShownMemberPdpg()) {
                showUnlimitedDialog(keypoint.getId());
            } else {
                openExerciseForKeypoint(keypoint.getId());
            }
            return;
        }
        // For a non-member with a pdpg count of 2, this shows the free-quota dialog, or opens the
        // exercise once that dialog is marked shown. With pdpg at 0 and single at 1, the exercise
        // opens. With both at 0, the purchase dialog appears.
        if (memberWithCount.uniUser.getPdpgCorrectCount() > 0) {
            if (!MemberState.getInstance().hasShownFreePdpg()) {
                showFreeQuotaDialog(keypoint.getId());
            } else {
                openExerciseForKeypoint(keypoint.getId());
            }
            return;
        }
        if (memberWithCount.uniUser.getPdpgCorrectCount() <= 0 && memberWithCount.uniUser.getSingleCorrectCount() <= 0) {
            showPurchaseDialog(keypoint.getId());
        } else {
            openExerciseForKeypoint(keypoint.getId());
        }
    }

    public final void showFreeQuotaDialog(int keypointId) {
        DialogManager dialogManager = activity.getDialogManager();
        // Missing const data shows 0 in the message instead of failing.
        int freeCount = constData != null ? constData.getPdpgFreeCount() : 0;
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        // %s given an int prints it in decimal, so a free count of 3 shows as 3.
        AlertDialog dialog = builder.setMessage(String.format("每日免费赠送%s次片段批改次数", freeCount))
                .setNegativeText("不再提示")
                .setPositiveText("知道了")
                .setManager(dialogManager)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onNegativeClick() {
                        // Only the negative button sets the flag. The positive button opens the
                        // exercise, but the dialog will appear again on later taps.
                        MemberState.getInstance().markFreePdpgShown();
                        openExerciseForKeypoint(keypointId);
                    }

                    @Override
                    public void onPositiveClick() {
                        openExerciseForKeypoint(keypointId);
                    }
                })
                .build();
        dialog.show();
    }

    public final void showUnlimitedDialog(int keypointId) {
        DialogManager dialogManager = activity.getDialogManager();
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        AlertDialog dialog = builder.setMessage("您已是申论会员，可享受无限次批改")
                .setNegativeText("不再提示")
                .setPositiveText("知道了")
                .setManager(dialogManager)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onNegativeClick() {
                        // As with the free-quota dialog, only this button stops the member dialog
                        // from appearing again.
                        MemberState.getInstance().markMemberPdpgShown();
                        openExerciseForKeypoint(keypointId);
                    }

                    @Override
                    public void onPositiveClick() {
                        openExerciseForKeypoint(keypointId);
                    }
                })
                .build();
        dialog.show();
    }

    public final void showPurchaseDialog(int keypointId) {
        DialogManager dialogManager = activity.getDialogManager();
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        AlertDialog dialog = builder.setMessage("你的片段批改次数为0，购买后可提交答案并批改")
                .setNegativeText("先练习")
                .setPositiveText("去购买")
                .setManager(dialogManager)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onNegativeClick() {
                        // The user can still practice without buying; only the positive button
                        // goes to payment.
                        openExerciseForKeypoint(keypointId);
                    }

                    @Override
                    public void onPositiveClick() {
                        // The payment route carries the course and a source tag built from it. It
                        // sets no request code, so coming back from payment does not trigger the
                        // host's reload.
                        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                                .path("/member/pay")
                                .param("tiCourse", "shenlun")
                                .param("fb_source", String.format("pdpg_practice_%s", "shenlun"))
                                .build();
                        Router.getInstance().open(activity, request);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Starts a new exercise for the keypoint. A null or finishing activity drops the call
     * silently. Request code 18 makes the host reload the tree when the exercise returns
     * RESULT_OK.
     */
    public final void openExerciseForKeypoint(long keypointId) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path("/shenlun/exercise")
                .param("keypointId", keypointId)
                .param("sheetType", 3)
                .param("from", "home.keypoint")
                .requestCode(18)
                .build();
        Router.getInstance().open(activity, request);
        StatisticsLogger.trackWithId(10022001L);
    }

    /**
     * Resumes an existing exercise by its id and passes the keypoint too. It uses the same guard,
     * sheet type, source and request code as openExerciseForKeypoint.
     */
    public final void openExercise(long exerciseId, int keypointId) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                .path("/shenlun/exercise")
                .param("exerciseId", exerciseId)
                .param("keypointId", keypointId)
                .param("sheetType", 3)
                .param("from", "home.keypoint");
        builder.requestCode(18);
        RouteRequest request = builder.build();
        Router.getInstance().open(activity, request);
        StatisticsLogger.trackWithId(10022001L);
    }
}
