/*
 * Renders one sales review card: name, avatar, date, text, member badge, star rating, tag chips
 * and a picture grid. All the views are looked up from the inflated row each time bindComment
 * runs. Tags are rebuilt as rounded buttons in a flow layout. Pictures go to a three-column grid
 * whose CommentPictureAdapter loads square thumbnails with Glide and opens an image viewer route
 * on tap. Empty tag and picture lists hide their sections, so a reused holder shows no stale tags
 * or pictures.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SalesComment;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SalesCommentViewHolder extends RecyclerView.ViewHolder
{
    public SalesCommentViewHolder(@NonNull ViewGroup parent)
    {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sales_group_comment_item, parent, false));
    }

    public void bindComment(SalesComment salesComment)
    {
        ViewHelper2 helper2 = new ViewHelper2(itemView);
        helper2.setText(R.id.name, salesComment.getNickName());
        helper2.loadImage(R.id.avatar, salesComment.getAvtarUrl(), R.drawable.user_avatar_default);
        helper2.setText(R.id.time, DateFormatter.format(salesComment.getCreatedTime()));
        helper2.setText(R.id.comment, salesComment.getComment());
        VipIconBinder.bindVipIcon((ImageView) itemView.findViewById(R.id.vip_icon), salesComment.getMemberInfo(), 10012932L);
        ((RatingBar) itemView.findViewById(R.id.rating)).setScore(salesComment.getScore());
        bindTags(salesComment.getTags());
        bindPictures(salesComment.getPictures());
    }

    public final void bindPictures(List<String> pictures)
    {
        RecyclerView picturesView = itemView.findViewById(R.id.pictures);
        if (ListUtils.isEmpty(pictures))
        {
            picturesView.setVisibility(View.GONE);
        }
        else
        {
            picturesView.setVisibility(View.VISIBLE);
            // A new GridLayoutManager and a new adapter replace the previous ones on every bind,
            // so no adapter state carries over between reviews.
            picturesView.setLayoutManager(new GridLayoutManager(picturesView.getContext(), 3));
            int space = DimenUtils.dpToPx(5);
            // The spacing decoration is added only on the first bind, so binding the same view
            // again keeps the spacing.
            if (picturesView.getItemDecorationCount() == 0)
            {
                picturesView.addItemDecoration(new GridSpaceDecoration(3, space, space));
            }

            // The adapter gets the same list reference that was checked above, so it is never null
            // here.
            CommentPictureAdapter adapter = new CommentPictureAdapter(pictures);
            picturesView.setAdapter(adapter);
        }
    }

    public final void bindTags(List<String> tags)
    {
        FbFlowLayout layout = itemView.findViewById(R.id.tag_list);
        // Old chips are removed before the empty check, so a reused layout drops the last review's
        // tags even when it is then hidden.
        layout.removeAllViews();
        if (ListUtils.isEmpty(tags))
        {
            layout.setVisibility(View.GONE);
        }
        else
        {
            layout.setVisibility(View.VISIBLE);
            layout.setHorizontalSpacing(DimenUtils.dpToPx(6));
            layout.setVerticalSpacing(DimenUtils.dpToPx(6));

            // Each tag becomes one chip, in list order, so duplicate tags become separate chips.
            for (String tag : tags)
            {
                RoundCornerButton button = new RoundCornerButton(layout.getContext());
                button.setText(tag);
                button.withBackgroundColor(0xFFF5F7FA);
                button.withRadius(DimenUtils.dpToPx(4));
                button.setTextColor(0xFF9FA6B4);
                button.setTextSize(12);
                button.setPadding(DimenUtils.dpToPx(7),
                        DimenUtils.dpToPx(5.5f),
                        DimenUtils.dpToPx(7),
                        DimenUtils.dpToPx(5.5f));
                button.setGravity(Gravity.CENTER);
                layout.addView(button);
            }
        }
    }

    /**
     * Grid adapter for comment pictures. It keeps the URL list for display and builds a parallel
     * list of Image objects, one per path, which is handed to the viewer on tap.
     */
    public static class CommentPictureAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public final List<String> paths;
        public final List<Image> images;

        public CommentPictureAdapter(List<String> paths)
        {
            this.paths = paths;
            this.images = new ArrayList<>();
            // A null path list leaves images empty, but getItemCount reads paths directly, so the
            // adapter needs a non-null list.
            if (paths != null)
            {
                for (String path : paths)
                {
                    Image image = new Image();
                    image.setPath(path);
                    images.add(image);
                }
            }
        }

        @Override
        public int getItemCount()
        {
            return paths.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            ImageView imageView = (ImageView) holder.itemView;
            // The width fills the grid cell. The height starts as wrap content and is later set
            // equal to the width, which makes each thumbnail square.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(imageView).load(paths.get(position)).into(imageView);

            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // A zero height means layout has not produced a size yet, so the listener
                    // stays attached for the next pass. After the first real size it removes
                    // itself, so the height is set only once per listener.
                    if (imageView.getHeight() == 0)
                    {
                        return;
                    }
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewUtils.setViewHeight(imageView, imageView.getWidth());
                }
            });
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Router router = Router.getInstance();
                    Context context = v.getContext();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setUrl("/moment/images/view");
                    // The viewer route receives the full Image list together with a "save" action.
                    builder.addParam("images", images);
                    builder.addParam("action", "save");
                    router.open(context, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Each cell is a bare ImageView wrapped in an anonymous subclass, since
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext()))
            {
            };
        }
    }
}
