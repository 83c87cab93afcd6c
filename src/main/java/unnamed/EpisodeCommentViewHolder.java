/*
 * Binds one episode comment row in a RecyclerView: name, avatar, time, text, star score, VIP icon
 * and like button. A long press opens a bottom menu whose single item routes to the complaint
 * page. The like button toggles the comment's liked state locally and fires the matching like or
 * cancel request. It then rebinds itself from the changed EpisodeComment object, which is shared
 * with the caller.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import io.reactivex.Observable;

public class EpisodeCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    public EpisodeCommentViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_comment_item, parent, false));
    }

    /**
     * Zero and negative counts show "0", and counts below 10000 show as-is. For larger counts,
     * 12345 becomes 1.2345, which is formatted with 1 as the second argument and gets "w"
     * appended.
     */
    public static String formatCount(int count) {
        if (count <= 0) {
            return "0";
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            return MoneyFormatter.formatFloat(count * 1.0f / 10000, 1) + "w";
        }
    }

    public void bind(EpisodeComment comment) {
        ViewHelper2 helper2 = new ViewHelper2(itemView);

        // The user's own comment shows a fixed label in place of the nickname.
        boolean isSelf = UserManager.getInstance().getUserIdOrZero() == comment.getUserId();
        boolean isVip = comment.getMemberInfo() != null && comment.getMemberInfo().isShowVip();

        // The name is orange for VIP members and dark gray otherwise.
        helper2.setText(R.id.user_name, isSelf ? "我的评价" : comment.getNickName());
        helper2.setTextColor(R.id.user_name, isVip ? 0xffff6600 : 0xff1b2126);
        helper2.setImageUrl(R.id.user_avatar, comment.getAvatar(), R.drawable.user_avatar_default, true);
        helper2.setText(R.id.comment_time, DateUtils.formatDateTime(comment.getCreatedTime()));
        // The content view is hidden when the comment text is empty, and the text is still set.
        helper2.setVisible(R.id.comment_content, !StringUtils.isEmpty(comment.getComment()));
        helper2.setText(R.id.comment_content, comment.getComment());
        helper2.apply(R.id.score_bar, (RatingBar ratingBar) -> ratingBar.setScore(comment.getFiveGradeScore()));
        helper2.apply(R.id.user_vip_icon, (ImageView icon) -> VipIconBinder.bindVipIcon(icon, comment.getMemberInfo(), 10012932L));
        helper2.apply(R.id.like_btn, (TextView likeButton) -> updateLikeView(likeButton, comment));

        // The long-click listener returns the menu's true result, which consumes the press.
        itemView.setOnLongClickListener(view -> showComplainMenu(view, comment));
    }

    /**
     * The menu has one item, so index 0 is the report action. It passes "nickname：comment" as the
     * quoted text, type 3, and an id of the form episodeId_commentId, such as "5_77".
     */
    public final boolean showComplainMenu(View view, EpisodeComment comment) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.addItem("举报");
        dialog.setCancelText("取消");
        dialog.setOnItemClickListener((index, item) -> {
            if (index == 0) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/ke/complain/comment");
                builder.putParam("comment", String.format("%s：%s", comment.getNickName(), comment.getComment()));
                builder.putParam("type", 3);
                builder.putParam("id", String.format("%s_%s", comment.getEpisodeId(), comment.getId()));
                RouteRequest request = builder.build();
                Router.getInstance().navigate(view.getContext(), request);
            }
        });
        dialog.show(view);
        return true;
    }

    /**
     * Draws the count, color and icon from the comment's current state, then installs a click
     * listener that calls this method again after toggling, so the view and listener always follow
     * the latest state.
     */
    public final void updateLikeView(TextView likeView, EpisodeComment comment) {
        likeView.setText(formatCount(comment.getLikeCount()));
        likeView.setTextColor(comment.isLiked() ? 0xffff5346 : 0xff9ea5bb);

        Drawable likeIcon = ResourcesCompat.getDrawable(likeView.getResources(), comment.isLiked() ?
                R.drawable.ke_comment_like_on : R.drawable.ke_comment_like_off, null);
        if (likeIcon != null) {
            // setCompoundDrawables uses the drawable's own bounds, so the icon gets an explicit
            // 18dp square here; without it the icon would not show at a usable size.
            likeIcon.setBounds(0, 0, DensityUtils.dpToPx(18.0F), DensityUtils.dpToPx(18.0F));
            likeView.setCompoundDrawables(null, null, likeIcon, null);
        }

        likeView.setOnClickListener(view -> {
            comment.setLiked(!comment.isLiked());
            // The count changes after the flag flips: unliked with 5 likes becomes liked with 6,
            // and liked with 6 becomes unliked with 5.
            comment.setLikeCount(comment.getLikeCount() + (comment.isLiked() ? 1: -1));
            Observable observable = comment.isLiked() ? ApiFactory.getService().likeComment(comment.getId()) :
                    ApiFactory.getService().cancelCommentLike(comment.getId());
            // subscribe() starts the request; its response is not read here, and the view is
            // already updated from the local change.
            observable.subscribe();
            updateLikeView(likeView, comment);
            // Reports the click to the Sensors Data analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
