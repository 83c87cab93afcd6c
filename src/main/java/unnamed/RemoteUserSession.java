/*
 * Holds a remote user's package name, pid and uid in the base class, either from raw values or
 * copied from a platform RemoteUserInfo, which exists only from API 28.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class RemoteUserSession extends RemoteUserInfoBase {

    public RemoteUserSession(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
    public static String getPackageNameOf( MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        return remoteUserInfo.getPackageName();
    }

    public RemoteUserSession( MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
    }
}
