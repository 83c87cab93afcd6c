/*
 * Builds a Retrofit image-upload API and uses it to send one local file as a multipart part.
 * createApi picks the host from the dev-server flag, adds Gson conversion, a client with
 * 100-second timeouts and an RxJava call adapter. uploadImage turns a URI string into a File and
 * either posts it or returns an error Observable.
 */
package unnamed;

import android.net.Uri;

import com.vallenix.android.common.FbAppConfig;

import com.blankj.utilcode.util.UriUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientHelper {

    public static ImageUploadApi createApi() {
        // The base URL is the environment prefix plus one of two host names, chosen by the
        // dev-server flag each time createApi runs.
        String serverUrl = ApiEnvironment.getUrlPrefix() +
                (FbAppConfig.getInstance().isDevServer() ? "staging.example" : "api.example");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(serverUrl);
        builder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()));

        // Connect, read and write each time out after 100 seconds.
        OkHttpClient okHttpClient = HttpClientFactory.createInterceptedBuilder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
                .build();

        builder.client(okHttpClient);
        // The io scheduler and the Android main-thread scheduler are handed to the call adapter
        // factory.
        builder.addCallAdapterFactory(new AuthInterceptor(Schedulers.io(), AndroidSchedulers.mainThread()));
        Retrofit retrofit = builder.build();
        return retrofit.create(ImageUploadApi.class);
    }

    public static Observable<List<String>> uploadImage(final String filename, final String randomStr) {
        // A null result from uri2File leads to the FileNotFoundException Observable below rather
        // than a thrown exception.
        File aFile = UriUtils.uri2File(Uri.parse(filename));
        if (aFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), aFile);
            MultipartBody.Part imageBody = MultipartBody.Part.createFormData("images[]", aFile.getName(), requestBody);

            // Each upload builds a fresh Retrofit client through createApi, and randomStr is
            // passed unchanged as the first argument.
            return createApi().uploadImages(randomStr, imageBody);
        }
        return Observable.error(new FileNotFoundException("Null file. Uri = " + filename));
    }
}
