/*
 * Shows the quest leaderboard for the course in the route as two swipeable pages. Each
 * RankFragment page fetches a QuestRank of its type from the comment service, showing a loading
 * dialog meanwhile. It then posts the result into a MutableLiveData that it observes itself. When
 * the value arrives, accept fills the current user's summary row and installs a RankAdapter, whose
 * holders draw each user with badges for ranks 1 to 3. Tapping an avatar opens that user's moment
 * home page.
 */
package com.vallenix.android.module.pk.quest.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.quest.home.QuestState;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.Callback2;
import unnamed.CommentServiceProvider;
import androidx.lifecycle.MutableLiveData;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ViewHelper2;
import unnamed.QuestTimeUtils;
import androidx.fragment.app.FragmentPagerAdapter;

@Route(value = {"/{course}/quest/rank"})
public class QuestRankActivity extends BaseActivity {

    // Maps the QuestRank's user list to rows. It keeps the whole rank so each holder learns the
    // rank type, which decides whether bonus or score is shown. A null user list counts as zero
    // rows, so binding is never reached in that case.
    public static class RankAdapter extends RecyclerView.Adapter<RankViewHolder> {
        public final QuestRank rank;
        public final ResultFunction<QuestState.QuestUser, Boolean> clickListener;

        public RankAdapter(QuestRank rank, ResultFunction<QuestState.QuestUser, Boolean> clickListener) {
            this.rank = rank;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            return rank.getQuestUserVOList() != null ? rank.getQuestUserVOList().size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
            holder.bind(rank.getQuestUserVOList().get(position), clickListener);
        }

        @NonNull
        @Override
        public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every holder receives the rank's type instead of RecyclerView's viewType, since
            // there is only one row layout.
            return new RankViewHolder(parent, rank.getType());
        }
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the QuestRank type (1 for today, 0 for all), not a RecyclerView view type.
         */
        public final int viewType;

