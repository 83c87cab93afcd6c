/*
 * Shows one page of a multi-page service comment and collects the user's answers for that page.
 * bindData supplies the shared comment model, a page index and a callback. onActivityCreated then
 * fills the title, teacher header, text box, image strip, star area, page dots, next button and
 * share checkbox from the module at that index. For a submitted comment (isHasComment) the views
 * are filled from the stored user comment and made read-only. Otherwise each edit to text, stars,
 * tags, images or the share toggle is reported to the ServiceCommentCallback, while images travel
 * through routed picker and viewer screens whose results come back to onActivityResult.
 */
package com.vallenix.android.module.jingpinban.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.RouteRequest;
import com.bumptech.glide.Glide;
import unnamed.Router;
import io.reactivex.Observable;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ServiceCommentCallback;
import unnamed.DensityUtils;
import unnamed.JpbCommentUtils;
import com.bumptech.glide.request.RequestOptions;

public class JpbCommentFragment extends FbFragment {
    @BindView(R.id.close_icon)
    public ImageView closeIcon;
    @BindView(R.id.comment_title)
    public TextView commentTitle;
    @BindView(R.id.comment_subtitle)
    public TextView commentSubtitle;

    @BindView(R.id.teacher_area)
    public View teacherArea;
    @BindView(R.id.teacher_avatar)
    public ImageView teacherAvatar;
    @BindView(R.id.teacher_in_charge)
    public View teacherInCharge;

    @BindView(R.id.star_comment_content)
    public FrameLayout starCommentContent;

    @BindView(R.id.text_comment)
    public EditText textComment;

    @BindView(R.id.image_title)
    public TextView imageTitle;
    @BindView(R.id.image_award)
    public TextView imageAward;
    @BindView(R.id.image_list)
    public RecyclerView imageList;

    @BindView(R.id.page_dot_list)
    public RecyclerView pageDotList;
    @BindView(R.id.next_step)
    public TextView nextStep;

    @BindView(R.id.share_moment_checkbox)
    public ImageView syncMomentCheckbox;
    @BindView(R.id.share_moment_text)
    public TextView syncMomentText;

    /**
     * The whole comment set shared by every page; position picks this page's module out of
     * getServiceCommentModules(). Only bindData assigns these.
     */
    public JpbComment comment;
    public int position;

    /**
     * Receives every user edit on this page; the fragment keeps no answers of its own apart from
     * what its views and image adapter show.
     */
    public ServiceCommentCallback presenter;

    /**
     * Only stores references; the views are filled later in onActivityCreated, so calling this
     * after that point does not refresh the page.
     */
    public void bindData(JpbComment comment, int position, ServiceCommentCallback presenter) {
        this.comment = comment;
        this.position = position;
        this.presenter = presenter;
    }

    /**
     * bindServiceComment starts the button disabled, so this is the only way it becomes clickable.
     */
    public void setNextStepEnabled(boolean enable) {
        nextStep.setEnabled(enable);
    }

    /**
     * The checkbox click handler only reports the inverted state to the presenter and never
     * changes the selection itself, so after binding the visual state changes only through this
     * method.
     */
    public void setSyncMomentChecked(boolean check) {
        syncMomentCheckbox.setSelected(check);
    }

    /**
     * Resets every row of a per-item rating list at once. The boolean is sent as a payload, so
     * StarItemAdapter's payload bind sets each bar to 5 stars when true or 0 when false. It does
     * nothing on an overall-rating page, or when the star area has no RecyclerView as its first
     * child, as before addStarListView has run.
     */
    public void notifyStarItemsChanged(boolean isAllFiveStars) {
        if (comment == null ||
                comment.getServiceCommentModules().get(position) == null ||
                comment.getServiceCommentModules().get(position).isOverall() ||
                starCommentContent.getChildCount() == 0 ||
                !(starCommentContent.getChildAt(0) instanceof RecyclerView)
        ) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) starCommentContent.getChildAt(0);
        if (recyclerView.getAdapter() == null) {
            return;
        }
        recyclerView.getAdapter().notifyItemRangeChanged(0, recyclerView.getAdapter().getItemCount(), isAllFiveStars);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without bindData there is nothing to show, so the page stays as inflated and the close
        // icon gets no listener.
        if (comment == null || presenter == null) {
            return;
        }

