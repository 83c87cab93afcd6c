/*
 * Carries out one episode download when a queue task calls handle. It re-fetches the episode,
 * fetches the keynote file, then fetches and parses the episode metadata, and finally downloads
 * the chunk files for each chunk type. Each stage rebuilds downloadMeta with the newer data, and
 * progress is reported as the cumulative downloadedBytes against the meta's expected size. Files
 * that already exist and are not empty are counted and skipped, so running the task again
 * continues where it stopped. Network calls block on the calling thread, and failures surface as
 * IOException.
 */
package com.vallenix.android.business.ke.downloader;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.ChunkData;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.taskqueue.request.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import unnamed.ChunkDownloader;
import unnamed.DownloadProgressListener;
import unnamed.EngineHost;
import unnamed.EpisodeApi;
import unnamed.FileUtils3;
import unnamed.MetaApi;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import unnamed.ApiClients;
import io.reactivex.disposables.Disposable;
import unnamed.QueueTask;
import unnamed.ReplayPaths;
import unnamed.ResponseHandler;
import unnamed.StatLogger;
import unnamed.StringUtils2;

public class EpisodeDownloadWorker implements ResponseHandler {
    /**
     * Limits how many chunk ids go into one URL request; 45 chunks become batches of 20, 20 and 5.
     */
    private static final int MAX_CHUNK_IDS_TO_DOWNLOAD = 20;
    public final OkHttpClient httpClient;
    @NonNull
    public EpisodeDownloadMeta downloadMeta;
    /**
     * Running byte total for this worker: it counts existing files and completed downloads across
     * the keynote and all chunk types.
     */
    public long downloadedBytes;

    public EpisodeDownloadWorker(OkHttpClient httpClient, EpisodeDownloadMeta downloadMeta) {
        this.httpClient = httpClient;
        this.downloadMeta = downloadMeta;
    }

