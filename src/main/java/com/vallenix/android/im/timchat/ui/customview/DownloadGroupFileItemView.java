/*
 * List row for a group file. setItem stores a FileInfo and a selection-mode flag, and bindFileInfo
 * then fills in the checkbox, a type icon chosen by file extension, the name, a sender line and a
 * formatted size. The selected state lives on the FileInfo rather than on the view. setChecked
 * writes it there and redraws only the checkbox, so a row rebound to the same item shows the
 * stored state. FileInfo is a plain holder whose key and timestamp are kept but not shown by this
 * row.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.im.R;
import com.vallenix.android.im.group.file.GroupFileListActivity;

import unnamed.StorageUtils;
import unnamed.StringUtils2;

public class DownloadGroupFileItemView extends FbLinearLayout {

    public ImageView selectIcon;
    public ImageView fileIcon;
    public TextView fileNameView;
    public TextView filePathView;
    public TextView fileSizeView;

    public FileInfo fileInfo;
    public boolean selectMode;

    public DownloadGroupFileItemView(Context context) {
        super(context);
    }

    public DownloadGroupFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadGroupFileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.item_download_group_file, this, true);

        selectIcon = findViewById(R.id.select_icon);
        fileIcon = findViewById(R.id.file_icon);
        fileNameView = findViewById(R.id.file_name);
        filePathView = findViewById(R.id.file_path);
        fileSizeView = findViewById(R.id.file_size);

        // Gives the row an empty FileInfo before any setItem call, so the null guard in
        // bindFileInfo only returns early when a caller passes null to setItem.
        fileInfo = new FileInfo();
    }

    public final void bindFileInfo() {
        if (fileInfo == null) {
            return;
        }

        updateCheckbox();

        // set icon
        if (!fileInfo.getFileName().contains(".")) {
            // A name with no dot has no extension and takes the ".unknown" icon.
            fileIcon.setImageResource(GroupFileListActivity.fileIconMap.get(".unknown"));
        } else {
            // The suffix keeps the dot and starts at the last one, so "report.final.pdf" gives
            // ".pdf". The lookup is case-sensitive: "A.PDF" gives ".PDF" and falls back to
            // ".unknown" unless the map holds that exact key.
            String suffix = fileInfo.getFileName().substring(fileInfo.getFileName().lastIndexOf("."));
            if (GroupFileListActivity.fileIconMap.containsKey(suffix)) {
                fileIcon.setImageResource(GroupFileListActivity.fileIconMap.get(suffix));
            } else {
                fileIcon.setImageResource(GroupFileListActivity.fileIconMap.get(".unknown"));
            }
        }

        // set file name
        fileNameView.setText(fileInfo.getFileName());

        // set file path
        if (!StringUtils2.isEmpty(fileInfo.getLocation())) {
            // With a location the line reads prefix, sender, " - ", location. When StringUtils2
            // reports the location empty, only the prefix and sender are shown.
            filePathView.setText("来自  " + fileInfo.getSender() + " - " + fileInfo.getLocation());
        } else {
            filePathView.setText("来自  " + fileInfo.getSender());
        }

        // set file size
        fileSizeView.setText(StorageUtils.formatSize(fileInfo.getFileSize()));
    }

    /**
     * Replaces the item and the mode together and redraws every field. A reused row must get this
     * call for each new position so nothing from the previous item stays visible.
     */
    public void setItem(FileInfo fileInfo, boolean selectMode) {
        this.fileInfo = fileInfo;
        this.selectMode = selectMode;

        bindFileInfo();
    }

    /**
     * Outside selection mode the icon is GONE and takes no space. Inside it, the icon shows the
     * checked or normal drawable according to the FileInfo's selected flag.
     */
    public final void updateCheckbox() {
        if (selectMode) {
            selectIcon.setVisibility(VISIBLE);
            if (fileInfo.isSelected()) {
                selectIcon.setImageResource(R.drawable.checkbox_checked);
            } else {
                selectIcon.setImageResource(R.drawable.checkbox_normal);
            }
        } else {
            selectIcon.setVisibility(GONE);
        }
    }

    /**
     * Writes to the same FileInfo object passed to setItem, so the caller's object sees the new
     * selection too.
     */
    public void setChecked(boolean checked) {
        fileInfo.setSelected(checked);
        updateCheckbox();
    }

    public static class FileInfo {
        public String fileName;
        public String fileKey;
        public String sender;
        public String location;
        public long fileSize;
        public long timestamp;
        public boolean selected;

        public FileInfo() {
        }

        public FileInfo(String fileName, String fileKey, String sender, String location, long fileSize, long timestamp) {
            this.fileName = fileName;
            this.fileKey = fileKey;
            this.sender = sender;
            this.location = location;
            this.fileSize = fileSize;
            this.timestamp = timestamp;
        }

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFileKey() {
            return fileKey;
        }

        public String getSender() {
            return sender;
        }

        public String getLocation() {
            return location;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
