/*
 * Shows the audio play list as a dialog: a list of articles around the item now playing, a
 * repeat-mode toggle and a total count. onCreate registers the dialog with the player and
 * repeat-play singletons, binds views, and then sets up the repeat control and the list, whose
 * presenter is anchored at the current play item. The listeners are removed again when the dialog
 * leaves the window. Player callbacks keep the list in step: a starting audio is marked read and
 * scrolled to, and a move to the next audio reloads the list anchored at it. Pulling down prepends
 * earlier articles instead of refreshing.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.ArticleRepeatPlayList;
import unnamed.AudioPlayerManager;
import unnamed.AudioPlayItem;
import unnamed.BaseDialog;
import unnamed.CanRefreshChecker;
import unnamed.ListTriple;
import unnamed.PageCallback;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public class AudioPlayListDialog extends BaseDialog
        implements AudioPlayerManager.PlayerListener, AudioRepeatPlayManager.OnNextAudioListener {
    public final FbActivity         activity;
    /**
     * Created in setupList; it holds the paged data the adapter shows and the total count.
     */
    public ArticleRepeatPlayList    presenter;
    public AudioPlayListAdapter     adapter;
    /**
     * Guards loadPrevious so that a second pull is ignored while a request is pending.
     */
    public boolean                  loading;
    /**
     * Given to the presenter as its play mode.
     */
    public int                      scene;

    @BindView(R.id.container)
    public View            container;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout  pullRefreshContainer;
    @BindView(R.id.list_view)
    public RecyclerView    recyclerView;
    @BindView(R.id.repeat_mode)
    public ImageView       repeatMode;
    @BindView(R.id.repeat_mode_txt)
    public TextView        repeatModeTxt;
    @BindView(R.id.play_num)
    public TextView        playNum;


    public AudioPlayListDialog(FbActivity activity, int scene) {
        super(activity, activity.getDialogManager(), null);
        this.loading = false;
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void onPlayStart(Audio audio) {
        List<Article> articles = adapter.getArticles();
        int index = indexOfAudio(audio, articles);
        // When the started audio is among the last three rows, the next page is requested early.
        // For example, with 10 rows, indexes 7 to 9 trigger loadMore. An audio that is not in the
        // list (index -1) causes nothing.
        if (index >= articles.size() - 3 && index >= 0) {
            presenter.loadMore(false);
        }
        if (index >= 0) {
            adapter.markAudioRead(audio.getId());
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(index);
        }
    }

    @Override
    public void onPrepared(Audio audio) {
    }

    @Override
    public void onProgress(int progress, int duration) {
    }

    @Override
    public void onPlayComplete(AudioPlayItem model) {

    }

    @Override
    public void onNextAudio(AudioPlayItem model) {
        // Discards the paged data and reloads it anchored at the item that is about to play.
        presenter.reset();
        presenter.setAnchor(model);
        presenter.refresh();
    }

    /**
     * Fetches the articles that come before the first one shown, and ends the pull-to-refresh
     * gesture on every outcome.
     */
    private void loadPrevious() {
        if (loading) {
            return;
        }
        loading = true;
        ListTriple<Article> listTriple = presenter.getPagedData().getValue();
        if (listTriple != null && listTriple.firstList != null && listTriple.firstList.size() > 0) {
            // The first article's score is the cursor for requesting the articles before it.
            long score = listTriple.firstList.get(0).getScore();
            presenter.requestArticles(score, new PageCallback<Article>() {
                @Override
                public void onError(Throwable throwable) {
                    loading = false;
                    pullRefreshContainer.refreshComplete();
                }

                @Override
                public void onSuccess(List<Article> list) {
                    if (list.size() == 0) {
                        ToastUtils.show(R.string.moment_has_no_more_data);
                    } else {
                        ListTriple<Article> listTriple = presenter.getPagedData().getValue();
                        // New articles are prepended to the presenter's own list, and the adapter
                        // is then reset from that triple.
                        listTriple.firstList.addAll(0, list);
                        adapter.setData(listTriple);
                    }
                    // Every path clears the loading flag and ends the pull spinner. Missing either
                    // step would leave the spinner running or block later pulls.
                    loading = false;
                    pullRefreshContainer.refreshComplete();
                }
            }, activity);
        } else {
            loading = false;
            pullRefreshContainer.refreshComplete();
        }
    }

    /**
     * Returns the position of the first article whose audio id matches, or -1 when none does.
     */
    private int indexOfAudio(Audio audio, List<Article> data) {
        for (Article article : data) {
            if (article.getAudio().getId() == audio.getId()) {
                return data.indexOf(article);
            }
        }
        return -1;
    }

    private void setupRepeatMode() {
        updateRepeatModeView();
        repeatMode.setOnClickListener(v -> {
            // Each tap cycles the repeat mode from 0 to 2 to 1 and back to 0, then redraws the
            // control. An extra statistic is logged only when leaving mode 1.
            switch (AudioRepeatPlayManager.getInstance().getRepeatMode()) {
                case 0:
                    AudioRepeatPlayManager.getInstance().setRepeatMode(2);
                    break;

                case 1:
                    AudioRepeatPlayManager.getInstance().setRepeatMode(0);
                    StatisticsLogger.trackWithId(40012008L);
                    break;

                case 2:
                    AudioRepeatPlayManager.getInstance().setRepeatMode(1);
                    break;

                default:
                    break;
            }
            updateRepeatModeView();
            StatisticsLogger.trackWithId(40011709L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These registrations are undone in onDetachedFromWindow, which stops the singletons
        // calling back into a dialog that is gone.
        AudioPlayerManager.getInstance().addListener(this);
        AudioRepeatPlayManager.getInstance().addListener(this);

        View view = getLayoutInflater().inflate(R.layout.moment_audio_play_list_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Tapping the root view dismisses the dialog.
        view.setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // The repeat control and the list need the bound views, and the count observer below needs
        // the presenter that setupList creates, so this order must hold.
        setupRepeatMode();
        setupList();

        // The count text follows the activity's lifecycle and is left unchanged while the total is
        // zero.
        presenter.getResultIndex().observe(activity, totalSize -> {
            if (totalSize > 0 ) {
                playNum.setText(String.format(activity.getString(R.string.moment_total_count), totalSize));
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioPlayerManager.getInstance().removeListener(this);
        AudioRepeatPlayManager.getInstance().removeListener(this);
    }

    private void setupList() {
        presenter = new ArticleRepeatPlayList();
        presenter.setPlayMode(scene);
        presenter.setAnchor(AudioPlayerManager.getInstance().getCurrentItem());

        // Load-more requests from the adapter go straight to the presenter; ArrayListAdapter then
        // connects the presenter, the adapter and the container views.
        adapter = new AudioPlayListAdapter(activity, presenter::loadMore);
        ArrayListAdapter<Article, Long, RecyclerView.ViewHolder> arrayListAdapter = new ArrayListAdapter<>();
        arrayListAdapter.initView(container);
        arrayListAdapter.bind(activity, presenter, adapter, true);

        // A pull loads earlier articles rather than reloading the list.
        pullRefreshContainer.setPtrHandler(new CanRefreshChecker() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadPrevious();
            }
        });
    }

    private void updateRepeatModeView() {
        // Maps each repeat mode to its icon and label; an unknown mode leaves the control as it
        // is.
        switch (AudioRepeatPlayManager.getInstance().getRepeatMode()) {
            case 0:
                repeatMode.setImageResource(R.drawable.moment_floating_audio_repeat_mode_none);
                repeatModeTxt.setText(R.string.moment_play_all);
                break;

            case 1:
                repeatMode.setImageResource(R.drawable.moment_floating_audio_repeat_mode_one);
                repeatModeTxt.setText(R.string.moment_play_repeat_single);
                break;

            case 2:
                repeatMode.setImageResource(R.drawable.moment_floating_audio_repeat_mode_all);
                repeatModeTxt.setText(R.string.moment_play_repeat_all);
                break;

            default:
                break;
        }
    }
}
