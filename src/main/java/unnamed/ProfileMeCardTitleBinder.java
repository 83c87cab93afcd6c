/*
 * Binds profile card rows in a multi-type list. onCreateViewHolder inflates the row layout, and
 * ViewHolder looks up its views once. onBindViewHolder picks the icon from the enable state and
 * sets the text, remind dot, bottom line and a click listener on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.vallenix.android.home.setting.data.ProfileMeCardTitle;
import com.vallenix.android.setting.R;

/**
 * One titled row of the profile page: icon, title, remind dot, description and a bottom line.
 * A disabled row shows its disabled icon and does not react to clicks.
 */
public class ProfileMeCardTitleBinder extends ItemViewBinder<ProfileMeCardTitle, ProfileMeCardTitleBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching it, so the list itself adds it to the parent.
        return new ViewHolder(inflater.inflate(R.layout.profile_me_card_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProfileMeCardTitle data) {
        // The disabled icon is used only when the row is disabled and a disabled icon is set. For
        // example, enable false with a disabled icon of ICON_ID_NONE falls back to the enabled
        // icon.
        int iconId = data.isEnable() || data.getDisableIconId() == ProfileMeCardTitle.ICON_ID_NONE
                ? data.getEnableIconId() : data.getDisableIconId();
        // The icon view is hidden only when the chosen id is ICON_ID_NONE, which happens when the
        // enabled icon is NONE and the disabled one is not chosen.
        if (iconId == ProfileMeCardTitle.ICON_ID_NONE) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(iconId);
        }
        holder.titleView.setText(data.getTitle());
        // The description is set even when it is empty, since this binder never hides the
        // description view.
        holder.descView.setText(data.getDescription());
        holder.redDotView.setVisibility(data.isShowRemind() ? View.VISIBLE : View.GONE);
        holder.bottomLine.setVisibility(data.isShowBottomLine() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a reused row acts on the data it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            // The enable flag and the listener are read when the click happens. A null listener,
            // or a row disabled at that time, ignores the click.
            if (data.isEnable() && data.getListener() != null) {
                data.getListener().onAction();
            }
        });
    }

    /**
     * Looks up the five views once in the constructor, so binds do no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final View redDotView;
        public final View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.card_title_icon);
            titleView = itemView.findViewById(R.id.card_title_text);
            descView = itemView.findViewById(R.id.card_title_desc);
            redDotView = itemView.findViewById(R.id.card_title_red_dot);
            bottomLine = itemView.findViewById(R.id.card_title_bottom_line);
        }
    }
}
