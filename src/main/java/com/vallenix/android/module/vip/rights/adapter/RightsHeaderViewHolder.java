/*
 * Builds the header row of a member-rights list. The constructor inflates the layout, injects the
 * views, and then fills two areas. The user area gets status, member count, avatar, the renew
 * button and the quota. The benefit grid shows either every benefit or only the first four with a
 * show-more button. That choice comes from membership and from a per-member-type expand flag held
 * in an activity-scoped view model, which every holder created in that activity reads. Clicks on
 * renew and get-free first pass a guest check that may open login instead. The grid's bottom
 * padding follows whichever button sits below it.
 */
package com.vallenix.android.module.vip.rights.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.PayHelper;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.data.MemberBenefit;
import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.rights.MemberRights;
import com.vallenix.android.module.vip.rights.MemberRightsViewModel;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.lihang.ShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppServiceProvider;
import unnamed.AvatarUrlManager;
import unnamed.ActivityUtils;
import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.Callbacks;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.EventBuilder;
import unnamed.GridSpaceDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.LoginGuideCallback;
import com.vallenix.android.question.common.ExerciseLoginGuideHelper.LoginGuideDialog;
import unnamed.LoginHelper;
import unnamed.MainThreadScheduler;
import unnamed.StatisticsLogger;
import unnamed.TimeUtils2;
import unnamed.UserManager;
import unnamed.ValueConsumer;
import unnamed.VipMemberManager;
import unnamed.VipRouter;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewContextUtils;

