/*
 * Builds lecture actions for a fragment. buildShare returns a filter whose first step toggles the
 * like and returns true, and whose second step opens the exam lecture share route with the lecture
 * as an extra. toggleLike observes the like state on the fragment's lifecycle and then sends the
 * request. Code 1 flips the lecture's liked flag and count, and code 2 shows a message and
 * notifies the listener.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.common.fragment.FbFragment;

public class LectureLikeHelper {


    public interface LikeFailureListener {

        void onLikeFailed(Lecture lecture);
    }


    public LikeHelper likeController = new LikeHelper();

    public String from;

    public FbFragment fragment;

    public LectureLikeHelper(FbFragment fragment, String from) {
        this.fragment = fragment;
        this.from = from;
    }


    public LectureFilter buildShare(LikeFailureListener failureListener){
        LectureFilter.Builder builder = new LectureFilter.Builder();
        builder.setSecondFilter(lecture -> {

            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .setPath("/moment/share/exam_lecture")
                    .setRequestCode(1970)
                    .putExtra("lecture", lecture)
                    .build();

            return Router.getInstance().navigateFromFragment(fragment, request);
        });
        builder.setFirstFilter(lecture -> {

            toggleLike(lecture, failureListener);
            return true;
        });
        return builder.build();
    }



    public final void toggleLike(Lecture lecture, LikeFailureListener failureListener) {

        likeController.getLikeState(false).removeObservers(fragment);
        likeController.getLikeState(true).observe(fragment, like -> {

            switch (like.getCode()) {
                case 1:
                    lecture.setLiked(!lecture.getLiked());
                    // The count follows the flag just flipped, so an unliked lecture with 10 likes
                    // becomes liked with 11.
                    lecture.likeNum += lecture.getLiked() ? 1 : -1;
                    likeController.getLikeState(false).removeObservers(fragment);
                    break;
                case 2:
                    String message = like.getMessage();

                    // An empty server message is replaced by the default failure text.
                    message = CollectionUtils2.isEmpty(message) ? "点赞失败" : message;
                    ToastUtils.show(message);



                    // A null listener is allowed; the toast is still shown.
                    if(failureListener != null)
                    failureListener.onLikeFailed(lecture);

                    likeController.getLikeState(false).removeObservers(fragment);
                    break;
                default:
                    break;
            }

        });

        // The request carries the liked flag from before the toggle, because the flag only flips
        // once code 1 arrives.
        likeController.like(lecture.getLiked(), lecture.id, 14, -1L, from);

    }


}
