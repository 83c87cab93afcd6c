/*
 * Connects the actions on a moment post to analytics, routing and a PostActionListener, for a host
 * that is an activity or a fragment. createActionBuilder registers one handler per action on a
 * PostPresenter builder: like toggle, follow, user home, image viewer, forward, detail and,
 * optionally, a more menu. Each constructor sets only one host field. resolveActivity,
 * resolveContext, launchRoute and the final build all use the activity when it is set and the
 * fragment otherwise. Like and delete results arrive through observers bound to the host's
 * lifecycle. The topic and pageId fields are read when each handler runs and go into tracking
 * calls and route parameters.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.PostActionHolderHelper$1;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PostActionHelper {
    /**
     * One instance serves every post; toggleLike registers its result observer on this handler.
     */
    public final LikeHelper likeHandler = new LikeHelper();
    /**
     * Used by handleFollow to send follow requests tied to the host's lifecycle.
     */
    public final FollowRequester followHandler = new FollowRequester();
    /**
     * Page identifier sent with click and exposure tracking, route params, like requests and
     * delete requests.
     */
    public final String pageId;
    /**
     * Read when the forward and detail handlers run, so it may be null if setTopic was never
     * called.
     */
    public Topic topic;
    public FbActivity activity;
    public FbFragment fragment;

    /**
     * Activity host; fragment stays null, so every host check picks the activity.
     */
    public PostActionHelper(FbActivity activity, String pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    /**
     * Fragment host; activity stays null, so routing, observers and building go through the
     * fragment.
     */
    public PostActionHelper(FbFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    public static void showToast(String text) {
        // Uses the application context from AppContextHolder rather than the host, so it works as
        // a static call; the toast is centred on screen.
        Toast toast = Toast.makeText(AppContextHolder.get().getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The view is the anchor for the more menu, and showMore decides whether that menu handler is
     * set. The listener may be null, since every handler checks it before use.
     */
    public PostPresenter createActionBuilder(final PostActionListener listener, final View view, boolean showMore) {
        PostPresenter.Builder builder = new PostPresenter.Builder();
        // This handler logs an event and toggles the post's like state, always returning TRUE.
        builder.setCanDelete(post -> {
            StatisticsLogger.trackWithId(30050011L);
            toggleLike(post, listener);
            return Boolean.TRUE;
        });
        // Opens the author's home route with request code 2002 and returns whether the router
        // navigated.
        builder.setHomeAction(userId -> {
            StatisticsLogger.trackWithId(30050008L);
            RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
            routeBuilder.path("/moment/home/" + userId);
            routeBuilder.requestCode(2002);
            return launchRoute(routeBuilder.build());
        });
        builder.setImageViewAction((post, pos) -> openImageViewer(post, pos, listener));
        // This handler starts the follow flow; its boolean result is ignored and TRUE is always
        // returned.
        builder.setCanReport(post -> {
            StatisticsLogger.trackWithId(30050006L);
            handleFollow(post, listener);
            return Boolean.TRUE;
        });
        builder.setForwardAction(post -> {
            StatisticsLogger.trackWithId(30040113L);
            // Logs an exposure for the post before opening the forward screen with the post and
            // current topic.
            PostTracker.logPostExposure(post, pageId);
            RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
            routeBuilder.path("/moment/post/forward");
            routeBuilder.requestCode(1970);
            routeBuilder.param("post", post);
            routeBuilder.param("topic", topic);
            return launchRoute(routeBuilder.build());
        });
        builder.setDetailAction(post -> {
            // Posts from local recommended experience are tagged "experience", others get an empty
            // source; the same value goes to tracking and the route.
            String source = post.isLocalRecommendExperience() ? "experience" : "";
            PostTracker.logPostClick(post, 1, pageId, source);
            // The listener hears of the open before navigation starts.
            if (listener != null) {
                listener.onDetailOpen(post);
            }
            RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
            // Locale.US keeps the id as ASCII digits whatever the device locale; post id 42 gives
            // "/moment/post/detail/42".
            routeBuilder.path(String.format(Locale.US, "/moment/post/detail/%d", post.getId()));
            routeBuilder.param("postExtendInfo", post.getExtendInfo());
            routeBuilder.param("topic", topic);
            routeBuilder.param("pageId", pageId);
            routeBuilder.param("source", source);
            routeBuilder.requestCode(1992);
            return launchRoute(routeBuilder.build());
        });
        // Without showMore no canEdit handler is set, so the more menu cannot open from this
        // presenter.
        if (showMore) {
            builder.setCanEdit(post -> {
                StatisticsLogger.trackWithId(30050007L);
                showMoreMenu(post, view, listener);
                return Boolean.TRUE;
            });
        }
        // Builds for the activity when it is set, otherwise for the fragment, matching the
        // constructor used.
        return null != activity ? builder.build(activity) : builder.forFragment(fragment);
    }

    public final FbActivity resolveActivity() {
        // With a fragment host, the fragment's own host activity supplies dialogs, strings and
        // login.
        return null != activity ? activity : fragment.getFbActivity();
    }

    public final LifecycleOwner resolveContext() {
        // The owner for observers, so like and delete results are delivered within the host's
        // lifecycle.
        return null != activity ? activity : fragment;
    }


    @NonNull
    public final Boolean openImageViewer(Post post, Integer pos, final PostActionListener listener) {
        // Same source rule as the detail action, but tracked with click type 2 instead of 1.
        String source = post.isLocalRecommendExperience() ? "experience" : "";
        PostTracker.logPostClick(post, 2, pageId, source);
        // One Image per picture, in post order, using each large URL; with three pictures and pos
        // 1 the viewer starts on the second.
        List<Image> imagePathList = new LinkedList<>();
        for (Post.PicRet picRet : post.getPics()) {
            Image image = new com.vallenix.android.pickimage.Image();
            image.setPath(picRet.getLargeUrl());
            imagePathList.add(image);
        }
        RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
        routeBuilder.path("/moment/images/view");
        routeBuilder.param("initIndex", pos);
        routeBuilder.param("images", imagePathList);
        routeBuilder.param("action", "save");
        routeBuilder.requestCode(1902);
        RouteRequest intent = routeBuilder.build();
        // The listener is told before the route launches, but after the request is built.
        if (listener != null) {
            listener.onImageOpen(post);
        }
        return launchRoute(intent);
    }

    public final boolean launchRoute(RouteRequest routeRequest) {
        // Returns the router's result so handlers can report whether navigation happened.
        return null != activity ? Router.getInstance().navigate(activity, routeRequest) : Router.getInstance().navigateFromFragment(fragment, routeRequest);
    }

    public final void toggleLike(final Post post, final PostActionListener listener) {
        // Clears this host's observers from getLikeState(false) before observing
        // getLikeState(true); the success and failure branches repeat the clearing once a result
        // arrives.
        likeHandler.getLikeState(false).removeObservers(resolveContext());
        likeHandler.getLikeState(true).observe(resolveContext(), result -> {
            switch (result.getCode()) {
                // Code 0 changes nothing; only codes 1 and 2 change the post or the UI.
                case 0:
                    return;
                case 1:
                    // The flag is flipped first and the count follows the new value: liked false
                    // with 10 likes becomes liked true with 11, and the reverse gives 10.
                    post.setLiked(!post.getLiked());
                    post.setLikeNum(post.getLikeNum() + (!post.getLiked() ? -1 : 1));
                    likeHandler.getLikeState(false).removeObservers(resolveContext());
                    return;
                case 2:
                    String message = result.getMessage();
                    // Shows the server message, or a fixed failure text when the message is empty;
                    // onCancel then lets the caller restore the row.
                    ToastUtils.show(StringUtils.isEmpty(message) ? "点赞失败" : message);
                    if (listener != null) {
                        listener.onCancel(post);
                    }
                    likeHandler.getLikeState(false).removeObservers(resolveContext());
                    return;
                default:
                    return;
            }
        });
        // Posts without extend info send -1 as the request id.
        long reqId = null != post.getExtendInfo() ? post.getExtendInfo().getReqId() : -1L;
        // Sends the liked flag as it is before any flip; the observer above adjusts the post only
        // after code 1 arrives.
        likeHandler.like(post.getLiked(), post.getId(), 3, reqId, pageId);
    }

    public final void showMoreMenu(final Post post, View view, final PostActionListener listener) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.login(resolveActivity(), false);
            return;
        }
        final UserInfo userInfo = post.getUserInfo();
        // A signed-out user yields id 0 from getUserIdOrZero, which decides authorship here.
        final boolean isAuthor = UserManager.getInstance().getUserIdOrZero() == userInfo.getUserId();
        final boolean isOpRole = userInfo.getUserRole() == 2 || userInfo.getUserRole() == 3;
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancel(resolveActivity().getString(R.string.cancel));
        // Authors get only the delete item. Other users get the hide-post item and, unless the
        // author's role is 2 or 3, three more items. The numbers passed to addItem match the cases
        // switched on below.
        if (isAuthor) {
            dialog.addItem("删除", 4);
        } else {
            dialog.addItem("不看此动态", 0);
            if (!isOpRole) {
                dialog.addItem("不看此人", 1);
                dialog.addItem("举报垃圾内容", 2);
                dialog.addItem("拉黑该用户", 3);
            }
        }

        dialog.setOnMenuItemClick((menuDialog, menuItem) -> {
            // A fresh delete view model per menu click. Its observer is attached before the switch
            // so progress from deletePost in case 4 is shown: 0 shows a progress dialog, 1
            // dismisses it and reports the deleted post, 2 dismisses it and shows the error.
            PostDeleteViewModel deleteViewModel = new PostDeleteViewModel(pageId);
            deleteViewModel.getDeleteResult(false).observe(resolveContext(), postResource -> {
                switch (postResource.getCode()) {
                    case 0:
                        resolveActivity().getDialogManager().showDialog(resolveActivity(), "正在删除");
                        return;
                    case 1:
                        resolveActivity().getDialogManager().dismissDialog();
                        if (null != listener) {
                            listener.onDelete((Post) postResource.getData());
                        }
                        return;
                    case 2:
                        resolveActivity().getDialogManager().dismissDialog();
                        ToastUtils.show(postResource.getMessage());
                        return;
                    default:
                        return;
                }
            });
            switch (menuItem.position) {
                case 0:
                    // Hiding a post goes through onDelete locally and logs reason 3; no server
                    // delete is made here.
                    trackState("不想看到本条动态");
                    if (null != listener) {
                        listener.onDelete(post);
                    }

                    PostTracker.logPostReason(post, 3);
                    break;
                case 1:
                    // Hides the author's posts through onBlockUser after a toast, and logs reason
                    // 5.
                    trackState("不想看到该用户的动态");
                    showToast("将不再为您推荐该用户动态");
                    if (null != listener) {
                        listener.onBlockUser(userInfo.getUserId());
                    }

                    PostTracker.logPostReason(post, 5);
                    break;
                case 2:
                    trackState("举报");
                    // Opens the report screen for the post with request code 6001; the navigation
                    // result is ignored.
                    RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
                    routeBuilder.path("/moment/home/feed/report");
                    routeBuilder.param("post", post);
                    routeBuilder.requestCode(6001);
                    launchRoute(routeBuilder.build());
                    break;
                case 3:
                    // The block request's result goes to PostActionHolderHelper$1, which receives
                    // this helper, the lifecycle owner, the listener and the author info.
                    HeraApi.createService().blockUser(post.getUserInfo().getUserId())
                            .subscribe(new PostActionHolderHelper$1(this, resolveContext(), listener, userInfo));
                    break;
                case 4:
                    // The only branch that deletes on the server; the observer registered above
                    // reports its progress.
                    deleteViewModel.deletePost(post);
            }

        });
        // Cancelling is tracked both as a state event and as a view click.
        dialog.setOnCancelClick(cancelView -> {
            trackState("取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(cancelView);
        });
        // Anchored to the view that was passed to createActionBuilder.
        dialog.show(view);
    }

    /**
     * Handlers read the field when they run, so a topic set after createActionBuilder still
     * reaches later forward and detail routes.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Returns false and starts login, after onCancel, when the user is signed out. Otherwise it
     * returns true once the request is sent, not when it succeeds. The callback maps true to
     * onFollowed and false to onCancel.
     */
    public final boolean handleFollow(final Post post, final PostActionListener listener) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            if (listener != null) {
                listener.onCancel(post);
            }

            LoginHelper.login(resolveActivity(), false);
            return false;
        } else {
            followHandler.requestFollow(resolveContext(), post.getUserRelation(), follow -> {
                if (listener != null) {
                    if (follow) {
                        listener.onFollowed();
                    } else {
                        listener.onCancel(post);
                    }
                }
                return true;
            });
            // The extra event is logged only when the relation is known and shows the author is
            // not yet followed.
            if (post.getUserRelation() != null && !post.getUserRelation().isFollow()) {
                StatisticsLogger.trackWithId(30040114L);
            }
            return true;
        }
    }

    public final void trackState(String state) {
        // Every menu state is logged under event 30040112 with the key "state".
        StatisticsLogger.trackWithId(30040112L, "state", state);
    }

    /**
     * Callbacks to the code that owns the post list; every call site above checks for a null
     * listener first.
     */
    public interface PostActionListener {
        void onFollowed();

        void onImageOpen(Post post);

        void onDetailOpen(Post post);

        void onCancel(Post post);

        void onBlockUser(long userId);

        void onDelete(Post post);
    }
}
