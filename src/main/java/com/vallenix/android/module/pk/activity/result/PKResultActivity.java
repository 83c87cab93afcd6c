/*
 * Shows the outcome of a PK match. onCreate checks the route parameters, then loadResult fetches
 * the PK result and, where it applies, the exercise report on a background call. showResult then
 * branches on the status code. Status 2001 (pending) shows a waiting layout and listens on
 * PkSocketManager; a matching socket message with status 1008 triggers a reload. Settled statuses
 * fill in both players, scores, animation, sound, and the share and solution buttons. The fields
 * result and exerciseReport are filled by loadResult and read by every binding method, so binding
 * must only happen after a successful load.
 */
package com.vallenix.android.module.pk.activity.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.JamEnrollPositionMeta;
import com.vallenix.android.module.pk.data.PKResult;
import com.vallenix.android.module.pk.data.PkInfo;
import com.vallenix.android.module.pk.data.PkRspInfo;
import com.vallenix.android.module.pk.quest.pk.QuestResultActivity;
import com.vallenix.android.module.share.VallenixShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import unnamed.DateUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.AsyncShareInfoProvider;
import unnamed.CollectionUtils;
import unnamed.CommentServiceProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.JamPositionHelper;
import unnamed.PkResultRequest;
import unnamed.PkSocketManager;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.SoundPlayer;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

@Route("/{course}/pk/result")
public class PKResultActivity extends BaseActivity {
    /**
     * Maps a result status code to its icon. 2004 has no entry, so getStatusIcon returns the wait
     * icon for it even though showResultPage treats 2004 like a defeat.
     */
    public static Map<Integer, Integer> statusIcons = new HashMap<Integer, Integer>() {{
        put(2002, R.drawable.pk_result_icon_victory);
        put(2003, R.drawable.pk_result_icon_defeat);
        put(2005, R.drawable.pk_result_icon_deuce);
        put(2001, R.drawable.pk_result_icon_wait);
    }};

