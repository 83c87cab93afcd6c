/*
 * Fetches the data for one episode as RxJava observables that emit a map keyed by class simple
 * name. loadEpisodeWithTicket zips the episode, ticket and server-list requests and fails if any
 * response is unsuccessful. The other two loaders fall back to the download metadata in
 * DownloadMetaStore when the network is down or a request fails. The two queryCached helpers read
 * that store and throw ApiRspContentException with code -1 when a required piece is missing; their
 * maps match the shape of the network maps.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadWorker;
import com.vallenix.android.module.video.data.ServerConfig;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loader for {@link com.vallenix.android.business.ke.data.Episode}.
 *
 */
public final class EpisodeLoader {

    /**
     * Load episode data, ticket and the ticket's server config; fails if any of them fails.
     *
     * @param episodeId the id of the episode to load
     * @return An observable that produces a {@link java.util.Map} keyed by class simple name:<br/>
     * Episode -> Episode<br/>
     * Ticket -> Ticket
     */
    public static Observable<Map<String, Object>> loadEpisodeWithTicket(final String prefix,
                                                                         long episodeId,
                                                                         long labId,
                                                                         int labType) {
        Observable<BaseRsp<Episode>> episodeObservable = EpisodeApiFactory.createApi(prefix).getEpisode(episodeId, labType, labId);
        Observable<BaseRsp<Ticket>> ticketObservable = LotteryApi.getService().getTicket(prefix, episodeId, labId, labType);
        Observable<BaseRsp<ServerConfig>> serverObservable = LiveApiProvider.createLiveApi().getServerList(prefix, episodeId, labId, labType);
        // zip waits for one response from each request and fails as a whole if any of them errors,
        // so a single failure loses all three results.
        Observable<Map<String, Object>> observable = Observable.zip(
                episodeObservable,
                ticketObservable,
                serverObservable,
                (episodeRsp, ticketRsp, serverRsp) -> {
                    //episode
                    if (!episodeRsp.isSuccess() || episodeRsp.getData() == null) {
                        // Each failed or empty response becomes an ApiRspContentException carrying
                        // the server's code and message, which reaches the subscriber's onError.
                        // This method has no cache fallback.
                        throw new ApiRspContentException(episodeRsp.getCode(), episodeRsp.getMessage());
                    }

                    //ticket
                    if (!ticketRsp.isSuccess() || ticketRsp.getData() == null) {
                        throw new ApiRspContentException(ticketRsp.getCode(), ticketRsp.getMsg());
                    }

                    //server
                    if (!serverRsp.isSuccess() || serverRsp.getData() == null) {
                        throw new ApiRspContentException(serverRsp.getCode(), serverRsp.getMsg());
                    }

                    Episode episode = episodeRsp.getData();
                    Ticket ticket = ticketRsp.getData();
                    ServerConfig server = serverRsp.getData();
                    // The ticket is saved through TicketHelper and then given the server config.
                    // The server config has no key of its own in the map and is reached only
                    // through the ticket.
                    TicketHelper.saveTicket(ticket);
                    ticket.setServer(server);
                    Map<String, Object> map = new HashMap<>();
                    map.put(Episode.class.getSimpleName(), episode);
                    map.put(Ticket.class.getSimpleName(), ticket);
                    return map;
                });

        // Requests run on the IO scheduler, and results are delivered on the scheduler that
        // MainThreadScheduler supplies.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler());
    }

