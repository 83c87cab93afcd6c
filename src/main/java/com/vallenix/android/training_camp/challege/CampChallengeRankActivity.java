/*
 * Loads one round's ranking through RankApi with the ids taken from the route, and shows it.
 * onCreate hides the self-rank bar and shows a loading dialog. The response gets tiCourse set on
 * it and goes to bindRank, which installs a RankAdapter and fills or hides the self-rank bar.
 * formatScore serves both the bar and the list rows and reads the tiCourse stored on the data, so
 * that value must be set before binding.
 */
package com.vallenix.android.training_camp.challege;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.databinding.CampChallengeRankActivityBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeRankHeadBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeRankItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.challege.data.ChallengeRankData;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Path;
import unnamed.ApiFactory;
import unnamed.ChallengeViewUtils;
import unnamed.MainThreadScheduler;
import unnamed.RetrofitServiceCache;
import unnamed.StatusBarUtils;
import unnamed.TimeUtils2;
import unnamed.ViewUtils;

/**
 * Ranking of one round (sub challenge) of a camp challenge: the challenge head, everyone's rank,
 * and the user's own rank pinned at the bottom.
 */
@Route("/{tiCourse}/challenge/rank/{challengeId:\\d+}/{subChallengeId:\\d+}")
public class CampChallengeRankActivity extends BaseActivity {

    /**
     * The path's {itemId} receives subChallengeId.
     */
    public interface RankApi {
        @GET("/android/{tiCourse}/training_camp/challenges/{challengeId}/items/{itemId}/rank")
        Observable<BaseRsp<ChallengeRankData>> getRank(@Path("tiCourse") String tiCourse, @Path("challengeId") int challengeId,
                                                       @Path("itemId") int itemId);
    }

    @ViewBinding
    public CampChallengeRankActivityBinding binding;

    @PathVariable
    public String tiCourse;

    /**
     * The route pattern \d+ matches only digits for challengeId and subChallengeId.
     */
    @PathVariable
    public int challengeId;

    @PathVariable
    public int subChallengeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        ViewUtils.setupSystemWindowInsets(binding.container);
        binding.back.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hidden until the response shows whether the user has a rank.
        binding.selfRank.setVisibility(View.GONE);

        getDialogManager().showDialog(this, "");
        RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), RankApi.class)
                .getRank(tiCourse, challengeId, subChallengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseRspObserver<ChallengeRankData>(this) {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        CampChallengeRankActivity.this.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onRspData(ChallengeRankData data) {
                        // formatScore reads tiCourse from the data, so it is stored before any
                        // binding.
                        data.setTiCourse(tiCourse);
                        bindRank(data);
                    }
                });
    }

    public final void bindRank(ChallengeRankData data) {
        binding.recyclerView.setAdapter(new RankAdapter(data));
        // A null myRank hides the bar even if an earlier bind had shown it.
        ChallengeRankData.Rank myRank = data.myRank;
        if (myRank == null) {
            binding.selfRank.setVisibility(View.GONE);
            return;
        }
        binding.selfRank.setVisibility(View.VISIBLE);
        binding.name.setText(myRank.userNickName);
        // A rank of 0 or below shows a fixed label instead of a number.
        binding.rank.setText(myRank.rank > 0 ? String.valueOf(myRank.rank) : "未上榜");
        binding.questionCount.setText(formatScore(data, myRank));
        binding.timeUsage.setText(TimeUtils2.formatClockAuto(myRank.elapsedTime * 1000));
        loadAvatar(binding.avatar, myRank.userHeadUrl);
    }

    public static String formatScore(ChallengeRankData data, ChallengeRankData.Rank rank) {
        // Essay (shenlun) challenges rank by score, the others by correct answers.
        if (TextUtils.equals(data.getTiCourse(), "shenlun")) {
            // One decimal is kept, so 78.46 shows as 78.5.
            return String.format(Locale.CHINA, "%.1f分", rank.score);
        }
        // The cast drops the fraction, so 15.9 shows as 15.
        return String.format(Locale.CHINA, "%d题", (int) rank.score);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Position 0 is the challenge head and positions 1 to n are allRankInfos in list order, so a
     * null or empty list shows only the head.
     */
    public static class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ChallengeRankData data;

        public RankAdapter(ChallengeRankData data) {
            this.data = data;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return 1 + (data.allRankInfos == null ? 0 : data.allRankInfos.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0
                    ? CampChallengeRankHeadBinding.inflate(inflater, parent, false).getRoot()
                    : CampChallengeRankItemBinding.inflate(inflater, parent, false).getRoot();
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view;
            // onBindViewHolder binds the views again from itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                CampChallengeRankHeadBinding head = CampChallengeRankHeadBinding.bind(holder.itemView);
                head.challengeName.setText(data.title);
                head.challengeTime.setText(ChallengeViewUtils.formatTimeRange(data.startTime, data.endTime));
                ChallengeViewUtils.loadImage(head.challengeImage, data.teacherUrl);
                return;
            }
            // Shifted by one because the head takes position 0.
            ChallengeRankData.Rank rank = data.allRankInfos.get(position - 1);
            CampChallengeRankItemBinding item = CampChallengeRankItemBinding.bind(holder.itemView);
            item.rank.setText(String.valueOf(rank.rank));
            // Only ranks 1 to 3 show the crown; INVISIBLE rather than GONE keeps its space so the
            // rows line up.
            item.crown.setVisibility(rank.rank > 0 && rank.rank <= 3 ? View.VISIBLE : View.INVISIBLE);
            item.name.setText(rank.userNickName);
            item.questionCount.setText(formatScore(data, rank));
            item.timeUsage.setText(TimeUtils2.formatClockAuto(rank.elapsedTime * 1000));
            loadAvatar(item.avatar, rank.userHeadUrl);
        }
    }
}
