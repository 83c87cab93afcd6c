/*
 * Renders a feed post's body as optional sections: formatted text, a picture grid, a video cover,
 * and forwarded-post, question, article, lecture, source-label and extra-card blocks. bindPost
 * visits these sections in a fixed order. For each one it asks a capability method, which
 * delegates to CapabilityChecks with this view, and then either runs the matching bind method or
 * hides the section. Every bind method sets its section's visibility on both paths, so one
 * bindPost call rewrites what a recycled view showed before. Subclasses supply the layout and the
 * text line limit.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.business.moment.widget.ScaleImageView;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.post.forward.ForwardPostViewHolder;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.BiResultFunction;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.CapabilityChecks;
import unnamed.CollectionUtils2;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.PostContentCapabilities;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ArticleTitleSpans;
import unnamed.ExtraCardHelper;
import unnamed.PostNavigator;
import unnamed.PostPresenter;
import unnamed.PostTailLinkSpans;
import unnamed.PostTextFormatter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.TailInfoTracker;
import com.bumptech.glide.request.transition.Transition;

public abstract class PostBaseContentView
        extends FbLinearLayout
        implements PostContentCapabilities {
    /**
     * Filled by ButterKnife.bind in the constructor. Every field except postFrom must exist in the
     * subclass layout. postFrom may be null and is checked before each use.
     */
    @BindView(R.id.content)
    public HorizontalExpandableTextView content;
    @BindView(R.id.images)
    public RecyclerView recyclerView;
    @BindView(R.id.post_content_container)
    public View postContentContainer;
    @BindView(R.id.video_group)
    public View videoGroup;
    @BindView(R.id.video_cover)
    public ImageView videoCover;
    @BindView(R.id.forward_post)
    public View forwardPost;
    /**
     * The stubs are inflated into forwardPost and questionPost the first time a post of that type
     * is bound. After that the stub has no parent, and the bind methods use this as their
     * already-inflated test.
     */
    @BindView(R.id.forward_post_content)
    public ViewStub forwardPostContent;
    @BindView(R.id.question_post)
    public View questionPost;
    @BindView(R.id.question_post_content)
    public ViewStub questionPostContent;
    @BindView(R.id.forward_article_view)
    public ForwardArticleView forwardArticleView;
    @BindView(R.id.lecture_view)
    public LectureContentView lectureView;
    @BindView(R.id.from)
    @Nullable
    public TextView postFrom;

    /**
     * Added to recyclerView once, in the constructor. bindPics only updates its span count, so
     * rebinding never stacks extra offsets.
     */
    public final GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(PostImageUtil.gutterSize);
    /**
     * Pixels subtracted from the screen width when sizing grid cells. It stays 0 unless
     * setHorizontalMargin is called before bindPost.
     */
    public int horizontalMargin;

    /**
     * One grid cell: the picture, plus a label that is shown only for a very tall single picture.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            largeImageLabel = itemView.findViewById(R.id.largeImageLabel);
            imageView = itemView.findViewById(R.id.image);
        }

        public TextView largeImageLabel;
        public ScaleImageView imageView;
    }

    /**
     * itemSize is the square cell edge in pixels for multi-picture grids. It is ignored when there
     * is exactly one picture, because that cell is sized from the picture's own width and height.
     */
    public static class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {
        public final List<Post.PicRet> pics;
        public final int itemSize;
        public final Post post;
        public final BiResultFunction<Post, Integer, Boolean> clickListener;

        public PicAdapter(Post post, int itemSize, BiResultFunction<Post, Integer, Boolean> clickListener) {
            this.post = post;
            this.itemSize = itemSize;
            this.pics = post.getPics();
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields no cells, so bindPics can attach an adapter even to a
            // post without pictures.
            return CollectionUtils2.isEmpty(pics) ? 0 : pics.size();
        }

        @NonNull
        @Override
        public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.moment_image_item_recommend, parent, false);
            return new PicViewHolder(inflate) {};
        }

        @Override
        public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
            ScaleImageView image = holder.imageView;
            // A single picture keeps its aspect ratio. PostImageUtil picks a grid-based size on
            // large screens and a post size otherwise, and the layout params are written before
            // the load starts.
            if (pics.size() == 1) {
                Post.PicRet pic = pics.get(0);
                PostImageUtil.Size size = PostImageUtil.isLargeScreen(image.getContext()) ?
                        PostImageUtil.getGridImageSize(image.getContext(), pic.getWidth(), pic.getHeight()) :
                        PostImageUtil.getPostImageSize(pic.getWidth(), pic.getHeight());
                image.getLayoutParams().width = size.width;
                image.getLayoutParams().height = size.height;
                final PostImageUtil.Size imageSize = size;
                // Loads the large URL as a bitmap and passes it to ScaleImageView.setImageBitmap
                // together with the computed width and height, instead of letting Glide place it
                // directly.
                Glide.with(image.getContext())
                        .asBitmap()
                        .load(pic.getLargeUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.moment_place_holder)
                                .error(R.drawable.moment_place_holder)
                        )
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                    @Nullable Transition<? super Bitmap> transition) {
                                image.setImageBitmap(
                                        resource,
                                        1,
                                        imageSize.width,
                                        imageSize.height
                                );
                            }
                        });

                // Height-to-width ratio. A zero width skips the division and leaves 0, which hides
                // the label. Example: 1000 by 2000 gives 2.0, above 1.86, so the label shows; 1000
                // by 1500 gives 1.5, so it is hidden.
                double height = 0;
                if (pic.getWidth() != 0) {
                    height = (double)pic.getHeight() / pic.getWidth();
                }

                holder.largeImageLabel.setVisibility(height > 1.86 ? View.VISIBLE : View.GONE);
            } else {
                // With several pictures, each thumbnail is rounded and decoded at itemSize by
                // itemSize, so every cell is square whatever the source size.
                Glide.with(image.getContext())
                        .load(pics.get(position).getThumbUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.moment_place_holder)
                                .error(R.drawable.moment_place_holder)
                                .transform(new RoundedCorners(PostImageUtil.cornerRadius))
                        )
                        .override(itemSize, itemSize)
                        .into(image);
            }

            // Opens the preview with the whole list at this cell's position and passes
            // clickListener along. The click is then recorded with both analytics trackers.
            holder.itemView.setOnClickListener(v -> {
                PostNavigator.openPicturePreview(v.getContext(), post, pics, position, clickListener);
                StatisticsLogger.trackWithId(30040111L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Gives each cell half the gutter on every side, so two neighbouring cells end up a full
     * gutter apart. spanCount is 0 until bindPics sets it.
     */
    public static class GridSpacingItemDecoration
            extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;

        public GridSpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Any span count above 1 is treated as 3, so the two-column grid used for four
            // pictures gets the same offsets as three columns. A single column gets no offset.
            // Example: spacing 8 with span 2 or 3 gives 4 pixels on each side.
            int spanCount = this.spanCount > 1 ? 3 : 1;
            if (spanCount == 3) {
                int half = spacing / 2;
                outRect.set(half, half, half, half);
            }
        }
    }

    /**
     * Hides the list when the post has no pictures. Otherwise it chooses the column count,
     * computes the cell edge from the screen width minus padding, gutters and margin, and installs
     * a new grid manager and adapter.
     */
    public static void bindPics(RecyclerView recyclerView, Post post, GridSpacingItemDecoration decoration,
                                View parentView, int margin,
                                BiResultFunction<Post, Integer, Boolean> clickListener) {
        List<Post.PicRet> pics = post.getPics();
        int size = pics == null ? 0 : pics.size();
        if (CollectionUtils2.isEmpty(pics)) {
            // Setting an empty adapter replaces the previous post's cells when the view is
            // recycled.
            recyclerView.setAdapter(new PicAdapter(post, 0, clickListener));
            recyclerView.setVisibility(View.GONE);
        } else {
            PostImageUtil.DeviceInfo deviceInfo = PostImageUtil.getDeviceInfo(recyclerView.getContext());

            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // One picture gets one column, exactly four get two, and any other count gets three.
            int column = size == 1 ? 1 : (size == 4 ? 2 : 3);
            // Example: with a 1080-pixel screen, 24 pixels of padding per side, a gutter of 8 and
            // margin 0, three pictures give 1080-48-16=1016, so cells are 338 pixels. Four
            // pictures give 1080-48-8=1024, which divided by 3 is 341.
            int itemSize = deviceInfo.widthPixels -
                    parentView.getPaddingLeft() - parentView.getPaddingRight() -
                    PostImageUtil.gutterSize * (column - 1) - margin;
            // four pictures sit in two columns but keep the three-column cell size
            if (size == 4) {
                itemSize = itemSize / 3;
            } else {
                itemSize = itemSize / column;
            }

            // A new manager is created on each bind so the span count always matches the current
            // post.
            GridLayoutManager layoutManager =
                    new GridLayoutManager(recyclerView.getContext(), column, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new PicAdapter(post, itemSize, clickListener));
            // Updates the decoration installed in the constructor. Its offsets are read on the
            // next layout pass.
            decoration.setSpanCount(column);
        }
    }

    /**
     * A non-null presenter.imageViewAction marks the community feed. It selects the page label for
     * the text tail link and for tail tracking, and it becomes the grid's picture-click callback.
     */
    public void bindPost(Post post, PostPresenter presenter) {
        if (isPicsVisible()) {
            bindContent(post, content, presenter.imageViewAction != null);
        } else {
            content.setVisibility(View.GONE);
        }

        if (isHighlighted()) {
            bindPics(this.recyclerView, post, itemDecoration, this.postContentContainer, horizontalMargin,
                    presenter.imageViewAction);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        if (isLinkEnabled()) {
            bindVideo(post);
        } else {
            videoGroup.setVisibility(View.GONE);
        }

        if (isExpandable()) {
            bindForwardPost(post, presenter);
        } else {
            forwardPost.setVisibility(View.GONE);
        }

        if (isImageClickable()) {
            bindQuestion(post);
        } else {
            questionPost.setVisibility(View.GONE);
        }

        if (isFolded()) {
            bindArticle(post);
        } else {
            forwardArticleView.setVisibility(View.GONE);
        }

        if (isTruncated()) {
            bindLecture(post);
        } else {
            lectureView.setVisibility(View.GONE);
        }

        if (isCollapsible()) {
            bindPostFrom(post);
        } else {
            if (postFrom != null) {
                postFrom.setVisibility(GONE);
            }
        }

        // These containers are looked up on every bind because they are not bound fields.
        // ExtraCardHelper receives whatever is found, which is null for an id the layout lacks.
        View postExtra = findViewById(R.id.extra_container);
        View jpbExtra = findViewById(R.id.jpb_extra_container);

        if (isTextSelectable()) {
            ExtraCardHelper.bindExtraCard(post, postExtra, jpbExtra, postFrom);
        } else {
            ExtraCardHelper.hideViews(postExtra, jpbExtra);
        }

        // Records the tail link with the same page label that bindContent gives the text tail
        // link.
        if (post.getTailInfo() != null) {
            TailInfoTracker.track(post.getTailInfo().getUrl(),
                    presenter.imageViewAction != null ? "圈子feed流" : "个人空间页");
        }
        // Tapping anywhere in the view runs the detail action. The text view forwards its own
        // clicks here through performClick.
        setOnClickListener(v -> {
            presenter.detailAction.apply(post);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setContentTextColor(int color) {
        content.getContentView().setTextColor(color);
    }

    /**
     * Type codes used by the bind methods: 2 forward, 3 question, 4 article, 5 lecture. Apart from
     * the forward, each section also needs a non-null payload for its type.
     */
    public void bindArticle(Post post) {
        Article article = post.getArticleSummary();
        if (post.getPostType() == 4 && article != null) {
            forwardArticleView.setVisibility(View.VISIBLE);
            forwardArticleView.bind(article);
        } else {
            forwardArticleView.setVisibility(GONE);
        }
    }

    /**
     * Shows only the first camp community's name and links it to that community's training-camp
     * home, built from getTiCourse. With no community info the label is hidden, and a layout
     * without the from view makes this a no-op.
     */
    public final void bindPostFrom(Post post) {
        if (postFrom == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(post.getCampCommunityInfos())) {
            postFrom.setVisibility(GONE);
        } else {
            postFrom.setVisibility(VISIBLE);
            CampCommunityInfo info = post.getCampCommunityInfos().get(0);
            postFrom.setText(String.format("内容发自特训圈-%s", info.getName()));
            postFrom.setOnClickListener(v -> {
                Router.getInstance().open(v.getContext(),
                        String.format(Locale.CHINESE, "/%s/trainingCamp/home?source=特训圈",
                                info.getTiCourse()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Builds the text as a show-type badge, then the formatted body, then a tail link. A pinned
     * post always gets show type 1, whatever getShowType returns. The local named content shadows
     * the field, so only textView is written; from bindPost that is the field content.
     */
    public void bindContent(Post post, HorizontalExpandableTextView textView, boolean isCommunity) {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        if (post.isTop()) {
            ArticleTitleSpans.appendShowType(1, ss);
        } else {
            ArticleTitleSpans.appendShowType(post.getShowType(), ss);
        }
        Spannable postContent = PostTextFormatter.format(post).build();
        if (!TextUtils.isEmpty(postContent)) {
            // originLen is the badge length, which is passed as the offset where the body starts.
            int originLen = ss.length();
            ExtraCardHelper.appendHighlights(getContext(), post, ss, originLen, postContent);
        }
        // Needed for any ClickableSpan in the built text to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder content =
                PostTailLinkSpans.appendTailLink(post, ss, isCommunity ? "圈子feed流" : "个人空间页");
        textView.setMaxLines(getMaxContentLines());
        textView.setText(content);
        // Expansion is off. Both the expand callback and the content callback re-dispatch as a
        // click on the whole view, so the text behaves like the rest of the card.
        textView.setExpandable(false);
        textView.setOnExpandedListener(new AbstractExpandableTextView.ExpandListener() {
            @Override
            public void onExpandClick(boolean expanded, boolean fromUser) {
                PostBaseContentView.this.performClick();
            }

            @Override
            public void onContentClick() {
                PostBaseContentView.this.performClick();
            }
        });
        // Hidden when the final text is empty, with the badge and tail link counted.
        textView.setVisibility(StringUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    public void bindForwardPost(Post post, PostPresenter presenter) {
        if (post.getPostType() != 2) {
            forwardPost.setVisibility(View.GONE);
        } else {
            forwardPost.setVisibility(View.VISIBLE);
            // A ViewStub leaves its parent once inflated, so a non-null parent means this is the
            // first forwarded post shown here. Calling inflate a second time would throw.
            if (forwardPostContent.getParent() != null) {
                forwardPostContent.inflate();
            }
            // A new holder is built over the inflated container on every bind and bound to
            // getOriginPost with the same presenter.
            ForwardPostViewHolder holder = new ForwardPostViewHolder(forwardPost);
            holder.bindData(post.getOriginPost(), presenter);
        }
    }

    public void bindLecture(Post post) {
        Lecture lecture = post.getLecture();
        if (post.getPostType() == 5 && lecture != null) {
            lectureView.setVisibility(View.VISIBLE);
            lectureView.bindLecture(lecture);
        } else {
            lectureView.setVisibility(GONE);
        }
    }

    public void bindQuestion(Post post) {
        if (post.getPostType() == 3 && post.getQuestion() != null) {
            questionPost.setVisibility(View.VISIBLE);
            // Same inflate-once test as the forward stub.
            if (questionPostContent.getParent() != null) {
                questionPostContent.inflate();
            }
            QuestionPostViewHolder holder = new QuestionPostViewHolder(questionPost);
            holder.bind(post.getQuestion());
        } else {
            questionPost.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a cover only when there is a video with a non-empty source URL. A study-room post gets
     * a fixed 222 by 278 dp cover with its end left free. Any other post gets a match-constraint
     * cover pinned to the parent's end.
     */
    public final void bindVideo(Post post) {
        if (post.getVideo() == null || TextUtils.isEmpty(post.getVideo().getSourceURL())) {
            videoGroup.setVisibility(View.GONE);
        } else {
            videoGroup.setVisibility(View.VISIBLE);
            boolean isZixi = TextUtils.equals(ExtraCardHelper.getExtraType(post), "studyRoom");
            Glide.with(videoCover)
                    .load(post.getVideo().getCoverURL())
                    .apply(new RequestOptions()
                            .error(isZixi ? R.drawable.moment_zixi_cover : R.drawable.vallenix_default_img))
                    .into(videoCover);
            // clone copies the container's current constraints, including any applied on an
            // earlier bind. That is why each branch sets width, height and the end anchor itself;
            // otherwise a recycled view would keep the other branch's sizing. The container must
            // be a ConstraintLayout.
            ConstraintSet builder = new ConstraintSet();
            ConstraintLayout constraintLayout = findViewById(R.id.post_content_container);
            builder.clone(constraintLayout);
            if (isZixi) {
                builder.constrainWidth(R.id.video_cover, DensityUtils.dp(222.0F));
                builder.constrainHeight(R.id.video_cover, DensityUtils.dp(278.0F));
                // Anchor 7 is ConstraintSet.END.
                builder.clear(R.id.video_cover, 7);
            } else {
                // A size of 0 means match-constraint, so the cover spans between its anchors.
                builder.constrainWidth(R.id.video_cover, 0);
                builder.constrainHeight(R.id.video_cover, 0);
                builder.connect(R.id.video_cover, 7, ConstraintSet.PARENT_ID, 7);
            }
            builder.applyTo(constraintLayout);
        }
    }

    public PostBaseContentView(Context context) {
        this(context, null);
    }

    public PostBaseContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getLayoutId runs here, before any subclass constructor body, so an override must not depend
     * on subclass state. Inflation has to come before ButterKnife.bind, and the decoration is
     * added only after binding because recyclerView is null until then.
     */
    public PostBaseContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater
                .from(context)
                .inflate(getLayoutId(), this);
        ButterKnife.bind(this);
        recyclerView.addItemDecoration(this.itemDecoration);
    }

    public abstract int getLayoutId();

    /**
     * Line limit that bindContent applies before setting the text.
     */
    public int getMaxContentLines() {
        return CapabilityChecks.getLevel(this);
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * In bindPost these checks gate, in order: isPicsVisible the text, isHighlighted the pictures,
     * isLinkEnabled the video, isExpandable the forwarded post, isImageClickable the question,
     * isFolded the article, isTruncated the lecture, isCollapsible the source label, and
     * isTextSelectable the extra cards.
     */
    @Override
    public boolean isTruncated() {
        return CapabilityChecks.canLoad(this);
    }

    @Override
    public boolean isTextSelectable() {
        return CapabilityChecks.canRead(this);
    }

    @Override
    public boolean isExpandable() {
        return CapabilityChecks.canWrite(this);
    }

    @Override
    public boolean isImageClickable() {
        return CapabilityChecks.canSave(this);
    }

    @Override
    public boolean isCollapsible() {
        return CapabilityChecks.canShow(this);
    }

    @Override
    public boolean isPicsVisible() {
        return CapabilityChecks.canOpen(this);
    }

    @Override
    public boolean isFolded() {
        return CapabilityChecks.isAvailable(this);
    }

    @Override
    public boolean isHighlighted() {
        return CapabilityChecks.canSync(this);
    }

    @Override
    public boolean isLinkEnabled() {
        return CapabilityChecks.canRun(this);
    }
}
