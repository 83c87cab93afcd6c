/*
 * Lets the user write a post that shares a question into a community and publish it. onCreate uses
 * the passed-in community when the user has already joined it; otherwise it loads one and joins it
 * if needed. Only once a joined community is known does setupPublish attach the title bar's
 * publish handler. A question, if given, is previewed under the editor, and its id goes into the
 * post request. Publishing runs createPost on an io thread and handles the result on the main
 * thread, closing the screen on success.
 */
package com.vallenix.android.moment.question.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiSubscriber;
import unnamed.CollectionUtils;
import unnamed.CommentContent;
import unnamed.MainPageApi;
import unnamed.MainThreadScheduler;
import unnamed.PostContentUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.CommunityViewModel;
import unnamed.ToastUtils;

@Route("/moment/share/question")
public class ShareQuestionActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content)
    public BlockEditText content;
    @BindView(R.id.question_post)
    public View questionPost;
    @BindView(R.id.question_post_content)
    public ViewStub questionPostContent;

    @RequestParam
    public Question question;
    @RequestParam
    public CommunityInfo communityInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_share_question_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing community, or one the user has not joined, goes through loadCommunity;
        // otherwise publishing is set up right away with the given id.
        if (communityInfo == null|| !communityInfo.isHasJoinCommunity()) {
            loadCommunity();
        } else {
            setupPublish(communityInfo.getId());
        }

        // The editor engine is set here, and the publish handler reads content.getEngine() only
        // when the right button is clicked, which is after this point.
        content.setEngine(new CommentContent());
        bindQuestion(question);
    }

    public final void loadCommunity() {
        // The loading dialog is dismissed when a result arrives in the community observer below.
        dialogManager.showDialog(this, getString(R.string.loading));
        CommunityViewModel communityLoader = new CommunityViewModel();

        communityLoader.getJoinLiveData().removeObservers(this);
        communityLoader.getJoinLiveData().observe(this, communityInfoResult -> {
            // Result codes other than 1 and 2 are ignored. Code 1 with CommunityInfo data adopts
            // that community and stops observing. Code 1 with any other data, and code 2, both
            // toast the message and close the screen.
            switch (communityInfoResult.getCode()) {
                case 1:
                    if (communityInfoResult.getData() instanceof CommunityInfo) {
                        communityInfo = (CommunityInfo) communityInfoResult.getData();
                        setupPublish(communityInfo.getId());
                        communityLoader.getJoinLiveData().removeObservers(ShareQuestionActivity.this);
                    } else {
                        ToastUtils.toast(communityInfoResult.getMessage());
                        finish();
                    }
                    break;
                case 2:
                    communityLoader.getJoinLiveData().removeObservers(ShareQuestionActivity.this);
                    ToastUtils.toast(communityInfoResult.getMessage());
                    finish();
                    break;
            }
        });

        // Receives the loaded community. A joined one is used for publishing, while an unjoined
        // one triggers joinCommunity, whose outcome arrives through the join observer above. Null
        // means loading failed, and the screen closes.
        communityLoader.getCommunityLiveData().observe(this, loadedInfo -> {
            dialogManager.dismissDialog();
            if (loadedInfo != null) {
                if (loadedInfo.isHasJoinCommunity()) {
                    communityInfo = loadedInfo;
                    setupPublish(communityInfo.getId());
                } else {
                    communityLoader.joinCommunity();
                }
            } else {
                ToastUtils.toast("获取圈子信息失败");
                finish();
            }
        });
        communityLoader.loadCommunity();
    }

    /**
     * Returns early while no community is held, so the title bar has no publish handler until one
     * is known. The communityId argument is captured by the listener and used for every later
     * publish.
     */
    public void setupPublish(int communityId) {
        if (communityInfo == null) {
            return;
        }

        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // Empty text stops publishing with a toast before any request is built.
                if (TextUtils.isEmpty(content.getText())) {
                    ToastUtils.toast("帖子不能为空");
                    return;
                }

                PostRequest request = new PostRequest();
                request.setCommunityId(communityId);
                // Fragments are set only when the converted list is non-empty. The input channel
                // is always 1, and the question id is added only when a question was passed.
                List<PostContentFrag> contentFrags = PostContentUtils.toPostContentFrags(content.getEngine());
                if (!CollectionUtils.isEmpty(contentFrags)) {
                    request.setContentFrags(contentFrags);
                }
                request.setInputChannel(1);
                if (question != null) {
                    request.setQuestionId(question.getId());
                }


                // The dialog stays up until either onNext or onError dismisses it.
                dialogManager.showDialog(getSelf(), "正在发表");

                MainPageApi.instance().createPost(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(new ApiSubscriber<BaseRsp<Post>>() {
                            @Override
                            public void onNext(BaseRsp<Post> data) {
                                super.onNext(data);
                                dialogManager.dismissDialog();

                                // A null response, or one not reporting success, keeps the screen
                                // open with a failure toast; only success closes it.
                                if (data != null && data.isSuccess()) {
                                    ToastUtils.toast("发布成功");
                                    finish();
                                } else {
                                    ToastUtils.toast("发布失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialogManager.dismissDialog();

                                ToastUtils.toast("发布失败");
                            }
                        });
            }
        });
    }

    /**
     * Hides the preview when there is no question. A ViewStub has a parent only until it is
     * inflated, so this check inflates the stub once, and later calls reuse the inflated layout;
     * inflating a stub twice would throw. The holder is then bound over questionPost.
     */
    public void bindQuestion(Question question) {
        if (question == null) {
            questionPost.setVisibility(View.GONE);
            return;
        }
        questionPost.setVisibility(View.VISIBLE);
        if (questionPostContent.getParent() != null) {
            questionPostContent.inflate();
        }
        new QuestionPostViewHolder(questionPost).bind(question);
    }

}
