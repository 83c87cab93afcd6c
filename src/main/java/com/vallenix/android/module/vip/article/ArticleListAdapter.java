/*
 * Shows a paged list of audio articles, one row per ArticleListBean, and plays or opens an article
 * from a row. setData keeps its own copy of the first list in items2; getItemViewType reads it,
 * and clearUnread and markRead edit it and push it back to the base adapter to redraw read marks.
 * bindItemView copies the membership flags onto each bean before binding, so the static play
 * helpers can work from the bean alone. A row whose audio is AudioPlayerManager's current audio
 * shows a play animation instead of the start button.
 */
package com.vallenix.android.module.vip.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.AudioPlayerManager;
import unnamed.ListTriple;
import unnamed.LoadMoreAdapter;

public class ArticleListAdapter extends LoadMoreAdapter<ArticleListBean, RecyclerView.ViewHolder> {

    /**
     * Copied onto each bean in bindItemView, so set them before binding; rows bound earlier keep
     * the old values until they are bound again.
     */
    public boolean localMember;
    public int localMemberType;
    public FbActivity activity;

    /**
     * Copy of the first list given to setData; clearUnread and markRead change its beans in place.
     */
    public List<ArticleListBean> items2 = new ArrayList<>();

    public ArticleListAdapter(FbActivity activity, LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
        this.activity = activity;
    }

    public static void openArticleAndPlay(FbActivity activity, ArticleListBean articleListBean) {
        // The article is dropped from AudioRepeatPlayManager before play starts. The audition,
        // member and member-type flags used next are the ones bindItemView stored on the bean, so
        // a bean that was never bound keeps whatever values it already had.
        AudioRepeatPlayManager.getInstance().removeArticle(articleListBean.getArticleSummary());
        ArticleHelper.playOrPromptMember(activity, AudioRepeatPlayManager.getInstance().toAudioWrapper(articleListBean.getArticleSummary()),
                articleListBean.getLocalHasAudition(),
                articleListBean.isLocalMember(), articleListBean.getLocalMemberType(), articleListBean.getArticleSummary().getId());

        VipEventUtils.trackMorningRead(articleListBean, "\u5217\u8868\u9875");
    }

    public static void playArticle(FbActivity activity, ArticleListBean articleListBean) {
        openArticleAndPlay(activity, articleListBean);
    }

    /**
     * Returns true only for a non-null bean while the user is not a member and
     * ArticleHelper.isIssuedSevenDaysAgo holds for it; members always get false.
     */
    public static boolean hasAudition(ArticleListBean articleListBean, boolean localMember) {
        if (articleListBean != null && !localMember) {
            return ArticleHelper.isIssuedSevenDaysAgo(articleListBean);
        }
        return false;
    }

    public void setLocalMember(boolean localMember) {
        this.localMember = localMember;
    }

    public void setLocalMemberType(int localMemberType) {
        this.localMemberType = localMemberType;
    }



    /**
     * View type reported for the last adapter position in place of a card type.
     */
    private static final int IGNORE_ID = -19870812;

    @Override
    public int getItemViewType(int position) {
        // The last position, getItemCount() - 1, never reads items2, while every earlier position
        // takes its view type from the article's card type, so items2 must hold at least that many
        // entries. For example, if getItemCount() returns 6, positions 0 to 4 read items2 and
        // position 5 returns IGNORE_ID.
        if (position >= getItemCount() - 1) {
            return IGNORE_ID;
        }
        return items2.get(position).getArticleSummary().getCardType();
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
        // The flags live on the bean so that the click handlers and openArticleAndPlay later read
        // the same membership state.
        ArticleListBean articleListBean = getItem(position);
        articleListBean.setLocalMember(localMember);
        articleListBean.setLocalMemberType(localMemberType);
        articleListBean.setLocalHasAudition(hasAudition(articleListBean, localMember));

        AudioHolder holder = (AudioHolder) rawHolder;
        holder.bindData(articleListBean, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.vip_article_list_adapter_audio, parent, false);
        return new AudioHolder(view, activity);
    }

    @Override
    public void setData(ListTriple<ArticleListBean> data) {
        // items2 is cleared and refilled before the base adapter takes the data, so it already
        // holds the new list when the base class receives it.
        items2.clear();
        items2.addAll(data.firstList);
        super.setData(data);
    }

    public void clearUnread() {
        for (int i = 0; i < items2.size(); i++) {
            ArticleListBean articleListBean = items2.get(i);
            articleListBean.setUnread(false);
        }
        // super.setData is called here, not this.setData, because items2 is itself the first list
        // being passed. The override would clear items2 and then copy from the now empty list.
        super.setData(new ListTriple<>(items2, null, null));
    }

    public List<ArticleListBean> getItems() {
        return items2;
    }

