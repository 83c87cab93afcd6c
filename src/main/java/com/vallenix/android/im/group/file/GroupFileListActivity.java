/*
 * Opens a screen for a group's files, or a lecture's materials, from values carried in the
 * launching intent. start passes only the group id, while startWithLecture adds the lecture id and
 * both prefixes under the same keys that onCreate reads back into the public fields. The screen
 * then sets a fixed title and uses a single centred empty-state text view as its whole content.
 */
package com.vallenix.android.im.group.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.im.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.FileTypeIcons;

/**
 * Files shared in an IM group, or, for a lecture without a group, the lecture's study materials.
 * The first commit does not hold this screen; it opens with its parameters and shows the title.
 */
public class GroupFileListActivity extends AppCompatActivity {
    /**
     * These keys are shared by both launch helpers and onCreate, so renaming one means changing
     * all three places.
     */
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_LECTURE_ID = "lectureId";
    public static final String KEY_KE_PREFIX = "kePrefix";
    public static final String KEY_FILE_PREFIX = "filePrefix";

    /**
     * File icons by dotted extension, with ".unknown" for any other file.
     */
    public static final Map<String, Integer> fileIconMap = new HashMap<>(FileTypeIcons.ICONS);

    static {
        // Runs once at class load, so the fallback key is present before any lookup; the map is a
        // HashMap copy, so adding it leaves FileTypeIcons.ICONS untouched.
        fileIconMap.put(".unknown", R.drawable.im_file_type_other);
    }

    public String groupId;
    public long lectureId;
    public String kePrefix;
    public String filePrefix;

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupFileListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        activity.startActivity(intent);
    }

    public static void startWithLecture(Activity activity, String groupId, long lectureId, String kePrefix, String filePrefix) {
        Intent intent = new Intent(activity, GroupFileListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_LECTURE_ID, lectureId);
        intent.putExtra(KEY_KE_PREFIX, kePrefix);
        intent.putExtra(KEY_FILE_PREFIX, filePrefix);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        groupId = intent.getStringExtra(KEY_GROUP_ID);
        // Falls back to 0 when launched through start, which sends no lecture id; the two prefixes
        // are then null as well.
        lectureId = intent.getLongExtra(KEY_LECTURE_ID, 0L);
        kePrefix = intent.getStringExtra(KEY_KE_PREFIX);
        filePrefix = intent.getStringExtra(KEY_FILE_PREFIX);
        setTitle("学习资料");
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无资料");
        setContentView(emptyView);
    }
}
