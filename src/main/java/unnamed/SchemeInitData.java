package unnamed;

import java.util.UUID;

public final class SchemeInitData implements MediaCryptoConfig {

    public final UUID uuid;
    public final byte[] data;
    public final boolean multiSession;

    public SchemeInitData(UUID uuid, byte[] data, boolean multiSession) {
        this.uuid = uuid;
        this.data = data;
        this.multiSession = multiSession;
    }

    public static final boolean isMatchingAmazonDevice = "Amazon".equals(DeviceUtil.MANUFACTURER) &&
            ("".equals(DeviceUtil.MODEL) || "".equals(DeviceUtil.MODEL));

}
