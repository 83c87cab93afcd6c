/*
 * Downloads jingpinban study materials into the app's private files and opens them through the
 * router. openRemote asks the server for an address, downloads it on an I/O thread through
 * download, then opens the file on the main thread. getLocalFile derives the same path every time,
 * so isLocal and openLocal find that file later without the network.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Study materials of a jingpinban task: downloaded once into the app's files, then opened from there.
 */
public class MaterialTaskHelper {

    public interface Api {
        @GET("/android/jingpinban/materials/{userStudyMaterialId}/url")
        Observable<BaseRsp<String>> getMaterialUrl(@Path("userStudyMaterialId") int userStudyMaterialId);
    }

    public static File getLocalFile(Task.Material material) {
        File dir = new File(Utils.getApp().getFilesDir(), "jpb_materials");
        String format = material.getFormat() == null ? "" : material.getFormat().toLowerCase();
        // The name is userStudyMaterialId plus the lower-cased format as extension. Id 42 with
        // format "PDF" gives jpb_materials/42.pdf, and a null or empty format gives just 42.
        return new File(dir, material.getUserStudyMaterialId() + (format.isEmpty() ? "" : "." + format));
    }

    public static boolean isLocal(Task.Material material) {
        return material != null && getLocalFile(material).exists();
    }

    public static void openLocal(Task.Material material) {
        // Uses the top activity as context; when there is none, nothing opens.
        Context context = ActivityUtils.getTopActivity();
        if (context == null) {
            return;
        }
        open(context, Uri.fromFile(getLocalFile(material)).toString());
    }

    public static void open(Context context, String url) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/jingpinban/material");
        builder.addParam("url", url);
        Router.getInstance().openRequest(context, builder.build());
    }

    /**
     * Fetches the material's address, downloads it and opens the local copy; openTips is told
     * whether the download succeeded, so the caller can refresh the task's label.
     */
    public static void openRemote(BaseActivity activity, Task.Material material, Consumer<Boolean> openTips) {
        File file = getLocalFile(material);
        // subscribeOn(io) puts the request and the map, including the blocking download, on an I/O
        // thread; observeOn delivers the result on the main thread.
        RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), Api.class)
                .getMaterialUrl(material.getUserStudyMaterialId())
                .map(rsp -> download(rsp.getData(), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // A file finished after the activity closed stays on disk but is not opened. A
                    // false result, such as from an empty address, shows no toast and only calls
                    // openTips(false).
                    if (ok && !isFinished(activity)) {
                        open(activity, Uri.fromFile(file).toString());
                    }
                    if (openTips != null) {
                        openTips.accept(ok);
                    }
                }, e -> {
                    // Reached when the request or the download throws, for example an IOException
                    // while writing the file.
                    ToastUtils.showShort("资料下载失败");
                    if (openTips != null) {
                        openTips.accept(false);
                    }
                });
    }

    public static boolean isFinished(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean download(String url, File file) throws Exception {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = ApiManager.getInstance().getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Bytes go to a .part file and are renamed only after the whole body is copied.
            // getLocalFile therefore never points at a half-written file, and isLocal stays false
            // after a failed download.
            File tmp = new File(file.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            // renameTo returns false when the move fails, and openRemote treats that like any
            // other failed download.
            return tmp.renameTo(file);
        }
    }
}