    /**
     * Load episode and media data, try to find cached data if loading from server failed.
     * When network is unavailable, data is loaded from the local cache only.
     *
     * @param episodeId the id of the episode to load
     * @return An observable that produces a {@link java.util.Map} keyed by class simple name:<br/>
     * Episode -> Episode<br/>
     * MediaMeta -> media data
     */
    public static Observable<Map<String, Object>> loadEpisodeMedia(final String prefix,
                                                                    long episodeId, long labId, int labType) {
        // When NetworkUtils.isConnected() is false, only the local cache is consulted.
        if (NetworkUtils.isConnected()) {
            // Unlike loadEpisodeWithTicket, the episode here comes from LotteryApi and the media
            // list from EpisodeApiFactory.
            Observable<BaseRsp<Episode>> episodeObservable = LotteryApi.getService().getEpisode(prefix, episodeId, labId, labType);
            Observable<BaseRsp<List<MediaMeta>>> mediaObservable = EpisodeApiFactory.createApi(prefix).getMediaMeta(episodeId, labType, labId);
            Observable<Map<String, Object>> observable = Observable.zip(
                    episodeObservable,
                    mediaObservable,
                    (episodeRsp, mediaRsp) -> {
                        if (!episodeRsp.isSuccess() || episodeRsp.getData() == null) {
                            throw new ApiRspContentException(episodeRsp.getCode(), episodeRsp.getMessage());
                        }

                        if (!mediaRsp.isSuccess() || mediaRsp.getData() == null) {
                            throw new ApiRspContentException(mediaRsp.getCode(), mediaRsp.getMessage());
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put(Episode.class.getSimpleName(), episodeRsp.getData());
                        map.put(MediaMeta.class.getSimpleName(), mediaRsp.getData());
                        return map;
                    });
            // Any error, including the exceptions thrown above, is replaced by the cached map; if
            // the cache lookup also throws, that exception reaches the subscriber. No schedulers
            // are applied here, so the caller chooses them.
            return observable.onErrorReturn(throwable -> queryCachedEpisodeMedia(prefix, episodeId));
        } else {
            // Offline path: the cached map is emitted once. An ApiRspContentException from the
            // lookup is passed to onError by Observable.create.
            return Observable.create(emitter -> emitter.onNext(queryCachedEpisodeMedia(prefix, episodeId)));
        }
    }

    /**
     * Load episode download data and ticket, try to find cached data if loading from server failed.
     *
     * @param episodeId the id of the episode to load
     * @return An observable that produces a {@link java.util.Map} keyed by class simple name:<br/>
     * Episode -> Episode,
     * EpisodeMeta -> EpisodeMeta,
     * Ticket -> Ticket
     */
    public static Observable<Map<String, Object>> loadEpisodeDownloadWithTicket(
            final String prefix, long episodeId, long labId, int labType) {
        Observable<Map<String, Object>> load;
        if (!NetworkUtils.isConnected()) {
            // Offline, only the cached episode, episode meta and stored ticket are returned.
            load = Observable.create(emitter -> emitter.onNext(queryCachedEpisodeMeta(prefix, episodeId)));
        } else {
            Observable<BaseRsp<Episode>> episodeObservable =
                    EpisodeApiFactory.createApi(prefix).getEpisode(episodeId, labType, labId);
            // fetchEpisodeMeta runs synchronously inside the emitter, on the IO thread chosen by
            // subscribeOn below. A null result becomes an error, so the cache fallback at the end
            // takes over.
            Observable<EpisodeMeta> episodeMetaObservable = Observable.create(emitter -> {
                EpisodeMeta episodeMeta =
                        EpisodeDownloadWorker.fetchEpisodeMeta(prefix, labId, episodeId, labType, labId);
                if (episodeMeta == null) {
                    throw new ApiRspContentException(-1, "请求失败,请重试");
                }
                emitter.onNext(episodeMeta);
            });
            load = Observable.zip(
                    episodeObservable,
                    episodeMetaObservable,
                    (episodeRsp, episodeMeta) -> {
                        if (!episodeRsp.isSuccess() || episodeRsp.getData() == null) {
                            throw new ApiRspContentException(episodeRsp.getCode(), episodeRsp.getMessage());
                        }
                        // episode meta
                        Map<String, Object> map = new HashMap<>();
                        map.put(Episode.class.getSimpleName(), episodeRsp.getData());
                        map.put(EpisodeMeta.class.getSimpleName(), episodeMeta);
                        //ticket

                        map.put(Ticket.class.getSimpleName(), TicketHelper.getTicket(episodeId));
                        return map;
                    });
            // Any network, response or meta failure falls back to the cache. If the cache lacks
            // the data, the cache's exception is emitted instead.
            load = load.onErrorReturn(throwable -> queryCachedEpisodeMeta(prefix, episodeId));
        }
        return load
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler());
    }

    /**
     * Requires the stored episode and media parts. The single MediaMeta is wrapped in a list so
     * the map holds the same List value type as the network result.
     */
    public static Map<String, Object> queryCachedEpisodeMedia(String prefix, long episodeId)
            throws ApiRspContentException {
        EpisodeDownloadMeta downloadMeta = DownloadMetaStore.getMeta(prefix, episodeId);
        if (downloadMeta == null) {
            throw new ApiRspContentException(-1, "请求失败,请重试");
        }
        Episode episode = downloadMeta.episode;
        if (episode == null) {
            throw new ApiRspContentException(-1, "请求失败,请重试");
        }
        MediaMeta mediaMeta = downloadMeta.mediaMeta;
        if (mediaMeta == null) {
            throw new ApiRspContentException(-1, "请求失败,请重试");
        }

        List<MediaMeta> mediaMetaList = new ArrayList<>();
        mediaMetaList.add(mediaMeta);

        Map<String, Object> map = new HashMap<>();
        map.put(Episode.class.getSimpleName(), episode);
        map.put(MediaMeta.class.getSimpleName(), mediaMetaList);
        return map;
    }

    /**
     * Requires the stored episode and episode meta. The ticket comes from TicketHelper and is not
     * checked for null.
     */
    public static Map<String, Object> queryCachedEpisodeMeta(String prefix, long episodeId)
            throws ApiRspContentException {
        EpisodeDownloadMeta downloadMeta = DownloadMetaStore.getMeta(prefix, episodeId);
        if (downloadMeta == null) {
            throw new ApiRspContentException(-1, "请求失败,请重试");
        }

        if (downloadMeta.episode == null) {
            throw new ApiRspContentException(-1, "请求失败,请重试");
        }
        if (downloadMeta.episodeMeta == null) {
            throw new ApiRspContentException(-1, "请求失败,请重试");
        }
        Map<String, Object> map = new HashMap<>();
        map.put(Episode.class.getSimpleName(), downloadMeta.episode);
        map.put(EpisodeMeta.class.getSimpleName(), downloadMeta.episodeMeta);
        map.put(Ticket.class.getSimpleName(), TicketHelper.getTicket(episodeId));
        return map;
    }
}
