/*
 * Turns a post's picture list into Image objects and routes to the viewer page with the start
 * index. An optional host callback is consulted first and can consume the tap.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a post's pictures in the image viewer at the tapped one. A host that passes its own click
 * handler decides instead; the viewer opens when it returns false.
 */
public class PostNavigator {

    public static void openPicturePreview(Context context, Post post, List<Post.PicRet> pics, int position,
                                          BiResultFunction<Post, Integer, Boolean> clickListener) {
        // The listener is asked before the picture check, so it sees taps even on posts without
        // pictures.
        if (clickListener != null) {
            // A null answer counts as false, so the viewer still opens.
            if (Boolean.TRUE.equals(clickListener.apply(post, position))) {
                return;
            }
        }
        if (pics == null || pics.isEmpty()) {
            return;
        }
        List<Image> images = new ArrayList<>();
        for (Post.PicRet pic : pics) {
            Image image = new Image();
            // The large URL becomes the path the viewer shows, and the thumbnail is kept alongside
            // it.
            image.setPath(pic.getLargeUrl());
            image.setThumbnail(pic.getThumbUrl());
            images.add(image);
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/moment/images/view");
        // Position is passed as given. It indexes images, which keep the order of pics.
        builder.addParam("initIndex", position);
        builder.addParam("images", images);
        Router.getInstance().open(context, builder.build());
    }
}