    @Override
    public void handle(@Nullable DownloadProgressListener progressListener, QueueTask queueTask) throws IOException {
        String keCourse = downloadMeta.keCourse;
        // Blocking fetch of current episode data, using the id and business fields of the queued
        // episode.
        BaseRsp<Episode> episodeDataRsp = EpisodeApi.create(keCourse).fetchEpisode(
                downloadMeta.episode.getId(),
                downloadMeta.episode.getBizType(),
                downloadMeta.episode.getBizId()).blockingFirst();
        Episode episode = episodeDataRsp.getData();
        // Replaces the meta with the fresh episode so size totals come from server data; the other
        // fields are carried over.
        downloadMeta = new EpisodeDownloadMeta(
                downloadMeta.keCourse,
                episode,
                downloadMeta.episodeMeta,
                downloadMeta.mediaMeta,
                downloadMeta.mediaFormat,
                downloadMeta.downloadTime,
                downloadMeta.downloadMode);
        // Forced, so listeners are notified even if the status was already RUNNING.
        downloadMeta.syncStatus(Status.RUNNING, true);
        progressListener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);
        // The path includes the replay data version, so a new version maps to new files.
        String keynotePath = ReplayPaths.keynoteFilePath(keCourse, episode.getId(), episode.getReplayDataVersion(),
                String.format("keynote_%s", episode.getKeynoteId()));
        // 已存在且非空的文件视为已下载
        if (FileUtils3.isFileExists(keynotePath) && FileUtils3.getLength(keynotePath) > 0) {
            downloadedBytes += FileUtils3.getLength(keynotePath);
            progressListener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);
        } else {
            BaseRsp<Urls> keynoteUrlDataRsp = ApiClients.urlApi().fetchKeynoteUrls(keCourse,
                    episode.getKeynoteId(),
                    episode.getBizId(),
                    episode.getBizType()).blockingFirst();
            List<String> urls = keynoteUrlDataRsp.getData().getUrls();
            // If every URL fails, the error propagates and ends handle.
            downloadFromUrls(urls, keynotePath, progressListener, queueTask);
        }

        // keSpu is passed as 0.
        EpisodeMeta episodeMeta = fetchEpisodeMeta(keCourse, 0, episode.getId(), episode.getBizType(), episode.getBizId());
        // Second rebuild, this time attaching the parsed metadata.
        downloadMeta = new EpisodeDownloadMeta(
                downloadMeta.keCourse,
                episode,
                episodeMeta,
                downloadMeta.mediaMeta,
                downloadMeta.mediaFormat,
                downloadMeta.downloadTime,
                downloadMeta.downloadMode);

        downloadMeta.syncStatus(Status.RUNNING, true);
        progressListener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);
        downloadAllChunks(episode, episodeMeta, downloadMeta, progressListener, queueTask);
        downloadMeta.syncStatus(Status.COMPLETED, true);
        // Reports the expected size as both done and total, so listeners see the download as
        // complete.
        progressListener.onProgress(downloadMeta.getOfflineSizeBytes(), downloadMeta.getOfflineSizeBytes(), downloadMeta);
    }

    public final void downloadAllChunks(Episode episode,
                                   EpisodeMeta meta,
                                   EpisodeDownloadMeta downloadMeta,
                                   @Nullable DownloadProgressListener downloadProgressListener, QueueTask queueTask) throws IOException {
        // Chunk types are fetched in this order: cmd, then rtp, then video.
        downloadChunkType(episode, "cmd", meta.getCmdChunkCount(), downloadProgressListener, queueTask);
        String rtpCollection = "rtp";
        // 说明是老的API，走老逻辑；否则走新的逻辑
        if (0 == meta.getDataVersion()) {
            rtpCollection = "rtp";
        } else {
            rtpCollection = "rtp_new";
        }
        downloadChunkType(episode, rtpCollection, meta.getRtpChunkCount(), downloadProgressListener, queueTask);
        // Save mode leaves out video chunks, which matches its smaller expected size.
        if (downloadMeta.downloadMode != EpisodeDownloadMeta.DOWNLOAD_MODE_SAVE) {
            downloadChunkType(episode, "video", meta.getVideoChunkCount(), downloadProgressListener, queueTask);
        }
    }

    public final void downloadChunkType(Episode episode, String chunkType, int chunkCount, @Nullable DownloadProgressListener downloadProgressListener, QueueTask queueTask) throws IOException {
        // URLs for every chunk of this type are fetched before any file is written.
        List<ChunkData> chunkUrlsList = getChunkList(episode, chunkType, chunkCount);
        for (ChunkData chunkData : chunkUrlsList) {
            String path = ReplayPaths.chunkFilePath(downloadMeta.keCourse,
                    episode.getId(),
                    episode.getReplayDataVersion(),
                    chunkType,
                    chunkData.getChunkId());
            // 已存在且非空的分片视为已下载
            if (FileUtils3.isFileExists(path) && FileUtils3.getLength(path) > 0) {
                downloadedBytes += FileUtils3.getLength(path);
                downloadProgressListener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);
            } else {
                downloadFromUrls(chunkData.getUrls(), path, downloadProgressListener, queueTask);
            }
        }
    }

    public final void downloadFromUrls(List<String> urls, String output, @Nullable DownloadProgressListener downloadProgressListener, QueueTask queueTask) throws IOException {
        // Holds the size reported by the latest progress callback; it is added to the running
        // total only after the download succeeds.
        AtomicReference<Long> downloaded = new AtomicReference<>();
        IOException fileHttpException = null;
        // 依次尝试各个地址，成功一个即停止
        for (String urlToDownload : urls) {
            try {
                ChunkDownloader chunkDownloader = new ChunkDownloader(httpClient, urlToDownload, output, true);
                chunkDownloader.download((downloadedSize, totalSize, progress) -> {
                    downloaded.set(totalSize);
                    // Mid-file progress is the bytes from earlier files plus the bytes of this
                    // file so far.
                    downloadProgressListener.onProgress(downloadedBytes + downloadedSize, downloadMeta.getOfflineSizeBytes(), downloadMeta);
                }, queueTask);
                this.downloadedBytes += downloaded.get();
                // Cleared so that a failure on an earlier URL is not thrown after a later URL
                // succeeds.
                fileHttpException = null;
                break;
            } catch (IOException e) {
                fileHttpException = e;
            }
        }
        if (fileHttpException != null) {
            if (queueTask.getStatus() == Status.CANCELLED) {
                downloadMeta.syncStatus(Status.COMPLETED, true);
            }
            throw fileHttpException;
        }
    }

    public final List<ChunkData> getChunkList(Episode episode, String chunkType, int chunkCount) throws IOException {
        List<ChunkData> chunkDataList = new ArrayList<>();
        // Chunk ids run from 0 to chunkCount - 1; a count of 0 sends no request and returns an
        // empty list.
        int fetchCursor = 0;
        // 分批请求分片地址，每批最多 MAX_CHUNK_IDS_TO_DOWNLOAD 个
        while (fetchCursor < chunkCount) {
            List<Integer> idsToDownload = new ArrayList<>();
            int batchEnd = fetchCursor + MAX_CHUNK_IDS_TO_DOWNLOAD;
            while (fetchCursor < batchEnd && fetchCursor < chunkCount) {
                idsToDownload.add(fetchCursor);
                fetchCursor++;
            }
            BaseRsp<List<ChunkData>> chunkUrlDataRsp = ApiClients.urlApi().fetchChunkUrls(downloadMeta.keCourse,
                    episode.getId(),
                    0,
                    episode.getBizId(),
                    episode.getBizType(),
                    chunkType, StringUtils2.join(idsToDownload, ",")).blockingFirst();
            chunkDataList.addAll(chunkUrlDataRsp.getData());
        }
        return chunkDataList;
    }

    /**
     * Asks for the metadata URLs, downloads from them, and parses the first non-empty body into an
     * EpisodeMeta tagged with the episode id and the Base64 of its raw bytes.
     */
    public static EpisodeMeta fetchEpisodeMeta(String keCourse, long keSpu, long episodeId, int bizType, long bizId) throws IOException {
        StatLogger.getInstance().log("video", null, "getEpisodeMeta lectureId:" + keSpu + ",episodeId:" + episodeId);
        AtomicReference<EpisodeMeta> atomicReference = new AtomicReference<>();
        MetaApi api = ApiClients.metaApi(0);
        /**
         * 获取meta地址
         */
        api.requestMeta(keCourse,
                episodeId, keSpu, bizId, bizType)
                .flatMap((Function<BaseRsp<Urls>, ObservableSource<String>>) urlsBaseRsp -> Observable.fromIterable(urlsBaseRsp.getData().getUrls()))
                .flatMap((Function<String, ObservableSource<byte[]>>) metaUrl -> {
                    StatLogger.getInstance().log("video", null, "start load mata:" + metaUrl);
                    return api.downloadBody(metaUrl).flatMap((Function<ResponseBody, ObservableSource<byte[]>>) body -> Observable.just(body.bytes()))
                            .onErrorReturn((Function<Throwable, byte[]>) throwable -> {
                                StatLogger.getInstance().log("video", null, "load mata onError:" + metaUrl + ",throwable + " + throwable.getMessage());
                                return new byte[0];
                            });
                })
                .blockingSubscribe(new BaseObserver<byte[]>() {
                    public Disposable disposable;

                    @Override
                    public void onData(@NonNull byte[] metaBytes) {
                        // Empty arrays from failed URLs are skipped. The first non-empty body
                        // disposes the subscription so the remaining URLs are not used, and then
                        // it is parsed and stored.
                        if (metaBytes.length > 0) {
                            StatLogger.getInstance().log("video", null, "load mata onResult metaBytes.length:" + metaBytes.length);
                            disposable.dispose();
                            String base64Meta = Base64.encodeToString(metaBytes, Base64.NO_WRAP);
                            EpisodeMeta episodeMeta = EngineHost.getInstance().parseMeta(metaBytes, metaBytes.length);
                            episodeMeta.setId(episodeId);
                            episodeMeta.setOriginalMeta(base64Meta);
                            atomicReference.set(episodeMeta);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so onData can stop the stream after the first usable body.
                        disposable = d;
                    }
                });
        // The value is read after the chain has finished. It is null if no URL produced bytes.
        if (atomicReference.get() == null) {
            throw new IOException("episode meta unavailable, episodeId:" + episodeId);
        }
        return atomicReference.get();
    }
}
