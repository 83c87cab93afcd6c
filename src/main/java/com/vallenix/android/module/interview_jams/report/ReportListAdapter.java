/*
 * Renders an interview-jam report as one list of blocks: header, exam questions, video, review
 * episode, score sheet, teacher comment, ability analysis and speaking time. setItems supplies
 * ReportItem objects. getItemViewType takes each item's getType, onCreateViewHolder picks a holder
 * class from that number, and onBindViewHolder casts the item to its data class and calls that
 * holder's bind. The question, video and review holders keep the bound item in a field that their
 * click listeners read, while the score holder opens its rank page with the adapter's jamId; all
 * of them navigate through Router. The comment, ability and speaking-time holders host nested
 * lists with their own adapters.
 */
package com.vallenix.android.module.interview_jams.report;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.data.DrawLots;
import com.vallenix.android.module.interview_jams.report.data.AbilityData;
import com.vallenix.android.module.interview_jams.report.data.ExamData;
import com.vallenix.android.module.interview_jams.report.data.QuestionData;
import com.vallenix.android.module.interview_jams.report.data.ReportItem;
import com.vallenix.android.module.interview_jams.report.data.ScoreData;
import com.vallenix.android.module.interview_jams.report.data.SpeakingTimeData;
import com.vallenix.android.module.interview_jams.report.data.TeacherComment;
import com.vallenix.android.module.interview_jams.report.data.VideoData;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AbilityHistogramAdapter;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.FactorAdapter;
import unnamed.HistogramItemDecoration;
import com.bumptech.glide.Glide;
import unnamed.ReportFormatter;
import unnamed.TimeFormatUtils;
import unnamed.ReportImageAdapter;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * The number from ReportItem.getType must agree with the item's class. onCreateViewHolder chooses
 * the holder from the number alone, but onBindViewHolder casts by class. So an ExamData reporting
 * any type other than 1 reaches a holder of the wrong class, and the cast throws
 * ClassCastException.
 */
