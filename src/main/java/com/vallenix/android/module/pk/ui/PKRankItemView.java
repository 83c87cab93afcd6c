/*
 * Row view for one ranked user; PKRankActivity also uses it for the user's own pinned row. The
 * constructor inflates the row layout into this view and keeps its four children, and bind fills
 * them from a PKUser.
 */
package com.vallenix.android.module.pk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.PKUser;

/** One row of the PK ranking: place, avatar, nickname and number of wins. */
public class PKRankItemView extends LinearLayout {
    public final TextView rankView;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView winView;

    public PKRankItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pk_item_rank, this);
        rankView = findViewById(R.id.pk_rank);
        avatarView = findViewById(R.id.pk_rank_avatar);
        nameView = findViewById(R.id.pk_rank_name);
        winView = findViewById(R.id.pk_rank_win);
    }

    public void bind(PKUser user) {
        // A null user leaves the row untouched, so it keeps whatever it showed before.
        if (user == null) {
            return;
        }
        // A rank of zero or less shows a dash instead of a number.
        rankView.setText(user.getRank() > 0 ? String.valueOf(user.getRank()) : "-");
        Glide.with(this).load(user.getHeadUrl()).into(avatarView);
        nameView.setText(user.getNickName());
        winView.setText(user.getWinCount() + "胜");
    }
}