        public RankViewHolder(ViewGroup parent, int viewType) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_rank_item, parent, false));
            this.viewType = viewType;
        }

        public void bind(QuestState.QuestUser user, ResultFunction<QuestState.QuestUser, Boolean> clickListener) {
            // showBonus is 0 for today's list and 1 for any other type. Type 0, for example, gives
            // 1: the row shows the bonus with the unit 元 in the first fixed colour. Type 1 shows
            // the score with 分 in the second colour.
            int showBonus = viewType == QuestRank.TYPE_TODAY ? 0 : 1;
            int spanColor = showBonus != 0 ? -30976 : -42662;

            ViewHelper2 helper = new ViewHelper2(itemView);

            // One listener is shared by the avatar, the badge avatar, the wing and the crown, so
            // tapping any of them opens the same user.
            View.OnClickListener onClickListener = v -> {
                clickListener.apply(user);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            helper.setText(R.id.name, user.getUserName());
            helper.loadImage(R.id.avatar, user.getIcon(), R.drawable.user_avatar_default);

            helper.setOnClickListener(R.id.avatar, onClickListener);
            helper.setOnClickListener(R.id.avatar_image, onClickListener);
            helper.setOnClickListener(R.id.wing, onClickListener);
            helper.setOnClickListener(R.id.crown, onClickListener);

            helper.setText(R.id.rank, String.valueOf(user.getRank()));
            SpanUtils spanUtils = new SpanUtils();
            // The number is bold and coloured. The unit suffix is drawn at 0.625 of the text size
            // in the same colour.
            spanUtils.append(QuestTimeUtils.formatDecimal(showBonus != 0 ? user.getBonus() : user.getScore()))
                    .setBold()
                    .setForegroundColor(spanColor)
                    .append(showBonus != 0 ? " 元" : " 分")
                    .setFontProportion(0.625f)
                    .setForegroundColor(spanColor);
            helper.setText(R.id.bonus, spanUtils.create());

            // The top three get image badges instead of a plain rank number
            if  (user.getRank() > 0 && user.getRank() < 4) {
                helper.setVisibility(R.id.rank_group, View.INVISIBLE);
                helper.setVisibility(R.id.rank_image_group, View.VISIBLE);

                helper.loadImage(R.id.avatar_image, user.getIcon(), R.drawable.user_avatar_default);
                // Each nested ternary maps ranks 1 and 2 to their own drawables; the only other
                // value that reaches here, 3, gets the third.
                helper.setImageResource(R.id.rank_image, user.getRank() == 1 ? R.drawable.quest_rank_1 : user.getRank() == 2 ? R.drawable.quest_rank_2 : R.drawable.quest_rank_3);
                helper.setImageResource(R.id.crown, user.getRank() == 1 ? R.drawable.quest_crown_1 : user.getRank() == 2 ? R.drawable.quest_crown_2 : R.drawable.quest_crown_3);
                helper.setImageResource(R.id.wing, user.getRank() == 1 ? R.drawable.quest_wing_1 : user.getRank() == 2 ? R.drawable.quest_wing_2 : R.drawable.quest_wing_3);

            } else {
                // Holders are recycled, so this branch must reset both groups; otherwise a row
                // reused from a top-three user would keep its badges.
                helper.setVisibility(R.id.rank_image_group, View.INVISIBLE);
                helper.setVisibility(R.id.rank_group, View.VISIBLE);

                helper.setText(R.id.rank, String.valueOf(user.getRank()));
                helper.loadImage(R.id.avatar, user.getIcon(), R.drawable.user_avatar_default);
            }
        }
    }

    // One leaderboard page. The course and rank type come from the arguments set by newInstance.
    // The fragment observes its own rankLoader so that the network result reaches accept on the
    // main thread.
    public static class RankFragment extends FbFragment implements Callback2<QuestRank> {
        public MutableLiveData<QuestRank> rankLoader = new MutableLiveData<>();

        public ViewHelper2 binder;

        /**
         * loadRank reads these back under the same keys, "key.course" and "type", so the keys must
         * match.
         */
        public static RankFragment newInstance(String course, int type) {
            Bundle arguments = new Bundle();
            arguments.putString("key.course", course);
            arguments.putInt("type", type);
            RankFragment fragment = new RankFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // binder is assigned in createView, so this depends on createView having run before
            // onActivityCreated.
            RecyclerView recyclerView = binder.getView(R.id.recycler_view);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            // The fragment is the lifecycle owner, so updates stop once it is destroyed. loadRank
            // then starts the request whose result arrives through rankLoader.
            rankLoader.observe(this, this);
            loadRank(rankLoader);
        }

        @Override
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = layoutInflater.inflate(R.layout.quest_rank_view, viewGroup, false);
            binder = new ViewHelper2(view);
            return view;
        }

        /**
         * The dialog appears before the request. onData dismisses it only while an FbActivity is
         * still attached. An API error finishes the host activity, which closes both pages.
         */
        public final void loadRank(MutableLiveData<QuestRank> mutableLiveData) {
            getFbActivity().getDialogManager().showDialog(getActivity(), null);
            CommentServiceProvider.getCommentService().getQuestRank(getArguments().getString("key.course"), getArguments().getInt("type"))
                    .subscribe(new ApiObserver<QuestRank>() {
                        @Override
                        public void onApiException(ApiException e) {
                            super.onApiException(e);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onData(QuestRank rank) {
                            if (getFbActivity() != null) {
                                getFbActivity().getDialogManager().dismissDialog();
                            }
                            // postValue hands the rank to the main thread, where the observer
                            // registered in onActivityCreated calls accept.
                            mutableLiveData.postValue(rank);
                        }
                    });
        }

        @Override
        public void accept(QuestRank rank) {
            QuestState.QuestUser myQuest = rank.getMyQuestSt();
            // A rank of 0 or below means unranked. Rank 0, for example, hides my_rank and shows
            // rank_state, while rank 5 shows "5".
            boolean showScore = myQuest.getRank() <= 0;
            // Matches the rows: today's type shows the score in 分, and any other type shows the
            // bonus in 元.
            boolean showBonus = rank.getType() != QuestRank.TYPE_TODAY;

            binder.setText(R.id.my_name, myQuest.getUserName());
            binder.setVisibility(R.id.my_rank, !showScore ? View.VISIBLE : View.GONE);
            binder.setVisibility(R.id.rank_state, showScore ? View.VISIBLE : View.GONE);

            binder.loadImage(R.id.my_avatar, myQuest.getIcon(), R.drawable.user_avatar_default);
            binder.setOnClickListener(R.id.my_avatar, v -> {
                Router.getInstance().open(this, "/moment/home/" + myQuest.getUserId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binder.setText(R.id.my_rank, String.valueOf(myQuest.getRank()));
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(QuestTimeUtils.formatDecimal(showBonus ? myQuest.getBonus() : myQuest.getScore()))
                    .setBold()
                    .append(showBonus ? " 元" : " 分")
                    .setFontProportion(0.625f);
            binder.setText(R.id.my_bonus, spanUtils.create());

            RecyclerView recyclerView = binder.getView(R.id.recycler_view);
            // A row tap logs an event and returns Router.open's result, the Boolean that
            // ResultFunction expects.
            recyclerView.setAdapter(new RankAdapter(rank, user -> {
                StatisticsLogger.trackWithId(10013217L);
                return Router.getInstance().open(this, "/moment/home/" + user.getUserId());
            }));

            // A null or empty user list hides the list and shows the hint; the two visibilities
            // are always opposite.
            binder.setVisibility(R.id.recycler_view, CollectionUtils2.isNotEmpty(rank.getQuestUserVOList()) ? View.VISIBLE : View.GONE);
            binder.setVisibility(R.id.hint, CollectionUtils2.isNotEmpty(rank.getQuestUserVOList()) ? View.GONE : View.VISIBLE);
        }
    }

    @PathVariable
    public String course;

    // Static accessor that lets the anonymous pager adapter read the course from the route.
    public static String getCourse(QuestRankActivity rankActivity) {
        return rankActivity.course;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The tab and container views are enabled only while page 0 is showing.
                findViewById(R.id.tab).setEnabled(position == 0);
                findViewById(R.id.container).setEnabled(position == 0);
            }
        });
        // getItem runs only when the pager needs a fragment for a position it has not created. The
        // fixed count of 2 matches the today and all buttons.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 shows today's ranking (type 1), page 1 the overall ranking (type 0)
                return RankFragment.newInstance(getCourse(QuestRankActivity.this), 1 - position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // The today and all buttons jump to pages 0 and 1, which map to types 1 and 0 through 1 -
        // position.
        findViewById(R.id.today).setOnClickListener(v -> {
            viewPager.setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.all).setOnClickListener(v -> {
            viewPager.setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        StatisticsLogger.trackWithId(10013216L);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.quest_rank_activity;
    }
}
