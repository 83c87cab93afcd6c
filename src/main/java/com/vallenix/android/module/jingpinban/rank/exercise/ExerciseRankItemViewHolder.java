/*
 * Shows one row of an exercise room leaderboard in a RecyclerView. One constructor inflates the
 * row layout for a list entry and remembers the viewer's user id; the other wraps an existing view
 * as the viewer's own row, with a fixed background and light text colors. bindItem pulls rank,
 * avatar, name and counts out of a RankItem, hands the display part to updateRankView, then sets
 * the name color. A click on the row opens the bound user's moment home page through the router.
 */
package com.vallenix.android.module.jingpinban.rank.exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.User;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.TimeUtils2;
import com.bumptech.glide.Glide;
import unnamed.Router;

public class ExerciseRankItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.rank_item_order)
    public TextView order;
    @BindView(R.id.rank_item_order_image)
    public ImageView orderImage;
    @BindView(R.id.rank_item_avatar_bg)
    public ImageView avatarBg;
    @BindView(R.id.rank_item_avatar)
    public ImageView avatar;
    @BindView(R.id.rank_item_crown)
    public ImageView crown;
    @BindView(R.id.rank_item_user_name)
    public TextView userName;
    @BindView(R.id.rank_item_answer_question)
    public TextView answerQuestions;
    @BindView(R.id.rank_item_time)
    public TextView studyTime;
    @BindView(R.id.rank_item_praise_num)
    public TextView praiseNum;

    /**
     * Viewer's id: a row whose user has this id gets the highlight name color. The self-row
     * constructor leaves it at 0.
     */
    public long userId;
    /**
     * Set by bindItem and read by onClick, so a click targets whichever user was bound last.
     */
    public User user;
    /**
     * When true, bindItem keeps the name color that the constructor set.
     */
    public boolean isSelf = false;

    public ExerciseRankItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.isSelf = true;
        // Views must be bound before the color calls below, because the fields stay null until
        // then.
        bindViews();
        itemView.setBackgroundResource(R.drawable.jpb_rank_exercise_self_rank);
        order.setTextColor(0xffffffff);
        userName.setTextColor(0xffffffff);
        answerQuestions.setTextColor(0xffffffff);
        // The 0x66 alpha makes these two texts about 40% opaque white, dimmer than the rank, name
        // and answer count.
        studyTime.setTextColor(0x66ffffff);
        praiseNum.setTextColor(0x66ffffff);
    }

    public ExerciseRankItemViewHolder(@NonNull ViewGroup parent, long userId) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_rank_exercise_list_item, parent, false));
        this.userId = userId;
        bindViews();
    }

    public void bindViews() {
        ButterKnife.bind(this, itemView);
        // The holder is its own click listener; see onClick.
        itemView.setOnClickListener(this);
    }

    public void updateRankView(int rank, String headImg, String name, long studyTime) {
        // Ranks 1 to 3 get medal, avatar frame and crown images. Any other rank clears all three,
        // so a recycled holder does not keep a previous top-three row's images. For example, rank
        // 5 clears them and shows "5".
        switch (rank) {
            case 1:
            {
                orderImage.setImageResource(R.drawable.jpb_daily_report_rank_first);
                avatarBg.setImageResource(R.drawable.jpb_daily_rank_first_avatar_bg);
                crown.setImageResource(R.drawable.jpb_daily_rank_first_crown);
                break;
            }
            case 2: {
                orderImage.setImageResource(R.drawable.jpb_daily_report_rank_second);
                avatarBg.setImageResource(R.drawable.jpb_daily_rank_second_avatar_bg);
                crown.setImageResource(R.drawable.jpb_daily_rank_second_crown);
                break;
            }
            case 3:{
                orderImage.setImageResource(R.drawable.jpb_daily_report_rank_third);
                avatarBg.setImageResource(R.drawable.jpb_daily_rank_third_avatar_bg);
                crown.setImageResource(R.drawable.jpb_daily_rank_third_crown);
                break;
            }
            default:{
                orderImage.setImageDrawable(null);
                avatarBg.setImageDrawable(null);
                crown.setImageDrawable(null);
            }
        }
        order.setText(String.valueOf(rank));
        Glide.with(avatar)
                .load(headImg)
                .into(avatar);
        userName.setText(name);
        this.studyTime.setText(TimeUtils2.formatDuration(studyTime));
    }

    public void bindItem(ExerciseRoomRank.RankItem item) {
        // A null item or a null stat draws nothing, so the views and user stay as they were last
        // bound.
        if(null == item || null == item.getStat()){
            return;
        }
        user = item.getStat().getUser();

        int rank = item.getRank();
        // A missing user still renders the row, with an empty avatar URL and an empty name.
        String avatar = user == null ? "" : user.getAvatarUrl();
        String name = user == null ? "" : user.getNickName();
        long time = item.getStat().getStudyTime();

        updateRankView(rank, avatar, name, time);

        // Both branches set a color, so a recycled row never keeps the previous user's highlight.
        if(!isSelf){
            if(user != null && user.getId() == this.userId){
                userName.setTextColor(0xff3c7cfc);
            } else{
                userName.setTextColor(0xff3c464f);
            }
        }

        // Counts get a unit suffix: 12 answers show as "12题".
        answerQuestions.setText(item.getStat().getAnswerCount() + "题");
        praiseNum.setText(item.getStat().getPraisedCount() + "个");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Navigation needs a bound user with a positive id; id 42 opens "/moment/home/42". The
        // click is tracked either way.
        if(user != null && user.getId() > 0){
            Router.getInstance().open(itemView.getContext(), "/moment/home/" + user.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
