/*
 * Shows a conversation's file messages as a paged list, grouped by month under a header that stays
 * pinned at the top while scrolling. bind connects a FileViewModel, which fetches pages by offset
 * from the IM API, to a FileAdapter through a FileListController. The adapter's load-more row
 * calls back into the view model's loadMore. hasDateHeader and hasDateFooter tell the item
 * decoration where each month starts and ends, so it can reserve gaps and draw or push the
 * headers. Tapping a row opens the local file or starts a download through the page's shared
 * FileDownloader.
 */
package com.vallenix.android.im.search.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ImApiFactory;
import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.DurationFormatter;
import unnamed.FileDownloadCallback;
import unnamed.FileDownloader;
import unnamed.FileTypeIcons;
import unnamed.FileUtils2;
import unnamed.FileUtils3;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.SearchParams;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.ViewBinderHelper;
import unnamed.ViewHelper2;

public class FilePage extends RecyclerView.ViewHolder {
    /**
     * One downloader per page is handed to every row binding, so isDownloading sees downloads
     * started from any row, even after that row's view holder is recycled and rebound.
     */
    public final FileDownloader downloader = new FileDownloader();

    public FilePage(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_list_view, parent, false));
    }

    /**
     * Each call creates a new controller, view model and adapter, so calling it again starts
     * paging from offset 0 with an empty list.
     */
    public void bind(SearchParams userResolver) {
        ArrayListAdapter<SearchItem, Integer, FileItemViewHolder> adapter = new FileListController();
        adapter.initView(itemView);
        FileViewModel viewModel = new FileViewModel(userResolver.conversationId);
        // viewModel::loadMore is the listener the adapter's load-more row uses to request the next
        // page.
        FileAdapter fileAdapter = new FileAdapter(viewModel::loadMore, userResolver, downloader);
        adapter.init(ViewBinderHelper.findLifecycleOwner(itemView), viewModel, fileAdapter);
    }

    /**
     * Pages are keyed by item offset, not page number; the conversation id is sent as groupId with
     * every request.
     */
    public static class FileViewModel extends PagedViewModel<SearchItem, Integer> {
        public final long groupId;

        public FileViewModel(long groupId) {
            super(10);
            this.groupId = groupId;
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer key, List<SearchItem> data) {
            // Example: the first load uses key 0 and gets 10 items, so the next request starts at
            // 10; a short page of 4 would move it to 14 instead.
            return key + data.size();
        }

        @Override
        public void loadPage(Integer key, int requestSize, PageCallback<SearchItem> callback) {
            // Requests messages of type 17 in this conversation, from offset key, up to
            // requestSize of them; the data or the error is forwarded to the paging callback after
            // the base observer's own error handling.
            ImApiFactory.getApi()
                    .getTypeMessages(groupId, 17, key, requestSize)
                    .subscribe(new ApiObserverNew<BaseRsp<List<SearchItem>>>() {
                        @Override
                        public void handleError(Throwable t) {
                            super.handleError(t);
                            callback.onError(t);
                        }

                        @Override
                        public void onData(BaseRsp<List<SearchItem>> rsp) {
                            callback.onSuccess(rsp.getData());
                        }
                    });
        }
    }

    /**
     * Adds the month-header decoration on top of the list setup done by
     * super.configureRecyclerView.
     */
    public static class FileListController extends ArrayListAdapter<SearchItem, Integer, FileItemViewHolder> {

        @Override
        public void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            // month headers that stick to the top while scrolling
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Height of a month header band, and also the gap reserved above the first item of
                // each month.
                public final int headerHeight = DensityUtils.dp2px(30);
                public final Paint backgroundPaint = new Paint();
                public final Paint textPaint = new Paint();

                {
                    backgroundPaint.setColor(0xFFF5F7FA);
                    backgroundPaint.setStyle(Paint.Style.FILL);

                    textPaint.setColor(0xFF8A9095);
                    textPaint.setTextSize(DensityUtils.sp2px(14));
                }

                public final void drawHeader(Canvas c, int left, int top, int right, long timestamp) {
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    // Offset from the band's vertical center to the text baseline: half the font
                    // height minus the descent, which centers the glyphs. Example: top -20 and
                    // bottom 5 give 12.5 - 5 = 7.5 px below the center.
                    float textOffsetY = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom;
                    c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
                    c.drawText(new SimpleDateFormat("yyyy年M月").format(timestamp), left + DensityUtils.dp2px(15),
                            textOffsetY + (headerHeight * 0.5f + top), textPaint);
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getAdapter() == null) {
                        return;
                    }
                    FileAdapter adapter = (FileAdapter) parent.getAdapter();
                    int position = parent.getChildAdapterPosition(view);
                    // Only items that begin a month get a headerHeight top gap, which is where
                    // onDrawOver paints that month's header; the first data item always gets it
                    // and the load-more row never does.
                    outRect.top = adapter.hasDateHeader(position) ? headerHeight : 0;
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    if (parent.getAdapter() == null) {
                        return;
                    }
                    FileAdapter adapter = (FileAdapter) parent.getAdapter();
                    int childCount = parent.getChildCount();
                    // Child index 0 is the topmost visible row and carries the pinned header for
                    // its own month; any other visible row that starts a month gets its header
                    // drawn in the gap above it.
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        // Skips the last adapter position, which is taken to be the load-more row
                        // and has no item behind it. Children that have NO_POSITION (-1) while
                        // animating out are skipped as well.
                        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
                            continue;
                        }
                        long timestamp = adapter.getItem(position).getMsgTime();
                        int left = parent.getPaddingLeft();
                        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                        if (i == 0) {
                            // the last item of a month pushes the pinned header up
                            int top = parent.getPaddingTop();
                            // Example: with a 90px header, if the top row is its month's last item
                            // and its bottom is at 60px, the header is drawn from -30 to 60,
                            // sliding up as the next month's header rises beneath it.
                            if (adapter.hasDateFooter(position) && child.getBottom() < headerHeight) {
                                top = child.getBottom() - headerHeight;
                            }
                            drawHeader(c, left, top, right, timestamp);
                        } else if (adapter.hasDateHeader(position)) {
                            drawHeader(c, left, child.getTop() - headerHeight, right, timestamp);
                        }
                    }
                }
            });
        }
    }

    /**
     * Row for one file message: sender avatar and name, send date, and the first attached file's
     * icon, name and size.
     */
    public static class FileItemViewHolder extends RecyclerView.ViewHolder {
        public static void bindItem(FileItemViewHolder holder, SearchItem item, SearchParams userResolver,
                             FileDownloader downloader) {
            holder.bindContent(item, userResolver, downloader);
        }

        public FileItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chat_search_file_item, parent, false));
        }

        public final void bindContent(SearchItem item, SearchParams userResolver, FileDownloader downloader) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            // Avatar URL and display name are resolved from the sender id by the search
            // parameters, with a default avatar drawable as fallback.
            helper.setAvatar(R.id.avatar, userResolver.avatarUrl(item.getSender()),
                    R.drawable.user_avatar_default, true);
            helper.setText(R.id.name, userResolver.displayName(item.getSender()));
            helper.setText(R.id.msg_time, new SimpleDateFormat("yyyy/MM/dd").format(new Date(item.getMsgTime())));
            // Items without contents show only sender and time. File fields and the click
            // listener left from a previous item are cleared.
            if (CollectionUtils.isEmpty(item.getContents())) {
                helper.setImageResource(R.id.file_icon, 0);
                helper.setText(R.id.file_name, "");
                helper.setText(R.id.file_size, "");
                itemView.setOnClickListener(null);
                return;
            }
            // Only the first content entry of a message is shown and acted on; any further entries
            // are ignored.
            SearchItem.ItemContent content = item.getContents().get(0);
            helper.setImageResource(R.id.file_icon, FileTypeIcons.getFileIcon(
                    FileTypeIcons.getFileExtension(content.getFileName())));
            helper.setText(R.id.file_name, content.getFileName());
            helper.setText(R.id.file_size, DurationFormatter.format(content.getFileSize()));

            itemView.setOnClickListener(v -> {
                if (!FileUtils3.isFileExists(FileUtils.FILE_DIR)) {
                    FileUtils.ensureDir(FileUtils.FILE_DIR);
                }
                String filePath = FileUtils.FILE_DIR + File.separator + content.getFileName();
                // The file name comes from the message, so the built path is checked to resolve
                // inside FILE_DIR; a name such as "../x" resolves to the parent directory, and
                // then the tap is only reported to analytics.
                if (!isInsideDir(new File(FileUtils.FILE_DIR), new File(filePath))) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A file already at the expected path is opened directly; otherwise a download
                // starts unless one for the same URL and path is running, with a toast in either
                // case.
                if (FileUtils3.isFileExists(filePath)) {
                    FileUtils2.openFile(v.getContext(), new File(filePath));
                } else {
                    if (downloader.isDownloading(content.getUrl(), filePath)) {
                        ToastUtils.show("正在下载");
                    } else {
                        ToastUtils.show("开始下载" + content.getFileName());
                        FileMeta meta = new FileMeta(content.getUrl(), content.getFileName(), System.currentTimeMillis(), "");
                        downloader.download(content.getUrl(), filePath, meta, new FileDownloadCallback(this, content));
                    }
                }
                // Every tap that passes the path check is reported to the analytics helper after
                // it is handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Compares canonical paths, so "." and ".." segments and symbolic links are resolved
         * first. Appending the separator keeps a sibling such as files2 from matching files. If
         * either path cannot be resolved, the file counts as outside.
         */
        private static boolean isInsideDir(File dir, File file) {
            try {
                String dirPath = dir.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
                return filePath.startsWith(prefix);
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Adapter over the loaded file messages followed by a load-more row; the month checks compare
     * neighbouring items by msg time.
     */
    public static class FileAdapter extends LoadMoreAdapter<SearchItem, FileItemViewHolder> {
        public final SearchParams userResolver;
        public final FileDownloader downloader;

        public FileAdapter(LoadMoreListener listener, SearchParams userResolver, FileDownloader downloader) {
            super(listener);
            this.userResolver = userResolver;
            this.downloader = downloader;
        }

        @Override
        public void bindItemView(@NonNull FileItemViewHolder holder, int position) {
            FileItemViewHolder.bindItem(holder, getItem(position), userResolver, downloader);
        }

        @Override
        public FileItemViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new FileItemViewHolder(parent);
        }

        /**
         * True when the item starts a month within the loaded data. Position 0 always does;
         * positions at or past getDataSize, such as the load-more row, never do. Example: times in
         * March, March, April give false at 1 and true at 2.
         */
        public boolean hasDateHeader(int position) {
            if (position == 0) {
                return true;
            }
            if (position >= getDataSize()) {
                return false;
            }
            return !TimeUtils2.isSameMonth(getItem(position).getMsgTime(), getItem(position - 1).getMsgTime());
        }

        /**
         * True when the item is the last loaded one of its month: the final data item always is,
         * because later pages are not loaded yet, and otherwise the next item must fall in a
         * different month. Positions past the data return false.
         */
        public boolean hasDateFooter(int position) {
            if (position >= getDataSize()) {
                return false;
            }
            if (position == getDataSize() - 1) {
                return true;
            }
            return !TimeUtils2.isSameMonth(getItem(position).getMsgTime(), getItem(position + 1).getMsgTime());
        }
    }
}
