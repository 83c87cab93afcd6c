/*
 * Renders the study-summary step of a camp report inside a RecyclerView row. bind shows the
 * content only for unlocked steps. It inflates the study layout into the content container once,
 * fills the key point and summary, then hands off to bindExpandState for the collapsed or expanded
 * state, bindImages for the three fixed image slots and bindNote for the note text and its image
 * grid. Image taps open the shared image viewer route with every image path. Add and edit taps
 * open the note editor route built from the course prefix, this holder's position and the exercise
 * id. ImageAdapter backs the note image grid and can hand clicks to an optional interceptor.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CampSummaryStudyHolder extends CampReportViewHolder {
    /**
     * Supplied at construction and used in the note editor path. It is not read from the adapter.
     */
    public final int position;

    public CampSummaryStudyHolder(ViewGroup parent, int position) {
        super(parent);
        this.position = position;
    }

    public static void viewImages(Context context, int coverIndex, List<Image> images) {
        openImageViewer(context, coverIndex, images);
    }

    /**
     * The viewer starts at coverIndex within images and is asked to offer the save action.
     */
    public static void openImageViewer(Context context, int coverIndex, List<Image> images) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .setPath("/moment/images/view")
                .putExtra("initIndex", coverIndex)
                .putExtra("images", images)
                .putExtra("action", "save")
                .build();
        Router.getInstance().navigate(context, request);

    }

    /**
     * Example: 1 image gives 1 column at 166 dp, 4 images give 2 columns at 80 dp, and 2, 3 or 5
     * images give 3 columns at 80 dp.
     */
    public static void bindImageGrid(final RecyclerView recyclerView, final CampReportStep.StudySummaryStepItem item, List<String> images, BiFunction<CampReportStep.StudySummaryStepItem, Integer, Boolean> clickHandler) {
        if (CollectionUtils2.isEmpty(images)) {
            // An empty adapter is still installed, so images from an earlier bind disappear along
            // with the hidden grid.
            recyclerView.setAdapter(new ImageAdapter(item, images, 0, clickHandler));
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // 一张图一列，四张图两列，其余三列
            int columnCount = images.size() == 1 ? 1 : (images.size() == 4 ? 2 : 3);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columnCount, GridLayoutManager.VERTICAL, false));
            // A single image is shown large. Any other count uses the small cell size.
            ImageAdapter adapter = new ImageAdapter(item, images, images.size() == 1 ? DensityUtils.dpToPx(166f) : DensityUtils.dpToPx(80f), clickHandler);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void bind(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> updateCallback) {
        // The base binding runs before the content here is shown or hidden.
        super.bind(summary, step, updateCallback);
        final ViewGroup contentContainer = itemView.findViewById(R.id.content_container);
        // Locked steps hide the container and return before anything is inflated or filled.
        contentContainer.setVisibility(step.isUnLocked() ? View.VISIBLE : View.GONE);
        if (!step.isUnLocked()) {
            return;
        }

        ((ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams()).topMargin = DensityUtils.dpToPx(15f);

        // Every lookup through h is scoped to contentContainer, including views in the freshly
        // added study layout.
        final ViewHolderHelper h = new ViewHolderHelper(contentContainer);
        TextView keypointView = h.findView(R.id.keypoint);
        // 没有inflate布局的时候才添加布局
        // 但是同一个content_container会重复bind
        if (keypointView == null) {
            // attachToRoot is false so the container's layout params are used without attaching,
            // and addView then attaches the view exactly once.
            contentContainer.addView(LayoutInflater.from(contentContainer.getContext()).inflate(R.layout.camp_summary_study, contentContainer, false));
        }

        final String prefix = summary.getCoursePrefix();
        final int exerciseId = summary.getExerciseId();

        final CampReportStep.StudySummaryStepItem item = (CampReportStep.StudySummaryStepItem) step.getItem();
        // A note counts as present whenever the note object exists, even if its content is empty.
        final boolean hasNote = item.getNote() != null;
        final boolean hasImages = CollectionUtils2.isNotEmpty(item.getImageUrls());
        String noteText = null;
        if (hasNote) {
            noteText = item.getNote().getContent();
        }

        // set camp_summary_study content
        h.setText(R.id.keypoint, new SpanUtils()
                .append("考点：")
                .setForegroundColor(AppContext.getApplication().getResources().getColor(R.color.fb_blue))
                .append(item.getKeynote()).create());
        h.setText(R.id.summary, new SpanUtils()
                .append("总结：")
                .setForegroundColor(AppContext.getApplication().getResources().getColor(R.color.fb_blue))
                .append(item.getSummary()).create());
        // These visibilities hold only in the expanded state. bindExpandState, called afterwards,
        // hides all three when the item is collapsed.
        h.setVisibility(R.id.images_group, hasImages ? View.VISIBLE : View.GONE);
        h.setVisibility(R.id.note_group, hasNote ? View.VISIBLE : View.GONE);
        h.setVisibility(R.id.add_note, hasNote ? View.GONE : View.VISIBLE);
        h.setOnClickListener(R.id.add_note, v -> {
            openNoteEditor(summary, item, prefix, exerciseId);
            StatisticsLogger.trackWithId(10013208L /* 添加笔记点击量 */);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Must run after the visibilities above, because the collapsed branch overrides them.
        bindExpandState(step, updateCallback, h, item);
        // When the item has no image URLs, the three image slots are left as they were.
        bindImages(contentContainer, item);

        // The note views are filled only when a note exists. Otherwise note_group has already been
        // hidden above.
        if (!hasNote) {
            return;
        }
        bindNote(h, summary, item, noteText);
    }

    /**
     * Example: prefix p, position 2 and exercise 15 give the path /p/trainingCamp/note/2/15.
     * Locale.US keeps the digits ASCII. A fixed request code is set so the editor's result can be
     * matched by the caller, and navigate's result is returned.
     */
    public final boolean openNoteEditor(CampSummary summary, CampReportStep.StudySummaryStepItem item, String prefix, int exerciseId) {
        return Router.getInstance()
                .navigate(
                        itemView.getContext(),
                        new RouteRequest.RouteRequestBuilder()
                                .setPath(String.format(Locale.US, "/%s/trainingCamp/note/%d/%d", prefix, position, exerciseId))
                                .putExtra("keyPoint", item.getKeynote())
                                .putExtra("courseId", summary.getCourseId())
                                .putExtra("trampType", summary.trampType)
                                .setRequestCode(1993)
                                .build()
                );
    }

    /**
     * The runnable holds the expanded layout: note, images and add-note follow the item's content,
     * summary lines are unlimited and the expand row is hidden. The collapsed branch clamps the
     * summary to 3 lines, hides the rest and shows the expand row. Tapping expand stores the flag
     * on the item, so later binds take the expanded branch, then reports the step through
     * updateCallback and applies the layout at once.
     */
    public final void bindExpandState(CampReportStep step, ResultFunction<CampReportStep, Boolean> updateCallback, ViewHolderHelper h, CampReportStep.StudySummaryStepItem item) {
        final boolean hasNote = item.getNote() != null;
        final boolean hasImages = CollectionUtils2.isNotEmpty(item.getImageUrls());
        final Runnable runnable = () -> {
            h.setVisibility(R.id.note_group, hasNote ? View.VISIBLE : View.GONE);
            h.setVisibility(R.id.images_group, hasImages ? View.VISIBLE : View.GONE);
            h.setVisibility(R.id.add_note, hasNote ? View.GONE : View.VISIBLE);
            h.<TextView>findView(R.id.summary).setMaxLines(Integer.MAX_VALUE);
            h.setVisibility(R.id.expand_group, View.GONE);
        };
        if (item.isExpand()) {
            runnable.run();
        } else {
            h.<TextView>findView(R.id.summary).setMaxLines(3);
            h.setVisibility(R.id.note_group, View.GONE);
            h.setVisibility(R.id.images_group, View.GONE);
            h.setVisibility(R.id.add_note, View.GONE);
            h.setVisibility(R.id.expand_group, View.VISIBLE);
            h.setOnClickListener(R.id.expand, v -> {
                item.setExpand(true);
                updateCallback.apply(step);
                runnable.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void bindImages(ViewGroup contentContainer, CampReportStep.StudySummaryStepItem item) {
        if (CollectionUtils2.isNotEmpty(item.getImageUrls())) {
            // The viewer receives every URL, even though at most three slots are shown.
            final List<Image> images = new LinkedList<>();
            for (String image : item.getImageUrls()) {
                Image img = new Image();
                img.setPath(image);
                images.add(img);
            }
            final int[] imageIDs = new int[]{R.id.image1, R.id.image2, R.id.image3};
            for (int i = 0; i < imageIDs.length; i++) {
                // Slots past the end of the list get null, so with two URLs image3 is cleared and
                // has no listener set here.
                final String imgUrl = item.getImageUrls().size() > i ? item.getImageUrls().get(i) : null;
                // A final copy of i lets the click lambda open the viewer at this slot's index.
                final int index = i;
                ImageView imageView = contentContainer.findViewById(imageIDs[i]);
                if (TextUtils.isEmpty(imgUrl)) {
                    imageView.setImageBitmap(null);
                } else {
                    Glide.with(imageView).load(imgUrl).into(imageView);
                    imageView.setOnClickListener(v -> {
                        openImageViewer(contentContainer.getContext(), index, images);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        }
    }

    /**
     * The prefix and exercise id are read from summary again, matching the values bind passes for
     * add-note.
     */
    public final void bindNote(ViewHolderHelper h, CampSummary summary, CampReportStep.StudySummaryStepItem item, String noteText) {
        h.setOnClickListener(R.id.edit_note, v -> {
            openNoteEditor(summary, item, summary.getCoursePrefix(), summary.getExerciseId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        h.setText(R.id.note_content, noteText);
        List<String> imageUrls = new LinkedList<>();
        for (Image image : item.getNote().getImages(summary.getCoursePrefix())) {
            imageUrls.add(image.getPath());
        }
        // A null handler means every grid tap opens the viewer.
        bindImageGrid(h.<RecyclerView>findView(R.id.note_images), item, imageUrls, null);
    }

    /**
     * Shows each URL as a square cell of imageSize pixels. Clicks can be consumed by the
     * interceptor before the viewer opens.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<String> images;
        public final int imageSize;
        public final BiFunction<CampReportStep.StudySummaryStepItem, Integer, Boolean> clickInterceptor;
        public final CampReportStep.StudySummaryStepItem item;

        public ImageAdapter(CampReportStep.StudySummaryStepItem item, List<String> images, final int imageSize, BiFunction<CampReportStep.StudySummaryStepItem, Integer, Boolean> clickInterceptor) {
            this.images = images;
            this.imageSize = imageSize;
            this.clickInterceptor = clickInterceptor;
            this.item = item;
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows.
            return CollectionUtils2.isEmpty(images) ? 0 : images.size();
        }

        /**
         * True only when the interceptor exists and returns true. A thrown exception, including
         * unboxing a null result, is caught and treated as false.
         */
        public final boolean shouldInterceptClick(int position) {
            boolean result = false;
            try {
                if (clickInterceptor != null) {
                    result = clickInterceptor.apply(item, position);
                }
            } catch (Exception e) {
                result = false;
            }
            return result;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image);
            Glide.with(imageView).load(images.get(position)).into(imageView);
            // Width and height are both forced to imageSize, which makes each cell square.
            imageView.getLayoutParams().height = imageSize;
            imageView.getLayoutParams().width = imageSize;
            holder.itemView.setOnClickListener(v -> {
                // The list is rebuilt from this.images on every tap, because the local name
                // shadows the field. position is the value captured when the row was bound.
                List<Image> images = new LinkedList<>();
                for (String image : this.images) {
                    Image img = new Image();
                    img.setPath(image);
                    images.add(img);
                }

                // An intercepted tap is still tracked but does not open the viewer.
                if (shouldInterceptClick(position)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                viewImages(v.getContext(), position, images);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the inflated item.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_image_item, parent, false)) {
            };
        }
    }
}
