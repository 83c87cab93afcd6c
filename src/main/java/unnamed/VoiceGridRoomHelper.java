package unnamed;

import android.Manifest;

/** The grid room in voice mode: no camera, so only recording and storage are asked for. */
public class VoiceGridRoomHelper extends ZixiRoomManager {

    public VoiceGridRoomHelper() {
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public String getPermissionTip() {
        return "此功能需要允许录音、存储权限";
    }
}