    /**
     * Path segment of the route. It is used to build every request path, API call and share URL
     * below.
     */
    @PathVariable
    public String course;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.pk_info)
    public TextView pkInfoView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.empty_container)
    public LinearLayout emptyContainer;
    @BindView(R.id.pk_result_anim)
    public SVGAImageView pkResultAnimView;
    @BindView(R.id.pk_result)
    public ImageView pkResultView;

    @BindView(R.id.my_avatar)
    public ImageView myAvatarView;
    @BindView(R.id.my_name)
    public TextView myNameView;
    @BindView(R.id.my_score)
    public MagicIntView myScoreView;
    @BindView(R.id.my_pk_win_sign)
    public ImageView myPKWinSignView;
    @BindView(R.id.my_right_count)
    public TextView myRightCountView;
    @BindView(R.id.my_answer_time)
    public TextView myAnswerTimeView;
    @BindView(R.id.predict_wait_time)
    public TextView predictWaitTimeView;
    @BindView(R.id.wait_result_tip)
    public TextView waitResultTipView;

    @BindView(R.id.rival_avatar)
    public ImageView rivalAvatarView;
    @BindView(R.id.rival_name)
    public TextView rivalNameView;
    @BindView(R.id.rival_score)
    public MagicIntView rivalScoreView;
    @BindView(R.id.rival_pk_win_sign)
    public ImageView rivalPKWinSignView;
    @BindView(R.id.rival_right_count)
    public TextView rivalRightCountView;
    @BindView(R.id.rival_answer_time)
    public TextView rivalAnswerTimeView;

    @BindView(R.id.solution_bar)
    public ConstraintLayout solutionBar;
    @BindView(R.id.solution_wrong)
    public TextView solutionWrongView;
    @BindView(R.id.solution_all)
    public TextView solutionAllView;

    @BindView(R.id.action_btn)
    public TextView actionBtn;
    @BindView(R.id.start_pk_btn)
    public TextView startPKBtn;

    /**
     * pkId, sheetId and from must each be positive, or hasValidParams ends the activity. pkId is
     * also matched against incoming socket messages in onPkInfo.
     */
    @RequestParam
    public int pkId;
    @RequestParam
    public int sheetId;
    @RequestParam
    public String token;
    @RequestParam
    public int pkType;
    @RequestParam
    public int from;
    @RequestParam
    public int exerciseId;
    /**
     * Assigned on the background thread in loadResult. The UI methods read it only after onNext is
     * delivered on the main thread.
     */
    public PKResult result;
    /**
     * pkManager and pkListener stay null until startListening runs, which happens only for status
     * 2001.
     */
    public PkSocketManager pkManager;
    public PkSocketManager.Listener pkListener;
    /**
     * Stays null when exerciseId is not positive, when the status is 2004, or when the load fails.
     * bindSolutionView then disables both solution links.
     */
    public ExerciseReport exerciseReport;

    /**
     * Share dialog for the result. Its route fields are injected in onCreate from the arguments
     * that share() builds by copying the activity's extras, so they carry the same course, pkType,
     * exerciseId and sheetId as the activity.
     */
    public static class PKResultShareFragment extends VallenixShareFragment {
        @PathVariable
        public String course;
        @RequestParam
        public int pkType;
        @RequestParam
        public int exerciseId;
        @RequestParam
        public int sheetId;

        @Override
        public ShareTarget.ShareInfoProvider getShareTarget(int target) {
            final ShareInfo info = (ShareInfo) getArguments().getSerializable(ShareInfo.class.getName());
            // The QR display flag is turned off only for target 5; every other target shows it.
            info.setImageUrl(ShareUtils.withShowQr(info.getImageUrl(), target != 5));

            // For target 5 with a native URL, the share info is loaded asynchronously. A request
            // body tagged 3 carries exerciseId and sheetId, the token is appended to the native
            // URL, and QR display is forced off again.
            if (target == 5 && !TextUtils.isEmpty(info.getNativeUrl())) {
                return new AsyncShareInfoProvider() {
                    @Override
                    public ShareInfo loadShareInfo() throws Exception {
                        ShareUtils.RequestBody body = new ShareUtils.RequestBody(3)
                                .add("exerciseId", exerciseId)
                                .add("sheetId", sheetId);
                        ShareUtils.appendTokenToNativeUrl(course, info, body);
                        info.setImageUrl(ShareUtils.withShowQr(info.getImageUrl(), false));
                        return info;
                    }
                };
            }
            return super.getShareTarget(target);
        }

        @Override
        public ShareTarget.ShareTargetItem createShareCallback(int target) {
            // Wraps the default callback so the chosen channel name is logged. pkType 1 goes to
            // the random-PK event; any other value, including 0 and 2, goes to the position-PK
            // event. An extra event is logged when the host activity's class is exactly
            // QuestResultActivity.
            return new DelegatingShareCallback(super.createShareCallback(target)) {
                @Override
                public void onStart(int index, String channel) {
                    super.onStart(index, channel);
                    HashMap<String, String> param = new HashMap<>();
                    if (pkType == 1) {
                        param.put("随机pk分享渠道", ShareHelper.shareChannelNames.get(index));
                        StatisticsLogger.getInstance().onEventWithParams(getActivity(), "10010811", param);
                    } else {
                        param.put("职位pk分享渠道", ShareHelper.shareChannelNames.get(index));
                        StatisticsLogger.getInstance().onEventWithParams(getActivity(), "10010812", param);
                    }

                    if (getActivity() != null && TextUtils.equals(getActivity().getClass().getName(), QuestResultActivity.class.getName())) {
                        StatisticsLogger.trackWithId(10013222L, "qudao", ShareHelper.shareChannelNames.get(index));
                    }
                }
            };
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields must be injected here, before getShareTarget or the share callbacks read
            // course, pkType, exerciseId or sheetId.
            Router.getInstance().inject(getArguments(), this);
        }
    }

    /**
     * Only pkType 1 and 2 are logged; any other pkType, such as 0, records no click. The exposure
     * and wait-time helpers below follow the same rule.
     */
    public final void trackResultClick(String click) {
        if (pkType == 1) {
            trackEvent("10010809", "随机pk结果页点击", click);
        } else if (pkType == 2) {
            trackEvent("10010810", "职位pk结果页点击", click);
        }
    }

    public final void trackResultExposure(String exposure) {
        if (pkType == 1) {
            trackEvent("10010807", "随机pk结果页展示", exposure);
        } else if (pkType == 2) {
            trackEvent("10010808", "职位pk结果页展示", exposure);
        }
    }

    public final void trackEvent(String event, String key, String value) {
        // A blank value logs the bare event. Otherwise the value is sent as a single key/value
        // parameter under the given key.
        if (StringUtils2.isBlank(value)) {
            StatisticsLogger.getInstance().onEvent(this, event);
        } else {
            final HashMap<String, String> data = new HashMap<>();
            data.put(key, value);
            StatisticsLogger.getInstance().onEventWithParams(this, event, data);
        }
    }

    public final void trackWaitTimeExposure(String waitTime) {
        if (pkType == 1) {
            trackEvent("10010813", "随机pk提交后预计等待时间", waitTime);
        } else if (pkType == 2) {
            trackEvent("10010814", "职位pk提交后预计等待时间", waitTime);
        }
    }

    /**
     * 若{@link #from}为21，则底部按钮改为错题解析和全部解析
     */
    public final void bindSolutionButtons() {
        // Called last in showResultPage, so when from is 21 its texts and listeners replace those
        // set earlier on actionBtn and startPKBtn.
        if (from != 21) {
            return;
        }
        titleBar.getRightImgageView().setVisibility(View.INVISIBLE);
        solutionBar.setVisibility(View.INVISIBLE);

        actionBtn.setText(R.string.pk_report_btn_solution_wrong);
        actionBtn.setOnClickListener(v -> {
            // Opens the wrong-answer solution only when a report exists and has a wrong question;
            // otherwise it falls back to all solutions. callOnClick runs whatever listener
            // bindSolutionView set on those views.
            if (exerciseReport != null && exerciseReport.hasWrongQuestion()) {
                solutionWrongView.callOnClick();
            } else {
                solutionAllView.callOnClick();
            }
            StatisticsLogger.trackWithId(10010817L, "type", "错题解析");
        });

        startPKBtn.setText(R.string.pk_report_btn_solution_all);
        startPKBtn.setOnClickListener(v -> {
            solutionAllView.callOnClick();
            StatisticsLogger.trackWithId(10010817L, "type", "全部解析");
        });
    }

    public final boolean hasValidParams() {
        final int pkId = this.pkId;
        final int sheetId = this.sheetId;
        final int from = this.from;

        // exerciseId and token are not checked here. A non-positive exerciseId only skips loading
        // the exercise report.
        return pkId > 0 && sheetId > 0 && from > 0;
    }


    /**
     * 构建结果Url，用于跳转。
     */
    public String buildResultUrl(String course, int pkId, int pkType, int exerciseId, int sheetId) {
        // For example, course "abc", pkId 5, pkType 1, exerciseId 9 and sheetId 3 give
        // "/abc/pk/result?pkId=5&pkType=1&exerciseId=9&sheetId=3&from=21". The fixed from=21 makes
        // a reopened page use the solution-button layout from bindSolutionButtons, and no token is
        // included.
        StringBuilder result = new StringBuilder(String.format("/%s/pk/result", course));
        result = result.append("?pkId=").append(pkId)
                .append("&pkType=").append(pkType)
                .append("&exerciseId=").append(exerciseId)
                .append("&sheetId=").append(sheetId)
                .append("&from=").append(21);
        return result.toString();
    }


    public final void share() {
        trackResultClick("分享");

        ShareInfo info = new ShareInfo();
        info.setJumpText("查看PK战绩");
        // The class names are compared exactly, so 405 is used only when the runtime class is
        // QuestResultActivity; any other class gets 402.
        if (TextUtils.equals(this.getClass().getName(), QuestResultActivity.class.getName())) {
            info.setFrom(405);
        } else {
            info.setFrom(402);
        }
        info.setNativeUrl(buildResultUrl(course, pkId, pkType, exerciseId, sheetId));
        // result must already be loaded. share is reachable only from listeners that
        // showResultPage sets after a successful load.
        info.setImageUrl(result.getShareUrl());

        // The intent extras are copied so that the share fragment's injection finds course,
        // pkType, exerciseId and sheetId next to the ShareInfo.
        Bundle bundle = new Bundle(getIntent().getExtras());
        bundle.putSerializable(ShareInfo.class.getName(), info);
        presenter.showDialogWithArgs(PKResultShareFragment.class, bundle);
    }

    /**
     * 取最后一个岗位名，若其为纯数字则取倒数第二个
     */
    public final String getPkPositionName() {
        // With no position or an empty meta list, the result is an empty string, which the rank
        // sentences then embed as is.
        if (result.getPkPosition() == null || CollectionUtils.isEmpty(result.getPkPosition().getMetas())) {
            return "";
        }
        int metaSize = result.getPkPosition().getMetas().size();
        // A single meta is returned without the digit check, because reading metaSize - 2 would
        // index -1.
        if (metaSize == 1) {
            return result.getPkPosition().getMetas().get(metaSize - 1).getPositionName();
        } else {
            // "[0-9]*" also matches an empty string, so an empty last name falls back to the
            // second-to-last as well. For example, names ["A", "B", "123"] give "B", and ["A",
            // "B"] give "B".
            Pattern pattern = Pattern.compile("[0-9]*");
            List<JamEnrollPositionMeta> metas = result.getPkPosition().getMetas();
            JamEnrollPositionMeta meta = metas.get(metas.size() - 1);
            Matcher matcher = pattern.matcher(meta.getPositionName());
            if (matcher.matches()) {
                return result.getPkPosition().getMetas().get(metaSize - 2).getPositionName();
            } else {
                return result.getPkPosition().getMetas().get(metaSize - 1).getPositionName();
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.pk_activity_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Invalid parameters show a toast and finish before any network call is made.
        if (!hasValidParams()) {
            ToastUtils.show(R.string.illegal_call);
            finish();
            return;
        }
        loadResult();
    }

    public void showResultPage(PKResult result) {
        emptyContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        pkInfoView.setVisibility(View.VISIBLE);

        // pkType 0 and 2 get a rank sentence built from the position name and new rank; any other
        // pkType gets a fixed string. 2002 is a win: my win sign is shown and the star animation
        // plays.
        if (result.getStatus() == 2002) {
            myPKWinSignView.setVisibility(View.VISIBLE);
            rivalPKWinSignView.setVisibility(View.GONE);
            playWinAnimation();
            if (pkType != 2 && pkType != 0) {
                pkInfoView.setText(getString(R.string.pk_victory_praise));
            } else {
                pkInfoView.setText(String.format("击败对手，在%s排名中升至%d名！", getPkPositionName(), result.getMyNewRank()));
            }
            SoundPlayer.play(this, R.raw.pk_win);
        } else if (result.getStatus() == 2003 || result.getStatus() == 2004) {
            myPKWinSignView.setVisibility(View.GONE);
            rivalPKWinSignView.setVisibility(View.VISIBLE);
            if (pkType != 2 && pkType != 0) {
                pkInfoView.setText(getString(result.getStatus() == 2003 ? R.string.pk_defeat_encourage : R.string.pk_give_up_tip));
            } else {
                pkInfoView.setText(String.format("惜败，在%s排名中降至%d名！", getPkPositionName(), result.getMyNewRank()));
            }
            SoundPlayer.play(this, R.raw.pk_fail);
        } else if (result.getStatus() == 2005) {
            playWinAnimation();
            if (pkType != 2 && pkType != 0) {
                pkInfoView.setText(getString(R.string.pk_result_deuce));
            } else {
                pkInfoView.setText(String.format("激战之后，在%s排名中保持在%d名！", getPkPositionName(), result.getMyNewRank()));
            }
            SoundPlayer.play(this, R.raw.pk_deuce);
        } else if (result.getStatus() == 2001) {
            pkInfoView.setVisibility(View.INVISIBLE);
        }
        pkResultView.setImageResource(getStatusIcon(result.getStatus()));

        bindResultViews();
        // While pending there is no share action and no solution bar. The action button opens all
        // solutions instead.
        if (result.getStatus() == 2001) {
            titleBar.getRightImgageView().setVisibility(View.GONE);

            actionBtn.setText("先看一下题目解析");
            actionBtn.setOnClickListener(v -> {
                trackResultClick("全部解析");
                openSolution(exerciseId, 0, false, from, token);
            });

            solutionBar.setVisibility(View.GONE);
        } else {
            titleBar.getRightImgageView().setVisibility(View.VISIBLE);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    share();
                }
            });

            actionBtn.setText("记录到圈子");
            actionBtn.setOnClickListener(v -> {
                StatisticsLogger.trackWithId(10010815L);
                share();
            });

            solutionBar.setVisibility(View.VISIBLE);
            bindSolutionView();
        }

        startPKBtn.setOnClickListener(v -> {
            trackResultClick("再来一局");
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path(String.format("/%s/pk/match", course));
            // A pkType of 0 is sent as 2 when starting a new match. The socket listener is removed
            // before finishing so this page gets no more messages.
            builder.addParam("pkType", pkType == 0 ? 2 : pkType);
            router.open(getSelf(), builder.build());
            PkSocketManager.getInstance().removeListener(pkListener);
            finish();
        });
        // Must stay last so that the from == 21 layout overrides the buttons configured above.
        bindSolutionButtons();
    }

    public final void showEmpty() {
        scrollView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    public final void bindResultViews() {
        // Skips binding when the load result arrives after the activity has started finishing or
        // has been destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        Glide.with(getApplicationContext())
                .load(result.getMyHeadUrl())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(myAvatarView);
        myNameView.setText(result.getMyNick());
        myScoreView.setValue(result.getMyScore(), true);

        Glide.with(getApplicationContext())
                .load(result.getRivalHeadUrl())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(rivalAvatarView);
        // An empty rival nickname is replaced by a placeholder from JamPositionHelper.
        rivalNameView.setText(TextUtils.isEmpty(result.getRivalNick()) ? JamPositionHelper.randomMaskedPhone() : result.getRivalNick());

        // Pending status hides the answer counts and times and shows dashes for the rival score.
        // It displays the formatted wait time, which is also logged through trackWaitTimeExposure.
        if (result.getStatus() == 2001) {
            myRightCountView.setVisibility(View.GONE);
            myAnswerTimeView.setVisibility(View.GONE);
            rivalScoreView.setText("— —");
            rivalRightCountView.setVisibility(View.GONE);
            rivalAnswerTimeView.setVisibility(View.GONE);

            predictWaitTimeView.setVisibility(View.VISIBLE);
            String time = DateUtils.formatMediaDuration(result.getWaitTime());
            trackWaitTimeExposure(time);
            predictWaitTimeView.setText(String.format("预计等待时间%s", time));
            waitResultTipView.setVisibility(View.VISIBLE);
        } else {
            //我方
            myRightCountView.setVisibility(View.VISIBLE);
            myRightCountView.setText(String.format("答对题数：%s", result.getMyCorrectCount()));
            myAnswerTimeView.setVisibility(View.VISIBLE);
            myAnswerTimeView.setText(String.format("答题时间：%s", DateUtils.formatMediaDuration(result.getMyUseTime())));
            //对方
            rivalScoreView.setValue(result.getRivalScore(), true);
            rivalRightCountView.setVisibility(View.VISIBLE);
            rivalRightCountView.setText(String.format("答对题数：%s", result.getRivalCorrectCount()));
            rivalAnswerTimeView.setVisibility(View.VISIBLE);
            rivalAnswerTimeView.setText(String.format("答题时间：%s", DateUtils.formatMediaDuration(result.getRivalUseTime())));

            predictWaitTimeView.setVisibility(View.GONE);
            waitResultTipView.setVisibility(View.GONE);
        }
        // pkType 0 hides both scores, whatever the status.
        myScoreView.setVisibility(pkType != 0 ? View.VISIBLE : View.GONE);
        rivalScoreView.setVisibility(pkType != 0 ? View.VISIBLE : View.GONE);
    }

    public final void bindSolutionView() {
        // Without a report, both links are disabled and greyed out and get no listeners, so the
        // callOnClick calls in bindSolutionButtons reach no handler.
        if (exerciseReport == null) {
            solutionWrongView.setEnabled(false);
            solutionWrongView.setTextColor(getResources().getColor(R.color.text_white_dark));
            solutionAllView.setEnabled(false);
            solutionAllView.setTextColor(getResources().getColor(R.color.text_white_dark));
        } else {
            // The wrong-answer link is enabled only if the report has a wrong question. The
            // all-solutions link keeps its current enabled state.
            solutionWrongView.setEnabled(exerciseReport.hasWrongQuestion());
            solutionWrongView.setOnClickListener(v -> {
                trackResultClick("错题解析");
                openSolution(exerciseId, 0, true, from, token);
            });

            solutionAllView.setOnClickListener(v -> {
                trackResultClick("全部解析");
                openSolution(exerciseId, 0, false, from, token);
            });
        }
    }

    /**
     * 胜利或平局时播放星星动画
     */
    public final void playWinAnimation() {
        // Decodes the star asset asynchronously and starts it on the animation view when done.
        // Decode errors are ignored, so the page simply shows no animation. Used for status 2002
        // and 2005.
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets("pk_result_star.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                pkResultAnimView.setImageDrawable(drawable);
                pkResultAnimView.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * 根据结果状态获取图标，未知状态使用等待图标
     */
    public int getStatusIcon(int status) {
        // Unknown status codes, including 2004, fall back to the wait icon.
        Integer statusIcon = statusIcons.get(status);
        return statusIcon == null ? R.drawable.pk_result_icon_wait : statusIcon;
    }

    /**
     * 加载PK结果及练习报告
     */
    public final void loadResult() {
        presenter.showDialog(LoadingDataDialog.class);
        // Runs as one blocking job off the main thread. The exercise report is fetched only when
        // exerciseId > 0 and the status is not 2004, and blockingFirst holds this job until the
        // report's first item arrives. Any exception thrown here reaches onError.
        BlockingApiClient.create(() -> {
            result = new PkResultRequest(course, sheetId, token).execute(getSelf());
            if (exerciseId > 0 && result.getStatus() != 2004) {
                exerciseReport = CommentServiceProvider.getCommentService()
                        .getExerciseReport(course, exerciseId, token)
                        .blockingFirst();
            }
            return result != null;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        super.onNext(data);
                        // false means no result came back and the empty state is shown. Otherwise
                        // showResult branches on the status.
                        if (!data) {
                            showEmpty();
                        } else {
                            showResult();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog is dismissed in onComplete, after onNext has already
                        // rendered the page.
                        presenter.dismissDialog(LoadingDataDialog.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure in the request chain ends in the empty state.
                        showEmpty();
                    }
                });
    }

    /**
     * 状态为1008时重新加载结果.
     */
    public final void onPkInfo(PkInfo pkInfo) {
        // Messages for another PK are ignored. Status 1008 stops listening before reloading, so
        // the reload cannot register a second listener; any other status shows the empty state.
        if (pkInfo.pkId != pkId) {
            return;
        }
        if (pkInfo.status != 1008) {
            showEmpty();
        } else {
            pkManager.removeListener(pkListener);
            loadResult();
        }
    }


    public final void showResult() {
        // Only 2001 starts socket listening. 2002 to 2005 render a settled result, and any other
        // code shows the empty state with a "not shown" exposure.
        switch (result.getStatus()) {
            case 2001:
                trackResultExposure("未展示结果");
                showResultPage(result);
                startListening();
                break;
            case 2002:
            case 2003:
            case 2004:
            case 2005:
                trackResultExposure("展示结果");
                showResultPage(result);
                break;
            default:
                trackResultExposure("未展示结果");
                //其他状态
                showEmpty();
                break;
        }
    }

    /**
     * 开启等待的监听，其实只是等待他接收结果
     */
    public final void startListening() {
        pkManager = PkSocketManager.getInstance();
        // Only type 204 messages are handled. They are cast to PkInfo and passed to onPkInfo on
        // the main thread, because socket callbacks may arrive on another thread.
        pkListener = new PkSocketManager.Listener() {
            @Override
            public void onMessage(int type, PkRspInfo info) {
                if (type == 204) {
                    runOnUiThread(() -> onPkInfo((PkInfo) info));
                }
            }

            // A closed socket is reconnected straight away, which keeps the page waiting for the
            // result.
            @Override
            public void onClosed(int code, String reason) {
                //自动重连
                pkManager.connect();
            }

            @Override
            public void onClosing(int code, String reason) {
            }

            @Override
            public void onFailure(Throwable t, @Nullable Response response) {
                // A socket failure switches the page to the empty state on the main thread.
                runOnUiThread(() -> showEmpty());
            }

            @Override
            public void onOpen() {
            }
        };
        pkManager.addListener(pkListener);
        pkManager.connect();
    }

    /**
     * For example, course "abc" and exerciseId 9 open "/abc/exercise/9/solution", with onlyError,
     * index, token and from as parameters. Every caller here passes index 0.
     */
    public void openSolution(int exerciseId, int index, boolean onlyError, int from, String token) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path(String.format("/%s/exercise/%s/solution", course, exerciseId));
        builder.addParam("onlyError", onlyError);
        builder.addParam("index", index);
        builder.addParam("token", token);
        builder.addParam("from", from);
        RouteRequest request = builder.build();

        Router.getInstance().open(this, request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this page from the shared socket manager so it gets no callbacks after
        // destruction.
        PkSocketManager.getInstance().removeListener(pkListener);
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        // A color of 0 is fully transparent, so together with the translucent flag the content
        // shows behind the status bar.
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
    }
}
