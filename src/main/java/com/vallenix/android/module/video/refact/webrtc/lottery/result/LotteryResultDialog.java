/*
 * Builds the dialog's views in code, then starts two independent requests: one for the user's own
 * lottery outcome and one for the winner list. Each request runs on the io scheduler and delivers
 * on the main thread, where it writes into myResultView or winnersView. The subscriptions live in
 * one CompositeDisposable that dismiss clears, so a late reply never touches the views after
 * closing. The same ids and type go to both requests.
 */
package com.vallenix.android.module.video.refact.webrtc.lottery.result;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.LotteryApi;

/**
 * Result of a live-room lottery: whether the user won, and the list of winners.
 */
public class LotteryResultDialog extends BaseDialog {
    /**
     * Passed with 0 as the last two arguments of getLotteryAwardList. The dialog makes that one
     * call only, so no winners beyond this batch are ever shown.
     */
    private static final int MAX_WINNERS = 50;

    private final long courseId;
    private final long activityItemId;
    private final long episodeId;
    private final int type;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private TextView myResultView;
    private LinearLayout winnersView;

    public LotteryResultDialog(FbActivity activity, DialogManager dialogManager, long courseId,
                               long activityItemId, long episodeId, int type) {
        super(activity, dialogManager, null);
        this.courseId = courseId;
        this.activityItemId = activityItemId;
        this.episodeId = episodeId;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is 20 dp in pixels, reused: full padding around the root, and half of it above and
        // below the result text and above the close button.
        int padding = DensityUtils.dp2px(20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(getContext());
        titleView.setText("开奖结果");
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF3C464F);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        myResultView = new TextView(getContext());
        myResultView.setTextSize(15);
        myResultView.setTextColor(0xFFFE5500);
        myResultView.setGravity(Gravity.CENTER);
        myResultView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(myResultView);

        TextView winnersTitle = new TextView(getContext());
        winnersTitle.setText("中奖名单");
        winnersTitle.setTextColor(0xFF8A9095);
        root.addView(winnersTitle);

        ScrollView scrollView = new ScrollView(getContext());
        winnersView = new LinearLayout(getContext());
        winnersView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(winnersView);
        // The winner list scrolls inside a fixed 200 dp height, so a long list does not stretch
        // the dialog.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(200)));

        TextView closeView = new TextView(getContext());
        closeView.setText("知道了");
        closeView.setGravity(Gravity.CENTER);
        closeView.setPadding(0, padding / 2, 0, 0);
        closeView.setOnClickListener(v -> dismiss());
        root.addView(closeView);

        // The loads start only after setContentView, because their callbacks write into
        // myResultView and winnersView created above.
        setContentView(root);
        loadMyResult();
        loadWinners();
    }

    /**
     * Shows a waiting text first. A failed request replaces it with a failure text, and a reply
     * goes to showMyResult.
     */
    private void loadMyResult() {
        myResultView.setText("正在查询…");
        disposables.add(LotteryApi.getService().getEpisodeActivityItem(episodeId, activityItemId, courseId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> showMyResult(rsp), e -> myResultView.setText("查询结果失败")));
    }

    /**
     * Every missing link ends in the no-win text: a null response, null data, a null payload, a
     * payload of another type, or hasBingo false. Example: a UserAward with hasBingo true and
     * record title "A" shows "恭喜你中奖了 A". With a null record or title, the text ends in the
     * trailing space.
     */
    private void showMyResult(BaseRsp<LotteryRsp> rsp) {
        LotteryRsp data = rsp == null ? null : rsp.getData();
        Object received = data == null ? null : data.getReceivePayload();
        if (received instanceof LotteryRsp.UserAward && ((LotteryRsp.UserAward) received).hasBingo) {
            LotteryRsp.UserAward award = (LotteryRsp.UserAward) received;
            String prize = award.record == null || award.record.title == null ? "" : award.record.title;
            myResultView.setText("恭喜你中奖了 " + prize);
        } else {
            myResultView.setText("很遗憾，本次没有中奖");
        }
    }

    /**
     * A failed request is shown the same way as an empty list, through showWinners(null).
     */
    private void loadWinners() {
        disposables.add(LotteryApi.getService().getLotteryAwardList(episodeId, activityItemId, courseId, type, 0, MAX_WINNERS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> showWinners(rsp == null ? null : rsp.getData()), e -> showWinners(null)));
    }

    private void showWinners(List<AwardUser> winners) {
        // Clearing first keeps a second call from adding rows below the old ones.
        winnersView.removeAllViews();
        if (winners == null || winners.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无中奖用户");
            empty.setTextColor(0xFF8A9095);
            winnersView.addView(empty);
            return;
        }
        for (AwardUser user : winners) {
            TextView row = new TextView(getContext());
            // With nickname "N" and title "T" the row reads "N  T", with two spaces. A null title
            // leaves the nickname alone.
            row.setText(user.getTitle() == null ? user.getNickname() : user.getNickname() + "  " + user.getTitle());
            row.setTextColor(0xFF3C464F);
            row.setPadding(0, DensityUtils.dp2px(4), 0, DensityUtils.dp2px(4));
            winnersView.addView(row);
        }
    }

    @Override
    public void dismiss() {
        // Disposes the pending requests before closing, so their callbacks never run on a
        // dismissed dialog. clear, unlike dispose, keeps the composite usable for later additions.
        disposables.clear();
        super.dismiss();
    }
}
