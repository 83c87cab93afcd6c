/*
 * Fetches an image with a GET and decodes the body into a Bitmap. It routes the base request's
 * callbacks to overridable methods of the request itself through an inner ApiCallback. A body that
 * does not decode as an image is passed to the text hooks, and the call then fails with a decode
 * error. The activity forms of enqueue and execute wrap the activity in an ActivityApiOwner, which
 * supplies the loading dialogs and the registry of running calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.exception.RequestAbortedException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;

/**
 * A GET request for an image (captcha, avatar, picture message). Its callbacks are methods of the
 * request itself; with an activity they run on the main thread while the activity lives.
 */
@Deprecated
public class BaseHttpRequest<Form extends FormType> extends AbstractApi<Form, Bitmap> {

    public BaseHttpRequest(String url, Form form) {
        super(url, form);
        // Each callback only forwards to a method of this request, so subclasses override those
        // methods instead of supplying a callback.
        this.callback = new ApiCallback<Bitmap>() {
            @Override
            public void onStart() {
                BaseHttpRequest.this.onStart();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                BaseHttpRequest.this.onSuccess(bitmap);
            }

            @Override
            public void onFailed(ApiException exception) {
                BaseHttpRequest.this.onFailed(exception);
            }

            @Override
            public boolean onHttpStatusException(HttpStatusException exception) {
                return handleHttpStatusException(exception);
            }

            @Override
            public void onFinish() {
                BaseHttpRequest.this.onFinish();
            }
        };
    }

    public String getUrl() {
        return getFullUrl();
    }

    public String getTag() {
        return logTag();
    }

    /**
     * The body is decoded as an image. A body that is not an image is handed to processResponse
     * as text and the call fails with a decode error.
     */
    @Override
    public Bitmap parseResponse(Response response) throws IOException {
        // The whole body is read into memory before decoding, and the body is closed straight
        // after; nothing reads it again.
        byte[] bytes = response.body().bytes();
        response.body().close();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            // The text hooks can still look at a non-image body, such as an error page, but
            // whatever they return only ends up in the exception message.
            String text = processResponse(new String(bytes, Charset.forName("UTF-8")));
            throw new DecodeResponseException("not an image: " + text, null);
        }
        return bitmap;
    }

    /**
     * Text handling of a non-image body; subclasses may keep it as it is.
     */
    public String processResponse(String response) {
        return parseResponse(response);
    }

    public String parseResponse(String response) {
        return response;
    }

    /**
     * @return true if the status error was handled and should not reach onFailed
     */
    public boolean handleHttpStatusException(HttpStatusException e) {
        // Three overridable levels lead to the same answer: handleHttpStatusException, then
        // onHttpError, then shouldIgnoreError. Overriding any one of them decides whether the
        // status error is swallowed. By default it never is.
        return onHttpError(e);
    }

    public boolean onHttpError(HttpStatusException e) {
        return shouldIgnoreError(e);
    }

    public boolean shouldIgnoreError(HttpStatusException e) {
        return false;
    }

    public void onStart() {
    }

    public void onSuccess(Bitmap bitmap) {
    }

    public void onFailed(ApiException exception) {
    }

    public void onFinish() {
    }

    public void enqueue(FbActivity activity) {
        // A null activity gives a null owner, so no loading dialog shows and no registry tracks
        // the call.
        enqueue(activity == null ? null : new ActivityApiOwner(activity));
    }

    public Bitmap syncCall(FbActivity activity) throws ApiException, RequestAbortedException {
        return execute(activity == null ? null : new ActivityApiOwner(activity));
    }

    /**
     * call runs synchronously on the calling thread, like syncCall, and throws rather than using
     * the callbacks for the result.
     */
    public Bitmap call(FbActivity activity) throws ApiException, RequestAbortedException {
        return syncCall(activity);
    }

    /**
     * Lets an activity own requests: its loading dialogs show through its presenter, and the
     * requests still running when it is destroyed are cancelled by the caller through the registry.
     */
    public static class ActivityApiOwner implements ApiOwner, ApiOwner.ApiRegistry {
        public final FbActivity activity;
        /**
         * A copy-on-write set lets calls unregister themselves while someone iterates the set to
         * cancel them, without a ConcurrentModificationException.
         */
        public final Set<ApiCall<?>> calls = new CopyOnWriteArraySet<>();

        public ActivityApiOwner(FbActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isDestroyed() {
            // A finishing activity already counts as destroyed, so results stop being delivered
            // once finish() has been called.
            return activity.isDestroyed() || activity.isFinishing();
        }

        @Override
        public void showLoadingDialog(Class<? extends DialogFragment> dialogClass) {
            activity.getPresenter().showDialog(dialogClass);
        }

        @Override
        public void dismissLoadingDialog(Class<? extends DialogFragment> dialogClass) {
            activity.getPresenter().dismissDialog(dialogClass);
        }

        @Override
        public ApiRegistry getApiRegistry() {
            return this;
        }

        @Override
        public void register(ApiCall<?> call) {
            calls.add(call);
        }

        @Override
        public void unregister(ApiCall<?> call) {
            calls.remove(call);
        }
    }
}
