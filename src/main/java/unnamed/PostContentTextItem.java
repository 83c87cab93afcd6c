/*
 * Renders a post fragment as a picture icon followed by its display text, shown in blue as one
 * clickable span. Tapping the span opens the post's pictures in the image viewer. The image list
 * is built at tap time from the fragment's picture URLs, in order.
 */
package unnamed;

import android.content.res.Resources;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PostContentTextItem extends FixedTextSequence {
    public final PostContentFrag postContent;

    public PostContentTextItem(PostContentFrag postContent) {
        super(postContent.getDisplay());
        this.postContent = postContent;
    }

    @Override
    public CharSequence toCharSequence() {
        Resources resources = AppContext.getApp().getResources();
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.appendImage(R.drawable.moment_post_view_pic, 2);
        spanUtils.append(super.toCharSequence());
        // The click span applies to the text appended just before it, so the tap target is the
        // fragment's text.
        spanUtils.setClickSpan(resources.getColor(R.color.fb_blue), false,
                view -> {
                    List<Image> images = new ArrayList<>();
                    // No initIndex is passed to the viewer, unlike the single-image viewer request
                    // elsewhere, so the viewer's own default start position applies.
                    for (String url : postContent.getPicUrls()) {
                        Image image = new Image();
                        image.setPath(url);
                        images.add(image);
                    }
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/moment/images/view");
                    builder.addParam("images", images);
                    RouteRequest request = builder.build();
                    Router.getInstance().navigate(view.getContext(), request);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        return spanUtils.create();
    }

}
