/*
 * Drives a three-row training screen in a RecyclerView: a header, a horizontal strip of steps, and
 * one detail row for the selected step. The detail row's layout (explanation, exercise or summary)
 * is picked from that step's type. setTrainingData stores the data and picks the starting step.
 * The stepIndex field is shared by all rows, so tapping a step in the strip updates it and rebinds
 * only row 2. Clicks are reported through TrainingActionListener, while word-book links and image
 * viewing go straight to Router, and videoPosition carries video progress across rebinds of the
 * explanation row.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.home.data.TrainingData;
import com.vallenix.android.module.jingpinban.training.record.data.ExerciseRecord;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.TimeUtils2;
import unnamed.AudioPlayerCallback;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.DimenUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import com.bumptech.glide.Glide;
import unnamed.JsonUtils2;
import androidx.core.content.res.ResourcesCompat;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TrainingWordsGuide;

public class TrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at click time by the holders, and each call site checks it for null, so a click before
     * setListener is only tracked.
     */
    public TrainingAdapter.TrainingActionListener listener;
    public TrainingData trainingData;
    /**
     * Index into trainingData.getSteps() of the step shown in row 2. It is set by setTrainingData
     * and by taps in the step strip, and read by getItemViewType, onBindViewHolder and the
     * exercise click handler.
     */
    public int stepIndex = 0;
    /**
     * Last playback position reported by the explanation video. It is passed back into setVideo on
     * the next bind, so a rebuilt row resumes there; one value serves all steps.
     */
    public int videoPosition = 0;

    @Override
    public int getItemCount() {
        // Three rows once data is set: header, step strip and step detail. With no data nothing is
        // shown, which also keeps getItemViewType and onBindViewHolder from reading a null
        // trainingData.
        return this.trainingData == null ? 0 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0) and position 1 the step strip (type -1). Position 2
        // takes the selected step's own type, which onCreateViewHolder maps as 1 for explanation,
        // 2 for exercise and 3 for summary.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return -1;
        } else if (trainingData.getSteps() != null && stepIndex < trainingData.getSteps().size()) {
            TrainingData.TrainingStepDetail stepDetail = trainingData.getSteps().get(stepIndex).getTrainingStep();
            return stepDetail != null ? stepDetail.getType() : Integer.MAX_VALUE;
        }

        return Integer.MAX_VALUE;
    }

    public void setListener(TrainingAdapter.TrainingActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by position. SummaryViewHolder is tested before
        // ExerciseViewHolder because it extends it; testing them the other way round would bind
        // summaries with the plain exercise logic.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(trainingData);
        } else if (holder instanceof StepListViewHolder) {
            ((StepListViewHolder) holder).bind(trainingData.getSteps(), stepIndex);
        } else if (trainingData.getSteps() != null && stepIndex < trainingData.getSteps().size()) {
            if (holder instanceof SummaryViewHolder) {
                ((SummaryViewHolder) holder).bindSummary(trainingData.getSteps().get(stepIndex), trainingData);
            } else if (holder instanceof ExplainViewHolder) {
                ((ExplainViewHolder) holder).bind(trainingData.getSteps().get(stepIndex), trainingData);
            } else if (holder instanceof ExerciseViewHolder) {
                ((ExerciseViewHolder) holder).bind(trainingData.getSteps().get(stepIndex));
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new TrainingAdapter.HeaderViewHolder(parent);
            case 1:
                return new TrainingAdapter.ExplainViewHolder(parent);
            case 2:
                return new TrainingAdapter.ExerciseViewHolder(parent);
            case 3:
                return new TrainingAdapter.SummaryViewHolder(parent);
            case -1:
                return new TrainingAdapter.StepListViewHolder(parent);
            // Unknown types get a holder around an empty bare View, so the list can still create
            // all three rows.
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    public void setTrainingData(TrainingData trainingData) {
        this.trainingData = trainingData;
        List<TrainingData.TrainingStep> steps = trainingData.getSteps();

        // Walks the steps in order. Each step with status 10 moves stepIndex to it, and the first
        // step with status 5 ends the walk, taking stepIndex only if it already has statistics.
        // For statuses [10, 10, 5 with statistics, 1] the result is 2; if that status-5 step has
        // no statistics, the result is 1. If no step matches, stepIndex keeps its previous value.
        for (int i = 0; CollectionUtils2.isNotEmpty(steps) && i < trainingData.getSteps().size(); ++i) {
            TrainingData.TrainingStep step = trainingData.getSteps().get(i);
            if (step.getStatus() == 10) {
                stepIndex = i;
            } else if (step.getStatus() == 5) {
                if (step.getStatistic() != null) {
                    stepIndex = i;
                }
                break;
            }
        }

        // A full refresh covers both the item count changing from 0 to 3 and a possible new view
        // type for row 2.
        this.notifyDataSetChanged();
    }

    /**
     * Callbacks from the rows. onExerciseClick gets the step at stepIndex when tapped, and
     * onShareSummaryClick gets the summary statistics last bound by the summary row, which may be
     * null.
     */
    public interface TrainingActionListener {
        void onExerciseClick(@NonNull TrainingData.TrainingStep step);

        void onTrainingRecordClick();

        void onBackClick();

        void onShareSummaryClick(@NonNull TrainingData trainingData, TrainingData.SummaryData summaryData);
    }

    /**
     * Added to the explanation WebView under the name ImageClick. The page script calls click with
     * the tapped image's src and a JSON array of every image src on the page.
     */
    public static class ImageClick extends BaseData {
        public final Context context;

        public ImageClick(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void click(String src, String json) {
            List<Image> images = new LinkedList<>();
            List<String> urls = JsonUtils2.fromJsonWithType(json, new TypeToken<List<String>>() {
            }.getType());
            for (String url : urls) {
                Image image = new Image();
                image.setPath(url);
                images.add(image);
            }

            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/moment/images/view");
            // The viewer opens at the tapped image: for urls [a, b, c] and src b, initIndex is 1.
            // An empty src gives 0, and a src that is not in the list makes indexOf return -1.
            builder.addParam("initIndex", TextUtils.isEmpty(src) ? 0 : urls.indexOf(src));
            builder.addParam("images", images);
            builder.addParam("action", "save");
            RouteRequest request = builder.build();
            Router.getInstance().route(context, request);
        }
    }

    /**
     * First row: a back button, the teacher's avatar, the teacher's name with the training title,
     * the suggestion text and an optional word-book entry.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.back_icon)
        public ImageView back;
        @BindView(R.id.avatar)
        public SelectableRoundedImageView avatar;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.desc)
        public TextView desc;
        @BindView(R.id.word_book)
        public View wordBookIcon;

        public HeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_training_header_item, parent, false));
            // Fills the @BindView fields through the matching _ViewBinding class; this must happen
            // before back is used on the next line.
            ButterKnife.bind(this, itemView);

            back.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBackClick();
                }
                // The click is tracked whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * trainingData.getTraining() is checked for null in both the word-book branch and the
         * title line.
         */
        public void bind(TrainingData trainingData) {
            if (trainingData == null) {
                return;
            }
            if (trainingData.getTeacher() != null) {
                // The avatar URL is requested for a 50dp square converted to pixels, and the
                // default avatar shows while it loads.
                Glide.with(itemView)
                    .load(trainingData.getTeacher()
                        .getAvatarUrl(DensityUtils.dpToPx(50.0F), DensityUtils.dpToPx(50.0F)))
                    .placeholder(R.drawable.user_avatar_default)
                    .into(avatar);
                // The name line needs both the teacher and the training; if either is missing, the
                // text is not set.
                if (trainingData.getTraining() != null) {
                    name.setText(trainingData.getTeacher().getName() + " · " + trainingData.getTraining().getTitle());
                }
            }
            desc.setText(trainingData.getSuggest());

            // The word-book entry is shown only when the training reports all words. Otherwise it
            // is set to GONE, so a rebind with changed data hides it again.
            if (trainingData.getTraining() != null && trainingData.getTraining().hasAllWords()) {
                wordBookIcon.setVisibility(View.VISIBLE);
                wordBookIcon.setOnClickListener(v -> {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath(String.format("/jingpinban/training/%s/words", trainingData.getId()));
                    Router.getInstance().route(v.getContext(), builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Shows the word guide anchored on the icon 300 ms later; each bind that takes
                // this branch schedules it again.
                itemView.postDelayed(() -> TrainingWordsGuide.showTrainingWordsGuide(wordBookIcon), 300);
            } else {
                wordBookIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 练习/理论讲解 step列表
     */
    public class StepListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null when the inflated root is not a RecyclerView. In that case stepAdapter also stays
         * null, and bind does nothing.
         */
        public RecyclerView stepList;
        public StepAdapter stepAdapter;

        public StepListViewHolder(@NonNull ViewGroup parent) {
            super(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_training_step_list_item, parent, false));
            if (itemView instanceof RecyclerView) {
                stepList = (RecyclerView) itemView;
            } else {
                return;
            }

            // Makes the step cards overlap. The first card gets an 8dp left inset, and each later
            // card gets a -16dp one, so it overlaps its left neighbour by 16dp. The last card also
            // gets 8dp on the right.
            stepList.addItemDecoration(new RecyclerView.ItemDecoration() {
                public int margin = DimenUtils.dpToPx(8);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = margin;
                    } else {
                        outRect.left = -2 * margin;
                    }
                    if (position == state.getItemCount() - 1) {
                        outRect.right = margin;
                    }
                }
            });
            stepList.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            stepAdapter = new StepAdapter();
            stepList.setAdapter(stepAdapter);

            // Tapping a step replaces the shared stepIndex and rebinds only row 2. getItemViewType
            // is asked again, so the detail row can switch between the explanation, exercise and
            // summary layouts.
            stepAdapter.setListener(index -> {
                stepIndex = index;
                TrainingAdapter.this.notifyItemChanged(2);
            });
        }

        /**
         * The stepIndex parameter shadows the adapter field. It marks the selected step in the
         * strip, which is then scrolled into view.
         */
        public void bind(ArrayList<TrainingData.TrainingStep> steps, int stepIndex) {
            if (stepAdapter != null) {
                stepAdapter.setData(steps, stepIndex);
                stepList.scrollToPosition(stepIndex);
            }
        }
    }

    /**
     * Detail row for exercise steps (type 2) and the base of the summary row: title, status label,
     * requirement text, statistics and an action button.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.step_title)
        public TextView stepTitle;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.step_desc)
        public TextView stepDesc;
        @BindView(R.id.statistics_title)
        public TextView statisticsTitle;
        @BindView(R.id.training_record)
        public TextView trainingRecordEntry;
        @BindView(R.id.question_number)
        public TextView questionNum;
        @BindView(R.id.right_rate_title)
        public TextView rightRateTitle;
        @BindView(R.id.right_rate)
        public TextView rightRate;
        @BindView(R.id.coast_time)
        public TextView coastTimes;
        @BindView(R.id.exercise_btn)
        public TextView exerciseBtn;

        public ExerciseViewHolder(@NonNull ViewGroup parent) {
            super(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_training_step_exercise_item, parent, false));
            ButterKnife.bind(this, itemView);

            // One handler serves all three views and tells them apart by view id.
            exerciseBtn.setOnClickListener(this::onClick);
            trainingRecordEntry.setOnClickListener(this::onClick);
            status.setOnClickListener(this::onClick);
        }

        @SensorsDataInstrumented
        private void onClick(View v) {
            // Without a listener, the click is only tracked.
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (v.getId() == R.id.exercise_btn || v.getId() == R.id.status) {
                // The step is looked up at click time from the shared stepIndex, not taken from
                // the last bind.
                listener.onExerciseClick(trainingData.getSteps().get(stepIndex));
            } else if (v.getId() == R.id.training_record) {
                listener.onTrainingRecordClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Exercise statistics from the latest bind that had them; the field keeps its old value
         * when a later step has none.
         */
        public ExerciseRecord.Exercise exercise;

        public void bind(TrainingData.TrainingStep step) {
            if (step == null || step.getTrainingStep() == null) {
                return;
            }
            stepTitle.setText(step.getTrainingStep().getTitle());
            status.setText(step.getStatusTitle());
            // Status 10 and status 1 set the same label colour, make the label not clickable and
            // hide the button. Status 5 makes the label tappable and shows the button with its
            // practice label. Any other value leaves the previous settings of a recycled holder in
            // place.
            switch (step.getStatus()) {
                case 10:
                    status.setTextColor(0xffdee2ea);
                    status.setClickable(false);
                    exerciseBtn.setVisibility(View.GONE);
                    break;
                case 5:
                    status.setTextColor(0xff3c7cfc);
                    status.setClickable(true);
                    exerciseBtn.setVisibility(View.VISIBLE);
                    exerciseBtn.setText("去练习");
                    break;
                case 1:
                    status.setTextColor(0xffdee2ea);
                    status.setClickable(false);
                    exerciseBtn.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // Only exercise info carries a requirement text. For any other info the description is
            // hidden, and this method never sets it back to visible.
            if (step.getInfo() instanceof TrainingData.TrainingTypeExercise) {
                TrainingData.TrainingTypeExercise exercise = (TrainingData.TrainingTypeExercise) step.getInfo();
                stepDesc.setText(exercise.getStandardRequire());
            } else {
                stepDesc.setVisibility(View.GONE);
            }

            // Statistics need ExerciseData with non-null inner data; anything else shows a dash in
            // all three fields.
            if (step.getStatistic() instanceof TrainingData.ExerciseData
                && ((TrainingData.ExerciseData) step.getStatistic()).getData() != null) {
                TrainingData.ExerciseData data = (TrainingData.ExerciseData) step.getStatistic();
                exercise = data.getData();
                questionNum.setText(exercise.getQuestionCount() + "题");
                // When createExercise() is false, only the question count is real, and the rate
                // and time show a dash.
                if (data.createExercise()) {
                    // The correct share is shown as a whole percent, truncated: 7 correct of 9
                    // gives 77.7 and shows 77%. Zero questions shows 0% instead of dividing by
                    // zero.
                    int rightRate = exercise.getQuestionCount() > 0 ?
                        (int) (exercise.getCorrectCount()
                            / (float) exercise.getQuestionCount()
                            * 100) : 0;
                    this.rightRate.setText(rightRate + "%");
                    coastTimes.setText(TimeUtils2.formatDuration(exercise.getElapsedSeconds()));
                } else {
                    // Here rightRate is the TextView field; the int of the same name exists only
                    // in the other branch.
                    rightRate.setText("-");
                    coastTimes.setText("-");
                }
            } else {
                questionNum.setText("-");
                rightRate.setText("-");
                coastTimes.setText("-");
            }
        }
    }

    /**
     * Detail row for summary steps (type 3), reusing the exercise layout. The record link and
     * status label start hidden, and two titles are relabelled.
     */
    public class SummaryViewHolder extends ExerciseViewHolder {
        public TrainingData.SummaryData summary;

        public SummaryViewHolder(@NonNull ViewGroup parent) {
            super(parent);
            trainingRecordEntry.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            statisticsTitle.setText("练习统计");
            rightRateTitle.setText("最高正确率");
        }

        public void bindSummary(TrainingData.TrainingStep step, TrainingData trainingData) {
            // super.bind runs first to fill the title, status and statistics through the shared
            // logic. Everything after this call overwrites some of those views, so the order must
            // stay.
            super.bind(step);
            if (step == null) {
                return;
            }
            if (step.getStatistic() instanceof TrainingData.SummaryData) {
                // Kept in a field because the share click reads it later; it keeps its previous
                // value when the step carries no summary data.
                summary = (TrainingData.SummaryData) step.getStatistic();
                TrainingData.SummaryData data = (TrainingData.SummaryData) step.getStatistic();
                questionNum.setText(data.getTotalQuestionCount() + "题");
                // The ratio is scaled to a truncated percent: 0.856 shows 85%.
                int rightRate = (int) (data.getHighestCorrectRatio() * 100);
                this.rightRate.setText(rightRate + "%");
                coastTimes.setText(TimeUtils2.formatDuration(data.getExerciseTime()));

                // Uses the adapter's own trainingData, which onBindViewHolder also passes in as
                // the parameter.
                if (step.getStatus() == 10 && TrainingAdapter.this.trainingData.getTraining() != null) {
                    stepDesc.setVisibility(View.VISIBLE);
                    stepDesc.setText(
                        "恭喜你完成 “" + TrainingAdapter.this.trainingData.getTraining().getTitle() + "” 的学习！");
                }
            }

            if (step.getStatus() == 10) {
                exerciseBtn.setVisibility(View.VISIBLE);
                exerciseBtn.setText("分享学习总结");
                // This listener replaces the one set in the ExerciseViewHolder constructor, so on
                // this holder the button stops reporting onExerciseClick once this branch has run.
                exerciseBtn.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onShareSummaryClick(trainingData, summary);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                exerciseBtn.setVisibility(View.GONE);
            }
            TrainingData.Training training = trainingData.getTraining();
            // getTraining() may be null here. Once shown, the status label is not
            // hidden again on rebind when the condition fails.
            if (step.getStatus() != 1 && training != null && training.hasNewWordsBook()) {
                status.setVisibility(View.VISIBLE);

                // Builds the label text followed by the arrow drawable, tinted with the same value
                // later used as the text colour. If the drawable cannot be loaded, only the text
                // is set.
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("生词本");
                Drawable iconDrawable = ResourcesCompat.getDrawable(
                    itemView.getResources(),
                    R.drawable.jpb_detail_right_arrow,
                    null
                );
                if (iconDrawable != null) {
                    iconDrawable = DrawableCompat.wrap(iconDrawable);
                    DrawableCompat.setTint(iconDrawable, 0xff636e92);
                    spanUtils.appendImage(iconDrawable, 2);
                }
                status.setText(spanUtils.create());
                status.setTextColor(0xff636e92);
                // Replaces the status listener from the constructor, so this label opens the word
                // book directly instead of reporting onExerciseClick.
                status.setOnClickListener(v -> {
                    Router.getInstance().open(
                        itemView.getContext(),
                        String.format("/jingpinban/training/%s/wordbook", trainingData.getId())
                    );
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    /**
     * Detail row for explanation steps (type 1): a rich-text explanation in a WebView, an optional
     * video and a link to word study.
     */
    public class ExplainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.step_title)
        public TextView stepTitle;
        @BindView(R.id.webview)
        public WebView webView;
        @BindView(R.id.video)
        public FbVideoPlayerView videoView;
        @BindView(R.id.video_wrapper)
        public View videoWrapper;

        public ExplainViewHolder(@NonNull ViewGroup parent) {
            super(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_training_step_explain_item, parent, false));
            ButterKnife.bind(this, itemView);
            // The cover image is set once, when the holder is created, not on each bind.
            videoView.getCoverView().setImageResource(R.drawable.jpb_training_explain_video_cover);
            videoWrapper.requestLayout();

        }

        public void bind(TrainingData.TrainingStep step, TrainingData trainingData) {
            if (step == null || step.getTrainingStep() == null) {
                return;
            }
            stepTitle.setText(step.getTrainingStep().getTitle());
            if (step.getInfo() instanceof TrainingData.TrainingTypeExplain) {
                TrainingData.TrainingTypeExplain explain = (TrainingData.TrainingTypeExplain) step.getInfo();
                if (CollectionUtils2.isEmpty(explain.getTextExplanation())) {
                    webView.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    // Wraps the explanation in a page whose style caps images at the view width.
                    // Its onload script collects every img src into a JSON array string and makes
                    // each image call ImageClick.click with its own src and that array.
                    String html = "<html>"
                        + "<body>"
                        + "<header>"
                        + "<meta http-equiv='Content-Type' content='text/html;charset=utf-8'>"
                        + "<meta name='viewport' content='width=device-width, initial-scale=1.0'>"
                        + "<style>" + "img {" + "max-width:100%;" + "}" + "</style>"
                        + "<script type=\"text/javascript\">"
                        + "window.onload = function() {"
                        + "var json='[';"
                        + "var eles=document.getElementsByTagName('img');"
                        + "for(var i=0;i<eles.length;++i){"
                        + "json=json+'\"'+eles[i].getAttribute('src')+'\"';"
                        + "if(i<eles.length-1){"
                        + "json=json+',';"
                        + "}"
                        + "} json=json+']';"
                        + "for(var i=0;i<eles.length;++i){"
                        + "var ele = eles[i];"
                        + "ele.addEventListener('click', "
                        + "function (e) {"
                        + "ImageClick.click(e.srcElement.getAttribute('src'), json);"
                        + "});"
                        + "}"
                        + "};"
                        + "</script>"
                        + "</head>"
                        + "<body>"
                        + explain.getTextExplanation()
                        + "</body>"
                        + "</html>";
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    // The same page arguments are also handed to the analytics helper.
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "utf-8", null);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setWebChromeClient(new WebChromeClient());
                    // The name given here must match the ImageClick object that the page script
                    // calls; a new bridge object is added on every bind that loads text.
                    webView.addJavascriptInterface(new TrainingAdapter.ImageClick(webView.getContext()), "ImageClick");
                }

                if (CollectionUtils2.isEmpty(explain.getVideoExplanation())) {
                    videoWrapper.setVisibility(View.GONE);
                } else {
                    videoWrapper.setVisibility(View.VISIBLE);
                    // Starts from the shared videoPosition and keeps it updated from progress
                    // callbacks, so a rebind of this row resumes at the last reported position.
                    videoView.setVideo(
                        "",
                        explain.getVideoExplanation(),
                        videoPosition,
                        new AudioPlayerCallback() {
                            @Override
                            public void onProgress(int duration, int position) {
                                videoPosition = position;
                            }
                        }
                    );
                }
            }

            if (trainingData.getTraining() != null && trainingData.getTraining().hasWordStudy()) {
                // The study link has no bound field, so it is looked up by id on each bind, and it
                // is shown only when the training has word study.
                View toStudy = itemView.findViewById(R.id.to_study);
                toStudy.setVisibility(View.VISIBLE);
                toStudy.setOnClickListener(v -> {
                    Router.getInstance().open(
                        itemView.getContext(),
                        String.format("/jingpinban/training/%s/wordbook/preview", trainingData.getId())
                    );
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }
}
