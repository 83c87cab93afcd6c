/*
 * Builds a multipart POST request from three sources: the form fields in params, queued file parts
 * and queued stream parts. Parts are collected by the add methods and read only when
 * newRequestBuilder assembles the body. The body lists form fields first, then files, then
 * streams, each in insertion order. The target URL is passed through rewriteUrl before use.
 * StreamRequestBody copies an InputStream into the request body and closes it afterward.
 */
package unnamed;

import android.util.Pair;

import com.vallenix.android.network.api.AbstractApi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public abstract class MultipartRequest<R> extends BaseFormRequest<RequestParams.FormBody, R> {

    public FormType params;

    /**
     * Each entry pairs a part name with its content and media type. Both lists are only appended
     * to, so duplicate names produce duplicate parts.
     */
    public List<Pair<String, Pair<InputStream, MediaType>>> streamParts = new ArrayList<>();
    public List<Pair<String, Pair<File, MediaType>>> fileParts = new ArrayList<>();

    public MultipartRequest(String baseUrl, FormType params) {
        // The parent receives the empty form instance; the real fields live in params and are
        // written as multipart form parts in newRequestBuilder.
        super(baseUrl, RequestParams.EMPTY_FORM_INSTANCE);
        this.params = params;
    }

    public void addFilePart(String name, File file, MediaType mediaType) {
        fileParts.add(Pair.create(name, Pair.create(file, mediaType)));
    }

    public void addStreamPart(String name, InputStream stream) {
        // Untyped streams default to the octet-stream media type.
        addTypedStreamPart(name, stream, AbstractApi.OCTET_STREAM_MEDIA_TYPE);
    }

    public void addTypedStreamPart(String name, InputStream stream, MediaType mediaType) {
        streamParts.add(Pair.create(name, Pair.create(stream, mediaType)));
    }

    @Override
    public Request.Builder newRequestBuilder() {
        MultipartBody.Builder buidler = new MultipartBody.Builder();
        for (FormParam param : params.listParams()) {
            buidler.addFormDataPart(param.getName(), param.getValue());
        }

        for (Pair<String, Pair<File, MediaType>> it : fileParts) {
            String name = it.first;
            File file = it.second.first;
            MediaType mt = it.second.second;
            // The file's own name becomes the part's filename, and the part body is read from the
            // file when the request is written.
            buidler.addFormDataPart(name, file.getName(), RequestBody.create(mt, file));
        }

        for (Pair<String, Pair<InputStream, MediaType>> it : streamParts) {
            String name = it.first;
            InputStream stream = it.second.first;
            MediaType mt = it.second.second;
            // A stream has no file name, so the part name also serves as the filename; for
            // example, name "audio" yields filename "audio".
            buidler.addFormDataPart(name, name, MultipartRequest.StreamRequestBody.create(mt, stream));
        }

        Request.Builder builder = new Request.Builder();

        String url = baseUrl;
        // The parent may rewrite baseUrl, so the request posts to the rewritten URL.
        url = rewriteUrl(url);

        return builder.url(url).post(buidler.build());
    }

    /**
     * Supplies a body from an InputStream. contentLength is not overridden, so OkHttp treats the
     * length as unknown.
     */
    public static class StreamRequestBody extends RequestBody {
        public MediaType mediaType;
        public InputStream stream;

        public StreamRequestBody(MediaType mediaType, InputStream stream) {
            this.mediaType = mediaType;
            this.stream = stream;
        }

        public static MultipartRequest.StreamRequestBody create(MediaType mediaType, InputStream stream) {
            return new MultipartRequest.StreamRequestBody(mediaType, stream);
        }

        @Override
        public MediaType contentType() {
            // A null media type falls back to octet-stream, which also covers streams added
            // through addTypedStreamPart with a null type.
            return (mediaType == null) ? AbstractApi.OCTET_STREAM_MEDIA_TYPE : mediaType;
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(stream);
                bufferedSink.writeAll(source);
            } finally {
                // The source is closed even when writeAll fails. Closing it also closes the
                // wrapped stream, so each body can supply its bytes only once.
                Util.closeQuietly(source);
            }
        }
    }
}
