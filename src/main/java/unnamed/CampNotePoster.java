/*
 * Prepares a training-camp note for posting. The note's stored images and the user's picked images
 * are merged into one path list, and remote paths are downloaded to local files. Only this work
 * runs inside the BlockingApiClient callable. The resulting paths arrive on the main thread, where
 * onNext builds a route request with the note text, a link back to the camp, a topic and the
 * images, then opens it through the router.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.training_camp.summary.note.CampNote;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class CampNotePoster {

    /**
     * Pairs the two lists by index up to the shorter length and keeps the picked path unless it
     * starts with http, in which case the stored path at that index is used; e.g. picked
     * [/sd/1.jpg, http…/2.jpg] with stored [s1, s2] gives [/sd/1.jpg, s2]. Either list null or
     * empty yields an empty list.
     */
    public static List<String> mergeImagePaths(List<Image> oldImages, List<Image> newImages) {
        if (CollectionUtils2.isEmpty(oldImages) || CollectionUtils2.isEmpty(newImages)) {
            return Collections.emptyList();
        }
        List<String> paths = new LinkedList<>();
        for (int i = 0; i < newImages.size() && i < oldImages.size(); i++) {
            Image newImage = newImages.get(i);
            Image oldImage = oldImages.get(i);
            String newPath = newImage.getPath();
            String oldPath = oldImage.getPath();
            if (!newPath.startsWith("http")) {
                paths.add(newPath);
            } else {
                paths.add(oldPath);
            }
        }
        return paths;
    }

    /**
     * Blocks the calling thread, because each remote path is fetched through Glide's
     * submit().get(). Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the
     * file is not resized. A null or empty input is returned as the same object.
     */
    public static List<String> toLocalPaths(List<String> imagePaths)
            throws ExecutionException, InterruptedException {
        if (CollectionUtils2.isEmpty(imagePaths)) {
            return imagePaths;
        }
        List<String> paths = new LinkedList<>();
        for (String path : imagePaths) {
            if (!path.startsWith("http")) {
                paths.add(path);
            } else {
                File file = Glide.with(AppContext.get())
                        .asFile()
                        .load(path)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .submit()
                        .get();
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static void postCampNote(final Context context,
                              final CampNote campNote,
                              final String tiCourse,
                              final int courseId,
                              final List<Image> pickedImages,
                              final String topic,
                              final int type) {
        BlockingApiClient.create(() -> {
            List<String> imagePaths = mergeImagePaths(campNote.getImages(tiCourse), pickedImages);
            return toLocalPaths(imagePaths);
        }).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> imagePaths) {
                        super.onNext(imagePaths);
                        String linkText = type == 1 ? "教资特训营" : "突破70分新手特训营";
                        Router router = Router.getInstance();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.path("/moment/post/create/quiet");
                        builder.param("text", campNote.getContent());
                        builder.param("linkText", linkText);
                        builder.param("inputChannel", 410);
                        // Locale.US keeps the course id in ASCII digits; e.g. tiCourse kj with
                        // courseId 7 yields /kj/trainingCamp/home?courseId=7&source=圈子.
                        builder.param("link", String.format(Locale.US, "/%s/trainingCamp/home?courseId=%d&source=圈子", tiCourse, courseId));
                        // An empty topic gives just the prefix; topic A gives the prefix followed
                        // by -A.
                        builder.param("topic", "特训营" + (TextUtils.isEmpty(topic) ? "" : String.format(Locale.getDefault(), "-%s", topic)));
                        builder.param("images", imagePaths);
                        builder.requestCode(111);
                        router.open(context, builder.build());
                    }
                });
    }
}
