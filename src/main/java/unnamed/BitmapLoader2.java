/*
 * Singleton bitmap loader that fetches an image URL through a synchronous BaseApiRequest call and
 * logs any failure together with the request URL.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

public class BitmapLoader2 extends BaseBitmapLoader {
    public static BitmapLoader2 instance;

    public static BitmapLoader2 getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader2.class) {
                if (instance == null) {
                    instance = new BitmapLoader2();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap loadBitmap(String url, boolean sync) throws ApiException, RequestAbortedException {
        // When sync is true, no activity is handed to syncCall; otherwise the current activity
        // from AppContextHolder is passed with the call.
        FbActivity activity = sync ? null : AppContextHolder.getInstance().getCurrentActivity();
        return new BaseApiRequest(url) {

            @Override
            public void onFailed(ApiException e) {
                LogFacade.e(BitmapLoader2.this, getUrl(), e);
            }
        }.syncCall(activity);
    }
}
