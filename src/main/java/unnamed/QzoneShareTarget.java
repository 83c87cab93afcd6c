/*
 * Reuses the QQ share target unchanged except for the package the share is sent to, which is the
 * Qzone app's.
 */
package unnamed;

/**
 * Shares to QQ zone through the Qzone app's share sheet.
 */
public class QzoneShareTarget extends QqShareTarget {
    public static final String QZONE_PACKAGE = "com.qzone";

    public QzoneShareTarget(ShareInfoProvider shareInfoProvider) {
        super(shareInfoProvider);
    }

    @Override
    public String getTargetPackage() {
        return QZONE_PACKAGE;
    }
}