        closeIcon.setOnClickListener(v -> {
            presenter.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        bindServiceComment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or viewer leaves both the presenter and the image strip unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1997: images picked, 1998: images viewed (possibly deleted)
        if (requestCode == 1997 || requestCode == 1998) {
            // Both screens return the complete resulting list under the Image class name, and it
            // replaces the previous list instead of being merged with it.
            List<Image> images = (List<Image>) data.getSerializableExtra(Image.class.getName());
            // fromIterable has no asynchronous stage, so blockingGet returns at once with the
            // paths in the same order as the images.
            List<String> pathImages = Observable.fromIterable(images).map(Image::getPath).toList().blockingGet();
            // The presenter gets plain paths while the adapter keeps the Image objects, so both
            // see the same list.
            presenter.onPicsChanged(comment.getServiceCommentModules().get(position), pathImages);
            if (imageList.getAdapter() instanceof ImageAdapter) {
                ((ImageAdapter) imageList.getAdapter()).setImages(images);
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.jpb_comment_fragment, container, false);
    }

    public final void bindServiceComment() {
        JpbComment.ServiceComment serviceComment = comment.getServiceCommentModules().get(position);
        if (serviceComment == null) {
            return;
        }
        // Null when the user has no stored answer for this module; each read-only branch below
        // checks for this before reading it.
        JpbComment.UserComment userComment = JpbCommentUtils.getUserComment(comment, serviceComment.getId());

        commentTitle.setText(serviceComment.getTitle());
        commentSubtitle.setText(serviceComment.getBrief());
        commentSubtitle.setVisibility(TextUtils.isEmpty(serviceComment.getBrief()) ? View.GONE : View.VISIBLE);
        // For a teacher-rated module, the title becomes the subject and the teacher name joined by
        // a middle dot, the subtitle is hidden and the avatar is loaded. For other modules the
        // teacher area keeps the visibility it has in the layout.
        if (serviceComment.isTeacherEntityType() &&
                serviceComment.getRelateEntity() != null && serviceComment.getRelateEntity().getTeacher() != null
        ) {
            JpbComment.RelateEntity relateEntity = serviceComment.getRelateEntity();
            teacherArea.setVisibility(View.VISIBLE);
            Teacher teacher = relateEntity.getTeacher();
            String title = relateEntity.getSubject() + " · " + teacher.getName();
            commentTitle.setText(title);
            commentSubtitle.setVisibility(View.GONE);
            // The avatar URL is requested at 60dp square, then circle-cropped, with a default
            // avatar shown while it loads.
            Glide.with(teacherAvatar)
                    .load(teacher.getAvatarUrl(DensityUtils.dp2px(60), DensityUtils.dp2px(60)))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(teacherAvatar);
            teacherInCharge.setVisibility(relateEntity.isInCharge() ? View.VISIBLE : View.GONE);
        }
        // The hint is set from the award config even when the box is hidden, so it is ready if
        // visibility changes.
        textComment.setHint(JpbCommentUtils.getTextCommentHint(serviceComment.getAwardConfig()));
        textComment.setVisibility(serviceComment.isNeedTextComment() ? View.VISIBLE : View.GONE);
        // A submitted comment shows its stored text, with null shown as empty. Removing the key
        // listener blocks typing while keeping the text visible. Otherwise every edit sends the
        // full current text to the presenter.
        if (comment.isHasComment() && userComment != null) {
            textComment.setText(userComment.getTextComment() == null ? "" : userComment.getTextComment());
            textComment.setKeyListener(null);
        } else {
            textComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    JpbCommentFragment.this.presenter.onTextChanged(serviceComment, s.toString());
                }
            });
        }
        imageTitle.setVisibility(serviceComment.isNeedPictureComment() ? View.VISIBLE : View.GONE);
        // The award note is shown only before submission and only when pictures are requested.
        imageAward.setVisibility(!comment.isHasComment() && serviceComment.isNeedPictureComment()
                ? View.VISIBLE : View.GONE);
        imageAward.setText(JpbCommentUtils.getImageAwardText(serviceComment.getAwardConfig()));
        imageList.setVisibility(serviceComment.isNeedPictureComment() ? View.VISIBLE : View.GONE);

