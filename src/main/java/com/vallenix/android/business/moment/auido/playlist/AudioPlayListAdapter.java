/*
 * Feeds the rows of the audio play-list dialog. It keeps its own copy of the articles, turns each
 * one into a row showing title, length and read or playing state, and wires row taps to playback
 * and deletion. Data arrives through setData, which refills the local list before handing the same
 * triple to the load-more base class; markAudioRead and removeArticle edit that list and push it
 * back through the base class. Which row counts as current is read from the shared player manager
 * on every bind, so highlighting only moves when rows are rebound.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AudioPlaybackController;
import unnamed.AudioPlayItem;
import unnamed.AudioPlayerManager;
import unnamed.ListTriple;
import unnamed.LoadMoreAdapter;

public class AudioPlayListAdapter extends LoadMoreAdapter<Article, RecyclerView.ViewHolder> {
    /**
     * Handed to the playback controller when a row is tapped.
     */
    public FbActivity activity;
    public AudioPlayListAdapter(FbActivity activity, LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
        this.activity = activity;
    }

    /**
     * Mirror of the rows shown. View types, read marking and deletion all work on this list, while
     * getItem comes from the base class.
     */
    public List<Article> articles = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // view type reserved for the last row
        if (position >= getItemCount() - 1) {
            // The final adapter position returns this fixed constant instead of a card type; every
            // other position uses the card type of the article at the same index.
            return -19870812;
        }
        return articles.get(position).getCardType();
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        Article item = getItem(position);
        ((AudioHolder) holder).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type, including the one for the last position, inflates the same play-list
        // item layout and holder.
        return new AudioHolder(inflater.inflate(R.layout.moment_audio_play_list_item, parent, false));
    }

    public class AudioHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.audio_play_anim)
        public SVGAImageView audioPlayAnim;
        @BindView(R.id.audio_title)
        public TextView audioTitle;
        @BindView(R.id.audio_during)
        public TextView audioDuring;
        @BindView(R.id.read_status)
        public TextView readStatus;
        @BindView(R.id.bodyLayout)
        public View    bodyLayout;
        @BindView(R.id.delete_play_item)
        public View deletePlayItem;

        public AudioHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated AudioHolder view binding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Article article) {
            Audio audio = article.getAudio();
            // An article without audio gets no text, highlight or click listeners.
            if (audio == null) {
                return;
            }
            audioTitle.setText(audio.getName());
            // Duration is divided by 1000 and truncated to whole seconds. For example, 125400
            // becomes 125 seconds and shows as 2:05.
            int seconds = audio.getDuration() / 1000;
            audioDuring.setText(String.format("%d:%02d", seconds/60, seconds%60));

            // The row whose audio id matches the player's current audio is highlighted with a
            // bold, selected title and length and a playing animation.
            Audio currentAudio = AudioPlayerManager.getInstance().getCurrentAudio();
            if (currentAudio != null && currentAudio.getId() == article.getAudio().getId()) {
                readStatus.setVisibility(View.INVISIBLE);
                audioDuring.setVisibility(View.VISIBLE);

                audioTitle.setTypeface(Typeface.DEFAULT_BOLD);
                audioTitle.setSelected(true);
                audioDuring.setSelected(true);

                // The animation is decoded from assets on every bind. Its callback shows it
                // looping from the start while the player is playing, or held on frame 1 when
                // paused.
                SVGAParser parser = new SVGAParser(AppContext.get());
                parser.decodeFromAssets("moment_audio_play_list_play_ani.svga",
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                audioPlayAnim.setVisibility(View.VISIBLE);

                                audioPlayAnim.setImageDrawable(new SVGADrawable(videoItem));
                                if (AudioPlayerManager.getInstance().isPlaying()) {
                                    audioPlayAnim.setLoops(0);
                                    audioPlayAnim.startAnimation();
                                } else {
                                    audioPlayAnim.stepToFrame(1, false);
                                }
                            }

                            @Override
                            public void onError() {
                                // If decoding fails, the animation view is hidden so no empty slot
                                // is left.
                                audioPlayAnim.setVisibility(View.GONE);
                            }
                        }, null
                );

            } else {
                // Other rows show the length while unread and the read-status label once read.
                // INVISIBLE is used for both so the row keeps its layout.
                if (article.getAudio().isUnread()) {
                    readStatus.setVisibility(View.INVISIBLE);
                    audioDuring.setVisibility(View.VISIBLE);
                } else {
                    readStatus.setVisibility(View.VISIBLE);
                    audioDuring.setVisibility(View.INVISIBLE);
                }
                audioTitle.setTypeface(Typeface.DEFAULT);
                audioTitle.setSelected(false);
                audioDuring.setSelected(false);
                audioPlayAnim.setVisibility(View.GONE);
            }

            // Tapping a row builds a play item from the audio, the article's score and id, and its
            // source id, then asks the playback controller to play it.
            bodyLayout.setOnClickListener(view -> {
                AudioPlayItem audioPlayItem = new AudioPlayItem(audio, article.getScore(),
                        article.getId(), article.getSourceInfo().getId());
                AudioPlaybackController.getInstance().play(activity, audioPlayItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            deletePlayItem.setOnClickListener(view -> {
                // Deletion removes the article from the repeat-play queue and from this list. If
                // the deleted audio is the one now playing, the repeat-play manager moves on to
                // the next item.
                AudioRepeatPlayManager.getInstance().removeArticle(article);
                removeArticle(article);

                AudioPlayItem audioPlayItem = AudioPlayerManager.getInstance().getCurrentItem();
                if (audioPlayItem != null && audioPlayItem.audio.getId() == article.getAudio().getId()) {
                    AudioRepeatPlayManager.getInstance().playNextAudio(audioPlayItem);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public void setData(ListTriple<Article> listTriple) {
        // The local list is refilled before the base class sees the data, so getItemViewType and
        // getArticles match the rows it will show.
        articles.clear();
        articles.addAll(listTriple.firstList);
        super.setData(listTriple);
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void markAudioRead(long audioId) {
        // Only the first article with a matching audio id is marked. The whole list is then
        // republished with empty second and third parts.
        for (int i =0; i < articles.size(); ++i) {
            Article article = articles.get(i);
            if (article.getAudio().getId() == audioId) {
                article.getAudio().setUnread(false);
                break;
            }
        }
        super.setData(new ListTriple<>(articles, null, null));
    }

    public void removeArticle(Article article) {
        // Removal relies on Article equality; if nothing matches, the list is unchanged but is
        // still republished.
        articles.remove(article);
        super.setData(new ListTriple<>(articles, null, null));
    }
}
