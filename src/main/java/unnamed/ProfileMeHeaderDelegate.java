/*
 * Binds ProfileMeHeaderData into the profile header row of a MultiType list. Each bind loads a
 * circular avatar and picks between a login prompt and the account name, using
 * UserManager.isDataLoaded. It then rebuilds the member badge row, shows the first category-2
 * member as a tappable system-class badge, and caps the nickname width once layout has run. A tap
 * on the root container goes through openLoginPage, which either routes to the login page or hands
 * off to LoginCallback.
 */
package unnamed;

import com.drakeet.multitype.ItemViewBinder;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.setting.data.ProfileMeHeaderData;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import java.util.List;

/**
 * 账户信息
 */
public class ProfileMeHeaderDelegate extends ItemViewBinder<ProfileMeHeaderData, ProfileMeHeaderDelegate.HeaderViewHolder> {

    /**
     * Must be an FbFragment, because openLoginPage casts it to reach the activity's dialog
     * manager.
     */
    public final Fragment fragment;
    /**
     * Called by openLoginPage when isDataLoaded returns false.
     */
    public final LoginCallback loginCallback;

    public ProfileMeHeaderDelegate(Fragment fragment, LoginCallback loginCallback) {
        this.fragment = fragment;
        this.loginCallback = loginCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, @NonNull ProfileMeHeaderData data) {
        // 1. 当前用户是否处于登录状态
        // 2. 如果已登录，则显示与账户相关的信息；否则就在原位置展示访客-登录/注册的窗口
        holder.rootContainer.setOnClickListener(v -> {
            openLoginPage(v.getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // When true, the nickname shows the fixed login/register text plus the visitor tips; when
        // false, it shows data.getAccount().
        boolean isLoaded = UserManager.getInstance().isDataLoaded();
        String avatarUrl = data.getAvatar();
        // Circle-cropped avatar, with the default avatar as placeholder while the request loads.
        Glide.with(holder.itemView)
                .load(avatarUrl)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(holder.avatar);
        // Reset first because holders are recycled and a previous bind may have left the tips
        // visible.
        holder.visitorTips.setVisibility(View.GONE);
        if (isLoaded) {
            holder.nickView.setText("登录/注册");
            holder.visitorTips.setVisibility(View.VISIBLE);
        } else {
            holder.nickView.setText(data.getAccount());
        }
        // Order matters: bindMembers settles systemClassMember's visibility before adjustNickWidth
        // measures its width.
        bindMembers(holder, data);
        adjustNickWidth(holder);
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Inflated without attaching; the RecyclerView adds the item view itself.
        View itemView = inflater.inflate(R.layout.header_profile_me, viewGroup, false);
        return new HeaderViewHolder(itemView);
    }

    public void bindMembers(@NonNull HeaderViewHolder holder, ProfileMeHeaderData data) {
        // Recycled holders keep their old badges, so the row is emptied before it is rebuilt.
        holder.memberContainer.removeAllViews();
        // 仅 gwy 展示会员标识
        if (!TextUtils.equals("gwy", FbAppConfig.getInstance().getSuffix())) {
            // Apps with another suffix leave iconCover and systemClassMember as the last bind set
            // them.
            holder.scrollView.setVisibility(View.GONE);
            return;
        }
        List<MemberInfo> memberInfos = data.getMemberInfos();
        // A null or empty list hides the row, the fade cover and the system-class badge.
        if (CollectionUtils2.isEmpty(memberInfos)) {
            holder.scrollView.setVisibility(View.GONE);
            holder.iconCover.setVisibility(View.GONE);
            holder.systemClassMember.setVisibility(View.GONE);
            return;
        } else {
            holder.scrollView.setVisibility(View.VISIBLE);
        }
        // The shadow sizes are converted once and reused for every badge.
        int shadowOffset = DensityUtils.dp2px(0.5f);
        int shadowRadius = DensityUtils.dp2px(1.5f);
        for (MemberInfo memberInfo : memberInfos) {
            // Each badge is inflated with memberContainer's layout params and added before its
            // text and icon are set.
            View memberItemView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.vip_member_item, holder.memberContainer, false);
            holder.memberContainer.addView(memberItemView);
            TextView memberFlagView = memberItemView.findViewById(R.id.memberFlag);
            memberFlagView.setText(memberInfo.getMemberName());
            memberFlagView.getPaint().setShadowLayer(shadowRadius, 0, shadowOffset, 0xFFFF6300);
            ImageView memberIconView = memberItemView.findViewById(R.id.memberIcon);
            Glide.with(holder.itemView)
                    .load(memberInfo.getSpecialAreaIcon())
                    .into(memberIconView);
        }
        // These widths come from the last layout pass; the fade mask shows only when the badges
        // are wider than the scroll view.
        boolean showMask = holder.memberContainer.getWidth() > holder.scrollView.getWidth();
        holder.iconCover.setVisibility(showMask ? View.VISIBLE : View.GONE);
        bindSystemClassMember(holder, memberInfos);
    }

    public final void adjustNickWidth(HeaderViewHolder holder) {
        // Posted so the widths are read after layout. Example: a 300px container, a 60px badge and
        // a 20dp margin of 60px at density 3 give a 180px cap.
        holder.nickView.post(() -> {
            int margin = DensityUtils.dp2px(20f);
            int maxWidth = holder.accountContainer.getWidth() - holder.systemClassMember.getWidth() - margin;
            holder.nickView.setMaxWidth(maxWidth);
        });
    }

    public void bindSystemClassMember(@NonNull HeaderViewHolder holder, List<MemberInfo> memberInfos) {
        // Sentinel default: blockingFirst returns this very object when no member has category 2,
        // and the identity check below detects that.
        MemberInfo ptr = new MemberInfo();
        MemberInfo targetMember = Observable.fromIterable(memberInfos)
                .filter(n -> null != n && n.getMemberCat() == 2)
                .blockingFirst(ptr);
        if (targetMember == ptr) { // 未查询到按条件筛选的元素
            holder.systemClassMember.setVisibility(View.GONE);
        } else {
            holder.systemClassMember.setVisibility(View.VISIBLE);
            MemberInfo tM = targetMember;
            Glide.with(holder.itemView)
                    .load(tM.getIcon())
                    .into(holder.systemClassMember);

            holder.systemClassMember.setOnClickListener(v -> {
                // The click logs a fixed statistics id, then routes to the rights page for the
                // member's type, with fb_source set to personalcenter_status.
                StatisticsLogger.trackWithId(20012020L);
                Router.getInstance().route(v.getContext(),
                        new RouteRequest.RouteRequestBuilder()
                                .uri("/systemClass/rights/" + tM.getMemberType())
                                .addParam("fb_source", "personalcenter_status")
                                .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void openLoginPage(Context context) {
        // When data is loaded, any dialog on the hosting FbActivity is dismissed before routing to
        // the login router with the original button label.
        if (UserManager.getInstance().isDataLoaded()) {
            FbActivity activity = ((FbFragment) this.fragment).getFbActivity();
            activity.getDialogManager().dismissDialog();

            Router.getInstance().route(context,
                    new RouteRequest.RouteRequestBuilder()
                            .uri("/login/router")
                            .addParam("com.vallenix.android.log.event.original_button", "登录注册")
                            .build());
        } else {
            loginCallback.onNotLoggedIn();
        }
    }

    public interface LoginCallback {
        void onNotLoggedIn();
    }

    /**
     * Looks up every child view once, at creation, so each bind reuses the same references.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickView;
        public TextView visitorTips;
        public View userInfoBtn;
        public ViewGroup accountContainer;
        public ViewGroup rootContainer;
        public View scrollView;
        public ViewGroup memberContainer;
        public ImageView systemClassMember;
        public View iconCover;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickView = itemView.findViewById(R.id.nick_view);
            visitorTips = itemView.findViewById(R.id.visitorTips);
            userInfoBtn = itemView.findViewById(R.id.userInfoBtn);
            accountContainer = itemView.findViewById(R.id.account_container);
            rootContainer = itemView.findViewById(R.id.root_container);

            scrollView = itemView.findViewById(R.id.scroll_view);
            memberContainer = itemView.findViewById(R.id.member_container);
            systemClassMember = itemView.findViewById(R.id.system_class_member);
            iconCover = itemView.findViewById(R.id.iconCover);
        }
    }

}