        // Horizontal strip; each cell gets a 20dp gap on its right.
        imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtils.dp2px(20);
            }
        });
        // Cells call back into openImagePickerOrViewer; with hasComment true the adapter drops the
        // add cell and ignores clicks.
        ImageAdapter imageAdapter = new ImageAdapter(this::openImagePickerOrViewer, comment.isHasComment());
        imageList.setAdapter(imageAdapter);
        // Stored picture paths are wrapped into Image objects that have only their path set, so
        // Glide loads each one straight from that path.
        if (comment.isHasComment() && userComment != null) {
            List<Image> images = new ArrayList<>();
            for (String pictureComment : userComment.getPictureComment()) {
                Image image = new Image();
                image.setPath(pictureComment);
                images.add(image);
            }
            imageAdapter.setImages(images);
        }

        pageDotList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // One dot per module, with the dot at this page's index highlighted.
        pageDotList.setAdapter(new PageDotAdapter(comment.getServiceCommentModules().size(), position));
        pageDotList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every dot except the first gets 6dp on its left, so the row starts flush with
                // the list edge.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtils.dp2px(6);
                }
            }
        });
        nextStep.setEnabled(false);
        // The last index, size minus one, gets the final label and every other page gets the
        // next-page label; with 3 modules only page 2 shows the final label.
        nextStep.setText(position == comment.getServiceCommentModules().size() - 1 ? "提交" : "下一步");
        // A submitted comment overrides the label and gets no click listener, so the disabled
        // button never advances.
        if (comment.isHasComment()) {
            nextStep.setText("已提交");
        } else {
            nextStep.setOnClickListener(v -> {
                presenter.onNextPage(serviceComment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The checkbox appears only for an unsubmitted comment that needs sharing, and it starts
        // selected.
        syncMomentCheckbox.setVisibility(!comment.isHasComment() && comment.isNeedShare() ?
                View.VISIBLE : View.GONE);
        syncMomentCheckbox.setSelected(true);
        syncMomentCheckbox.setOnClickListener(v -> {
            presenter.onShareStatusChanged(!syncMomentCheckbox.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // && binds tighter than ||, so the text shows when the comment was shared, or when it is
        // unsubmitted and needs sharing.
        syncMomentText.setVisibility(comment.isShared() || !comment.isHasComment() && comment.isNeedShare() ?
                View.VISIBLE : View.GONE);
        syncMomentText.setText(JpbCommentUtils.getShareText(comment));

        // Cleared before adding, because notifyStarItemsChanged reads child 0 and bindScoreTags
        // searches this container, and older children would mislead both.
        starCommentContent.removeAllViews();
        addStarContent(serviceComment, userComment, comment.isHasComment());
    }

    /**
     * Builds the single-rating layout from the module's first comment item only. For a stored
     * comment the score, note and tag chips come from the saved star; when editing they follow the
     * bar.
     */
    public final void addOverallStarView(JpbComment.ServiceComment serviceComment, JpbComment.UserComment userComment, boolean hasComment) {
        JpbComment.ServiceCommentItem serviceCommentItem = serviceComment.getServiceCommentItems().get(0);
        // The parent is passed only for layout params; the view is attached explicitly just below.
        View overallView = LayoutInflater.from(getContext()).inflate(R.layout.jpb_comment_fragment_overall_star_content, starCommentContent, false);
        RatingBar commentScoreBar = overallView.findViewById(R.id.comment_score_bar);
        TextView scoreDescTextView = overallView.findViewById(R.id.score_desc);
        // Added before the tags are bound: bindScoreTags searches starCommentContent, so tags for a
        // stored comment are only found once this view is attached.
        starCommentContent.addView(overallView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The stored star fixes the score and turns off scroll selection. The tags are drawn
        // read-only, with the stored picks highlighted. If no stored item matches, the bar keeps
        // its default score and no tags are shown.
        if (hasComment) {
            JpbComment.UserCommentItem userCommentItem = JpbCommentUtils.getUserCommentItem(userComment, serviceCommentItem.getId());
            if (userCommentItem != null) {
                commentScoreBar.setScore(userCommentItem.getStar());
                commentScoreBar.setScrollToSelect(false);
                JpbComment.StarConfig starConfig = JpbCommentUtils.getStarConfig(serviceCommentItem, userCommentItem.getStar());
                scoreDescTextView.setText(starConfig != null ? starConfig.getStarNote() : "");
                bindScoreTags(serviceComment, serviceCommentItem, starConfig,
                        userCommentItem.getSelectedTags(), true);
            }
        } else {
            commentScoreBar.setOnScoreChanged(score -> {
                // The score is kept at 1 or more, and the bar is set back to match. A fractional
                // score such as 3.5 is truncated to 3 by the int cast before the config lookup.
                if (score < 1) {
                    score = 1;
                    commentScoreBar.setScore(score);
                }
                JpbComment.StarConfig starConfig = JpbCommentUtils.getStarConfig(serviceCommentItem, (int) score);
                scoreDescTextView.setText(starConfig != null ? starConfig.getStarNote() : "");
                // Tags are rebuilt with nothing selected on every score change, so earlier tag
                // picks disappear from the screen.
                bindScoreTags(serviceComment, serviceCommentItem, starConfig, null, false);
                presenter.onStarChanged(serviceComment, serviceCommentItem, starConfig);
            });
        }
    }

    /**
     * Returns without adding anything when the module has no comment items, leaving the area as
     * laid out.
     */
    public final void addStarContent(JpbComment.ServiceComment serviceComment, JpbComment.UserComment userComment, boolean hasComment) {
        if (CollectionUtils.isEmpty(serviceComment.getServiceCommentItems())) {
            return;
        }
        // type 1: a single overall rating, type 2: a list of item ratings
        int type = serviceComment.getType();
        if (type == 1) {
            addOverallStarView(serviceComment, userComment, hasComment);
        } else if (type == 2) {
            addStarListView(serviceComment, userComment, hasComment);
        } else {
            starCommentContent.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the tag chips for the given star config inside the score_tags view. Only the
     * overall layout contains that id, so on a list page, or before the overall view is attached,
     * the lookup is null and the method returns quietly.
     */
    public final void bindScoreTags(JpbComment.ServiceComment serviceComment,
                               JpbComment.ServiceCommentItem serviceCommentItem,
                               JpbComment.StarConfig starConfig,
                               List<JpbComment.StarTag> selectedTags,
                               boolean readOnly) {
        FbFlowLayout container = starCommentContent.findViewById(R.id.score_tags);
        if (container == null) {
            return;
        }
        container.removeAllViews();
        // A missing config or an empty tag list hides the chip row instead of leaving an empty
        // gap.
        if (starConfig == null || CollectionUtils.isEmpty(starConfig.getStarTags())) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            for (JpbComment.StarTag starTag : starConfig.getStarTags()) {
                TextView textView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.jpb_comment_tag_item, container, false);
                // Chips start selected when the tag is in selectedTags, which is how a stored
                // comment shows its picks.
                boolean selected = JpbCommentUtils.containsTag(selectedTags, starTag);
                // Titles longer than 6 characters are cut to their first 6; for example an
                // 8-character title shows only its first 6 characters.
                textView.setText(starTag.getTitle().length() > 6 ?
                        starTag.getTitle().substring(0, 6) : starTag.getTitle());
                textView.setSelected(selected);
                textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // Only editable chips react to taps: a tap flips selection and bold, then reports
                // the new state for that single tag.
                if (!readOnly) {
                    textView.setOnClickListener(v -> {
                        textView.setSelected(!textView.isSelected());
                        textView.setTypeface(textView.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        presenter.onTagChanged(serviceComment, serviceCommentItem, starConfig, starTag, textView.isSelected());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                container.addView(textView);
            }
        }
    }

    /**
     * Builds the per-item rating list in code, with 25dp padding at the sides and top, 15dp at the
     * bottom and 10dp below each row. It is added as child 0 of the star area, centred, which is
     * the position notifyStarItemsChanged looks for.
     */
    public final void addStarListView(JpbComment.ServiceComment serviceComment, JpbComment.UserComment userComment, boolean hasComment) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setPadding(DensityUtils.dp2px(25), DensityUtils.dp2px(25),
                DensityUtils.dp2px(25), DensityUtils.dp2px(15));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new StarItemAdapter(serviceComment, userComment, hasComment, presenter));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtils.dp2px(10);
            }
        });
        starCommentContent.addView(recyclerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Holds its own list of images, which setImages refills by copying. It also adds an "add" cell
     * after the images while editing.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final OnImageActionListener listener;
        public final List<Image> images;
        public final boolean hasComment;

        public ImageAdapter(OnImageActionListener listener, boolean hasComment) {
            this.images = new ArrayList<>();
            this.listener = listener;
            this.hasComment = hasComment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_comment_upload_image_item, parent, false)) {};
        }

        @Override
        public int getItemCount() {
            // Never more than 3 cells; editing adds one add cell. For example, 2 images while
            // editing give 3 cells, 3 images give 3 cells with no add cell, and 1 stored image
            // after submission gives 1 cell.
            return Math.min(3, images.size() + (hasComment ? 0 : 1));
        }

        public void setImages(List<Image> images) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // position equal to images.size() marks the add cell; this only happens while editing
            // with fewer than 3 images.
            if (position == images.size()) {
                imageView.setImageResource(R.drawable.jpb_add_image);
            } else {
                Glide.with(imageView)
                        .load(images.get(position).getPath())
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5)))
                        .apply(new RequestOptions().error(R.drawable.vallenix_default_img))
                        .into(imageView);
            }
            imageView.setOnClickListener(v -> {
                // Taps are ignored once submitted. The add cell passes isAdd true; any other cell
                // passes its index so the viewer opens at that image.
                if (!hasComment && listener != null) {
                    listener.onImageAction(images, position, position >= images.size());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Draws the page indicator: the selected dot is 15dp wide and the others 7dp, all 7dp tall
     * with a 4dp corner radius and a separate colour for the selected dot.
     */
    public static class PageDotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int count;
        public final int selectedPosition;

        public PageDotAdapter(int count, int selectedPosition) {
            this.count = count;
            this.selectedPosition = selectedPosition;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new RoundCornerButton(parent.getContext())) {};
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            RoundCornerButton button = (RoundCornerButton) holder.itemView;
            button.withRadius(DensityUtils.dp2px(4));
            button.withBackgroundColor(position == selectedPosition ? 0xFF3C7CFC : 0xFFF2F2F5);
            // Layout params are set on every bind because the width depends on whether this
            // position is the selected one.
            button.setLayoutParams(new ViewGroup.LayoutParams(
                    DensityUtils.dp2px(position == selectedPosition ? 15 : 7), DensityUtils.dp2px(7)));
        }
    }

    /**
     * One row per comment item of a list-type module. Rows show stored stars when submitted, or
     * report each score change to the presenter while editing.
     */
    public static class StarItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final boolean hasComment;
        public final JpbComment.ServiceComment serviceComment;
        public final JpbComment.UserComment userComment;
        public final ServiceCommentCallback presenter;

        public StarItemAdapter(JpbComment.ServiceComment serviceComment,
                               JpbComment.UserComment userComment,
                               boolean hasComment,
                               ServiceCommentCallback presenter) {
            this.serviceComment = serviceComment;
            this.userComment = userComment;
            this.hasComment = hasComment;
            this.presenter = presenter;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_comment_star_score_item, parent, false)) {};
        }

        @Override
        public int getItemCount() {
            return serviceComment == null || serviceComment.getServiceCommentItems() == null
                    ? 0 : serviceComment.getServiceCommentItems().size();
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            JpbComment.ServiceCommentItem serviceCommentItem =
                    serviceComment.getServiceCommentItems().get(position);
            JpbComment.UserCommentItem userCommentItem =
                    JpbCommentUtils.getUserCommentItem(userComment, serviceCommentItem.getId());
            TextView itemTitle = holder.itemView.findViewById(R.id.item_title);
            TextView itemStarDesc = holder.itemView.findViewById(R.id.item_star_desc);
            RatingBar itemRatingBar = holder.itemView.findViewById(R.id.item_rating_bar);
            // Scroll selection is enabled only while editing, so stored scores cannot be dragged.
            itemRatingBar.setScrollToSelect(!hasComment);

            itemTitle.setText(serviceCommentItem.getTitle());
            if (hasComment) {
                JpbComment.StarConfig starConfig = JpbCommentUtils.getStarConfig(serviceCommentItem, userCommentItem.getStar());
                itemRatingBar.setScore(userCommentItem.getStar());
                itemStarDesc.setText(starConfig != null ? starConfig.getStarNote() : "");
            } else {
                // The same clamp to at least 1 star as the overall view; list rows have no tags.
                itemRatingBar.setOnScoreChanged(score -> {
                    if (score < 1) {
                        score = 1;
                        itemRatingBar.setScore(score);
                    }
                    JpbComment.StarConfig starConfig = JpbCommentUtils.getStarConfig(serviceCommentItem, (int) score);
                    itemStarDesc.setText(starConfig != null ? starConfig.getStarNote() : "");
                    presenter.onStarChanged(serviceComment, serviceCommentItem, starConfig);
                });
            }
        }

        /**
         * The super call runs the full bind above first. A Boolean payload then sets the bar to 5
         * or 0 stars and updates the note, without telling the presenter.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (CollectionUtils.isEmpty(payloads)) {
                return;
            }
            if (payloads.get(0) instanceof Boolean) {
                TextView itemStarDesc = holder.itemView.findViewById(R.id.item_star_desc);
                RatingBar itemRatingBar = holder.itemView.findViewById(R.id.item_rating_bar);
                JpbComment.ServiceCommentItem serviceCommentItem = serviceComment.getServiceCommentItems().get(position);
                boolean isAllFiveStars = (boolean) payloads.get(0);
                int score = isAllFiveStars ? 5 : 0;
                itemRatingBar.setScore(score);
                JpbComment.StarConfig starConfig = JpbCommentUtils.getStarConfig(serviceCommentItem, score);
                itemStarDesc.setText(starConfig != null ? starConfig.getStarNote() : "");
            }
        }
    }

    public interface OnImageActionListener {

        // index >= images.size: add new image
        void onImageAction(List<Image> images, int index, boolean isAdd);
    }

    /**
     * Add opens the picker with the current images and a limit of 3, with the result under 1997.
     * Otherwise the viewer opens at startIndex with a delete action, with the result under 1998.
     * Opening from this fragment routes both results to onActivityResult.
     */
    public final void openImagePickerOrViewer(List<Image> images, int startIndex, boolean isAdd) {
        if (isAdd) {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uriString("/moment/images/pick");
            builder.addParam("images", images);
            builder.addParam("maxImagesCount", 3);
            builder.requestCode(1997);
            router.open(this, builder.build());
        } else {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uriString("/moment/images/view");
            builder.addParam("images", images);
            builder.addParam("initIndex", startIndex);
            builder.addParam("action", "delete");
            builder.requestCode(1998);
            router.open(this, builder.build());
        }
    }
}
