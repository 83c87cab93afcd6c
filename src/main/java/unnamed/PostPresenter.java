/*
 * Bundles post-related callbacks (edit, delete, report, forward, detail, author home, image
 * viewer) into one object with final fields. The Builder collects callbacks through chained
 * setters. build then fills any missing forward, detail, image-view and home callback with a
 * default that routes to a fixed path through Router, starting from the given Activity or
 * Fragment. The edit, delete and report callbacks get no default and stay null unless set.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.pickimage.Image;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PostPresenter {

    /**
     * Null unless set on the builder, since build supplies no default for it.
     */
    public final ResultFunction<Post, Boolean> canEdit;
    public final ResultFunction<Post, Boolean> canDelete;
    public final ResultFunction<Post, Boolean> forwardAction;
    public final ResultFunction<Post, Boolean> canReport;

    public final ResultFunction<Post, Boolean> detailAction;
    /**
     * Takes a user id rather than a post; the default builds its route from that id.
     */
    public final ResultFunction<Long, Boolean> homeAction;
    /**
     * Receives the post and the index of the image to open first.
     */
    public final BiResultFunction<Post, Integer, Boolean> imageViewAction;

    public PostPresenter(ResultFunction<Post, Boolean> canEdit, ResultFunction<Post, Boolean> canDelete, ResultFunction<Post, Boolean> forwardAction, ResultFunction<Post, Boolean> canReport, ResultFunction<Post, Boolean> detailAction, ResultFunction<Long, Boolean> homeAction, BiResultFunction<Post, Integer, Boolean> imageViewAction) {
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.forwardAction = forwardAction;
        this.canReport = canReport;
        this.detailAction = detailAction;
        this.homeAction = homeAction;
        this.imageViewAction = imageViewAction;
    }

    public static class Builder {

        public ResultFunction<Post, Boolean> canEdit;
        public ResultFunction<Post, Boolean> canDelete;
        public ResultFunction<Post, Boolean> forwardAction;
        public ResultFunction<Post, Boolean> canReport;

        public ResultFunction<Post, Boolean> detailAction;
        public ResultFunction<Long, Boolean> homeAction;
        public BiResultFunction<Post, Integer, Boolean> imageViewAction;

        /**
         * Same as build with the activity as host, so the defaults navigate from that Activity.
         */
        public PostPresenter forActivity(Activity activity) {
            return build(activity);
        }

        /**
         * Same as build with the fragment as host, so the defaults route through
         * navigateFromFragment.
         */
        public PostPresenter forFragment(Fragment fragment) {
            return build(fragment);
        }

        /**
         * Defaults are written into the builder's own fields, so a second build on the same
         * builder reuses lambdas bound to the first host. A null host adds no defaults, leaving
         * unset callbacks null.
         */
        public final PostPresenter build(final Object host) {
            if (host != null && forwardAction == null) {
                // The default forward route passes the whole post as the "post" extra with request
                // code 1970.
                forwardAction = post -> {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setUrl("/moment/post/forward");
                    builder.setRequestCode(1970);
                    builder.addExtra("post", post);
                    return navigate(host, builder.build());
                };
            }
            if (host != null && detailAction == null) {
                detailAction = post -> {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    // Locale.US keeps the id in ASCII digits; for example, id 42 gives
                    // "/moment/post/detail/42".
                    builder.setUrl(String.format(Locale.US, "/moment/post/detail/%d", post.getId()));
                    builder.addExtra("postExtendInfo", post.getExtendInfo());
                    builder.setRequestCode(1992);
                    return navigate(host, builder.build());
                };
            }
            if (host != null && imageViewAction == null) {
                imageViewAction = (post, initIndex) -> {
                    // Each picture becomes an Image whose path is its large URL, kept in the order
                    // getPics returns them.
                    List<Image> images = new LinkedList<>();
                    for (Post.PicRet ret : post.getPics()) {
                        Image image = new Image();
                        image.setPath(ret.getLargeUrl());
                        images.add(image);
                    }
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setUrl("/moment/images/view");
                    builder.addExtra("initIndex", initIndex);
                    builder.addExtra("images", images);
                    // Besides the image list, the viewer receives the start index and the "save"
                    // action string.
                    builder.addExtra("action", "save");
                    builder.setRequestCode(1902);
                    return navigate(host, builder.build());
                };
            }

            if (host != null && homeAction == null) {
                homeAction = userId -> {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    // Concatenation puts the id into the path; for example, 7 gives
                    // "/moment/home/7".
                    builder.setUrl("/moment/home/" + userId);
                    builder.setRequestCode(2002);
                    return navigate(host, builder.build());
                };
            }
            return new PostPresenter(canEdit, canDelete, forwardAction, canReport, detailAction, homeAction, imageViewAction);
        }

        /**
         * Activities use navigate and Fragments use navigateFromFragment; any other host returns
         * false without routing.
         */
        public final boolean navigate(Object host, RouteRequest routeRequest) {
            if (host instanceof Activity) {
                return Router.getInstance().navigate(((Activity) host), routeRequest);
            } else if (host instanceof Fragment) {
                return Router.getInstance().navigateFromFragment(((Fragment) host), routeRequest);
            }
            return false;
        }

        public Builder setCanEdit(ResultFunction<Post, Boolean> canEdit) {
            this.canEdit = canEdit;
            return this;
        }


        public Builder setCanReport(ResultFunction<Post, Boolean> canReport) {
            this.canReport = canReport;
            return this;
        }


        public Builder setForwardAction(ResultFunction<Post, Boolean> forwardAction) {
            this.forwardAction = forwardAction;
            return this;
        }

        public Builder setCanDelete(ResultFunction<Post, Boolean> canDelete) {
            this.canDelete = canDelete;
            return this;
        }

        public Builder setHomeAction(ResultFunction<Long, Boolean> homeAction) {
            this.homeAction = homeAction;
            return this;
        }

        public Builder setImageViewAction(BiResultFunction<Post, Integer, Boolean> imageViewAction) {
            this.imageViewAction = imageViewAction;
            return this;
        }

        public Builder setDetailAction(ResultFunction<Post, Boolean> detailAction) {
            this.detailAction = detailAction;
            return this;
        }

    }
}
