/*
 * Renders an image chat message inside a container, inflating the image layout only when the
 * container is empty, so rebinding reuses the same view. The image source is the message body's
 * thumbnail URL when present, otherwise its local file path; with neither, an error is logged and
 * no click handler is set. Tapping the image opens a viewer through the Router with that same
 * source. Every render binds a context menu offering only delete.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.vallenix.android.kefu.util.ContextMenuUtils;
import com.vallenix.android.pickimage.Image;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageMessageViewHolder extends BaseMsgViewHolder implements DebugLoggable {

    public ImageMessageViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void renderContent(ViewGroup container, Message message, boolean leftSide) {
        if (container.getChildCount() == 0) {
            ViewUtils.inflateView(container, R.layout.kefu_chat_item_content_image_view, true);
        }
        final ImageView imageView =  container.findViewById(R.id.msg_content_image);
        final EMImageMessageBody body = (EMImageMessageBody) message.body();
        RequestManager requestManager = Glide.with(imageView);
        if (CollectionUtils2.isNotEmpty(body.getThumbnailUrl())) {
            requestManager.load(body.getThumbnailUrl()).into(imageView);
            imageView.setOnClickListener(v -> {
                openImageViewer(imageView.getContext(), body.getThumbnailUrl());
            });
        } else if (body.getLocalUrl() != null) {
            requestManager.load(new File(body.getLocalUrl())).into(imageView);
            imageView.setOnClickListener(v -> {
                openImageViewer(imageView.getContext(), body.getLocalUrl());
            });
        } else {
            // The context menu below is still bound in this case, with no image loaded.
            logError("kefu", String.format("thumbnail and body is empty"));
        }
        ContextMenuUtils.bindContextMenu(imageView, message, new ContextMenuUtils.MenuType[]{ContextMenuUtils.MenuType.MENU_DELETE}, contextMenuListener);
    }

    public final void openImageViewer(Context context, String url) {
        // Wraps the single path in a one-element Image list. The "save" action is passed to the
        // viewer route along with it.
        Image image = new Image();
        image.setPath(url);
        List<Image> images = new ArrayList<>();
        images.add(image);
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.path("/moment/images/view");
        builder.param("images", images);
        builder.param("action", "save");
        RouteRequest route = builder.build();
        Router.getInstance().route(context, route);
    }

}
