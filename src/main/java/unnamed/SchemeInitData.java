/*
 * Bundles a crypto scheme UUID, its init data and a multi-session flag as an ExoPlayer
 * CryptoConfig. A static flag checks the device's manufacturer and model against fixed strings.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class SchemeInitData implements CryptoConfig {

    public final UUID uuid;
    public final byte[] data;
    public final boolean multiSession;

    public SchemeInitData(UUID uuid, byte[] data, boolean multiSession) {
        this.uuid = uuid;
        this.data = data;
        this.multiSession = multiSession;
    }

    public static final boolean isMatchingAmazonDevice = "Amazon".equals(Util.MANUFACTURER) &&
            ("".equals(Util.MODEL) || "".equals(Util.MODEL));

}
