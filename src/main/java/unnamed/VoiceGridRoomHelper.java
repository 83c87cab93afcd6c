/*
 * A ZixiRoomManager whose fragment is GridLayoutPlaybackFragment, created from the room id alone;
 * the activity and userLectureId are not passed on. It asks for audio recording and external
 * storage and shows the matching tip text, so the permission list and the tip must change
 * together.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zixi.gridroom.analysis.GridLayoutPlaybackFragment;

/** The grid room's playback (a room opened with "playback"): no camera, so only recording and storage are asked for. */
public class VoiceGridRoomHelper extends ZixiRoomManager {

    public VoiceGridRoomHelper() {
    }

    @NonNull
    @Override
    public String getFragmentClassName() {
        return GridLayoutPlaybackFragment.class.getName();
    }

    @Override
    public Fragment createFragment(@NonNull BaseActivity baseActivity, long zixiId, long userLectureId) {
        return GridLayoutPlaybackFragment.newInstance(zixiId);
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
