/*
 * Every local path is resolved through the GroupFileDownloadManager singleton from course, group,
 * directory and file name, so presenters for the same file share one local copy. downloadFile
 * checks, in order, for an existing file, then for a download already in flight, and only then
 * starts one. The manager's running set is keyed by local path and shared by all presenters. It is
 * cleared on both completion and failure, so a later retry is allowed. openFile and deleteFile
 * report back through OperateFileView rather than through broadcasts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

/**
 * Downloads, opens and deletes the local copy of one group file. Download progress is announced
 * by local broadcasts ("action.download.file.*", the file name under "key.group.file.name").
 */
public class OperateFilePresenter {

    public final Activity activity;
    public final OperateFileView view;
    public final String courseName;
    public final String groupName;
    public final String dirName;

    public OperateFilePresenter(Activity activity, OperateFileView view, String courseName, String groupName, String dirName) {
        this.activity = activity;
        this.view = view;
        this.courseName = courseName;
        this.groupName = groupName;
        this.dirName = dirName;
    }

    public String localPath(String fileName) {
        return GroupFileDownloadManager.getInstance().getLocalPath(courseName, groupName, dirName, fileName);
    }

    public final void broadcast(String action, String fileName) {
        Intent intent = new Intent(action);
        intent.putExtra("key.group.file.name", fileName);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public void downloadFile(long fileId, String fileName) {
        GroupFileDownloadManager manager = GroupFileDownloadManager.getInstance();
        String path = localPath(fileName);
        // A file already on disk is never downloaded again; listeners only learn that it exists.
        if (new File(path).exists()) {
            broadcast("action.download.file.exist", fileName);
            return;
        }
        // add returns false when the path is already in the set, which turns away a second request
        // for the same file.
        if (!manager.running.add(path)) {
            broadcast("action.download.file.in.progress", fileName);
            return;
        }
        broadcast("action.download.file.add", fileName);
        // The base URL is joined with no separator, so it has to end with "/"; file id 12 gives
        // base + "group/files/12/download".
        String url = String.format("%sgroup/files/%s/download", ImApiUrls.getBaseUrl(), fileId);
        manager.downloader.download(url, path, null, new TaskListener() {
            @Override
            public void onComplete() {
                // The path is removed before broadcasting, so a receiver reacting to the result
                // can start the same download again.
                manager.running.remove(path);
                broadcast("action.download.file.succ", fileName);
            }

            @Override
            public void onResult(ThrowableHolder resultData) {
                // Failure frees the path too, so the user can retry.
                manager.running.remove(path);
                broadcast("action.download.file.fail", fileName);
            }
        });
    }

    public void openFile(String fileName) {
        File file = new File(localPath(fileName));
        if (!file.exists()) {
            view.onFileNotExist();
            return;
        }
        FileUtils2.openFile(activity, file);
    }

    public void deleteFile(String fileName) {
        File file = new File(localPath(fileName));
        // A missing file counts as a failed delete, as does delete returning false.
        if (file.exists() && file.delete()) {
            view.onDeleteSuccess();
        } else {
            view.onDeleteFail();
        }
    }
}
