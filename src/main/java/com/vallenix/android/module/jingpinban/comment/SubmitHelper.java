/*
 * Collects a user's answers to a multi-page service comment form into a JpbCommentResult that
 * mirrors the JpbComment definition, then submits it. The constructor builds that result with one
 * module entry per module and one item entry per item, keyed by ids, and the fragment callbacks
 * (pictures, text, stars, tags, share toggle) look entries up by id and change them in place.
 * onNextPage moves the ViewPager forward, or calls submit on the last module. submit uploads any
 * local pictures, saves the result, and then either opens the moment post page and waits for its
 * result, or shows the award toast and closes the activity. The userEdited flag is set once the
 * pager leaves page 0 or Next is pressed, and after that a change to the overall rating no longer
 * overwrites the other modules' stars.
 */
package com.vallenix.android.module.jingpinban.comment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.comment.JpbComment.AwardConfig;
import com.vallenix.android.module.jingpinban.comment.JpbComment.ServiceComment;
import com.vallenix.android.module.jingpinban.comment.JpbComment.ServiceCommentItem;
import com.vallenix.android.module.jingpinban.comment.JpbComment.StarConfig;
import com.vallenix.android.module.jingpinban.comment.JpbComment.StarTag;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.FragmentTabPagerAdapter;
import unnamed.JpbCommentService;
import unnamed.JpbCommentUtils;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.ServiceCommentCallback;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.UploadResultMerger;

public class SubmitHelper implements ServiceCommentCallback {

    /**
     * Object passed to saveComment. shareStatus starts at 1, so sharing counts as chosen until
     * onShareStatusChanged reports otherwise.
     */
    public static class JpbCommentResult extends BaseData {
        /** 收集页id */
        public long commentEntityId;

        /** 收集页主题 */
        public long commentEntityType;

        /** 收集页字段模板id */
        public long commentTemplateId;

        /** 用户服务id */
        public long userServiceId;

        /** 是否分享朋友圈 1：是 0：否*/
        public int shareStatus = 1;

        /** 收集项  */
        public List<CommentModuleResult> serviceCommentModules;
    }

    /**
     * pictureComment is refilled by submit with the resource ids of uploaded pictures, in the same
     * order as localPicPath. localPicPath is transient and holds the device paths chosen in the
     * fragment.
     */
    public static class CommentModuleResult extends BaseData {


        /** 模块id */
        public long commentModuleId;

        /** 文字评论*/
        public String textComment;

        /** 图片评论 数组*/
        public List<String> pictureComment;

        /** 本地图片路径，用于提交的时候上传图片到server */
        public transient List<String> localPicPath;

        /** 星级配置项 */
        public List<ServiceCommentItemResult> serviceCommentItems;

        public String getTextComment() {
            return textComment;
        }

        public List<String> getPictureComment() {
            return pictureComment;
        }

        public List<String> getLocalPicPath() {
            return localPicPath;
        }

        public List<ServiceCommentItemResult> getServiceCommentItems() {
            return serviceCommentItems;
        }

    }

    /**
     * A star of 0 means unrated, and updatePageState treats any star <= 0 as blocking Next.
     * starNote and selectedTagNames are transient display copies used for the moment post, and
     * selectedTagNames is kept in step with the tag ids in selectedTags.
     */
    public static class ServiceCommentItemResult extends BaseData {
        public int star;

        public transient String starNote;

        /** item id */
        public long commentItemId;

        /** 选中的标签id */
        public List<Long> selectedTags;

        public transient List<String> selectedTagNames;

        public List<String> getSelectedTagNames() {
            return selectedTagNames;
        }

        public int getStar() {
            return star;
        }

        public String getStarNote() {
            return starNote;
        }
    }

    private final FbActivity activity;
    private final ViewPager viewPager;
    private final JpbComment comment;
    private final JpbCommentResult commentResult;
    /**
     * Never reset to false, so once the user has moved past page 0 or pressed Next, overall
     * ratings stop propagating to other modules.
     */
    private boolean userEdited = false;

