/*
 * Shows one Challenge as a RecyclerView with exactly three rows: a header, a lottery summary, and
 * a pager of challenge items. Its own item decoration sets the spacing of each row.
 * attachToRecyclerView installs the decoration and the adapter together, so use it rather than
 * setAdapter alone. onCreateViewHolder picks the summary layout from luckyStatus. onBindViewHolder
 * routes by holder class to each holder's bind, which links clicks to the callbacks given at
 * construction. The nested LuckyTicketAdapter lists winning tickets inside the ticket summary.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.databinding.CampChallengeHeadBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengePrizeSummaryBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeTicketSummaryBinding;
import com.vallenix.android.module.training_camp.databinding.CampChallengeViewPagerBinding;
import com.vallenix.android.training_camp.challege.data.Challenge;
import com.vallenix.android.training_camp.challege.data.ChallengeItem;
import com.vallenix.android.training_camp.challege.data.LuckyTicket;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Always shows three rows whose view type equals their position: 0 is the header, 1 is the prize
 * or ticket summary, and 2 is the item pager.
 */
public class CampChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same Challenge object feeds every row, and each bind reads its fields again, so changes
     * to it show only after the rows are rebound.
     */
    public final Challenge challenge;
    /**
     * Receives an item tapped in the pager; it is passed on to ChallengeAdapter together with
     * secondaryItemListener.
     */
    public final Consumer<ChallengeItem> itemClickListener;
    /**
     * Goes to the prize summary's share button, while ticketCallback goes to the ticket summary's
     * share-for-prize button; both receive the whole challenge, not a single ticket.
     */
    public final Consumer<Challenge> prizeCallback;
    public final Consumer<Challenge> ticketCallback;
    @NonNull
    public final Consumer<ChallengeItem> secondaryItemListener;

    /**
     * secondaryItemListener is the third argument but the second listener passed to the pager, so
     * callers must keep the argument order straight.
     */
    public CampChallengeAdapter(Challenge challenge,
                             Consumer<ChallengeItem> itemClickListener,
                             @NonNull Consumer<ChallengeItem> secondaryItemListener,
                             Consumer<Challenge> prizeCallback,
                             Consumer<Challenge> ticketCallback) {
        this.challenge = challenge;
        this.itemClickListener = itemClickListener;
        this.secondaryItemListener = secondaryItemListener;
        this.prizeCallback = prizeCallback;
        this.ticketCallback = ticketCallback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Only the decoration at index 0 is removed, so calling this again replaces this adapter's
        // offsets instead of stacking them.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Detached views report position -1, which matches no case and gets no offsets.
                int viewType = getItemViewType(parent.getChildAdapterPosition(view));
                switch (viewType) {
                    case 0:
                        // The header gets 6 dp below it and the summary 8 dp on each side; each dp
                        // value is converted to pixels on every offset pass.
                        outRect.bottom = DensityUtils.dpToPx(6);
                        break;
                    case 1:
                        outRect.right = DensityUtils.dpToPx(8);
                        outRect.left = DensityUtils.dpToPx(8);
                        break;
                    case 2:
                        // The negative top pulls the pager row 30 dp up over the row above.
                        outRect.top = -DensityUtils.dpToPx(30);
                        break;
                }
            }
        });
        recyclerView.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class rather than position, because row 1 can hold either summary
        // holder.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind(challenge);
        } else if (holder instanceof PrizeSummaryViewHolder) {
            ((PrizeSummaryViewHolder) holder).bind(challenge, prizeCallback);
        } else if (holder instanceof ViewPagerViewHolder) {
            ((ViewPagerViewHolder) holder).bind(challenge, itemClickListener, secondaryItemListener);
        } else if (holder instanceof TicketSummaryViewHolder) {
            ((TicketSummaryViewHolder) holder).bind(challenge, ticketCallback);
        }
    }

    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView adds the holder's view
     * to the parent itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeadViewHolder(CampChallengeHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 1:
                // The summary class is fixed when the holder is created. A reused row-1 holder
                // keeps its class even if luckyStatus later changes.
                if (challenge.luckyStatus == 4) {
                    // luckyStatus 4 selects the ticket summary; any other value, including 2 and 3
                    // where sharing can be offered, selects the prize summary.
                    return new TicketSummaryViewHolder(CampChallengeTicketSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                } else {
                    return new PrizeSummaryViewHolder(CampChallengePrizeSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
            case 2:
                return new ViewPagerViewHolder(CampChallengeViewPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                // Fallback for unknown view types: an empty, plain view. getItemCount never
                // produces one.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    /**
     * Fixed at three whatever the challenge holds, so all rows appear even when the ticket and
     * prize lists are empty.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Position doubles as view type, so each row gets its own holder pool; the -1 passed in by the
     * decoration for a detached view comes back as -1.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        public final CampChallengeHeadBinding binding;

        public HeadViewHolder(CampChallengeHeadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * All four views are set on every bind, so a reused header holder shows nothing from a
         * previous challenge.
         */
        public void bind(Challenge challenge) {
            binding.challengeName.setText(challenge.title);
            binding.challengeTime.setText(ChallengeViewUtils.formatTimeRange(challenge.startTime, challenge.endTime));
            binding.message.setText(challenge.introductionMsg);
            ChallengeViewUtils.loadImage(binding.teacherImage, challenge.teacherUrl);
        }
    }

    public static class PrizeSummaryViewHolder extends RecyclerView.ViewHolder {

        public final CampChallengePrizeSummaryBinding binding;

        public PrizeSummaryViewHolder(CampChallengePrizeSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every bind sets the text, visibility and click listeners again, replacing those from an
         * earlier bind.
         */
        public void bind(Challenge challenge, Consumer<Challenge> shareTicketCallback) {
            // The label reads "draw time:" followed by lotteryStartTime formatted by TimeUtils2.
            binding.lotteryTime.setText(String.format("开奖时间：%s", TimeUtils2.formatDateTime(challenge.lotteryStartTime)));
            // A null or empty ticket list shows 0.
            binding.ticketSummary.setText(String.format("%s张", CollectionUtils.isEmpty(challenge.lotteryTickets) ? 0 : challenge.lotteryTickets.size()));
            // The lambda reads challenge.lotteryTickets when tapped, not at bind, so the check
            // uses whatever list the challenge holds at that moment.
            binding.ticketSummary.setOnClickListener(v -> {
                if (CollectionUtils.isEmpty(challenge.lotteryTickets)) {
                    // The toast says the user has no tickets yet; tracking still runs after either
                    // branch.
                    ToastUtils.showToast("你还没有奖券");
                } else {
                    // This cast requires the hosting activity to be a BaseActivity, or a
                    // ClassCastException is thrown.
                    new TicketListDialog(v.getContext(), ((BaseActivity) ActivityUtils.getActivityFromView(v)).getDialogManager(), challenge.lotteryTickets).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The share button shows only when luckyStatus is 2 or 3 and ticketShareStatus is 1.
            boolean shareToGetTicketStatus = (challenge.luckyStatus == 2 || challenge.luckyStatus == 3)
                    && challenge.ticketShareStatus == 1;
            binding.shareToGetTicket.setVisibility(shareToGetTicketStatus ? View.VISIBLE : View.GONE);
            binding.shareToGetTicket.setOnClickListener(v -> {
                // The callback receives the whole challenge and decides what sharing means.
                shareTicketCallback.accept(challenge);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.allPrize.setOnClickListener(v -> {
                // Shows all luckyPrizes in a dialog; like the ticket list, it needs the host
                // activity to be a BaseActivity.
                new ChallengePrizeDialog(v.getContext(), ((BaseActivity) ActivityUtils.getActivityFromView(v)).getDialogManager(), challenge.luckyPrizes).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The adapter and the 4-column grid are rebuilt on every bind.
            binding.prizeList.setAdapter(new ChallengePrizeAdapter(challenge.luckyPrizes, null));
            binding.prizeList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        }
    }

    public static class TicketSummaryViewHolder extends RecyclerView.ViewHolder {

        public final CampChallengeTicketSummaryBinding binding;

        public TicketSummaryViewHolder(CampChallengeTicketSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Challenge challenge, Consumer<Challenge> shareTicketCallback) {
            binding.allPrize.setOnClickListener(v -> {
                // Builds a route of the form /xingce/challenge/result/<id>.
                Router.getInstance().navigateByPath(v.getContext(), String.format("/%s/challenge/result/%s", "xingce", challenge.id));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Everything is hidden first because holders are reused; exactly one branch below
            // turns parts visible again.
            binding.tickets.setVisibility(View.GONE);
            binding.shareToGetPrize.setVisibility(View.GONE);
            binding.gotPrizeGroup.setVisibility(View.GONE);
            binding.noPrizeGroup.setVisibility(View.GONE);
            binding.noTickets.setVisibility(View.GONE);
            // Three states: no tickets at all, tickets but no winning ones, or winning tickets to
            // list.
            if (CollectionUtils.isEmpty(challenge.lotteryTickets) && CollectionUtils.isEmpty(challenge.luckyLotteryTickets)) {
                binding.noTickets.setVisibility(View.VISIBLE);
            } else if (CollectionUtils.isEmpty(challenge.luckyLotteryTickets)) {
                binding.noPrizeGroup.setVisibility(View.VISIBLE);
            } else {
                // When prizeShareStatus is 1, details stay hidden and the share-for-prize button
                // shows instead.
                boolean showDetail = challenge.prizeShareStatus != 1;
                // Each bind creates a new LuckyTicketAdapter, which replaces the tickets list's
                // previous adapter and its decoration.
                new LuckyTicketAdapter(challenge.luckyLotteryTickets, showDetail).attachToRecyclerView(binding.tickets);
                binding.tickets.setVisibility(View.VISIBLE);
                if (showDetail) {
                    binding.gotPrizeGroup.setVisibility(View.VISIBLE);
                } else {
                    binding.shareToGetPrize.setVisibility(View.VISIBLE);
                    // The listener is set only in this branch; in the other states the button is
                    // GONE, so a listener from an earlier bind cannot be tapped.
                    binding.shareToGetPrize.setOnClickListener(v -> {
                        shareTicketCallback.accept(challenge);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        }

        /**
         * Lists the winning tickets, binding each one with the same showDetail flag.
         */
        public static class LuckyTicketAdapter extends RecyclerView.Adapter<LuckyTicketViewHolder> {

            /**
             * tickets must not be null, because getItemCount calls size on it.
             */
            public final List<LuckyTicket> tickets;
            public final boolean showDetail;

            public LuckyTicketAdapter(List<LuckyTicket> tickets, boolean showDetail) {
                this.tickets = tickets;
                this.showDetail = showDetail;
            }

            @Override
            public int getItemCount() {
                return tickets.size();
            }

            /**
             * Removing index 0 before adding keeps one decoration when the same RecyclerView is
             * rebound; any other decoration added first would be the one removed.
             */
            public void attachToRecyclerView(RecyclerView recyclerView) {
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(ChallengeViewUtils.createTicketDecoration(this));
                recyclerView.setAdapter(this);
            }

            @Override
            public void onBindViewHolder(@NonNull LuckyTicketViewHolder holder, int position) {
                holder.bind(tickets.get(position), showDetail);
            }

            @NonNull
            @Override
            public LuckyTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // There is only one view type; the holder gets the parent and builds its own view
                // from it.
                return new LuckyTicketViewHolder(parent);
            }
        }
    }

    public static class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        public final CampChallengeViewPagerBinding binding;

        public ViewPagerViewHolder(CampChallengeViewPagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Challenge challenge, Consumer<ChallengeItem> itemClickListener, Consumer<ChallengeItem> secondaryItemListener) {
            // A new pager adapter is created and attached on every bind.
            new ChallengeAdapter(challenge, itemClickListener, secondaryItemListener)
                    .attachPager(binding.viewPager);
        }
    }

}
