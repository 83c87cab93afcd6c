/*
 * Shows an audio section for one lecture from the same activity-scoped SolutionVideoViewModel that
 * the video section uses. createView inflates the layout and runs initView, which clears the
 * content and then either uses data the view model holds or registers a LiveData observer and
 * triggers a load. showAudio takes the episode under key 1, requires media type 2, fetches its
 * media metadata and gives the first entry's URL and duration to the audio view. The section shows
 * content only once setContent receives the root view after that succeeds.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.viewmodel.SolutionVideoViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;
import java.util.Map;

import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.EpisodeApi;
import unnamed.KeApiUrls;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.PageIndexHolder;
import unnamed.RetrofitServiceCache;
import io.reactivex.schedulers.Schedulers;
import unnamed.SectionItem;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProviders;
import unnamed.Renderable;
import unnamed.VisibilityHelper;

public class YpdtRender extends SectionItem implements Renderable {

    public Context context;
    public LifecycleOwner owner;
    public View rootView;
    public FbAudioView audioView;
    public long lectureId;
    public Callback2<Map<Integer, Episode>> episodesObserver;
    public SolutionVideoViewModel viewModel;

    public YpdtRender(FragmentActivity context, LifecycleOwner owner, String biz, long lectureId) {
        this.context = context;
        this.owner = owner;
        this.lectureId = lectureId;
        // Unlike the video section, the course prefix comes from the biz argument, and it is set
        // only when the activity implements PageIndexHolder.
        viewModel = ViewModelProviders.of(context).get(SolutionVideoViewModel.class);
        if (context instanceof PageIndexHolder) {
            PageIndexHolder holder = (PageIndexHolder) context;
            viewModel.setCoursePrefix(biz);
            viewModel.setKeys(holder.getPageIndex());
        }
    }

    @Override
    public void onPause() {
        if (audioView != null) {
            audioView.pause();
        }
    }

    @Override
    public void visible() {
        VisibilityHelper.onVisible(this);
    }

    public static View getRootView(YpdtRender render) {
        return render.rootView;
    }

    @Override
    public View createView() {
        // Inflated before initView because showAudio writes into rootView and audioView.
        rootView = LayoutInflater.from(context).inflate(R.layout.question_solution_ypdt, null);
        audioView = rootView.findViewById(R.id.audio);
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        // Starts empty so the section stays blank until the audio has been resolved.
        setContent(null);
        if (episodesObserver != null) {
            // Drops the earlier observer so a repeated createView keeps a single observer.
            viewModel.getLiveData(lectureId).removeObserver(episodesObserver);
        }
        if (viewModel.hasData(lectureId)) {
            showAudio(viewModel.getEpisode(lectureId, 1));
        } else {
            episodesObserver = map -> {
                if (CollectionUtils2.isEmpty(map)) {
                    setContent(null);
                    return;
                }
                Episode episode = map.get(1);
                showAudio(episode);
            };
            viewModel.getLiveData(lectureId).observe(owner, episodesObserver);
            viewModel.loadNearby(lectureId);
        }
    }

    public final void showAudio(Episode episode) {
        // A missing episode or any media type other than 2 hides the root view as well as clearing
        // the content.
        if (episode == null || 2 != episode.getMediaType()) {
            rootView.setVisibility(View.GONE);
            setContent(null);
            return;
        }
        new ViewHelper2(rootView).setText(R.id.audio_title, episode.getTitle());
        String app = KeApiUrls.getBaseUrl("gwy");
        EpisodeApi episodeApi = RetrofitServiceCache.getDefault().getService(app, EpisodeApi.class);
        episodeApi.getMediaMetaByContent(episode.getId(), 0, episode.getBizType(), episode.getBizId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>(owner) {
                    @Override
                    public void onApiException(ApiException e) {
                        // After the base handling, an API error clears the content.
                        super.onApiException(e);
                        setContent(null);
                    }

                    @Override
                    public void onData(BaseRsp<List<MediaMeta>> rsp) {
                        // Only response code 1 is accepted; any other code, an empty list, or a
                        // first entry that is null or whose URL counts as empty leaves the content
                        // as it was.
                        if (rsp.getCode() != 1) {
                            return;
                        }
                        List<MediaMeta> medias = rsp.getData();
                        if (CollectionUtils2.isEmpty(medias)) {
                            return;
                        }
                        MediaMeta media = medias.get(0);
                        if (media != null && !CollectionUtils2.isEmpty(media.getUrl())) {
                            audioView.setAudio(media.getUrl(), media.getDuration());
                            audioView.setAudioViewListener(position -> {
                            });
                            // Content is set only after the audio view has its source.
                            setContent(getRootView(YpdtRender.this));
                        }
                    }
                });
    }
}
