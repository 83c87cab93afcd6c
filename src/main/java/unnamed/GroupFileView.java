/*
 * Callbacks for a group file screen: loading, error, retry and empty states, file list with count,
 * delete and rename results, selection, dialog dismissal.
 */
package unnamed;

import com.vallenix.android.im.timchat.model.GroupFile;

import java.util.List;

public interface GroupFileView {
    void showLoading();

    void showError();

    void showRetry();

    void showEmpty();

    void showFiles(List<GroupFile> files, int count);

    void hideLoading();

    void onFileDeleted();

    void onFileRenamed();

    void setFileSelected(int position, boolean selected);

    void dismissDialog();
}
