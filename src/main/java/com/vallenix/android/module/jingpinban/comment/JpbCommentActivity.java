/*
 * Routed screen that loads one comment form and shows it as a swipeable pager of rating pages.
 * onCreate shows a loading dialog, lets a background tap close the screen, and requests the
 * comment using the five request parameters. The response is delivered on the main thread to
 * setupPager. setupPager either closes the screen when there is nothing to rate, or builds one
 * fragment per service comment module, with all pages sharing a single SubmitHelper.
 */
package com.vallenix.android.module.jingpinban.comment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.viewpager.SingleWayViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.CollectionUtils;
import unnamed.JpbCommentService;
import unnamed.ServiceCommentCallback;
import unnamed.MainThreadScheduler;
import unnamed.ToastUtils;

@Route("/primeService/comment")
public class JpbCommentActivity extends BaseActivity {

    /**
     * All five request parameters are passed to getComment in onCreate in a different order from
     * their declarations, so keep that call's argument order in step.
     */
    @RequestParam
    public long commentTemplateId;
    @RequestParam
    public long commentEntityId;
    @RequestParam
    public long commentEntityType;
    @RequestParam
    public long userServiceId;
    @RequestParam
    public long userCommentId;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_comment_dialog;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    public static DialogManager getDialogManager(JpbCommentActivity activity) {
        return activity.dialogManager;
    }


    public static void showComment(JpbCommentActivity activity, JpbComment jpbComment) {
        activity.setupPager(jpbComment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved fragment state is not restored: the pages only get their data from the request below.
        super.onCreate(null);
        // Loading dialog with an empty message; the request observer's onFinish dismisses it.
        dialogManager.showDialog(this, "");
        // Tapping the background closes the page
        findViewById(android.R.id.content).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Results are switched to the main thread because setupPager touches views and fragments.
        JpbCommentService.getInstance().getComment(commentEntityId, commentEntityType, commentTemplateId, userServiceId, userCommentId)
                .observeOn(MainThreadScheduler.getScheduler()).subscribe(new ApiObserverNew<BaseRsp<JpbComment>>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                getDialogManager(JpbCommentActivity.this).dismissDialog();
            }

            @Override
            public void onData(BaseRsp<JpbComment> comment) {
                // getData may be null, and setupPager treats that as an illegal call.
                showComment(JpbCommentActivity.this, comment.getData());
            }
        });
    }

    public final void setupPager(JpbComment comment) {
        // Missing or empty data shows a toast and closes the screen; the early return keeps an
        // empty pager from being built.
        if (comment == null || CollectionUtils.isEmpty(comment.getServiceCommentModules())) {
            ToastUtils.showToast(R.string.illegal_call);
            finish();
            return;
        }
        SingleWayViewPager viewPager = findViewById(R.id.comment_viewpager);
        // From here on a background tap no longer closes the screen, so taps around the pages are
        // ignored.
        findViewById(android.R.id.content).setOnClickListener(null);
        // The limit equals the module count, so with 3 modules the limit is 3 and every page stays
        // alive while the user swipes.
        viewPager.setOffscreenPageLimit(comment.getServiceCommentModules().size());
        // A single helper serves the whole form and is handed to every page as its
        // ServiceCommentCallback.
        SubmitHelper helper = new SubmitHelper(this, comment);
        viewPager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager(), comment, helper));
        // Left swiping is explicitly enabled only when the user has already commented; otherwise
        // the pager keeps its own setting.
        if (comment.isHasComment()) {
            viewPager.setDisableLeft(false);
        }
    }

    public static class CommentPagerAdapter extends BaseFragmentPagerAdapter {
        public final JpbComment comment;
        public final ServiceCommentCallback helper;

        public CommentPagerAdapter(@NonNull FragmentManager fm, JpbComment jpbComment, ServiceCommentCallback helper) {
            super(fm, 1);
            this.comment = jpbComment;
            this.helper = helper;
        }

        @Override
        public int getCount() {
            // Returns zero pages when the comment or its module list is null, so the adapter copes
            // with missing data on its own.
            return comment == null || comment.getServiceCommentModules() == null ? 0 : comment.getServiceCommentModules().size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment is created for each position; bindData receives the whole comment
            // together with the page index.
            JpbCommentFragment fragment = new JpbCommentFragment();
            fragment.bindData(comment, position, helper);
            return fragment;
        }
    }
}
