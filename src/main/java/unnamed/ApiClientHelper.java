package unnamed;

import android.net.Uri;

import com.vallenix.android.common.FbAppConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public final class ApiClientHelper {

    /**
     * Builds a fresh client on every call. The host depends on the dev-server flag, and timeouts
     * are a long 100 s to allow large uploads.
     */
    public static ImageUploadApi createApi() {
        String serverUrl = ApiEnvironment.getUrlPrefix() +
                (FbAppConfig.getInstance().isDevServer() ? "staging.example" : "api.example");
        RetrofitInstance.RetrofitBuilder builder = new RetrofitInstance.RetrofitBuilder();
        builder.setBaseUrl(serverUrl);
        builder.addConverterFactory(JsonConverterFactory.create(GsonProvider.getGson()));

        OkHttpClient okHttpClient = HttpClientFactory.createInterceptedBuilder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
                .build();

        builder.setClient(okHttpClient);
        builder.addCallAdapterFactory(new AuthInterceptor(Schedulers.io(), MainThreadScheduler.mainThread()));
        RetrofitInstance retrofit = builder.build();
        return retrofit.create(ImageUploadApi.class);
    }

    /**
     * A filename that does not resolve to a file yields an error stream rather than a thrown
     * exception. The file is sent as an octet-stream part under the field name "images[]".
     */
    public static Observable<List<String>> uploadImage(final String filename, final String randomStr) {
        File aFile = UriUtils.toFile(Uri.parse(filename));
        if (aFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), aFile);
            MultipartBody.Part imageBody = MultipartBody.Part.createFormData("images[]", aFile.getName(), requestBody);

            return createApi().uploadImages(randomStr, imageBody);
        }
        return Observable.error(new FileNotFoundException("Null file. Uri = " + filename));
    }
}
