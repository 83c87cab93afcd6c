/*
 * Rebuilds an episode replay file from the media cache and fetches missing byte ranges over HTTP.
 * downloadReplay picks the cache key with the most cached bytes and also uses it as the request
 * URL. writeCachedSpans walks that key's spans in position order, copying span files and calling
 * downloadRange for gaps and for the tail. Output goes to a .tmp file that is resumed from its
 * length and copied to the target only after a complete write.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.NavigableSet;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ReplayDownloader {

    public final OkHttpClient client;
    public final EpisodeDownloadMeta meta;

    public ReplayDownloader(OkHttpClient client, EpisodeDownloadMeta meta) {
        this.client = client;
        this.meta = meta;
    }

    /**
     * Only cached spans count toward a key's total. The strict comparison keeps the first key on a
     * tie and never picks a key with zero bytes, so an empty cache gives null. For example, key A
     * with 100+50 cached bytes beats key B with 120.
     */
    static public String findMostCachedKey(Cache cache) {
        String key = null;
        long maxCachedLength = 0L;

        for (String tmpKey : cache.getKeys()) {
            long length = 0;
            for (CacheSpan cacheSpan : cache.getCachedSpans(tmpKey)) {
                if (!cacheSpan.isCached) {
                    continue;
                }
                length += cacheSpan.length;
            }

            if (length > maxCachedLength) {
                key = tmpKey;
                maxCachedLength = length;
            }
        }
        return key;
    }

    public void writeCachedSpans(BufferedSink sink,
                          long currentSize,
                          @NonNull DownloadProgressListener listener,
                          String path,
                          NavigableSet<CacheSpan> spans) throws IOException {

        long targetSize = meta.mediaMeta.getSize();

        // currentSize is both the byte count already in the sink and the next file offset to fill.
        // The set must be non-empty, because first() throws on an empty set.
        CacheSpan span = spans.first();
        while (span != null) {
            if (!span.isCached || span.file == null || span.isHoleSpan()) {
                span = spans.higher(span);
                logSpan(currentSize, "hole span ", span);
                continue;
            }

            // A span starting before currentSize is skipped whole, even if it runs past
            // currentSize. The bytes it would have covered are later fetched as a gap before the
            // next span or as part of the tail.
            if (currentSize > span.position) {
                logSpan(currentSize, "skip span ", span);
                span = spans.higher(span);
                continue;
            }

            // For example, with currentSize 100 and a span at 150, bytes 100–149 are downloaded
            // first so the span file lands at its own offset.
            if (currentSize < span.position) {
                // gap
                logSpan(currentSize, "gap span ", span);
                currentSize += downloadRange(path, sink, currentSize,
                        span.position - currentSize, listener);
                listener.onProgress(currentSize, targetSize, meta);
            }

            logSpan(currentSize, "append span ", span);
            try (Source spanSource = Okio.source(span.file)) {
                currentSize += sink.writeAll(spanSource);
            }
            listener.onProgress(currentSize, targetSize, meta);
            span = spans.higher(span);
        }

        // Bytes after the last span, up to the expected media size, come from the network. Any
        // final size other than the target fails the whole write.
        if (currentSize < targetSize) {
            currentSize += downloadRange(path, sink, currentSize,
                    targetSize - currentSize, listener);
        }

        sink.flush();

        listener.onProgress(currentSize, targetSize, meta);
        logSpan(currentSize, " finished totalLength = " + targetSize, null);

        if (currentSize != targetSize) {
            throw new IOException("Error totalLength wrong");
        }
    }

    public boolean downloadReplay(@NonNull DownloadProgressListener listener) throws IOException {

        String target = DownloadPaths.buildPartIdPath(meta.keCourse,
                meta.episode.getId(),
                meta.episode.getReplayDataVersion(),
                meta.mediaFormat);

        // Returns false without writing when the target already exists, when no cache key has
        // cached bytes, or when that key has no spans.
        if (FileUtils3.isFileExists(target)) {
            return false;
        }

        MediaCacheConfig config = MediaCacheUtils.createMediaCache(meta.keCourse,
                meta.episode.getId(),
                meta.episode.getReplayDataVersion(),
                meta.mediaFormat);

        Cache cache = MediaCacheManager.getInstance().getCache(config);
        String path = findMostCachedKey(cache);

        if (path == null) {
            return false;
        }

        NavigableSet<CacheSpan> spans = cache.getCachedSpans(path);

        if (CollectionUtils2.isEmpty(spans)) {
            return false;
        }

        String tempTarget = target + ".tmp";
        File temp = new File(tempTarget);

        // An existing temp file is opened for appending and its length becomes the start offset,
        // so an interrupted run resumes instead of restarting.
        try (BufferedSink writer = Okio.buffer(
                FileUtils3.isFileExists(temp) ? Okio.appendingSink(temp) : Okio.sink(temp))) {
            writeCachedSpans(writer, !FileUtils3.isFile(temp) ? 0 :
                    FileUtils3.getLength(tempTarget), listener, path, spans);
            writer.flush();
        }

        // Returns the result of copying the temp file to the target. If the target appeared
        // meanwhile, nothing is copied and the result is false.
        if (!FileUtils3.isFileExists(target)) {
            return FileUtils3.copy(tempTarget, target);
        }
        return false;
    }

    public final long downloadRange(String url, BufferedSink sink,
                               long offset, long size,
                               DownloadProgressListener listener) throws IOException {

        Request.Builder builder = new Request.Builder();
        // The range end is inclusive: offset 100 with size 50 requests bytes=100-149.
        builder.addHeader("Range", String.format(Locale.ENGLISH, "bytes=%d-%d",
                offset, offset + size - 1));

        Request request = builder.url(url).build();
        Response response = client.newCall(request).execute();

        if (response.code() == 416) {
            throw new IOException("Error http range not satisfiable");
        }
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            throw new IOException("Error http code " + code);
        }

        long totalSize = meta.mediaMeta.getSize();
        long read = 0;
        // Reads 4 KiB chunks straight into the sink's buffer and emits them after each chunk. Each
        // chunk reports progress twice: as an absolute file position without meta, and as bytes
        // read in this range with meta. A body of any length other than size raises IOException.
        try (Source source = response.body().source()) {
            Buffer buffer = sink.buffer();
            while (true) {
                long byteRead = source.read(buffer, 4 * 1024);
                if (byteRead == -1) {
                    break;
                }
                sink.emit();
                read += byteRead;
                listener.onProgress(offset + read, totalSize, null);
                listener.onProgress(read, totalSize, meta);
            }

            if (read != size) {
                throw new IOException("Error require : " + size + " but got : " + read);
            }
            logSpan(offset, "read form remote " + read, null);
        }

        return read;
    }

    public final void logSpan(long currentSize, String message, CacheSpan span) {
        // no-op
    }
}
