/*
 * Shows a user's question lists on three tabs, each backed by an activity-scoped paged view model:
 * asked, answered and watched. onActivityCreated reads the user id and replier flag, creates the
 * view models, then builds the tabs. Checking the default tab triggers switchTab, which binds a
 * new QuestionAdapter for that model through listHelper and refreshes it. Each adapter's like
 * handler calls likeQuestion with its tab's topic string, which sends the like and updates the
 * question when the result arrives. currentTab keeps the last switched tab for the empty-state
 * hint.
 */
package com.vallenix.android.moment.post.homepage.question;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AnswerListViewModel;
import unnamed.ArrayListAdapter;
import unnamed.AskViewModel;
import unnamed.CommentPageConfig;
import unnamed.DensityUtils2;
import unnamed.EmptyStateHelper;
import unnamed.LikeHelper;
import unnamed.PagedViewModel;
import unnamed.PullRefreshable;
import unnamed.QuestionAdapter;
import unnamed.UserManager;
import unnamed.FocusUserListRequest;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProviders;

public class UserQuestionsFragment extends FbFragment implements PullRefreshable {

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.switcher)
    public RadioGroup switcher;

    public RadioButton questionsTab;
    public RadioButton repliesTab;
    public RadioButton watchTab;
    /**
     * Set from the is.replier argument; decides the tab order and which tab opens first.
     */
    public boolean isReplier;
    /**
     * Index given to the last switchTab call: 0 for the ask model, 1 for answers, 2 for watched;
     * the empty-state helper reads it.
     */
    public int currentTab;

    public AskViewModel askViewModel;
    public AnswerListViewModel answerViewModel;
    public FocusUserListRequest watchViewModel;

    /**
     * switchTab rebinds this to a new view model and adapter on every tab change.
     */
    public ArrayListAdapter listHelper = new ArrayListAdapter();
    public LikeHelper likeViewModel = new LikeHelper();
    public QuestionAdapter questionAdapter;

    @Override
    public void setRefreshEnabled(boolean enabled) {
        ptrFrameLayout.setEnabled(enabled);
    }

    /**
     * Topic strings, one per tab, that createAdapter passes on to likeQuestion.
     */
    public final String watchTopic() {
        return "vallenix.feeds.personal.qa.watch";
    }
    public final String answerTopic() {
        return "vallenix.feeds.personal.qa.answer";
    }
    public final String askTopic() {
        return "vallenix.feeds.personal.qa.ask";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Bundle.getLong returns 0 when user.id is absent.
        long userId = bundle.getLong("user.id");
        isReplier = getArguments().getBoolean("is.replier", false);
        boolean isMe = userId == UserManager.getInstance().getUserIdOrZero();
        // The view models must exist before setupTabs, because checking the first tab calls
        // switchTab, which uses them.
        initViewModels(userId);

        setupTabs(isMe, isReplier);
        listHelper.setStateHelper(createPtrHelper(rootContainer));
    }

    public final void setupTabs(boolean isMe, boolean isReplier) {
        // Zero width with weight 1 gives the three tabs equal shares of a horizontal group; the
        // one params object is reused for all three.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        // All three buttons are created before any is checked, since every listener recolours all
        // three and would meet a null field otherwise.
        questionsTab = createTabButton();
        questionsTab.setText("我的疑问");
        // Runs on both check and uncheck; only the newly checked tab switches lists and recolours,
        // while both calls record the click.
        questionsTab.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                switchTab(0);
                questionsTab.setTextColor(getResources().getColor(R.color.fb_black));
                repliesTab.setTextColor(getResources().getColor(R.color.new_text_gray));
                watchTab.setTextColor(getResources().getColor(R.color.new_text_gray));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        repliesTab = createTabButton();
        repliesTab.setText("我的回复");
        repliesTab.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                switchTab(1);
                questionsTab.setTextColor(getResources().getColor(R.color.new_text_gray));
                repliesTab.setTextColor(getResources().getColor(R.color.fb_black));
                watchTab.setTextColor(getResources().getColor(R.color.new_text_gray));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        watchTab = createTabButton();
        watchTab.setText("我的围观");
        watchTab.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                switchTab(2);
                questionsTab.setTextColor(getResources().getColor(R.color.new_text_gray));
                repliesTab.setTextColor(getResources().getColor(R.color.new_text_gray));
                watchTab.setTextColor(getResources().getColor(R.color.fb_black));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Repliers start on the replies tab and others on the watched tab. setChecked runs after
        // the buttons are added, so the group tracks the checked one and its listener fires
        // switchTab.
        if (isReplier) {
            switcher.addView(repliesTab, 0, layoutParams);
            switcher.addView(watchTab, 1, layoutParams);
            switcher.addView(questionsTab, 2, layoutParams);
            repliesTab.setChecked(true);
        } else {
            switcher.addView(watchTab, 0, layoutParams);
            switcher.addView(questionsTab, 1, layoutParams);
            switcher.addView(repliesTab, 2, layoutParams);
            watchTab.setChecked(true);
        }
    }

    public final void initViewModels(long userId) {
        // Each view model is scoped to the activity, so other fragments of that activity share it
        // and it outlives this fragment. The factory, and the userId it carries, is used only when
        // no instance of that class exists there yet.
        askViewModel = ViewModelProviders.of(getActivity(), new AskViewModel.Factory(userId)).get(AskViewModel.class);
        answerViewModel = ViewModelProviders.of(getActivity(), new AnswerListViewModel.Factory(userId)).get(AnswerListViewModel.class);
        watchViewModel = ViewModelProviders.of(getActivity(), new FocusUserListRequest.FocusUserListRequestFactory(userId)).get(FocusUserListRequest.class);
    }

    public final void switchTab(int currentTab) {
        // Each switch builds a new adapter, rebinds, and then reloads the model; an index outside
        // 0 to 2 binds nothing but is still stored.
        switch (currentTab) {
            case 0:
                listHelper.bind(this, askViewModel, createAdapter(askViewModel, askTopic()), false);
                askViewModel.refresh();
                break;
            case 1:
                listHelper.bind(this, answerViewModel, createAdapter(answerViewModel, answerTopic()), false);
                answerViewModel.refresh();
                break;
            case 2:
                listHelper.bind(this, watchViewModel, createAdapter(watchViewModel, watchTopic()), false);
                watchViewModel.refresh();
                break;
            default:
                break;
        }

        this.currentTab = currentTab;
    }

    public final void likeQuestion(Question question, String topic) {
        // Removes this fragment's observers from the state returned for false before observing the
        // state returned for true.
        likeViewModel.getLikeState(false).removeObservers(this);

        likeViewModel.getLikeState(true).observe(UserQuestionsFragment.this, q -> {
            // Code 2 shows a failure toast worded by the current like state. Code 1 flips isLiked
            // and moves likeNum one step in the new direction, so 10 unliked becomes 11 liked.
            // Both codes then remove the observers again, and other codes change nothing.
            switch (q.getCode()) {
                case 2:
                    ToastUtils.show(question.getIsLiked() ? "取消点赞失败" : "点赞失败");
                    likeViewModel.getLikeState(false).removeObservers(UserQuestionsFragment.this);
                    break;
                case 1:
                    question.setIsLiked(!question.getIsLiked());
                    question.setLikeNum(question.getLikeNum() + (question.getIsLiked() ? 1 : -1));
                    likeViewModel.getLikeState(false).removeObservers(UserQuestionsFragment.this);
                default:
                    break;
            }
        });

        // -1 is sent as the request id when the question has no extend info.
        long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
        // The isLiked value from before the result arrives is sent, so the request follows the
        // question's state at the time of the tap.
        likeViewModel.like(
                question.getIsLiked(),
                question.getId(),
                5,
                reqId,
                topic
        );
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.moment_user_question_fragment);
    }

    /**
     * Each call also replaces questionAdapter. The adapter gets viewModel::loadMore for paging and
     * a config whose like handler calls likeQuestion with this tab's topic and returns true.
     */
    public final QuestionAdapter createAdapter(PagedViewModel viewModel, String topic) {
        CommentPageConfig.CommentPageConfigBuilder builder = new CommentPageConfig.CommentPageConfigBuilder();
        builder.setOnLike((question) -> {
            likeQuestion(question, topic);
            return true;
        });
        CommentPageConfig commentPageConfig = builder.build(this);
        questionAdapter = new QuestionAdapter(viewModel::loadMore, commentPageConfig);

        return questionAdapter;
    }

    @NonNull
    public final EmptyStateHelper createPtrHelper(final View rootView) {
        return new EmptyStateHelper(rootView.findViewById(R.id.pull_refresh_container),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.hint)
        ) {
            @Override
            public void showEmpty(View container) {
                super.showEmpty(container);
                String hint;
                switch (currentTab) {
                    case 0:
                        hint = "还没有提出任何问题";
                        break;
                    case  1:
                        hint = "还没有回答任何问题";
                        break;
                    case 2:
                        hint = "还没有围观任何问题";
                        break;
                    default:
                        hint = "没有内容";
                }
                setStateView(container, hint, R.drawable.list_empty);
            }
        };
    }

    /**
     * setButtonDrawable(null) removes the radio mark so only the text shows. Text size 15 is in
     * sp, and the 14 dp padding is converted to pixels. The moment_switcher colour is only the
     * starting colour, since the check listeners later set explicit colours.
     */
    public final RadioButton createTabButton() {
        RadioButton button = new RadioButton(getContext());
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.moment_switcher));
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        button.setTextSize(15);
        button.setBackgroundResource(R.color.transparent);
        int padding = DensityUtils2.dp2px(14.0F);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

}