public class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to setItems by reference and is null until then. getItemCount reports
     * 0 while it is null, so the list asks for no view types or bindings.
     */
    public List<ReportItem> items;
    /**
     * Given to every ExamScoreViewHolder at creation and placed in its rank page path.
     */
    public final int jamId;
    /**
     * tiCourse and fromJingpinban are handed to each ExamVideoViewHolder at creation and sent as
     * route extras when the video opens.
     */
    public final String tiCourse;
    public final boolean fromJingpinban;

    public ReportListAdapter(int jamId, String tiCourse, boolean fromJingpinban) {
        this.jamId = jamId;
        this.tiCourse = tiCourse;
        this.fromJingpinban = fromJingpinban;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so items is non-null here.
        return items.get(position).getType();
    }

    public void setItems(List<ReportItem> items) {
        this.items = items;
        // Rebinds every row without item-level change events, so the new list replaces the old
        // display in one step.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportItem item = items.get(position);
        // Checks run top to bottom. ExamData and QuestionData are matched by class, then types 3
        // and 4 by number, because both carry VideoData and only the number tells the video block
        // from the review block. The rest are matched by class, and an item matching none is left
        // unbound.
        if (item instanceof ExamData) {
            ((HeaderViewHolder)holder).bind((ExamData) item);
        } else if (item instanceof QuestionData){
            ((ExamQuestionsViewHolder)holder).bind((QuestionData) item);
        } else if (item.getType() == 3) {
            // 面试视频
            ((ExamVideoViewHolder)holder).bind((VideoData) item);
        } else if (item.getType() == 4) {
            // 复盘
            ((AnalysisViewHolder)holder).bind((VideoData) item);
        } else if (item instanceof ScoreData) {
            // 成绩单
            ((ExamScoreViewHolder)holder).bind((ScoreData) item);
        } else if (item instanceof TeacherComment) {
            // 老师点评
            ((CommentViewHolder)holder).bind((TeacherComment) item);
        } else if (item instanceof AbilityData) {
            // 能力分析
            ((AbilityAnalyzeViewHolder)holder).bind((AbilityData) item);
        } else if (item instanceof SpeakingTimeData) {
            // 发言时间概况.
            ((SpeakingTimeViewHolder)holder).bind((SpeakingTimeData) item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type numbers 1 to 7 have their own holders. Any other value, including the speaking-time
        // type, falls to default and gets a SpeakingTimeViewHolder.
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(parent);
            case 2:
                return new ExamQuestionsViewHolder(parent);
            case 3:
                // 面试视频
                return new ExamVideoViewHolder(parent, tiCourse, fromJingpinban);
            case 4:
                // 复盘
                return new AnalysisViewHolder(parent);
            // jamId goes into the holder here, so each score holder keeps the adapter's value for
            // its whole life.
            case 5:
                // 成绩单
                return new ExamScoreViewHolder(parent, jamId);
            case 6:
                // 老师点评
                return new CommentViewHolder(parent);
            case 7:
                // 能力分析
                return new AbilityAnalyzeViewHolder(parent);
            default:
                // 发言时间概况
                return new SpeakingTimeViewHolder(parent);
        }
    }

    /**
     * Top block of the report. bind fills it from ExamData, and the holder has no click handling.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView pageTitle;

        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.number)
        public TextView number;

        @BindView(R.id.group)
        public TextView group;

        @BindView(R.id.time_range)
        public TextView timeRange;

        @BindView(R.id.draw_lots_group)
        public Group groupViews;

        public HeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_header_item, parent, false));
            // Must run before bind touches any field; it assigns the @BindView fields through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, this.itemView);
        }

        public void bind(@NonNull ExamData data) {
            // A missing interview jam leaves the page title and time range as they were, which on
            // a recycled holder is the previous item's text.
            if (data.getInterviewJam() != null) {
                pageTitle.setText(data.getInterviewJam().getTitle());
            }
            title.setText(data.getPayloadName());
            // With a draw, number shows the draw index, and group text is set only when the room
            // draw is to be shown; otherwise the draw-lots views are hidden. Without a draw,
            // number shows the fixed text the score block uses for absence, and the same views are
            // hidden.
            if (data.getUserDraw() != null) {
                DrawLots userDraw = data.getUserDraw();
                number.setText(userDraw.getDisDrawIndex());
                if (userDraw.isShowRoomDraw()) {
                    group.setText(userDraw.getDisRoomDraw());
                } else {
                    groupViews.setVisibility(View.GONE);
                }
            } else {
                number.setText("缺考");
                groupViews.setVisibility(View.GONE);
            }

            if (data.getInterviewJam() != null) {
                // formatDateTimeRange takes the jam's start and end times and returns the single
                // range string shown.
                timeRange.setText(TimeFormatUtils.formatDateTimeRange(data.getInterviewJam().getStartTime(),
                        data.getInterviewJam().getEndTime()));
            }
        }
    }

    public static class ExamQuestionsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on each bind and read by the click listener, so the listener always acts on the item
         * currently shown. It is null until the first bind.
         */
        public QuestionData question;

        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.view_detail)
        public TextView viewDetail;

        public ExamQuestionsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_exam_questions_item, parent, false));
            ButterKnife.bind(this, this.itemView);
            // Created once per holder and reads question at click time. With a sheet it opens the
            // solution page; for example, prefix "abc" and paper ID 42 give
            // /abc/paper/42/solution. With no question or no sheet the click opens nothing but is
            // still tracked.
            viewDetail.setOnClickListener(v -> {
                if (question != null && question.getSheet() != null) {
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.path(String.format("/%s/paper/%d/solution",
                            question.getSheet().getTikuPrefix(),
                            question.getSheet().getTikuPaperId()));
                    Router.getInstance().open(this.itemView.getContext(), builder.build());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(QuestionData data) {
            question = data;
            title.setText(data.getPayloadName());
            // Without a sheet, the content keeps its earlier text.
            if (data.getSheet() != null) {
                content.setText(data.getSheet().getTitle());
            }
        }
    }

    public static class ExamVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on bind and read by the content click handler to build the route.
         */
        public VideoData video;

        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.content)
        public ImageView content;

        public ExamVideoViewHolder(ViewGroup parent, String tiCourse, boolean fromJingpinban) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_video_item, parent, false));
            ButterKnife.bind(this, this.itemView);
            content.setOnClickListener(v -> {
                if (video != null && video.getEpisode() != null) {
                    PrefixEpisode episode = video.getEpisode();
                    String path;
                    // Exam form 3 opens the leader-less group path, and every other form opens the
                    // mock interview path. The episode ID fills %s, so ID 7 with form 3 gives
                    // /leader_less_group/offline/7.
                    if (video.getExamForm() == 3) {
                        path = "/leader_less_group/offline/%s";
                    } else {
                        path = "/interview/mock/offline/%s";
                    }
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.path(String.format(path, episode.getId()));
                    // The episode's bizId, bizType and kePrefix travel as route extras, together
                    // with the adapter's tiCourse and fromJingpinban.
                    builder.extra("bizId", episode.getBizId());
                    builder.extra("bizType", episode.getBizType());
                    builder.extra("kePrefix", episode.getKePrefix());
                    builder.extra("tiCourse", tiCourse);
                    builder.extra("fromJingpinban", fromJingpinban);
                    RouteRequest request = builder.build();
                    Router.getInstance().open(this.itemView.getContext(), request);
                } else {
                    // Reached when there is no video or no episode; a toast is shown instead of
                    // navigating.
                    ToastUtils.show("未抽签，无法确定课程");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Only stores the item and sets the title; the click handler does the rest from the stored
         * item.
         */
        public void bind(VideoData data) {
            video = data;
            title.setText(data.getPayloadName());
        }
    }

    public static class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public VideoData video;

        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.time_range)
        public TextView timeRange;

        @BindView(R.id.teacher_avatar)
        public SelectableRoundedImageView avatar;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.view_detail)
        public TextView viewDetail;

        public AnalysisViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_analysis_item, parent, false));
            ButterKnife.bind(this, this.itemView);
            // Calls video.getEpisode() without a null check on video. It therefore relies on bind
            // having run before the row can be tapped, which RecyclerView does before showing a
            // row.
            itemView.setOnClickListener(v -> {
                PrefixEpisode episode = video.getEpisode();
                if (episode != null) {
                    // Play status 0 only shows a toast. Any other status opens the episode player
                    // with bizId and bizType as extras; for example, kePrefix "abc" and ID 5 give
                    // /abc/episode/5/play. A null episode does nothing.
                    if (episode.getPlayStatus() == 0) {
                        ToastUtils.show("课程尚未开始");
                    } else {
                        RouteRequest.Builder builder = new RouteRequest.Builder();
                        builder.path(String.format("/%s/episode/%d/play", episode.getKePrefix(), episode.getId()));
                        builder.extra("bizId", episode.getBizId());
                        builder.extra("bizType", episode.getBizType());
                        Router.getInstance().open(itemView.getContext(), builder.build());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(@NonNull VideoData data) {
            video = data;
            title.setText(data.getPayloadName());
            // Without an episode, the content, time range, status label, avatar and name keep
            // their earlier values.
            if (data.getEpisode() != null) {
                PrefixEpisode episode = data.getEpisode();
                content.setText(episode.getTitle());
                timeRange.setText(TimeFormatUtils.formatDateTimeRange(episode.getStartTime(), episode.getEndTime()));
                // Statuses 2 to 4 all display as ended. The teacher avatar and name are loaded
                // after the status text for every status.
                switch (episode.getPlayStatus()) {
                    case 0:
                        viewDetail.setText("未开始");
                        break;
                    case 1:
                        viewDetail.setText("直播中");
                        break;
                    case 2:
                    case 3:
                    case 4:
                        viewDetail.setText("已结束");
                        break;
                    // Statuses outside 0 to 4 leave the status label unchanged.
                    default:
                        break;
                }
                if (episode.getTeacher() != null) {
                    // 30 dp is converted to pixels and used as both width and height for the
                    // avatar URL.
                    int size = DimenUtils.dpToPx(30);
                    Glide.with(itemView.getContext()).load(episode.getTeacher().getAvatarUrl(
                            size, size)).into(avatar);
                    name.setText(episode.getTeacher().getName());
                }
            }
        }
    }

    /**
     * Score block. Its two wrappers open the rank page, and each bind sets their clickability and
     * arrows.
     */
    public static class ExamScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.score)
        public TextView score;

        @BindView(R.id.average_score)
        public TextView averageScore;

        @BindView(R.id.paper_average_score)
        public TextView paperAverageScore;

        @BindView(R.id.rank)
        public TextView rank;

        @BindView(R.id.rank_title)
        public TextView rankTitle;

        @BindView(R.id.rank_wrapper)
        public View rankWrapper;

        @BindView(R.id.paper_rank)
        public TextView paperRank;

        @BindView(R.id.paper_rank_title)
        public TextView paperRankTitle;

        @BindView(R.id.paper_rank_wrapper)
        public View paperRankWrapper;

        /**
         * Taken from the adapter at creation and used only in openRankPage.
         */
        public int jamId;

        public ExamScoreViewHolder(ViewGroup parent, int jamId) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_score_item, parent, false));
            this.jamId = jamId;
            ButterKnife.bind(this, this.itemView);
            // rankWrapper passes rank type 0 and paperRankWrapper passes type 1. Setting a
            // listener makes a wrapper clickable, and bind later overrides that from the user
            // total.
            rankWrapper.setOnClickListener(v -> {
                openRankPage(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            paperRankWrapper.setOnClickListener(v -> {
                openRankPage(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * The pattern is an optional sign followed by digits. matches() is true for numeric ranks
         * and for a bare "+" or "-"; other strings take the plain-text path.
         */
        public final boolean isNumericScore(String score) {
            // Empty input returns false before any matching.
            if (StringUtils.isEmpty(score)) {
                return false;
            }
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
            Matcher matcher = pattern.matcher(score);
            return matcher.matches();
        }

        /**
         * A numeric score becomes a span: the score at font size 20, then a slash and the total,
         * so "12" with 300 users reads 12/300. Anything else, such as the absence text, is
         * returned unchanged as plain text.
         */
        public final CharSequence buildScoreText(String score, int totalPeople) {
            CharSequence rankString = score;
            if (isNumericScore(score)) {
                SpanUtils utils = new SpanUtils()
                        .append(score)
                        .setFontSize(20)
                        .append("/" + totalPeople);
                rankString = utils.create();
            }
            return rankString;
        }

        /**
         * jamId 15 with type 1 gives /interview_mock/rank?jamId=15&showRankType=1, opened through
         * Router.openPath.
         */
        public final void openRankPage(int showRankType) {
            String path = String.format("/interview_mock/rank?jamId=%d&showRankType=%d", jamId, showRankType);
            Router.getInstance().openPath(itemView.getContext(), path);
        }

        public void bind(@NonNull ScoreData data) {
            title.setText(data.getPayloadName());
            // An absent user gets a fixed text in place of the score; otherwise getDisScore is
            // shown through String.valueOf.
            score.setText(data.isAbsent() ? "缺考" : String.valueOf(data.getDisScore()));
            averageScore.setText(data.getDisAvgScore());
            paperAverageScore.setText(data.getPaperDisAvgScore());
            paperRank.setText(data.getPaperDisRank());

            Drawable rightArrow = itemView.getResources().getDrawable(R.drawable.video_gray_right_arrow);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here. Without this the arrow keeps empty bounds and does not show.
            rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());

            // Absence replaces both rank texts with the fixed text, which buildScoreText leaves
            // plain. Otherwise each rank is paired with its own user total.
            rank.setText(buildScoreText(data.isAbsent() ? "缺考" : data.getDisRank(), data.getTotalUser()));
            paperRank.setText(buildScoreText(data.isAbsent() ? "缺考" : data.getPaperDisRank(), data.getPaperTotalUser()));

            // One arrow instance serves both titles. Both arrows, and the clickability of both
            // wrappers, depend on getTotalUser being positive; with 0 users no arrow shows and the
            // wrappers stop reacting to taps.
            rankTitle.setCompoundDrawables(null, null, data.getTotalUser() > 0 ? rightArrow : null, null);
            rankWrapper.setClickable(data.getTotalUser() > 0);

            paperRankTitle.setCompoundDrawables(null, null, data.getTotalUser() > 0 ? rightArrow : null, null);
            paperRankWrapper.setClickable(data.getTotalUser() > 0);
        }
    }

    /**
     * Teacher comment block: a horizontal factor list, the selected factor's text and image grid,
     * a recommended-image grid, and advice text that can be expanded.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.avatar)
        public SelectableRoundedImageView avatar;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.content_type_list)
        public RecyclerView commentRecycler;

        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.content_image_list)
        public RecyclerView commentImageRecycler;

        @BindView(R.id.advice)
        public TextView advice;

        @BindView(R.id.cover)
        public View contentCover;

        @BindView(R.id.tag)
        public View tag;

        @BindView(R.id.view_detail)
        public TextView viewDetail;

        @BindView(R.id.image_list)
        public RecyclerView imageRecycler;

        @BindView(R.id.hint)
        public TextView hint;

        @BindView(R.id.content_views)
        public Group contentViews;

        public FactorAdapter factorAdapter;

        public FactorAdapter.Listener factorListener;

        public ReportImageAdapter imageAdapter;

        public GridLayoutManager imageLayoutManager;

        public ReportImageAdapter recommendImageAdapter;

        public GridLayoutManager recommendLayoutManager;

        public CommentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_comment_item, parent, false));
            ButterKnife.bind(this, this.itemView);

            commentRecycler.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            // Called by factorAdapter with a factor. A null factor is ignored; otherwise
            // showFactor updates the text and images.
            factorListener = factor -> {
                if (factor != null) {
                    showFactor(factor);
                }
            };
            // Adds a 12 dp left gap to every factor except the one at adapter position 0, so three
            // factors get offsets of 0, 12 and 12 dp.
            commentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                public int spacing = DimenUtils.dpToPx(12);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                        @NonNull RecyclerView parent,
                        @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (position != 0) {
                        outRect.left = spacing;
                    }
                }
            });
            // The adapter receives the listener assigned above, so factorListener must be set
            // first.
            factorAdapter = new FactorAdapter(factorListener);
            commentRecycler.setAdapter(factorAdapter);

            // Comment images keep three columns; only the recommended-image grid changes its span
            // count, in bind.
            imageLayoutManager = new GridLayoutManager(parent.getContext(), 3, RecyclerView.VERTICAL, false);
            commentImageRecycler.setLayoutManager(imageLayoutManager);
            imageAdapter = new ReportImageAdapter();
            commentImageRecycler.setAdapter(imageAdapter);
            // Spacing only between grid cells: left for all but the first column, top for all but the first row
            RecyclerView.ItemDecoration gridDecoration = new RecyclerView.ItemDecoration() {
                public int spacing = DimenUtils.dpToPx(4);
                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                        @NonNull View view,
                        @NonNull RecyclerView parent,
                        @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    RecyclerView.LayoutManager manager = parent.getLayoutManager();
                    if (manager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                        int spancount = gridLayoutManager.getSpanCount();
                        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                        // Offsets follow the span index and row index from the lookup. With 3
                        // columns and one span per item, position 4 is column 1, row 1, and gets 4
                        // dp on the left and top, while position 0 gets none. Parents without a
                        // GridLayoutManager get no offset.
                        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spancount);
                        if (spanSizeLookup.getSpanIndex(position, spancount) != 0) {
                            outRect.left = spacing;
                        }
                        if (spanGroupIndex != 0) {
                            outRect.top = spacing;
                        }
                    }
                }
            };
            commentImageRecycler.addItemDecoration(gridDecoration);

            recommendLayoutManager = new GridLayoutManager(parent.getContext(), 3, RecyclerView.VERTICAL, false);
            imageRecycler.setLayoutManager(recommendLayoutManager);
            // The same decoration object is added to both grids. It reads each parent's own layout
            // manager, so the recommended grid's changed span count is respected.
            imageRecycler.addItemDecoration(gridDecoration);
            recommendImageAdapter = new ReportImageAdapter();
            imageRecycler.setAdapter(recommendImageAdapter);

            // Tapping the detail label expands the advice the same way bind expands short advice.
            viewDetail.setOnClickListener(v -> {
                showFullAdvice();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(@NonNull TeacherComment data) {
            title.setText(data.getPayloadName());

            // Content shows only when the grade is flagged to show and exists. Otherwise only the
            // hint text is visible and the content group is hidden.
            if (data.isShowGrade() && data.getGrade() != null) {
                hint.setVisibility(View.GONE);
                contentViews.setVisibility(View.VISIBLE);

                if (data.getTeacher() != null) {
                    int size = DimenUtils.dpToPx(30);
                    Glide.with(itemView.getContext()).load(data.getTeacher().getAvatarUrl(
                            size, size)).into(avatar);
                    name.setText(data.getTeacher().getName());
                } else {
                    // A missing teacher hides the name and avatar rather than leaving them empty.
                    name.setVisibility(View.GONE);
                    avatar.setVisibility(View.GONE);
                }

                // The first factor is shown at once, before the adapter gets the list. With no
                // factors, the factor list, text, tag, cover and detail label are all hidden.
                if (CollectionUtils2.isNotEmpty(data.getGrade().getFactors())) {
                    showFactor(data.getGrade().getFactors().get(0));
                    factorAdapter.setFactors(data.getGrade().getFactors());
                } else {
                    commentRecycler.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    tag.setVisibility(View.GONE);
                    contentCover.setVisibility(View.GONE);
                    viewDetail.setVisibility(View.GONE);
                }

                if (data.getGrade().getImageRecommends() != null) {
                    String[] imageRecommends = data.getGrade().getImageRecommends();
                    recommendImageAdapter.setImageUrls(imageRecommends);
                    // The column count follows the number of recommended images, capped at 3: five
                    // images use 3 columns, two use 2, and one or none use 1.
                    if (imageRecommends.length > 2) {
                        recommendLayoutManager.setSpanCount(3);
                    } else if (imageRecommends.length > 1) {
                        recommendLayoutManager.setSpanCount(2);
                    } else {
                        recommendLayoutManager.setSpanCount(1);
                    }
                } else {
                    imageRecycler.setVisibility(View.GONE);
                }

                String textRecommend = data.getGrade().getTextRecommend();
                advice.setText(textRecommend);
                // Advice that is null or under 100 characters is expanded at once. A 150-character
                // advice keeps the cover and detail label until they are tapped.
                if (textRecommend == null || textRecommend.length() < 100) {
                    showFullAdvice();
                }
            } else {
                hint.setVisibility(View.VISIBLE);
                hint.setText(data.getHint());
                contentViews.setVisibility(View.GONE);
            }
        }

        /**
         * Hides the cover and the detail label and lifts the line limit so the whole advice shows.
         * Called from bind for short advice and from the detail click.
         */
        public final void showFullAdvice() {
            contentCover.setVisibility(View.GONE);
            viewDetail.setVisibility(View.GONE);
            advice.setMaxLines(Integer.MAX_VALUE);
        }

        /**
         * Replaces the comment text and the comment image grid with the given factor's text and
         * image URLs. Used for the first factor on bind and for each selection from the factor
         * list.
         */
        public final void showFactor(@NonNull TeacherComment.Factor factor) {
            content.setText(factor.getTextComment());
            imageAdapter.setImageUrls(factor.getImageComments());
        }
    }

    /**
     * Ability block: a horizontal histogram of abilities, with the selected ability's suggestion
     * shown below it. The holder passes itself to AbilityHistogramAdapter as the selection
     * listener.
     */
    public static class AbilityAnalyzeViewHolder extends RecyclerView.ViewHolder
            implements AbilityHistogramAdapter.AbilitySelectListener {
        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.content_views)
        public Group contentViews;

        @BindView(R.id.content_icon)
        public View contentIcon;

        @BindView(R.id.histogram_list)
        public RecyclerView histogram;

        @BindView(R.id.hint)
        public TextView hint;

        public AbilityHistogramAdapter histogramAdapter;

        public AbilityAnalyzeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jasm_report_data_analysis_item, parent, false));
            ButterKnife.bind(this, this.itemView);
            histogram.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            histogramAdapter = new AbilityHistogramAdapter(this);
            histogram.setAdapter(histogramAdapter);
            histogram.addItemDecoration(new HistogramItemDecoration());
        }

        @Override
        public void onAbilitySelected(AbilityData.Ability target) {
            // A null ability or an empty suggestion hides both the suggestion text and its icon.
            // Otherwise both are made visible again and the text is set, so a holder reused after
            // a hidden state shows them once more.
            if (CollectionUtils2.isNull(target) || CollectionUtils2.isEmpty(target.getSuggest())) {
                content.setVisibility(View.GONE);
                contentIcon.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                contentIcon.setVisibility(View.VISIBLE);
                content.setText(target.getSuggest());
            }
        }

        public void bind(@NonNull AbilityData data) {
            title.setText(data.getPayloadName());

            // Content needs both the show flag and a non-empty ability list. bind calls
            // onAbilitySelected with the first ability itself, so the suggestion matches the first
            // bar right after binding.
            if (data.isShow() && CollectionUtils2.isNotEmpty(data.getFactorAbilities())) {
                hint.setVisibility(View.GONE);
                contentViews.setVisibility(View.VISIBLE);

                histogramAdapter.setAbilities(data.getFactorAbilities());
                onAbilitySelected(data.getFactorAbilities().get(0));
            } else {
                hint.setVisibility(View.VISIBLE);
                hint.setText(data.getHint());
                contentViews.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Speaking-time block: a vertical list with one row per exam phase.
     */
    public static class SpeakingTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        public TextView title;

        @BindView(R.id.item_list)
        public RecyclerView list;

        public SpeakingPhaseAdapter phaseAdapter;

        public SpeakingTimeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jams_report_speaking_time_item, parent, false));
            ButterKnife.bind(this, this.itemView);

            list.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false));
            phaseAdapter = new SpeakingPhaseAdapter();
            list.setAdapter(phaseAdapter);
        }

        public void bind(SpeakingTimeData data) {
            // Null data or null phase stats leaves the title and the list as they were.
            if (data != null && data.getExamPhaseStats() != null) {
                title.setText(data.getPayloadName());
                phaseAdapter.setPhases(data.getExamPhaseStats());
            }
        }
    }

    public static class SpeakingPhaseAdapter extends RecyclerView.Adapter<SpeakingPhaseViewHolder> {
        /**
         * getItemCount treats null as 0 rows, and onBindViewHolder indexes this array directly.
         */
        public SpeakingTimeData.PhaseState[] phases;

        @Override
        public int getItemCount() {
            return phases == null ? 0 : phases.length;
        }

        @Override
        public void onBindViewHolder(@NonNull SpeakingPhaseViewHolder holder, int position) {
            holder.bindPhase(phases[position]);
        }

        @NonNull
        @Override
        public SpeakingPhaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SpeakingPhaseViewHolder(parent);
        }

        /**
         * Only replaces the array reference; the list reads it through getItemCount and
         * onBindViewHolder.
         */
        public void setPhases(SpeakingTimeData.PhaseState[] phases) {
            this.phases = phases;
        }
    }

    /**
     * Finds its views with findViewById in the constructor instead of through ButterKnife.
     */
    public static class SpeakingPhaseViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public TextView titleView;

        public ProgressBar phaseProgress;

        public TextView timeView;

        public SpeakingPhaseViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jams_speaking_phase, parent, false));
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            phaseProgress = itemView.findViewById(R.id.phase_time);
            timeView = itemView.findViewById(R.id.time);
        }

        public void bindPhase(SpeakingTimeData.PhaseState phase) {
            // A null phase or null phase info leaves the row's views as they were.
            if (phase == null || phase.getPhase() == null) {
                return;
            }
            // Glide is tied to the icon view itself, and the icon comes from the phase info's
            // iconUrl.
            Glide.with(iconView).load(phase.getPhase().iconUrl).into(iconView);
            titleView.setText(phase.name());
            // The bar's maximum is the phase duration and its progress is the user's duration,
            // both cast to int. A duration of 300 with 120 spoken fills the bar to 40 percent.
            phaseProgress.setMax((int) phase.getDuration());
            phaseProgress.setProgress((int) phase.getUserDuration());
            // The text shows the user's duration, formatted by ReportFormatter.formatDuration.
            timeView.setText(ReportFormatter.formatDuration(phase.getUserDuration()));
        }
    }
}
