/*
 * Shows the outcome of one challenge. onCreate shows a loading dialog, fetches the result for the
 * route's tiCourse and challengeId on an IO thread, and hands it on the main thread to bindResult
 * through the static setResult. bindResult fills the header, gives the user's tickets to
 * LuckyTicketAdapter, and turns each winner-info entry into a ChallengePrize for the horizontal
 * PrizeAdapter. Selecting a prize installs a LuckyGuyAdapter for that prize's winners in the
 * shared luckyUsers list. LuckyTicketAdapter keeps a flat list of mixed items whose kind maps to
 * negative view types, and its item decoration reads those same types to size and paint row
 * backgrounds.
 */
package com.vallenix.android.training_camp.challege;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampChallengePrizeItemHBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeResultActivityBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeResultTitleItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.challege.data.ChallengePrize;
import com.vallenix.android.training_camp.challege.data.ChallengeResult;
import com.vallenix.android.training_camp.challege.data.LuckyTicket;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChallengeApi;
import unnamed.ChallengePrizeAdapter;
import unnamed.ChallengePrizeDialog;
import unnamed.ChallengeViewUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.ValueConsumer;
import unnamed.DensityUtils;
import unnamed.LuckyTicketViewHolder;
import unnamed.MainThreadScheduler;
import androidx.core.content.res.ResourcesCompat;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

@Route({"/{tiCourse}/challenge/result/{challengeId}"})
public class CampChallengeResultActivity extends BaseActivity {

    @RequestParam
    public String tiCourse;

    @RequestParam
    public int challengeId;

    public CampChallengeResultActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        binding = CampChallengeResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewUtils.setupSystemWindowInsets(binding.container);
        ViewUtils.setupSystemWindowInsets(binding.back);