    public SubmitHelper(FbActivity activity, JpbComment comment) {
        this.activity = activity;
        // Can be null if the layout has no such view. The listener is then skipped, and onNextPage
        // will not change page.
        this.viewPager = activity.findViewById(R.id.comment_viewpager);
        this.comment = comment;
        // Null when comment is null.
        this.commentResult = buildResult(comment);
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting any page other than the first marks the form as edited, and going
                    // back to page 0 does not undo this.
                    boolean changed = position != 0;
                    if (changed) {
                        userEdited = true;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Mirrors modules and items in the order the definition lists them, copying their ids. Text
     * starts as "", stars start at 0 and every list starts empty, so later callbacks can clear and
     * add without null checks. A module whose item list is null still gets an entry, with no
     * items, which updatePageState then treats as complete.
     */
    private static JpbCommentResult buildResult(JpbComment comment) {
        if (comment == null) {
            return null;
        }
        JpbCommentResult result = new JpbCommentResult();
        result.commentEntityId = comment.getCommentEntityId();
        result.commentEntityType = comment.getCommentEntityType();
        result.commentTemplateId = comment.getCommentTemplateId();
        result.userServiceId = comment.getUserServiceId();
        result.serviceCommentModules = new ArrayList<>();
        if (comment.getServiceCommentModules() == null) {
            return result;
        }
        for (ServiceComment serviceComment : comment.getServiceCommentModules()) {
            CommentModuleResult commentModuleResult = new CommentModuleResult();
            commentModuleResult.commentModuleId = serviceComment.getId();
            commentModuleResult.pictureComment = new ArrayList<>();
            commentModuleResult.localPicPath = new ArrayList<>();
            commentModuleResult.textComment = "";
            commentModuleResult.serviceCommentItems = new ArrayList<>();
            if (serviceComment.getServiceCommentItems() == null) {
                result.serviceCommentModules.add(commentModuleResult);
                continue;
            }
            for (ServiceCommentItem serviceCommentItem : serviceComment.getServiceCommentItems()) {
                ServiceCommentItemResult commentItemResult = new ServiceCommentItemResult();
                commentItemResult.commentItemId = serviceCommentItem.getId();
                commentItemResult.star = 0;
                commentItemResult.starNote = "";
                commentItemResult.selectedTags = new ArrayList<>();
                commentItemResult.selectedTagNames = new ArrayList<>();
                commentModuleResult.serviceCommentItems.add(commentItemResult);
            }
            result.serviceCommentModules.add(commentModuleResult);
        }
        return result;
    }

    @Override
    public void onPicsChanged(ServiceComment serviceComment, List<String> files) {
        // Events for a module id that is not in the result are ignored.
        CommentModuleResult commentModuleResult = findModuleResult(serviceComment.getId());
        if (commentModuleResult == null) {
            return;
        }
        // Clears and refills rather than appending, so the stored paths always equal the latest
        // list reported. The elements are copied into this module's own list.
        commentModuleResult.localPicPath.clear();
        commentModuleResult.localPicPath.addAll(files);
    }

    /**
     * 是否分享到朋友圈的状态改变
     */
    @Override
    public void onShareStatusChanged(boolean sharable) {
        // Read later by shareOrFinish to decide whether to post, and by showResultAndFinish to add
        // the share award.
        commentResult.shareStatus = sharable ? 1 : 0;
        // Pushes the same checkbox state to every comment fragment, so all pages show one setting.
        List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
        for(Fragment iFragment : fragments) {
            if (iFragment instanceof JpbCommentFragment){
                ((JpbCommentFragment)iFragment).setSyncMomentChecked(sharable);
            }
        }
    }

    @Override
    public void onNextPage(ServiceComment serviceComment) {
        // Pressing Next counts as an edit, so the overall star sync stops from here on.
        userEdited = true;
        // The search excludes the last module and matches by reference. With 3 modules, Next on
        // index 1 selects page 2, while Next on index 2 finds no match and falls through to
        // submit.
        for (int i = 0; i < comment.getServiceCommentModules().size() - 1; i++) {
            if(comment.getServiceCommentModules().get(i) == serviceComment) {
                if (viewPager != null) {
                    int currentItem = i + 1;
                    viewPager.setCurrentItem(currentItem);
                }
                return;
            }
        }
        submit();
    }


    @Override
    public void close() {
        activity.finish();
    }


    @Override
    public void onStarChanged(ServiceComment serviceComment, ServiceCommentItem serviceCommentItem,
            StarConfig category) {
        // Tags belong to a star category, so they are cleared on any star change. A null category
        // returns the item to unrated, with star 0 and an empty note.
        ServiceCommentItemResult itemResult = findItemResult(serviceComment.getId(), serviceCommentItem.getId());
        if (itemResult != null) {
            itemResult.selectedTags.clear();
            itemResult.selectedTagNames.clear();
            if (category == null) {
                itemResult.star = 0;
                itemResult.starNote = "";
            }  else {
                itemResult.star = category.getStar();
                itemResult.starNote = category.getStarNote();
            }
        }

        //总评改变且用户尚未编辑时，把总评星级同步到其他模块，并刷新各page是否可以点击下一步
        if (serviceComment.isOverall() && !userEdited) {
            // Only a 5-star overall rating is copied to the other modules as 5. Any other value,
            // or clearing the rating, resets them to 0. For example, an overall rating of 4 sets
            // every other item to 0, with the note that findStarConfig returns for 0, or "".
            int overallStar = 0;
            if (category != null && category.getStar() == 5) {
                overallStar = 5;
            }
            // Tells each fragment whether all stars were just set to 5, so it can redraw its star
            // items.
            List<Fragment> fragments = this.activity.getSupportFragmentManager().getFragments();
            for (Fragment iFragment : fragments) {
                if (iFragment instanceof JpbCommentFragment) {
                    ((JpbCommentFragment) iFragment).notifyStarItemsChanged(overallStar == 5);
                }
            }
            // Overwrites star and note on every non-overall item. Tags chosen earlier on those
            // items are left in place.
            for (ServiceComment iServiceComment : comment.getServiceCommentModules()) {
                if (iServiceComment.isOverall()) {
                    continue;
                }
                List<ServiceCommentItem> iServiceCommentItems = iServiceComment.getServiceCommentItems();
                for (ServiceCommentItem iServiceCommentItem : iServiceCommentItems) {
                    ServiceCommentItemResult result = findItemResult(iServiceComment.getId(), iServiceCommentItem.getId());
                    StarConfig findCategory = JpbCommentUtils.findStarConfig(iServiceCommentItem, overallStar);
                    if (result != null) {
                        result.star = overallStar;
                        result.starNote = findCategory == null ? "" : findCategory.getStarNote();
                    }
                }

            }
            // Stars may have changed on every page, so the Next state is recomputed for all pages,
            // not only the current one.
            for (int i = 0; i < commentResult.serviceCommentModules.size(); i++) {
                // 遍历所有page是否可以下一步
                updatePageState(i);
            }
        }
        //更新当前page是否可以下一步
        updatePageState(viewPager.getCurrentItem());
    }

    @Override
    public void onTextChanged(ServiceComment serviceComment, String text) {
        CommentModuleResult commentModuleResult = findModuleResult(serviceComment.getId());
        if (commentModuleResult != null) {
            // Stored as given. showResultAndFinish compares its length against the module's
            // minimum length for the text award.
            commentModuleResult.textComment = text;
        }
    }

    @Override
    public void onTagChanged(ServiceComment serviceComment, ServiceCommentItem serviceCommentItem,
            StarConfig category, StarTag tag, boolean checked) {
        ServiceCommentItemResult itemResult = findItemResult(serviceComment.getId(), serviceCommentItem.getId());
        if (itemResult != null) {
            if (checked) {
                // Long.valueOf makes remove use remove(Object) rather than remove(int index). Each
                // remove takes out only the first equal entry, and checking a tag twice adds it
                // twice.
                itemResult.selectedTags.add(Long.valueOf(tag.getId()));
                itemResult.selectedTagNames.add(tag.getTitle());
            } else {
                itemResult.selectedTags.remove(Long.valueOf(tag.getId()));
                itemResult.selectedTagNames.remove(tag.getTitle());
            }
        }
    }

    /**
     * Next is enabled only when every item in the module has star > 0, so a module with no items
     * is always enabled. The fragment is found by the pager adapter's tag for that page, and if it
     * is not a comment fragment (for example, not yet created) nothing is updated. page must be a
     * valid module index.
     */
    private void updatePageState(int page) {
        CommentModuleResult moduleResult = commentResult.serviceCommentModules.get(page);
        boolean enableNext = true;
        for (ServiceCommentItemResult commentItemResult : moduleResult.getServiceCommentItems()) {
            if (commentItemResult.star <= 0) {
                enableNext = false;
                break;
            }
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(FragmentTabPagerAdapter.makeFragmentTag(viewPager, page));
        if (fragment instanceof JpbCommentFragment) {
            ((JpbCommentFragment) fragment).setNextStepEnabled(enableNext);
        }
    }

    /**
     * Stops at the first module with a matching id. If the item is missing there, the result is
     * null even if a later module shares that id.
     */
    private ServiceCommentItemResult findItemResult(long moduleId, long itemId) {
        for (CommentModuleResult moduleResult : commentResult.serviceCommentModules) {
            if (moduleResult.commentModuleId == moduleId) {
                for (ServiceCommentItemResult itemResult : moduleResult.serviceCommentItems) {
                    if (itemResult.commentItemId == itemId) {
                        return itemResult;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Returns the first module with the id, or null.
     */
    private CommentModuleResult findModuleResult(long moduleId) {
        for (CommentModuleResult moduleResult : commentResult.serviceCommentModules) {
            if (moduleResult.commentModuleId == moduleId) {
                return moduleResult;
            }
        }
        return null;
    }

    /**
     * 展示奖励,并关闭评论页面
     * 1、计算获得的奖励
     * 2、计算实际获得的奖励
     * 3、显示toast
     * 4、页面关闭
     */
    private void showResultAndFinish() {
        // The share award comes from the first module whose AwardConfig has a non-zero shared
        // amount. Example: text award 10 with minimum length 20 and a 25-character text gives 10,
        // pictures present with picture award 5 gives 15, and shareStatus 1 with shared amount 3
        // gives 18. The picture check uses the uploaded ids in pictureComment, not the local
        // paths.
        int sharedAwardAmount = 0;
        int totalAwardAmount = 0;
        for (ServiceComment serviceComment : comment.getServiceCommentModules()) {
            if (serviceComment.getAwardConfig() == null) {
                continue;
            }
            AwardConfig awardConfig = serviceComment.getAwardConfig();
            if (sharedAwardAmount == 0) {
                sharedAwardAmount = awardConfig.getSharedAwardAmount();
            }
            CommentModuleResult commentModuleResult = findModuleResult(serviceComment.getId());
            if (commentModuleResult == null) {
                continue;
            }
            if (commentModuleResult.getTextComment().length() >= awardConfig.getMinTextLength()) {
                totalAwardAmount += awardConfig.getTextAwardAmount();
            }
            if (!CollectionUtils.isEmpty(commentModuleResult.getPictureComment())) {
                totalAwardAmount += awardConfig.getPictureAwardAmount();
            }
        }
        // Added whenever sharing was chosen, whether or not the post was actually made.
        if (commentResult.shareStatus == 1) {
            totalAwardAmount += sharedAwardAmount;
        }
        if (totalAwardAmount <= 0) {
            ToastUtils.showShort("提交成功");
        } else {
            ToastUtils.showLong(String.format("提交成功，您已获得%s粉币，可在我的钱包中查看详情～", totalAwardAmount));
        }
        //广告监测-服务体验收集页-完成
        StatisticsLogger.trackWithId(10012749L, "产品名称", comment.getLectureName());
        activity.finish();
    }

    private void shareOrFinish() {
        //判断是否选中了分享
        if (commentResult.shareStatus == 1) {
            // Registered before the route opens so its result is caught. It reacts to request code
            // 1997 whatever the result code is, and returns false for other codes so they can be
            // handled elsewhere.
            activity.addActivityResultListener((requestCode, resultCode, data) -> {
                if (requestCode == 1997) {
                    showResultAndFinish();
                    return true;
                }
                return false;
            });
            ServiceComment pendingComment = JpbCommentUtils.findFirstUnratedComment(comment);
            // Uses the module found by findFirstUnratedComment, or id 0 when that returns nothing.
            CommentModuleResult currentCommentModuleResult = findModuleResult(pendingComment != null ? pendingComment.getId() : 0L);
            SyncMomentUtils.publishMoment(activity, 1997, comment, currentCommentModuleResult);
        } else {
            showResultAndFinish();
        }
    }

    /**
     * Pictures from all modules are uploaded in one batch, in module order. When there are none,
     * the result is saved directly. The network work runs on the io scheduler and the callbacks on
     * the main thread. The progress dialog is dismissed in onFinish, and only a data response goes
     * on to shareOrFinish.
     */
    public void submit() {
        List<String> allPictures = new ArrayList<>();
        for (CommentModuleResult commentModuleResult : commentResult.serviceCommentModules) {
            // Cleared first so that a repeated submit does not add resource ids twice.
            commentModuleResult.pictureComment.clear();
            allPictures.addAll(commentModuleResult.localPicPath);
        }
        activity.getDialogManager().showDialog(activity, "正在提交");
        (allPictures.size() == 0 ? JpbCommentService.getInstance().saveComment(commentResult)
                : JpbCommentService.getInstance().getImageUploadUrls(
                commentResult.commentEntityId,
                commentResult.commentEntityType,
                commentResult.commentTemplateId,
                commentResult.userServiceId,
                allPictures.size())
                .flatMap(rsp -> UploadResultMerger.merge(allPictures, rsp.getData()))
                .flatMap(files -> {
                    // Hands out uploaded ids by a running index in the same module order used to
                    // build allPictures. With modules holding 2 and 1 pictures, files 0 and 1 go
                    // to the first module and file 2 to the second.
                    int index = 0;
                    for(CommentModuleResult commentModuleResult : commentResult.serviceCommentModules) {
                        if (CollectionUtils.isEmpty(commentModuleResult.localPicPath)) {
                            continue;
                        }
                        for (int i = 0; i < commentModuleResult.localPicPath.size(); i++) {
                            commentModuleResult.pictureComment.add(files.get(index++).getResourceId());
                        }
                    }
                    return JpbCommentService.getInstance().saveComment(commentResult);
                })).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> booleanBaseRsp) {
                        shareOrFinish();
                    }
                });
    }

}
