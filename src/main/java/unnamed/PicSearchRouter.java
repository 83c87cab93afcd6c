/*
 * Static helpers that each build a RouteRequest with a path and named extras and pass it to the
 * Router singleton. openClipPage navigates from a Fragment and carries a request code. The other
 * helpers navigate from a Context.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ti.search.model.Question;

import java.util.ArrayList;
import java.util.List;

public class PicSearchRouter {
    public static void openClipPage(Fragment fragment, String path, int requestCode) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/ti/picSearch/clip");
        // The source image goes under the key "originImagePath", unlike the "imagePath" key used
        // by the other pages.
        builder.with("originImagePath", path);
        builder.setRequestCode(requestCode);
        Router.getInstance().navigateFromFragment(fragment, builder.build());
    }

    public static void openFeedbackPage(Context context, String imagePath, String tiCourse, long requestId) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/ti/picSearch/feedback");
        builder.with("tiCourse", tiCourse);
        builder.with("imagePath", imagePath);
        // requestId is passed as a long extra alongside the two string extras.
        builder.with("requestId", requestId);
        Router.getInstance().navigate(context, builder.build());
    }

    public static void openResultPage(Context context, String tiCourse, String imagePath) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/ti/picSearch/result");
        builder.with("tiCourse", tiCourse);
        builder.with("imagePath", imagePath);
        Router.getInstance().navigate(context, builder.build());
    }

    public static void openSolutionPage(Context context, Question question) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        // The first path segment comes from the question's course, so course "math" routes to
        // /math/search/solution.
        builder.setPath("/" + question.tiCourse + "/search/solution");
        builder.with("materialId", question.materialId);
        builder.with("questionId", question.questionId);
        RouteRequest request = builder.build();
        Router.getInstance().navigate(context, request);
    }

    public static void openImageViewer(Context context, String imagePath) {
        // The single path is wrapped in a one-element Image list, and the viewer opens at index 0,
        // which is that image.
        List<Image> images = new ArrayList<>();
        Image image = new Image();
        image.setPath(imagePath);
        images.add(image);

        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/moment/images/view");
        builder.with("initIndex", 0);
        builder.with("images", images);
        RouteRequest request = builder.build();
        Router.getInstance().navigate(context, request);
    }
}
