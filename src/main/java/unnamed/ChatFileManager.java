/*
 * Deletes, saves and opens files in one chat location, identified by session type, session id and
 * sub-directory. It relies on the ChatFileStore singleton for existence checks, paths and saving,
 * and reports outcomes through the FileActionListener. Delete and open check hasFile first and
 * call onFileMissing when the file is absent.
 */
package unnamed;

import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import java.io.File;

public class ChatFileManager {

    public BaseActivity activity;
    public FileActionListener listener;
    public String sessionType;
    public String sessionId;
    public String subDir;

    public ChatFileManager(BaseActivity activity, FileActionListener listener,
                           String sessionType, String sessionId, String subDir) {
        this.activity = activity;
        this.listener = listener;
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.subDir = subDir;
    }

    public void deleteFile(String fileName) {
        if (ChatFileStore.getInstance().hasFile(sessionType, sessionId, subDir, fileName)) {
            try {
                ChatFileStore.getInstance();
                String filePath = ChatFileStore.getFilePath(sessionType, sessionId, subDir, fileName);
                File file = new File(filePath);
                // File.delete returns false on failure, which is reported as onDeleteFailed. Each
                // deleteFile call ends in exactly one listener callback: missing, success or
                // failed.
                if (file.delete()) {
                    listener.onDeleteSuccess();
                } else {
                    listener.onDeleteFailed();
                }
            } catch (NoSdcardException e) {
                e.printStackTrace();
                listener.onDeleteFailed();
            }
        } else {
            listener.onFileMissing();
        }
    }

    public void saveFile(long time, String fileName) {
        try {
            ChatFileStore.getInstance().saveFile(sessionType, sessionId, subDir, time, fileName);
        } catch (NoSdcardException e) {
            // A save that fails for lack of an SD card is reported only by a toast on the
            // activity; the listener is not called.
            ViewStateHelper.toast(activity, "没有SD卡，存储异常");
        }
    }

    public void openFile(String fileName) {
        if (ChatFileStore.getInstance().hasFile(sessionType, sessionId, subDir, fileName)) {
            try {
                ChatFileStore.getInstance();
                String filePath = ChatFileStore.getFilePath(sessionType, sessionId, subDir, fileName);
                File file = new File(filePath);
                FileUtils2.openFile(activity, file);
            } catch (NoSdcardException e) {
                // Here the exception is only logged, so the caller gets no listener callback when
                // an existing file cannot be opened.
                e.printStackTrace();
            }
        } else {
            listener.onFileMissing();
        }
    }


}
