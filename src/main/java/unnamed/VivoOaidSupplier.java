/*
 * Reads the device's OAID from a system content provider and reports it through the callback;
 * support depends on a system property being "1".
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.weibo.ssosdk.oaid.OAIDException;

import java.util.Objects;

public class VivoOaidSupplier implements OaidService {

    public final Context context;

    public VivoOaidSupplier(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        // A missing property defaults to "0", which counts as unsupported.
        return SystemPropertyUtils.get("persist.sys.identifierid.supported", "0").equals("1");
    }

    @Override
    public void getOaid(OaidCallback callback) {
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            // A null cursor throws here and, like an empty or missing value, lands in the catch,
            // so every failure reaches onError.
            Objects.requireNonNull(cursor).moveToFirst();
            String oaid = cursor.getString(cursor.getColumnIndex("value"));
            if (oaid == null || oaid.length() == 0) {
                throw new OAIDException("OAID query failed");
            }
            callback.onSuccess(oaid);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
