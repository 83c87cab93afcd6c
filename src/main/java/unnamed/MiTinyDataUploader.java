package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

/**
 * Implements the push SDK's tiny-data upload hook by passing each context and event straight to
 * MiTinyDataClient.upload.
 */
public class MiTinyDataUploader implements com.xiaomi.push.eo.a {
    @Override
    public void uploader(Context context, com.xiaomi.push.hn event) {
        MiTinyDataClient.upload(context, event);
    }
}