    /**
     * Only the first bean whose article id equals articleId is marked read; if no id matches, the
     * list is still handed to the base adapter unchanged.
     */
    public void markRead(long articleId) {
        for (int i = 0, size = items2.size(); i < size; i++) {
            ArticleListBean articleListBean = items2.get(i);
            if (articleListBean.getArticleSummary().getId() == articleId) {
                articleListBean.setUnread(false);
                break;
            }
        }

        super.setData(new ListTriple<>(items2, null, null));
    }

    public static class AudioHolder extends RecyclerView.ViewHolder {

        public FbActivity activity;

        public AudioHolder(@NonNull View itemView, FbActivity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.activity = activity;
        }

        @BindView(R.id.audio_title)
        public TextView audioTitle;

        @BindView(R.id.audio_content)
        public TextView audioContent;

        @BindView(R.id.audio_during)
        public TextView audioDuring;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.read_status)
        public TextView readStatus;

        @BindView(R.id.bodyLayout)
        public View bodyLayout;

        @BindView(R.id.audition)
        public View audition;

        @BindView(R.id.audio_play_anim)
        public SVGAImageView audioPlayAnim;

        @BindView(R.id.audio_start_play)
        public ImageView audioStartPlay;


        public void bindData(ArticleListBean articleListBean, int position) {
            Article article = articleListBean.getArticleSummary();
            Audio audio = article.getAudio();
            // A row without audio is cleared, so a recycled view does not show the previous
            // article.
            if (audio == null) {
                audioTitle.setText(null);
                audioContent.setText(null);
                audioDuring.setText(null);
                audioPlayAnim.stopAnimation();
                audioPlayAnim.setVisibility(View.INVISIBLE);
                bodyLayout.setOnClickListener(null);
                audioStartPlay.setOnClickListener(null);
                audioPlayAnim.setOnClickListener(null);
                return;
            }

            if (position == 0) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            audioTitle.setText(audio.getName());

            // getIssueTime() is passed to Date as epoch milliseconds and printed as a four-digit
            // year, month and day separated by dots.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            String date = simpleDateFormat.format(new Date(article.getIssueTime()));
            audioContent.setText(date);

            // getDuration() is read as milliseconds and shown as m:ss with the seconds
            // zero-padded. For example, 125000 gives 125 seconds, that is 2 minutes and 5 seconds,
            // printed 2:05. Leftover milliseconds are truncated and hours roll into minutes, so
            // 3725000 prints 62:05.
            int totalSeconds = audio.getDuration() / 1000;
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            audioDuring.setText(String.format("%d:%02d", minutes, seconds));

            // readStatus is visible only after the bean stops being unread, which clearUnread and
            // markRead set.
            readStatus.setVisibility(articleListBean.isUnread() ? View.INVISIBLE : View.VISIBLE);

            Audio currentAudio = AudioPlayerManager.getInstance().getCurrentAudio();
            if (currentAudio != null && articleListBean.getArticleSummary().getAudio().getId() == currentAudio.getId()) {
                audioTitle.setSelected(true);
                audioDuring.setSelected(true);
                audioStartPlay.setVisibility(View.INVISIBLE);

                SVGAParser svgaParser = new SVGAParser(AppContext.getApplication());
                // The animation asset is decoded on every bind of the current row. onComplete
                // loops it while the player is playing and otherwise shows a still frame, and a
                // decode error just hides the view.
                svgaParser.decodeFromAssets("vip_article_list_play_ani.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        audioPlayAnim.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        audioPlayAnim.setImageDrawable(drawable);
                        boolean playing = AudioPlayerManager.getInstance().isPlaying();
                        if (playing) {
                            audioPlayAnim.setLoops(0);
                            audioPlayAnim.startAnimation();
                        } else {
                            audioPlayAnim.stepToFrame(1,false);
                        }
                    }

                    @Override
                    public void onError() {
                        audioPlayAnim.setVisibility(View.INVISIBLE);
                    }
                }, null);
            } else {
                audioTitle.setSelected(false);
                audioDuring.setSelected(false);
                audioStartPlay.setVisibility(View.VISIBLE);
                audioPlayAnim.setVisibility(View.INVISIBLE);
                audioPlayAnim.stopAnimation();
            }

            audition.setVisibility(articleListBean.getLocalHasAudition() ? View.VISIBLE : View.INVISIBLE);

            // Tapping the row body opens the article rather than playing it, after removing it
            // from AudioRepeatPlayManager just as openArticleAndPlay does.
            bodyLayout.setOnClickListener(v -> {
                AudioRepeatPlayManager.getInstance().removeArticle(articleListBean.getArticleSummary());
                ArticleHelper.openArticle(activity, articleListBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            audioStartPlay.setOnClickListener(v -> {
                playArticle(activity, articleListBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // While audio is playing, a tap on the animation only records the click; otherwise it
            // plays this row's article like the start button does.
            audioPlayAnim.setOnClickListener(v -> {
                boolean playing = AudioPlayerManager.getInstance().isPlaying();
                if (playing) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    playArticle(activity, articleListBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
