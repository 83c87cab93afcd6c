/*
 * Shows a conversation's image messages as a paged four-column grid grouped by month, with a month
 * header pinned at the top while scrolling. ImageViewModel fetches pages by offset, ImageAdapter
 * binds square thumbnails and opens a full-screen viewer on tap, and ImageListController sets up
 * the grid and its decorations. The adapter's span sizes widen each month's last image to fill its
 * row, so a new month starts on a new row. The decoration relies on that layout to reserve and
 * draw headers above a month's first row and to push the pinned header out with its last row.
 */
package com.vallenix.android.im.search.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import unnamed.ImApiFactory;
import unnamed.ArrayListAdapter;
import unnamed.BitmapViewTarget;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.GridSpaceDecoration;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.SearchParams;
import unnamed.TimeUtils2;
import unnamed.ViewBinderHelper;

public class ImagePage extends RecyclerView.ViewHolder {

    public ImagePage(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_list_view, parent, false));
    }

    public void bind(SearchParams userResolver) {
        ArrayListAdapter<SearchItem, Integer, RecyclerView.ViewHolder> adapter = new ImageListController();
        adapter.initView(itemView);
        // The conversation id is sent with every page request, and viewModel::loadMore is what the
        // adapter's load-more row calls for the next page.
        ImageViewModel viewModel = new ImageViewModel(userResolver.conversationId);
        ImageAdapter imageAdapter = new ImageAdapter(viewModel::loadMore);
        adapter.init(ViewBinderHelper.findLifecycleOwner(itemView), viewModel, imageAdapter);
    }

    public static class ImageViewModel extends PagedViewModel<SearchItem, Integer> {
        public final long groupId;

        public ImageViewModel(long groupId) {
            // Requests 25 items per page.
            super(5 * 5);
            this.groupId = groupId;
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer key, List<SearchItem> data) {
            // Keys are item offsets: a full page of 25 from key 0 makes the next key 25.
            return key + data.size();
        }

        @Override
        public void loadPage(Integer key, int requestSize, PageCallback<SearchItem> callback) {
            // Requests messages of type 16 from offset key, up to requestSize of them; the data or
            // the error goes to the paging callback.
            ImApiFactory.getApi()
                    .getTypeMessages(groupId, 16, key, requestSize)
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

    public static class ImageListController extends ArrayListAdapter<SearchItem, Integer, RecyclerView.ViewHolder> {

        @Override
        public void configureRecyclerView(RecyclerView recyclerView) {
            // The column count 4 also appears in the spacing decoration, getSpanSize, isRowStart,
            // isRowEnd and the thumbnail width, so all of them must change together.
            final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 4);

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (recyclerView.getAdapter() == null) {
                        return 1;
                    }
                    // Span sizes come from the adapter so the load-more row and each month's last
                    // image can take extra columns.
                    return ((ImageAdapter) recyclerView.getAdapter()).getSpanSize(position);
                }
            });

            recyclerView.setLayoutManager(layoutManager);
            // 1dp spacing between the four columns, matching the 3dp subtracted when sizing
            // thumbnails.
            recyclerView.addItemDecoration(new GridSpaceDecoration(4, DensityUtils.dp2px(1), 0));
            // month headers that stick to the top while scrolling
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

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
                    ImageAdapter adapter = (ImageAdapter) parent.getAdapter();
                    int position = parent.getChildAdapterPosition(view);
                    // The first row of each month gets the header-height gap for its header; all
                    // other rows sit 1dp apart.
                    outRect.top = adapter.isRowStart(position) ? headerHeight : DensityUtils.dp2px(1);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    if (parent.getAdapter() == null) {
                        return;
                    }
                    ImageAdapter adapter = (ImageAdapter) parent.getAdapter();
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        // As in the file list, the last adapter position is skipped as the
                        // load-more row, along with children without a position.
                        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
                            continue;
                        }
                        long timestamp = adapter.getItem(position).getMsgTime();
                        int left = parent.getPaddingLeft();
                        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                        if (i == 0) {
                            // the last row of a month pushes the pinned header up
                            int top = parent.getPaddingTop();
                            // The push-up is keyed to the month's last row rather than its last
                            // image, because every image in that row shares the same bottom edge.
                            if (adapter.isRowEnd(position) && child.getBottom() < headerHeight) {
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

    public static class ImageAdapter extends LoadMoreAdapter<SearchItem, RecyclerView.ViewHolder> {

        public ImageAdapter(LoadMoreListener listener) {
            super(listener);
        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // Example: on a 1080px screen at 3x density, 3dp is 9px, giving (1080 - 9) / 4 = 267px
            // squares; the subtracted 3dp are the three 1dp gaps between columns.
            int width = (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(3)) / 4.0F);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
            // Gray placeholder that stays until the image loads, then the Glide target clears it
            // to transparent.
            imageView.setBackgroundColor(0xFFA4A8B4);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The bound position is captured and becomes the viewer's starting index.
            imageView.setOnClickListener(v -> {
                openImageViewer(v.getContext(), position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            SearchItem item = getItem(position);
            // A message without contents keeps only the placeholder, and no image is requested for
            // it.
            if (CollectionUtils.isEmpty(item.getContents())) {
                return;
            }

            Glide.with(imageView)
                    .load(item.getContents().get(0).getUrl())
                    .into(new BitmapViewTarget<Drawable>(imageView) {
                        @Override
                        public void setResourceValue(@Nullable Drawable bitmap) {
                            imageView.setImageDrawable(bitmap);
                            imageView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });
        }

        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            // Rows are bare ImageViews; their size, scale type and background are set in
            // bindItemView.
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        /**
         * Builds one viewer entry per loaded image message in adapter order, so initIndex lands on
         * the tapped image. Messages without contents still get an entry, with an empty path, so
         * the indices stay aligned. The viewer is opened through the router with a save action.
         */
        public final void openImageViewer(Context context, int initIndex) {
            List<Image> images = new LinkedList<>();
            for (int i = 0; i < getDataSize(); ++i) {
                Image image = new Image();
                SearchItem item = getItem(i);
                image.setPath(CollectionUtils.isEmpty(item.getContents()) ? "" : item.getContents().get(0).getUrl());
                images.add(image);
            }
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/moment/images/view");
            builder.withParam("images", images);
            builder.withParam("initIndex", initIndex);
            builder.withParam("action", "save");
            router.open(context, builder.build());
        }

        /**
         * The load-more row at the last adapter position spans the full 4 columns; a month's last
         * image spans the columns left in its row. That month's images are counted backward from
         * position until the month changes. Example: 6 images leave remainder 2, so the sixth
         * spans 1 + 2 = 3 and ends the row; 8 leave remainder 0 and a span of 1. All other images
         * take one column.
         */
        public int getSpanSize(int position) {
            if (position >= getItemCount() - 1) {
                return 4;
            } else if (hasDateFooter(position)) {
                // the last image of a month fills the rest of its row
                int count = 0;
                long timestamp = getItem(position).getMsgTime();
                for (int i = position; i >= 0; --i) {
                    if (TimeUtils2.isSameMonth(timestamp, getItem(i).getMsgTime())) {
                        count++;
                    } else {
                        break;
                    }
                }
                int remainder = count % 4;
                return remainder == 0 ? 1 : 1 + (4 - remainder);
            } else {
                return 1;
            }
        }

        /**
         * True for images in a month's first row. The first four positions always are; otherwise
         * the image four positions back must be in another month. Example: a month at 0–5 and the
         * next at 6–9: position 9 compares with 5 and is true, position 10 compares with 6 and is
         * false.
         */
        public boolean isRowStart(int position) {
            if (position >= getItemCount() - 1) {
                return false;
            }

            if (position < 4) {
                return true;
            }

            return !TimeUtils2.isSameMonth(getItem(position).getMsgTime(), getItem(position - 4).getMsgTime());
        }

        /**
         * True for images in a month's last row: nothing four positions ahead in the loaded data,
         * or the image there is in another month. The load-more row returns false.
         */
        public boolean isRowEnd(int position) {
            if (position >= getItemCount() - 1) {
                return false;
            }

            if (position + 4 >= getDataSize()) {
                return true;
            }
            return !TimeUtils2.isSameMonth(getItem(position).getMsgTime(), getItem(position + 4).getMsgTime());
        }

        /**
         * Same month-start test as the file list: always true at position 0, otherwise true when
         * the month differs from the previous item's.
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
         * True for the last loaded image of its month, including the final loaded image;
         * getSpanSize uses it to decide which image fills the rest of its row.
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
