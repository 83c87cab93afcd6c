/*
 * create wires the first filter to toggleLike and the second to the forward route. toggleLike
 * attaches a lifecycle-bound observer to the like helper's state before sending the request, so
 * the reply can update the lecture.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.common.fragment.FbFragment;

/**
 * Actions of lecture cards in the feed: the first filter likes or unlikes the lecture (feed type
 * 14), the second opens the forward page. onUpdate redraws the card after a like.
 */
public class LectureActionHelper {

    public static final int TYPE_LECTURE = 14;

    public final FbFragment fragment;
    public final String pageId;
    public final LikeHelper likeHelper = new LikeHelper();

    public LectureActionHelper(FbFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    public LectureFilter create(Consumer<Lecture> onUpdate) {
        LectureFilter.Builder builder = new LectureFilter.Builder();
        builder.setFirstFilter(lecture -> {
            toggleLike(lecture, onUpdate);
            // Returns TRUE at once; the like result arrives later through the observer in
            // toggleLike.
            return Boolean.TRUE;
        });
        builder.setSecondFilter(lecture -> {
            RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
            routeBuilder.path("/moment/post/forward");
            routeBuilder.param("lecture", lecture);
            // The forward page's result comes back to the fragment under request code 1970.
            routeBuilder.requestCode(1970);
            return Router.getInstance().open(fragment, routeBuilder.build());
        });
        return builder.build();
    }

    public final void toggleLike(Lecture lecture, Consumer<Lecture> onUpdate) {
        if (!LoginHelper.getInstance().isLogin()) {
            LoginHelper.gotoLogin(fragment.getFbActivity());
            return;
        }
        // Observers left from earlier taps are removed first, so only this tap's observer reacts
        // to the next state.
        likeHelper.getLikeState(false).removeObservers(fragment);
        likeHelper.getLikeState(true).observe(fragment, state -> {
            // Code 1 flips liked and moves likeNum by one: an unliked lecture with 9 likes becomes
            // liked with 10. Code 2 shows the server message, or a default toast when it is empty.
            // Any other code returns early and keeps the observer waiting.
            if (state.getCode() == 1) {
                lecture.setLiked(!lecture.getLiked());
                lecture.likeNum += lecture.getLiked() ? 1 : -1;
            } else if (state.getCode() == 2) {
                ToastUtils.show(StringUtils.isEmpty(state.getMessage()) ? "点赞失败" : state.getMessage());
            } else {
                return;
            }
            likeHelper.getLikeState(false).removeObservers(fragment);
            if (onUpdate != null) {
                onUpdate.accept(lecture);
            }
        });
        // The current liked flag is sent, which is why the observer must already be attached to
        // catch the reply.
        likeHelper.like(lecture.getLiked(), lecture.id, TYPE_LECTURE, -1L, pageId);
    }
}
