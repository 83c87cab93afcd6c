/*
 * Blocking HTTP helpers that return the data of the server's JSON envelope. Callers either call
 * request, get or getList directly on a worker thread, or wrap such a call in create to run it on
 * the io scheduler. Each call builds the URL with buildUrl, adds a GET or a JSON POST, and passes
 * the request to execute. execute runs it on the shared client and unwraps the envelope, and Gson
 * then maps the result onto the wanted type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP calls for code that runs off the main thread. Parameters go into the query string,
 * a body is sent as JSON, and answers are read from the server envelope
 * {"code", "msg", "data"}: a code other than success throws, otherwise data is returned.
 */
public class BlockingApiClient {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built on first need while no holder client exists, then reused by every later call.
     */
    public static OkHttpClient defaultClient;

    /**
     * The client held by ApiClientHolder always wins when one is set, so the default is built only
     * while none is; synchronized so two threads can't each build a default.
     */
    public static synchronized OkHttpClient client() {
        ApiClientHolder holder = ApiClientHolder.getInstance();
        if (holder != null && holder.getClient() != null) {
            return holder.getClient();
        }
        if (defaultClient == null) {
            defaultClient = HttpClientFactory.newClientBuilder().build();
        }
        return defaultClient;
    }

    /**
     * Every pair from params.listParams() is appended in list order, after any query the url
     * already has, and OkHttp encodes it; a null params leaves the parsed url as it is. Example: a
     * url ending in ?x=1 with the pair (y, 2) ends in ?x=1&y=2.
     */
    public static HttpUrl buildUrl(String url, RequestParams params) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text that isn't an http or https URL; that becomes an
        // exception here rather than a request.
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (FormNameValuePair pair : params.listParams()) {
                builder.addQueryParameter(pair.getName(), pair.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Runs a blocking call on the io scheduler and delivers its result on the main thread.
     */
    public static <T> Observable<T> create(Callable<T> call) {
        // Nothing runs until subscription; an exception thrown by call, such as an IOException
        // from execute, reaches the subscriber as onError.
        return Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * POSTs body (JSON text) to url and returns the envelope's data as cls.
     */
    public static <T> T request(String url, RequestParams params, String body, Class<T> cls) throws IOException {
        // A null body is sent as an empty JSON object, so the POST always carries JSON.
        Request request = new Request.Builder()
                .url(buildUrl(url, params))
                .post(RequestBody.create(JSON, body == null ? "{}" : body))
                .build();
        // An envelope without a data field gives a null element, which Gson turns into a null
        // result.
        return new Gson().fromJson(execute(request), cls);
    }

    /**
     * POSTs body (JSON text) to url and returns the envelope's data as type.
     */
    public static <T> T request(String url, RequestParams params, String body, Type type) throws IOException {
        Request request = new Request.Builder()
                .url(buildUrl(url, params))
                .post(RequestBody.create(JSON, body == null ? "{}" : body))
                .build();
        return new Gson().fromJson(execute(request), type);
    }

    /**
     * GET, or POST with an empty JSON body when post is set; the envelope's data is read as type.
     */
    public static <T> T request(String url, RequestParams params, Type type, boolean post) throws IOException {
        // In both branches the parameters travel in the query string, never in the body.
        Request.Builder builder = new Request.Builder().url(buildUrl(url, params));
        if (post) {
            builder.post(RequestBody.create(JSON, "{}"));
        } else {
            builder.get();
        }
        return new Gson().fromJson(execute(builder.build()), type);
    }

    /**
     * GETs a list of cls from url.
     */
    public static <T> List<T> get(String url, RequestParams params, Class<T> cls) throws IOException {
        return getList(url, params, cls);
    }

    public static <T> List<T> getList(String url, RequestParams params, Class<T> cls) throws IOException {
        Request request = new Request.Builder().url(buildUrl(url, params)).get().build();
        // Builds List<cls> as a runtime type, so Gson creates cls elements instead of generic
        // maps.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        return new Gson().fromJson(execute(request), type);
    }

    /**
     * Runs the call and unwraps the envelope; an HTTP error or a failed code throws.
     */
    public static JsonElement execute(Request request) throws IOException {
        // Try-with-resources closes the response and its body on every path, including the
        // throwing ones.
        try (Response response = client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // Any non-2xx status fails before the body is read; the message carries the status and
            // the url.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("http " + response.code() + " " + request.url());
            }
            // string() reads the whole body; text that isn't JSON makes Gson throw its own
            // unchecked parse exception.
            JsonElement root = JsonParser.parseString(responseBody.string());
            // A payload that isn't an object with a code field, such as a bare array, is passed
            // back whole and not unwrapped.
            if (!root.isJsonObject() || !root.getAsJsonObject().has("code")) {
                return root;
            }
            JsonObject envelope = root.getAsJsonObject();
            // A code equal to BaseRsp.CODE_SUCCESS goes on to data. Any other code throws with msg
            // as the message, or with a null message when msg is missing or JSON null.
            int code = envelope.get("code").getAsInt();
            if (code != BaseRsp.CODE_SUCCESS) {
                JsonElement msg = envelope.get("msg");
                throw new ApiRspContentException(code, msg == null || msg.isJsonNull() ? null : msg.getAsString());
            }
            return envelope.get("data");
        }
    }
}
