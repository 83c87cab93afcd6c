/*
 * A lazily created singleton that fetches a bitmap synchronously with a plain response request and
 * logs each failure with its URL.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

public class BitmapLoader extends BaseBitmapLoader {
    public static BitmapLoader instance;

    /**
     * Creates the instance at most once under the class lock; later calls return the cached field
     * without locking.
     */
    public static BitmapLoader getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap loadBitmap(String url, boolean autoDestroy) throws ApiException, RequestAbortedException {
        FbActivity activity = autoDestroy ? null : AppContextHolder.getInstance().getCurrentActivity();
        return (new PlainResponseRequest(url) {
            @Override
            public void onFailed(ApiException ex) {
                LogFacade.e(BitmapLoader.this, getUrl(), ex);
            }
        }).syncCall(activity);
    }
}