public class RightsHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by bindBenefits only when the host activity is an FbActivity; it stays null otherwise,
     * and setMemberExpanded then stores nothing.
     */
    public MemberRightsViewModel viewModel = null;

    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.member_icon)
    public ImageView memberIcon;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.memberCount)
    public TextView memberCount;
    @BindView(R.id.renew)
    public TextView renew;
    @BindView(R.id.quota)
    public TextView quotaView;
    @BindView(R.id.quota_expire)
    public TextView quotaExpire;
    @BindView(R.id.quota_group)
    public Group quotaGroup;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.benefit_container)
    public View benefitContainer;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.show_more_rights)
    public TextView showMoreRights;
    @BindView(R.id.get_free_container)
    public ShadowLayout getFreeContainer;
    @BindView(R.id.get_free)
    public TextView getFree;
    /**
     * Its selected state doubles as the fold state: it is selected when the user is a member at
     * bind time and flipped on each click.
     */
    @BindView(R.id.memberRightsPanel)
    public View memberRightsPanel;

    @BindView(R.id.memberRightsFoldUnfoldLabel)
    public TextView memberRightsFoldUnfoldLabel;

    @BindView(R.id.memberRightsFoldUnfoldBtn)
    public ImageView memberRightsFoldUnfoldBtn;

    /**
     * Created in bindMemberRights only when the config has benefits, and left null otherwise.
     */
    public BenefitAdapter benefitAdapter;

    public RightsHeaderViewHolder(@NonNull ViewGroup parent, MemberRights rights, TrailMember trial, ValueConsumer<Integer> memberBottomCallback, Callbacks.Callback claimListener, ValueConsumer<Integer> bottomConsumer, String from) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rights_header, parent, false));
        // Must run before the two bind calls below, because they read the injected views.
        ButterKnife.bind(this, itemView);
        bindUserInfo(parent, rights, bottomConsumer, from);
        // Member status is read once here and passed as isMember, which sets the grid's default
        // fold in bindBenefits.
        bindMemberRights(parent, rights, trial, rights.getUserMember().isMember(), claimListener);
    }

    /**
     * Returns true for any guest so callers abandon their own action. A guest in a non-FbActivity
     * gets no login screen. In an FbActivity the strategy config is fetched asynchronously. A
     * strategy hit shows the login-guide dialog, a miss opens login directly, and a fetch error
     * also opens login directly.
     */
    public final boolean checkLoginGuide(Activity activity) {
        if (LoginHelper.getInstance().isGuest()) {
            if (activity instanceof FbActivity) {
                FbActivity fbActivity = (FbActivity) activity;
                AppServiceProvider.getInstance().getStrategyConfig().subscribe(new ApiObserverNew<StrategyConfig>(fbActivity) {
                    @Override
                    public void onData(StrategyConfig data) {
                        if (LoginGuideStrategy.hit(data)) {
                            new LoginGuideDialog(fbActivity, fbActivity.getDialogManager(), new LoginGuideCallback(this::goToLogin)).show();
                        } else {
                            goToLogin();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        goToLogin();
                    }

                    // Shared by the dialog callback, the miss branch and the error branch.
                    public final void goToLogin() {
                        LoginHelper.toLogin(fbActivity);
                    }
                });
            }
            return true;
        }
        return false;
    }

    public final void bindMemberRights(@NonNull ViewGroup parent, MemberRights rights, TrailMember trial, boolean isMember,
                                  Callbacks.Callback listener) {
        MemberConfig config = rights.getMemberConfig();
        // With no config or no benefits, the title and grid are hidden and no adapter is created.
        // The panel, show-more and get-free listeners are then never attached.
        if (config == null || CollectionUtils2.isEmpty(config.getMemberBenefits())) {
            title.setVisibility(View.GONE);
            benefitContainer.setVisibility(View.GONE);
            return;
        }

        title.setText(config.getTitle() + "会员专享");

        // Four columns match maxShowCount below, so a collapsed grid of four items fills exactly
        // one row.
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        recyclerView.addItemDecoration(new GridSpaceDecoration(4, DensityUtils.dpToPx(31f), DensityUtils.dpToPx(1.5f)));

        // The adapter starts with an empty list; bindBenefits fills it a few lines later.
        benefitAdapter = new BenefitAdapter(rights.getMemberConfig(), rights.getUserMember(), new ArrayList<>(),
                config.getAggregateBenefitUrl());
        recyclerView.setAdapter(benefitAdapter);

        ArrayList<MemberBenefit> memberBenefits = rights.getMemberConfig().getMemberBenefits();
        int maxShowCount = 4;
        bindBenefits(trial, isMember, config, maxShowCount, memberBenefits);

        bindMemberPanel(rights);


        // Shows the full list and hides the button. It also stores an expanded flag for this
        // member type, so holders created later in the same activity start expanded.
        showMoreRights.setOnClickListener(v -> {
            collapseBenefits(trial, memberBenefits);
            setMemberExpanded(config);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Guests are stopped by checkLoginGuide. The free claim runs only in an FbActivity, and
        // listener is handed to PayHelper to report the claim.
        getFreeContainer.setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivityFromView(itemView);
            if (checkLoginGuide(activity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (activity instanceof FbActivity) {
                new PayHelper((FbActivity) activity).claimFreeMember(trial, config.getTitle(), listener);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * When expand is true, the benefit container is hidden and the down arrow with the unfold
     * label is shown. When false, the container is visible with the up arrow and the fold label.
     */
    public final void updateFoldState(boolean expand, TextView label, ImageView btn, RecyclerView recyclerView) {
        benefitContainer.setVisibility(expand ? View.GONE : View.VISIBLE);

        btn.setImageResource(expand ? R.drawable.vip_rights_header_member_arrow_down : R.drawable.vip_rights_header_member_arrow_up);
        label.setText(expand ? R.string.vip_right_header_member_right_unfold : R.string.vip_right_header_member_right_fold);
    }

    /**
     * Fills the user area. The status text is a formatted expiry date for a current member, one
     * fixed string for a past member, and another for someone who has never been a member.
     */
    public final void bindUserInfo(@NonNull ViewGroup parent, MemberRights rights, ValueConsumer<Integer> memberBottomCallback, String from) {
        UserMemberState userMember = rights.getUserMember();
        // getExpireTime goes straight into java.util.Date, so it is read as epoch milliseconds and
        // shown as yyyy-MM-dd before the suffix.
        String statusMsg = userMember.isMember() ?
                DateFormatUtils.format(new java.util.Date(userMember.getExpireTime()), new SimpleDateFormat("yyyy-MM-dd")) + " 过期"
                : (userMember.isHasBeenMember() ? "已过期" : "未开通");
        status.setText(statusMsg);

        // Set only when a config exists; otherwise the member count keeps its layout text.
        if (rights.getMemberConfig() != null) {
            memberCount.setText(RightsUtils.formatNumberWithSeparator(rights.getMemberConfig().getUserCount(), ','));
        }
        name.setText(UserManager.getInstance().getDisplayName());

        // The first label is for someone who has never been a member, the second for current or
        // past members.
        renew.setText(userMember == null || !userMember.isHasBeenMember() ?
                "立即开通"
                : "立即续费");
        // The activity is resolved once at bind time and captured by the click lambda below.
        Activity activity = ActivityUtils.getActivityFromView(itemView);
        renew.setOnClickListener(v -> {
            if (checkLoginGuide(activity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RightsUtils.openMemberPayWithRights(v.getContext(), rights, from);
            StatisticsLogger.trackWithId(10012712L, "user_type", VipMemberManager.getInstance().getMemberStatusText(userMember), "member_type", rights.getMemberConfig() != null ? rights.getMemberConfig().getTitle() : "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // post defers the read until after layout, when getBottom holds the button's real position
        // rather than the zero it has before the first layout.
        renew.post(() -> memberBottomCallback.accept(renew.getBottom()));

        // The URL result is observed on the main-thread scheduler, so Glide runs on the UI thread.
        // The load is skipped once the parent's context is no longer valid.
        BlockingApiClient.create(() -> AvatarUrlManager.getInstance().fetchAvatarUrl(false))
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onNext(String avatarUrl) {
                        super.onNext(avatarUrl);
                        if (ViewContextUtils.isContextValid(parent)) {
                            Glide.with(avatar).load(avatarUrl)
                                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                                    .into(avatar);
                        }
                    }
                });

        // The icon shows only for a current member with a config; every other case hides it.
        if (userMember.isMember() && rights.getMemberConfig() != null) {
            Glide.with(memberIcon).load(rights.getMemberConfig().getIcon()).into(memberIcon);
        } else {
            memberIcon.setVisibility(View.GONE);
        }

        // Only the first quota is shown. Each setForegroundColor or setBold call styles the span
        // appended just before it: the label gets the first color, then a 5dp gap, then the bold
        // count with its suffix in the second color.
        if (CollectionUtils2.isEmpty(rights.getUserQuotas())) {
            quotaGroup.setVisibility(View.GONE);
        } else {
            MemberRights.Quota quota = rights.getUserQuotas().get(0);
            SpanUtils quotaBuilder = new SpanUtils()
                    .append("面试会员点评");
            quotaBuilder.setForegroundColor(0xffb37012);
            quotaBuilder.appendSpace(DensityUtils.dpToPx(5f));
            quotaBuilder.append(quota.getQuota() + "次");
            quotaBuilder.setForegroundColor(0xffed7600);
            quotaBuilder.setBold();
            quotaGroup.setVisibility(View.VISIBLE);
            quotaView.setText(quotaBuilder.create());
            // A quota of zero or less leaves the expiry line blank. Otherwise the expiry time is
            // formatted as yyyy.MM.dd HH:mm before the suffix.
            String expiredMsg = quota.getQuota() <= 0 ? "" : String.format("%s过期",
                    TimeUtils2.formatWithPattern(quota.getExpireTime(), "yyyy.MM.dd HH:mm"));
            quotaExpire.setText(expiredMsg);
        }
    }

    /**
     * Sets the initial fold from membership and attaches the toggle. The recyclerView argument
     * passes through to updateFoldState.
     */
    public final void bindMemberPanel(MemberRights rights) {
        memberRightsPanel.setSelected(rights.getUserMember().isMember());

        updateFoldState(memberRightsPanel.isSelected(), memberRightsFoldUnfoldLabel, memberRightsFoldUnfoldBtn, recyclerView);

        memberRightsPanel.setOnClickListener(v -> {
            // Checked before the toggle, so the list scrolls to the top when the panel goes from
            // selected to unselected, that is, when the grid is about to become visible.
            if (memberRightsPanel.isSelected()) {
                scrollToTop(itemView.getParent());
            }
            memberRightsPanel.setSelected(!memberRightsPanel.isSelected());
            updateFoldState(memberRightsPanel.isSelected(), memberRightsFoldUnfoldLabel, memberRightsFoldUnfoldBtn, recyclerView);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // state 2: free-claim button shown, state 3: "show more" button shown, otherwise default bottom padding
    public final void setRecyclerPadding(int state) {
        int bottomPadding;
        if (state == 2) {
            bottomPadding = DensityUtils.dpToPx(92.5f);
        } else if (state == 3) {
            bottomPadding = DensityUtils.dpToPx(56f);
        } else {
            bottomPadding = DensityUtils.dpToPx(22.5f);
        }

        // Only the bottom padding changes; left, top and right keep their values. Any state other
        // than 2 or 3, including the 1 passed by callers, gives 22.5dp.
        recyclerView.setPadding(recyclerView.getPaddingLeft()
                , recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottomPadding);
    }

    /**
     * Null comes first, so getPeriod and canDraw never see a null trial. A period of zero or less
     * rules out the offer whatever canDraw returns.
     */
    public final boolean canGetFree(TrailMember trial) {
        return trial != null
                && trial.getPeriod() > 0
                && trial.canDraw();
    }

    /**
     * Shows or hides the offer and reports which it did. For example, a period of 7 fills the %d
     * slot of the label with 7.
     */
    public final boolean bindGetFree(TrailMember trial) {
        if (canGetFree(trial)) {
            getFree.setText(String.format(Locale.getDefault(), "免费领取%d天会员", trial.getPeriod()));
            getFreeContainer.setVisibility(View.VISIBLE);
            return true;
        } else {
            getFreeContainer.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Runs from show-more. It shows the whole list, hides show-more, and sets the padding from
     * bindGetFree's result, so that call must come first.
     */
    public final void collapseBenefits(TrailMember trial, ArrayList<MemberBenefit> memberBenefits) {
        BenefitAdapter.setBenefits(benefitAdapter, memberBenefits);
        showMoreRights.setVisibility(View.GONE);
        boolean canGetFree = bindGetFree(trial);
        if (canGetFree) {
            setRecyclerPadding(2);
        } else {
            setRecyclerPadding(1);
        }
    }

    /**
     * The flag is read by bindBenefits when a holder for the same member type is bound; with no
     * view model nothing is stored.
     */
    public final void setMemberExpanded(MemberConfig config) {
        if (viewModel != null) {
            viewModel.putFlag(config.getMemberType(), true);
        }
    }

    public final void scrollToTop(ViewParent parent) {
        if (!(parent instanceof RecyclerView)) return;
        ((RecyclerView) parent).scrollToPosition(0);
    }

    /**
     * Members default to collapsed and non-members to expanded, and a stored flag for the member
     * type overrides that default. Collapsed with more than maxShowCount items shows the first
     * four and show-more, and hides get-free. Otherwise the whole list shows and get-free may
     * appear. Example: a member with 6 benefits and no flag sees 4 items and 56dp padding. A
     * non-member with a drawable trial sees all 6 and 92.5dp padding.
     */
    public final void bindBenefits(TrailMember trial, boolean isMember, MemberConfig config, int maxShowCount,
                              ArrayList<MemberBenefit> memberBenefits) {
        boolean showMoreButton, expand;
        boolean canGetFree = false;
        expand = !isMember;
        Activity activity = ActivityUtils.getActivityFromView(itemView);

        if (activity instanceof FbActivity) {
            // The view model is scoped to the activity, so holders in that activity share one flag
            // map.
            viewModel = new ViewModelProvider((FbActivity) activity).get(MemberRightsViewModel.class);
            Map<Integer, Boolean> flags = viewModel.getFlags().getValue();
            // The containsKey guard keeps the membership default for a type with no stored flag.
            if (flags != null && flags.containsKey(config.getMemberType())) {
                expand = flags.get(config.getMemberType());
            }
        }

        if (expand) {
            BenefitAdapter.setBenefits(benefitAdapter, memberBenefits);
            showMoreButton = false;
            canGetFree = bindGetFree(trial);
        } else if (!CollectionUtils.isEmpty(memberBenefits) && memberBenefits.size() > maxShowCount) {
            // subList is a view backed by memberBenefits, so the first four are shown without
            // copying.
            BenefitAdapter.setBenefits(benefitAdapter, memberBenefits.subList(0, maxShowCount));
            showMoreButton = true;
            getFreeContainer.setVisibility(View.GONE);
        } else {
            BenefitAdapter.setBenefits(benefitAdapter, memberBenefits);
            showMoreButton = false;
            canGetFree = bindGetFree(trial);
        }

        showMoreRights.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);
        // Get-free padding outranks show-more padding. The collapsed branch never sets canGetFree,
        // so the two cannot both be true here.
        if (canGetFree) {
            setRecyclerPadding(2);
        } else if (showMoreButton) {
            setRecyclerPadding(3);
        } else {
            setRecyclerPadding(1);
        }
    }

    /**
     * Grid adapter for benefit tiles. Each tile opens the member page at the aggregate URL
     * followed by a slash and the tile's position.
     */
    public static class BenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public MemberConfig config;

        public UserMemberState userMember;

        public List<MemberBenefit> benefits;

        public String aggregateUrl;

        public BenefitAdapter(MemberConfig config, UserMemberState userMember, List<MemberBenefit> benefits, String aggregateUrl) {
            this.config = config;
            this.userMember = userMember;
            this.benefits = benefits;
            this.aggregateUrl = aggregateUrl;
        }

        /**
         * Static wrapper around updateBenefits; a null adapter argument throws.
         */
        public static void setBenefits(BenefitAdapter benefitAdapter, List<MemberBenefit> benefits) {
            benefitAdapter.updateBenefits(benefits);
        }

        /**
         * Stores the list reference itself and redraws every item, so a subList view stays tied to
         * its source list.
         */
        public final void updateBenefits(List<MemberBenefit> benefits) {
            this.benefits = benefits;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
            // inflated tile.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vip_rights_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MemberBenefit benefit = benefits.get(position);
            ViewHelper2 viewHelper = new ViewHelper2(holder.itemView);
            viewHelper.setText(R.id.name, benefit.getTitle());
            viewHelper.setImage(R.id.icon, benefit.getBannerImage());
            holder.itemView.setOnClickListener(v -> {
                // Uses the position captured at bind time. For example, position 2 appends "/2" to
                // aggregateUrl. Collapsed mode shows a prefix of the full list, so positions match
                // the full list's order.
                final String memberUrl = aggregateUrl.concat("/").concat(String.valueOf(position));
                VipRouter.open(v.getContext(), config.getMemberType(),
                        memberUrl,
                        false, true, false, true);
                // Analytics events fire only when the membership state is known; navigation
                // happens in both cases.
                if (userMember != null) {
                    StatisticsLogger.trackWithId(10012917L, "user_type", VipMemberManager.getInstance().getMemberStatusText(userMember), "member_type", config.getTitle(), "status", position);
                    StatisticsLogger.trackWithId(40011503L, "memberType", config.getTitle());
                    EventBuilder clickEvent = VipEventUtils.createVipRightsEvent("专享特权", userMember);
                    clickEvent.putString("special_type", benefit.getTitle());
                    clickEvent.sendAndRecycleLocal("fb_vip_special_pageview");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero items.
            return CollectionUtils2.isEmpty(benefits) ? 0 : benefits.size();
        }
    }
}
