/*
 * Shows one group file and lets the user download it or, once a local copy exists, open or delete
 * it. A caller launches the screen through start, which packs the course name, the lecture or
 * group name, the parent directory and the target file into the intent. onCreate unpacks them with
 * parseArguments and closes the screen if a required one is missing. bindFileInfo then draws the
 * icon and name, builds the presenter and picks the download or open option from
 * GroupFileDownloadManager's local state. Presenter callbacks and download broadcasts toast each
 * outcome and switch between the two options.
 */
package com.vallenix.android.im.group.file.operate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.group.file.GroupFileListActivity;
import com.vallenix.android.im.timchat.model.GroupFile;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.im.utils.FileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.BroadcastRegistry;
import unnamed.GroupFileDownloadManager;
import unnamed.OperateFilePresenter;
import unnamed.OperateFileView;
import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

public class OperateFileActivity extends BaseActivity implements OperateFileView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.operate_file)
    public TextView operateFileView;
    @BindView(R.id.file_icon)
    public ImageView fileIconView;
    @BindView(R.id.file_name)
    public TextView fileNameView;

    /**
     * Course name; parseArguments requires it to be non-empty, and it is the first key passed to
     * both the download manager and the presenter.
     */
    public String courseName;
    public String lectureOrGroupName;
    /**
     * Parent directory of the file; it may be null, in which case a null directory name is passed
     * to the download manager and the presenter.
     */
    public GroupFile directory;
    public GroupFile operateFile;
    public OperateFilePresenter operatePresenter;

    /**
     * The extra keys here must match those read in parseArguments; dir may be null, while the
     * other three are checked when the screen starts.
     */
    public static void start(Activity activity, String courseName, String lectureOrGroupName, GroupFile dir, GroupFile toOperateFile) {
        Intent intent = new Intent(activity, OperateFileActivity.class);
        intent.putExtra("trumanCourse", courseName);
        intent.putExtra("lectureOrGroupName", lectureOrGroupName);
        intent.putExtra("dir", dir);
        intent.putExtra("operateFile", toOperateFile);
        activity.startActivity(intent);
    }

    /**
     * Returns false when either name is empty or the file is null; the directory is not checked,
     * so a missing dir still passes.
     */
    public final boolean parseArguments() {
        courseName = getIntent().getStringExtra("trumanCourse");
        lectureOrGroupName = getIntent().getStringExtra("lectureOrGroupName");
        directory = getIntent().getParcelableExtra("dir");
        operateFile = getIntent().getParcelableExtra("operateFile");
        if (StringUtils2.isEmpty(courseName) || StringUtils2.isEmpty(lectureOrGroupName) || operateFile == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hides the title bar delete button and labels the action text as a download with the
     * formatted file size; a tap asks the presenter to download by file id and name.
     */
    public final void showDownloadOption() {
        titleBar.setRightVisible(false);
        operateFileView.setText(String.format(Locale.getDefault(), "%s（%s）", getString(R.string.download), FileUtils.formatSize(operateFile.getLength())));
        operateFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatePresenter.downloadFile(operateFile.getFileId(), operateFile.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Used once the file is on disk: the title bar's right button becomes delete and the action
     * text opens the local copy through the presenter. Each call replaces the earlier listeners,
     * so switching options never stacks handlers.
     */
    public final void showOpenOption() {
        titleBar.setRightVisible(true);
        titleBar.setRightImageResId(R.drawable.title_bar_delete);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                operatePresenter.deleteFile(operateFile.getName());
            }
        });
        operateFileView.setText(getString(R.string.open));
        operateFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatePresenter.openFile(operateFile.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * With the local copy gone the file can only be downloaded again, so the screen falls back to
     * the download option.
     */
    @Override
    public void onDeleteSuccess() {
        ViewStateHelper.toast(this, "删除文件成功");
        showDownloadOption();
    }

    @Override
    public void onDeleteFail() {
        ViewStateHelper.toast(this, "删除文件失败");
    }

    @Override
    public void onFileNotExist() {
        ViewStateHelper.toast(this, "文件不存在");
    }

    /**
     * Adds the five download broadcasts to whatever the base registry already listens for;
     * onBroadcast dispatches on the same action strings.
     */
    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry br = super.createBroadcastRegistry();
        br.register("action.download.file.add", this);
        br.register("action.download.file.succ", this);
        br.register("action.download.file.fail", this);
        br.register("action.download.file.exist", this);
        br.register("action.download.file.in.progress", this);
        return br;
    }

    /**
     * Broadcasts are not filtered by file, so a download of any group file triggers these toasts;
     * a success switches this screen to the open option only once this file is stored locally.
     */
    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        // The name is read from the broadcast, so each toast names whichever file the event is
        // about, not necessarily operateFile.
        String name = intent.getStringExtra("key.group.file.name");
        if ("action.download.file.add".equals(intent.getAction())) {
            ViewStateHelper.toast(this, "开始下载：" + name);
        } else if ("action.download.file.succ".equals(intent.getAction())) {
            ViewStateHelper.toast(this, name + "下载成功");
            // Local storage is checked again for this screen's own file before switching, because
            // the success may belong to another file.
            if (GroupFileDownloadManager.getInstance().isDownloaded(courseName, lectureOrGroupName, directory == null ? null : directory.getName(), operateFile.getName())) {
                showOpenOption();
            }
        } else if ("action.download.file.fail".equals(intent.getAction())) {
            ViewStateHelper.toast(this, name + "下载失败");
        } else if ("action.download.file.exist".equals(intent.getAction())) {
            ViewStateHelper.toast(this, name + "已存在");
        } else if ("action.download.file.in.progress".equals(intent.getAction())) {
            ViewStateHelper.toast(this, name + "正在下载中");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_operate_file_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be parsed before bindFileInfo, which dereferences operateFile; on failure
        // the activity shows a toast and finishes without binding.
        super.onCreate(savedInstanceState);
        if (!parseArguments()) {
            ViewStateHelper.toast(this, getString(R.string.illegal_operation));
            finish();
            return;
        }
        bindFileInfo();
    }

    public final void bindFileInfo() {
        titleBar.setTitle(operateFile.getName());
        // Directories get the folder drawable. Otherwise the text from the last dot onward is
        // looked up in fileIconMap, e.g. ".pdf" for "notes.v2.pdf". A name without a dot, or a
        // suffix with no mapping, gets the ".unknown" entry.
        if (operateFile.isDir()) {
            fileIconView.setImageResource(R.drawable.ic_dir);
        } else {
            if (!operateFile.getName().contains(".")) {
                fileIconView.setImageResource(GroupFileListActivity.fileIconMap.get(".unknown"));
            } else {
                String suffix = operateFile.getName().substring(operateFile.getName().lastIndexOf("."));
                if (GroupFileListActivity.fileIconMap.containsKey(suffix)) {
                    fileIconView.setImageResource(GroupFileListActivity.fileIconMap.get(suffix));
                } else {
                    fileIconView.setImageResource(GroupFileListActivity.fileIconMap.get(".unknown"));
                }
            }
        }
        fileNameView.setText(operateFile.getName());
        // The presenter is built here and must exist before either option is shown, because the
        // click handlers of both options call it.
        operatePresenter = new OperateFilePresenter(this, this, courseName, lectureOrGroupName, directory == null ? null : directory.getName());
        if (GroupFileDownloadManager.getInstance().isDownloaded(courseName, lectureOrGroupName, directory == null ? null : directory.getName(), operateFile.getName())) {
            showOpenOption();
        } else {
            showDownloadOption();
        }
    }
}