        binding.back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The dialog is shown before the request starts and is dismissed only from the observer's
        // onEnd below.
        getDialogManager().showDialog(this, "");
        // Work is subscribed on the IO scheduler and observed on the main-thread scheduler, so
        // onResult, and bindResult with it, touch views on the UI thread.
        ChallengeApi.getInstance().getChallengeResult(tiCourse, challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseApiObserver<BaseRsp<ChallengeResult>>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        CampChallengeResultActivity.this.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onResult(BaseRsp<ChallengeResult> rsp) {
                        // bindResult dereferences the result's lists without a null check, so the
                        // response data must be non-null.
                        setResult(CampChallengeResultActivity.this, rsp.getData());
                    }
                });

    }

    // Hides the header when the user has neither winning nor plain tickets. The prize row, the
    // winner list and the "all prizes" dialog are built from luckyGuyInfoVOS whether or not the
    // header is shown.
    public final void bindResult(ChallengeResult result) {
        if (CollectionUtils2.isEmpty(result.myLuckyLotteryTicketVOS) && CollectionUtils2.isEmpty(result.lotteryTickets)) {
            binding.topGroup.setVisibility(View.GONE);
        }
        else {
            binding.topGroup.setVisibility(View.VISIBLE);
            binding.challengeName.setText(result.title);
            binding.challengeTime.setText(ChallengeViewUtils.formatDateRange(result.startTime, result.endTime));
            ChallengeViewUtils.loadImage(binding.challengeImage, result.teacherUrl);
            new LuckyTicketAdapter(result).setupRecyclerView(binding.userPrizeInfo);
        }

        binding.prizeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<ChallengePrize> prizes = new ArrayList<>();
        Map<ChallengePrize, ChallengeResult.LuckyGuyInfo> map = new HashMap<>();
        // A for-each over a null luckyGuyInfoVOS would throw, so the response must carry at least
        // an empty list.
        for (ChallengeResult.LuckyGuyInfo luckyGuyInfo : result.luckyGuyInfoVOS) {
            ChallengePrize prize = new ChallengePrize();
            prizes.add(prize);
            prize.setDescriptionMsg(luckyGuyInfo.prizeMsg);
            prize.setName(luckyGuyInfo.prizeName);
            prize.setPictureUrl(luckyGuyInfo.pictureUrl);
            prize.setCount(luckyGuyInfo.prizeCount);
            // The map is keyed by the same prize objects placed in the list, so the selection
            // callback can look up the winners of the prize it receives.
            map.put(prize, luckyGuyInfo);
        }
        // Each selection builds a new LuckyGuyAdapter and replaces the adapter on luckyUsers. Its
        // setupRecyclerView adds a decoration only once, so repeated selections do not stack
        // decorations.
        binding.prizeList.setAdapter(new PrizeAdapter(prizes, prize -> {
            new LuckyGuyAdapter(map.get(prize)).setupRecyclerView(binding.luckyUsers);
        }));

        binding.allPrizeList.setOnClickListener(v -> {
            // The dialog gets the same prizes list that backs the horizontal prize row.
            new ChallengePrizeDialog(this, getDialogManager(), prizes).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // Static bridge that lets the anonymous observer in onCreate reach bindResult on a given
    // activity.
    public static void setResult(CampChallengeResultActivity a, ChallengeResult r) {
        a.bindResult(r);
    }

    /**
     * View types: -1 / -2 section titles, -3 winning ticket, -4 ticket number,
     * -5 expand/collapse toggle, -6 empty state.
     */
    public static class LuckyTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ChallengeResult result;

        /**
         * Mixed item list. Integer entries are markers whose value is itself the view type (-1,
         * -2, -5, -6). LuckyTicket entries map to -3, and Long entries (ticket numbers) map to -4.
         */
        public final List<Object> items = new ArrayList<>();
        /**
         * Toggled by the -5 row's button and passed to buildItems as unpack.
         */
        public boolean expanded = false;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions outside the list fall through to super, which returns 0, and so never
            // match a negative type. This covers NO_POSITION and the position-1 or position+1
            // lookups in onDraw. An entry of any other class also yields 0 and gets the default
            // title row.
            if (position >= 0 && position < getItemCount()) {
                Object item = items.get(position);
                if (item instanceof LuckyTicket) {
                    return -3;
                }
                else if (item instanceof Integer) {
                    return (Integer)item;
                }
                else if (item instanceof Long) {
                    return -4;
                }
            }
            return super.getItemViewType(position);
        }

        private LuckyTicketAdapter(ChallengeResult result) {
            this.result = result;
            // Starts collapsed, showing at most nine ticket numbers.
            buildItems(result, false);
        }

        public void setupRecyclerView(RecyclerView recyclerView) {
            // Three columns. Only ticket-number cells take one span and every other row takes all
            // three, so nine collapsed numbers form three rows of three.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == -4 ? 1 : 3;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            // One Paint is shared by every draw of this decoration and is also handed to
            // drawItemBackground.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    switch (getItemViewType(childAdapterPosition)) {
                        case -4:
                            // The negative bottom offset cancels the 15dp bottom padding given to
                            // each number cell in onCreateViewHolder, which pulls the number rows
                            // closer together.
                            outRect.bottom = DensityUtils.dipToPx(-15);
                            break;
                        case -5:
                            outRect.top = DensityUtils.dipToPx(15);
                            outRect.bottom = DensityUtils.dipToPx(15);
                            break;
                        case -6:
                            outRect.top = DensityUtils.dipToPx(15);
                            outRect.bottom = DensityUtils.dipToPx(-15);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);

                    // The top starts at Integer.MAX_VALUE and the bottom at 0, so the first
                    // matching child's min/max sets real bounds. A top still at MAX_VALUE after
                    // the loop means no number, toggle or empty row is attached, which is what the
                    // check below tests.
                    RectF luckyTicketRectF = new RectF(0, Integer.MAX_VALUE, parent.getWidth(), 0);
                    RectF moreRectF = new RectF(0, Integer.MAX_VALUE, parent.getWidth(), 0);

                    // Only attached children are visited, so the rounded background covers just
                    // the visible part of the number, toggle and empty rows.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        int childAdapterPosition = parent.getChildAdapterPosition(child);
                        switch (getItemViewType(childAdapterPosition)) {
                            case -6:
                            case -4:
                                moreRectF.top = Math.min(moreRectF.top, child.getTop());
                                moreRectF.bottom = Math.max(moreRectF.bottom, child.getBottom());
                                break;
                            case -5:
                                moreRectF.top = Math.min(moreRectF.top, child.getTop());
                                // Extends the box 15dp below the toggle to cover the bottom offset
                                // given to it in getItemOffsets.
                                moreRectF.bottom = Math.max(moreRectF.bottom, child.getBottom() + DensityUtils.dipToPx(15));
                                break;
                            case -3:
                                // The background shape depends on the neighbouring rows. A single
                                // winning ticket is filled whole; otherwise the first of a run is
                                // TOP, the last BOTTOM, and the rest CENTER. Example: winning
                                // tickets at positions 1 to 3 follow the -1 marker at 0, so 1 gets
                                // TOP, 2 gets CENTER, and 3 gets BOTTOM because position 4 is the
                                // -2 marker or out of range (type 0).
                                if (LuckyTicketAdapter.this.result.myLuckyLotteryTicketVOS.size() == 1) {
                                    ChallengeViewUtils.drawItemBackground(c, child, paint, luckyTicketRectF, Gravity.FILL_VERTICAL);
                                }
                                else if (getItemViewType(childAdapterPosition - 1) != -3) {
                                    ChallengeViewUtils.drawItemBackground(c, child, paint, luckyTicketRectF, Gravity.TOP);
                                }
                                else if (getItemViewType(childAdapterPosition + 1) != -3) {
                                    ChallengeViewUtils.drawItemBackground(c, child, paint, luckyTicketRectF, Gravity.BOTTOM);
                                }
                                else {
                                    ChallengeViewUtils.drawItemBackground(c, child, paint, luckyTicketRectF, Gravity.CENTER);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    if (moreRectF.top != Integer.MAX_VALUE) {
                        // The colour and style are set again here because the same Paint was
                        // passed to drawItemBackground inside the loop.
                        paint.setColor(0xfffffbed);
                        paint.setStrokeWidth(1);
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        c.drawRoundRect(moreRectF, DensityUtils.dipToPx(10), DensityUtils.dipToPx(10), paint);
                    }
                }
            });
            recyclerView.setAdapter(this);
        }

        /**
         * Rebuilds the flat list from scratch. Example: 2 winning tickets and 12 numbers collapsed
         * give [-1, t1, t2, -2, n1 to n9, -5], 14 items; unpacked, the same input gives 17 items.
         * With 9 or fewer numbers all are shown and no -5 toggle is added.
         */
        public final void buildItems(ChallengeResult result, boolean unpack) {
            // Clearing first keeps each toggle from appending duplicate rows.
            items.clear();
            if (CollectionUtils2.isEmpty(result.lotteryTickets) && CollectionUtils2.isEmpty(result.myLuckyLotteryTicketVOS)) {
                items.add(-6);
            }
            else {
                if (CollectionUtils2.isNotEmpty(result.myLuckyLotteryTicketVOS)) {
                    items.add(-1);
                    items.addAll(result.myLuckyLotteryTicketVOS);
                }
                if (CollectionUtils2.isNotEmpty(result.lotteryTickets)) {
                    items.add(-2);
                    if (result.lotteryTickets.size() > 9) {
                        if (unpack) {
                            items.addAll(result.lotteryTickets);
                        }
                        else {
                            // addAll copies the first nine elements out of the subList view into
                            // items.
                            items.addAll(result.lotteryTickets.subList(0, 9));
                        }
                        items.add(-5);
                    }
                    else {
                        items.addAll(result.lotteryTickets);
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Types -5 and -6 need no binding: their text is fixed when created, and the toggle's
            // label is changed in its click listener.
            switch (getItemViewType(position)) {
                case -4: {
                    ((TextView)holder.itemView).setText(String.valueOf(items.get(position)));
                }
                break;
                case -3: {
                    LuckyTicket object = (LuckyTicket)items.get(position);
                    ((LuckyTicketViewHolder)holder).bind(object);
                }
                break;
                case -2:
                    // Title for the non-winning tickets section; -1 below titles the winning
                    // results.
                    new ViewHelper2(holder.itemView).setText(R.id.title, "我的未中奖劵");
                    break;
                case -1:
                    new ViewHelper2(holder.itemView).setText(R.id.title, "中奖结果");
                    break;
                default:
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case -3: {
                    return new LuckyTicketViewHolder(parent);
                }
                case -4: {
                    TextView text = new TextView(parent.getContext());
                    text.setTextSize(13);
                    text.setPadding(DensityUtils.dipToPx(5), DensityUtils.dipToPx(15), DensityUtils.dipToPx(5), DensityUtils.dipToPx(15));
                    text.setMaxLines(1);
                    // Ellipsizing in the middle keeps both ends of a long number visible inside a
                    // one-third-width cell.
                    text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    text.setTextColor(parent.getResources().getColor(R.color.fb_black));
                    text.setGravity(Gravity.CENTER);
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                    return new RecyclerView.ViewHolder(text) {
                    };
                }
                case -5: {
                    RoundCornerButton more = new RoundCornerButton(parent.getContext());
                    more.setText("查看全部");
                    more.setTextColor(0xffff6c00);
                    more.setGravity(Gravity.CENTER);
                    more.setPadding(DensityUtils.dipToPx(12), DensityUtils.dipToPx(7), DensityUtils.dipToPx(12), DensityUtils.dipToPx(7));
                    more.setTextSize(12);
                    more.setTypeface(Typeface.DEFAULT_BOLD);
                    more.withBackgroundColor(0xfffeebd0);
                    more.withRadius(DensityUtils.dipToPx(13));
                    more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.camp_challenge_ticket_more, 0);
                    more.setCompoundDrawablePadding(DensityUtils.dipToPx(4));
                    // Flips expanded, rebuilds the items, and switches the label between "view
                    // all" and "collapse". On API 23 and above the arrow is wrapped in a
                    // RotateDrawable set to level 10000, the top of the 0 to 10000 level range, so
                    // it is turned the full 180 degrees. Below API 23 the arrow stays unrotated.
                    more.setOnClickListener(v -> {
                        expanded = !expanded;
                        buildItems(result, expanded);
                        more.setText(!expanded ? "查看全部" : "收起");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.camp_challenge_ticket_more, null);
                        if (expanded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            RotateDrawable rotateDrawable = new RotateDrawable();
                            rotateDrawable.setDrawable(drawable);
                            rotateDrawable.setToDegrees(180);
                            rotateDrawable.setFromDegrees(0);
                            rotateDrawable.setLevel(10000);
                            drawable = rotateDrawable;
                        }
                        more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        // A full change notification is used because the item count and every
                        // position after the numbers change when the list is rebuilt.
                        notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // The wrap-content button is centred inside a FrameLayout that fills the
                    // three-span row.
                    FrameLayout wrapper = new FrameLayout(parent.getContext());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    wrapper.addView(more, layoutParams);
                    return new RecyclerView.ViewHolder(wrapper) {
                    };
                }
                case -6: {
                    // 空状态
                    Button button = new RoundCornerButton(parent.getContext());
                    button.setText("本期活动已结束，你未参加，下期记得来哟");
                    button.setTextSize(13);
                    button.setGravity(Gravity.CENTER);
                    button.setTextColor(button.getResources().getColor(R.color.fb_black));
                    button.setPadding(DensityUtils.dipToPx(13), DensityUtils.dipToPx(25), DensityUtils.dipToPx(13), DensityUtils.dipToPx(25));
                    return new RecyclerView.ViewHolder(button) {
                    };
                }
                default: {
                    // Title layout, used for -1, -2 and any type 0 item.
                    return new RecyclerView.ViewHolder(CampChallengeResultTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                    };
                }
            }
        }
    }

    /**
     * View type 11 is the notice shown when the winner list is not displayed.
     */
    public static class LuckyGuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Must be non-null: both getItemCount and getItemViewType read its ticketAndUserVOS.
         */
        public final ChallengeResult.LuckyGuyInfo guyInfo;

        @Override
        public int getItemCount() {
            // A null or empty winner list still yields one row, the type 11 notice.
            if (CollectionUtils2.isEmpty(guyInfo.ticketAndUserVOS)) {
                return 1;
            }
            return guyInfo.ticketAndUserVOS.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (CollectionUtils2.isEmpty(guyInfo.ticketAndUserVOS)) {
                return 11;
            }
            return super.getItemViewType(position);
        }

        private LuckyGuyAdapter(ChallengeResult.LuckyGuyInfo guyInfo) {
            this.guyInfo = guyInfo;
        }

        public void setupRecyclerView(RecyclerView recyclerView) {
            // A decoration is added only when the RecyclerView has none. Any existing decoration,
            // including one from an earlier LuckyGuyAdapter, prevents a new one.
            if (recyclerView.getItemDecorationCount() <= 0) {
                final RectF rectF = new RectF();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.onDraw(c, parent, state);

                        // Paints one white rounded panel behind the whole list, stopping 25dp
                        // above its bottom edge.
                        rectF.set(0, 0, parent.getWidth(), parent.getHeight() - DensityUtils.dipToPx(25));
                        paint.setColor(0xffffffff);
                        paint.setStyle(Paint.Style.FILL);
                        c.drawRoundRect(rectF, DensityUtils.dipToPx(10), DensityUtils.dipToPx(10), paint);

                        for (int i = 0; i < parent.getChildCount(); i++) {
                            View child = parent.getChildAt(i);
                            int position = parent.getChildAdapterPosition(child);
                            rectF.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                            // A single row is filled whole. Otherwise adapter position 0 gets TOP,
                            // the last position BOTTOM, and the rest CENTER.
                            if (getItemCount() == 1) {
                                ChallengeViewUtils.drawItemBackground(c, child, paint, rectF, Gravity.FILL);
                            }
                            else if (position == 0) {
                                ChallengeViewUtils.drawItemBackground(c, child, paint, rectF, Gravity.TOP);
                            }
                            else if (position == getItemCount() - 1) {
                                ChallengeViewUtils.drawItemBackground(c, child, paint, rectF, Gravity.BOTTOM);
                            }
                            else {
                                ChallengeViewUtils.drawItemBackground(c, child, paint, rectF, Gravity.CENTER);
                            }
                        }
                    }
                });

            }
            recyclerView.setAdapter(this);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 11:
                    break;
                default: {
                    // Rows of the default type (0) index ticketAndUserVOS directly by adapter
                    // position.
                    ChallengeResult.TicketAndUser ticketAndUser = guyInfo.ticketAndUserVOS.get(position);
                    ViewHelper2 viewHelper = new ViewHelper2(holder.itemView);
                    viewHelper.setText(R.id.ticket_num, String.valueOf(ticketAndUser.ticketId));
                    viewHelper.setText(R.id.guy_name, ticketAndUser.userNickName);
                    viewHelper.setImageUrl(R.id.guy_avatar, ticketAndUser.userHeadUrl, R.drawable.user_avatar_default);
                }
                break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 11: {
                    // The notice row is a LinearLayout in its default horizontal orientation: a
                    // warning icon followed by text saying the winner list is not shown because
                    // there are too many winners.
                    LinearLayout linearLayout = new LinearLayout(parent.getContext());
                    ImageView warnImage = new ImageView(parent.getContext());
                    warnImage.setImageResource(R.drawable.camp_challenge_warn_orange);
                    linearLayout.addView(warnImage);
                    TextView warnText = new TextView(parent.getContext());
                    warnText.setText("因该奖品获奖人数较多，不展示其获奖名单，如有问题请联系在线客服解决。");
                    warnText.setTextColor(parent.getResources().getColor(R.color.fb_manatee));
                    warnText.setTextSize(12);
                    warnText.setPadding(DensityUtils.dipToPx(3), DensityUtils.dipToPx(2), 0, 0);
                    linearLayout.addView(warnText);
                    linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    linearLayout.setPadding(DensityUtils.dipToPx(14), DensityUtils.dipToPx(14), DensityUtils.dipToPx(14), DensityUtils.dipToPx(14));
                    return new RecyclerView.ViewHolder(linearLayout) {
                    };
                }
                default: {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_challenge_lucky_guy_item, parent, false)) {
                    };
                }
            }
        }
    }

    public static class PrizeAdapter extends ChallengePrizeAdapter {

        public PrizeAdapter(List<ChallengePrize> data, ValueConsumer<ChallengePrize> onPrizeSelected) {
            // The selection callback passed here is what bindResult uses to swap the winner list.
            super(data, Integer.MAX_VALUE, onPrizeSelected);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Rebinds the item view that super created, so that view must have the layout of
            // CampChallengePrizeItemHBinding.
            CampChallengePrizeItemHBinding binding = CampChallengePrizeItemHBinding.bind(holder.itemView);
            // The selected prize's name is drawn black and the others white, based on the
            // selection tracked by ChallengePrizeAdapter.
            binding.name.setTextColor(holder.itemView.getResources().getColor(getSelectedPosition() == position ? R.color.fb_black : R.color.fb_white));
        }
    }
}
