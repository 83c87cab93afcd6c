/*
 * Member purchase screen opened at /member/pay. onCreate first settles the member type, taking it
 * from the route or, when that is 0, looking it up from tiCourse. It then loads the member config
 * and its product groups in the background, and on the main thread renders products, coupons, pay
 * channels, the pay bar and a benefits grid, all around one shared PayViewModel. loadUserState
 * fills userMemberState asynchronously, and the back-press logic reads that together with the
 * coupon fields to decide whether to hold the user with a coupon dialog. A pay click turns the
 * selected product and the current discount into an order and hands it to the view model.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.business.vip.exception.MemberConfigNotFoundException;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.data.MemberBenefit;
import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.pay.MemberProductGroupInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.CouponApis;
import unnamed.CouponRender;
import unnamed.DensityUtils;
import unnamed.EventBuilder;
import io.reactivex.functions.Function;
import unnamed.GridSpaceDecoration;
import unnamed.HostUrls;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.ParamLogger;
import unnamed.PayBarRender;
import unnamed.PayChannelRender;
import unnamed.ProductGroupController;
import unnamed.ProductItem;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleCenterManager;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import unnamed.VipRouter;
import androidx.lifecycle.ViewModelProvider;
import unnamed.VipMemberManager;

@Route("/member/pay")
public class PayActivity extends BaseActivity {

    /**
     * Grid adapter for member benefits. Each cell shows a title and an image, and tapping it opens
     * the aggregate benefit page with the cell's position appended as a path segment: the third
     * cell opens the base url plus "/2".
     */
    public static class BenefitAdapter extends RecyclerView.Adapter {

        public String aggregateBenefitUrl;
        public List<MemberBenefit> benefits;
        public int memberType;

        public BenefitAdapter(int memberType, String aggregateBenefitUrl, List<MemberBenefit> benefits) {
            this.memberType = memberType;
            this.aggregateBenefitUrl = aggregateBenefitUrl;
            this.benefits = benefits;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the grid can be attached before any benefits are
            // set.
            if (benefits == null) {
                return 0;
            }
            return benefits.size();
        }

        /**
         * Replaces the list reference as a whole and redraws every cell. The caller's list,
         * including a subList view, is used as is.
         */
        public void updateBenefits(List<MemberBenefit> benefits) {
            this.benefits = benefits;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MemberBenefit benefit = benefits.get(position);
            ViewHelper2 helper = new ViewHelper2(holder.itemView);
            helper.setText(R.id.name, benefit.getTitle());
            helper.loadImage(R.id.icon, benefit.getBannerImage());
            holder.itemView.setOnClickListener(v -> {
                // Uses the position captured at bind time. aggregateBenefitUrl must be non-null
                // here, because concat is called on it.
                String url = aggregateBenefitUrl.concat("/").concat(String.valueOf(position));
                VipRouter.open(v.getContext(), memberType, url, false, true, false, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Child
            // views are looked up by id through ViewHelper2 at bind time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rights_item, parent, false)) {
            };
        }
    }

    @RequestParam
    public int memberType;
    @RequestParam(alternate = "fb_source")
    public String source;
    @RequestParam
    public String tiCourse;
    /**
     * Course key passed to the coupon renderer and to startPay; this default applies when the
     * route omits it.
     */
    @RequestParam
    public String keCourse = "gwy";
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.product_stub)
    public ViewGroup productStub;
    @BindView(R.id.member_benefits_container)
    public View memberBenefitsContainer;
    @BindView(R.id.benefits_name)
    public TextView benefitsName;
    @BindView(R.id.benefits_recycler_view)
    public RecyclerView benefitsRecyclerView;
    /**
     * Shared state for product selection, discount, coupon and payment. It is created in onCreate
     * before any renderer is built.
     */
    public PayViewModel viewModel;
    /**
     * Assigned inside the loading chain before the product groups render, and null until then.
     * Titles, benefits and the analytics callbacks read it.
     */
    public MemberConfig memberConfig;
    @BindView(R.id.pay_bar)
    public PayBar payBar;
    @BindView(R.id.pay_channel_view)
    public PayChannelVerticalView payChannelView;
    @BindView(R.id.coupon_view)
    public CouponView couponView;
    /**
     * Created in renderProductGroups. Its current coupon is what the back-press logic compares
     * against coupon.
     */
    public CouponRender couponHelper;
    @BindView(R.id.user_info_stub)
    public ViewGroup userInfoStub;
    @BindView(R.id.faq_container)
    public View faqContainer;
    public UserHeadView userHeadView;
    public BenefitAdapter benefitAdapter;
    @BindView(R.id.show_more_rights)
    public TextView showMoreRights;

    /**
     * Sets the benefit grid's bottom padding: 51 dp for state 3 and 20 dp for anything else.
     * showBenefits passes 3 while the list is collapsed with the expand button shown, and 1
     * otherwise.
     */
    public final void setBenefitsBottomPadding(int state) {
        int dp = DensityUtils.dp(20f);
        // 显示“展开特权”按钮时底部距离为 51 dp
        if (state == 3) {
            dp = DensityUtils.dp(51f);
        }

        benefitsRecyclerView.setPadding(
                benefitsRecyclerView.getPaddingLeft(),
                benefitsRecyclerView.getPaddingTop(),
                benefitsRecyclerView.getPaddingRight(),
                dp
        );
    }

    /**
     * Filled asynchronously by loadUserState; while it is null, back presses are never
     * intercepted.
     */
    public UserMemberState userMemberState;
    // 最终要拉起的优惠券
    public Coupon coupon;
    /**
     * Set once the coupon receive request returns data, even a null coupon, so later back presses
     * do not request again.
     */
    public boolean couponFetched;

    @Override
    public void onBackPressed() {
        if (interceptBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Plain back navigation that skips the interception; the coupon dialogs run it from their
     * close button.
     */
    public Runnable backPressedAction = () -> super.onBackPressed();

    // 在会员没买情况下，退出
    public final boolean interceptBackPressed() {
        // Returns true when it has taken over the back press. With no member type, or before the
        // member state has loaded, the normal back press goes ahead.
        if (memberType == 0 || userMemberState == null) {
            return false;
        }
        // 如果不是会员，则进行下面的处理
        boolean isNotMember = !(userMemberState.isHasBeenMember() || userMemberState.isMember());
        // True when a coupon is currently applied on the page through the coupon renderer.
        boolean isHasUseableCoupon = false;
        if (couponHelper != null && couponHelper.getCoupon() != null) {
            isHasUseableCoupon = true;
        }
        // 是否是同一个券
        boolean isSameCoupon = false;
        // coupon holds the coupon from the receive request. When the applied coupon has the same
        // id, the confirmation dialog below is skipped and the member checks decide instead.
        if (isHasUseableCoupon && coupon != null) {
            if (StringUtils.isEqual(couponHelper.getCoupon().couponId, coupon.couponId)) {
                isSameCoupon = true;
            }
        }
        // 有可用券且不是同一个券时，弹窗确认
        if (isHasUseableCoupon && !isSameCoupon) {
            // This applies to members and non-members alike. Leaving with a different applied
            // coupon opens a confirmation dialog, and closing it completes the back press.
            new ContinueCouponPayDialog(this, false, couponHelper.getCoupon(), backPressedAction).show();
            return true;
        }

        // Current or past members leave normally. Every non-member back press that reaches here is
        // intercepted and handled by a dialog, by the async request, or by a direct call to the
        // superclass back press.
        if (isNotMember) {
            if (coupon != null) {
                // 优惠券可用时弹窗，否则直接退出
                if (coupon.getStatus() == 0) {
                    new ContinueCouponPayDialog(this, true, coupon, backPressedAction).show();
                } else {
                    super.onBackPressed();
                }
            } else if (couponFetched) {
                // 已经领过券，直接退出
                super.onBackPressed();
            } else {
                // 木有领过券的情况
                getDialogManager().showDialog(this, "");
                // A loading dialog covers the request for a member coupon. On error the page
                // exits. A returned coupon with status 0 is set on the view model and offered in
                // the gift dialog; anything else exits.
                CouponApis.getInstance().receiveMemberCoupon(memberType).subscribe(new ApiObserverNew<BaseRsp<Coupon>>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        getDialogManager().dismissDialog();
                        PayActivity.super.onBackPressed();
                    }

                    @Override
                    public void onData(BaseRsp<Coupon> rsp) {
                        // Stored even when null, so that couponFetched together with a null coupon
                        // makes the next back press exit directly.
                        coupon = rsp.getData();
                        couponFetched = true;
                        Coupon couponResult = rsp.getData();
                        getDialogManager().dismissDialog();
                        if (couponResult != null && couponResult.getStatus() == 0) {
                            viewModel.setCoupon(couponResult);
                            new ContinueCouponPayDialog(PayActivity.this, true, couponResult, backPressedAction).show();
                        } else {
                            PayActivity.super.onBackPressed();
                        }
                    }
                });
            }
            // Returns true right away, although the request path finishes later; its callbacks
            // perform the exit themselves.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vip_pay_activity;
    }

    /**
     * 得到题库前缀
     */
    public final String getTikuPrefix() {
        // Maps the member type to the question-bank prefix used in the FAQ url; any type not
        // listed gives an empty prefix.
        switch (memberType) {
            case 1:
                return "shenlun";
            case 2:
                return "xingce";
            case 4:
                return "sydw";
            case 5:
                return "gwyms";
            case 6:
                return "jsjdj0";
            case 7:
                return "jszg";
            case 8:
                return "jszp";
            case 11:
                return "syzc";
            case 12:
                return "linxuan";
            case 13:
                return "zhyynl";
            case 14:
                return "gazj";
            case 15:
                return "ylzp";
            default:
                return "";
        }
    }

    /**
     * Fetches the member state asynchronously and passes its status text to consumer, and only
     * from onData. When tiCourse is present it is used instead of memberType.
     */
    public final void reportUserType(Consumer<String> consumer) {
        if (!TextUtils.isEmpty(tiCourse)) {
            VipMemberManager.getInstance().fetchMemberState(tiCourse)
                    .subscribe(new ApiObserverNew<UserMemberState>(this) {
                        @Override
                        public void onData(UserMemberState memberState) {
                            consumer.accept(VipMemberManager.getInstance().getMemberStatusText(memberState));
                        }
                    });
        } else {
            VipMemberManager.getInstance().getMemberState(memberType)
                    .subscribe(new ApiObserverNew<UserMemberState>(this) {
                        @Override
                        public void onData(UserMemberState memberState) {
                            consumer.accept(VipMemberManager.getInstance().getMemberStatusText(memberState));
                        }
                    });
        }

    }

    /**
     * Factory for the header view that a subclass can override; onCreate calls it once.
     */
    public UserHeadView createUserHeadView(Context context) {
        return new UserHeadView(context);
    }

    /**
     * Sends a page event with the current time, a page id built from memberType (type 2 gives
     * "vippay_2") and JSON properties holding source and the member type.
     */
    public final void logVipEvent(String eventId) {
        Map<String, String> extra = new HashMap<>();
        extra.put("fb_source", source);
        extra.put("member_type", String.valueOf(memberType));

        String props = JsonUtils2.toJson(extra);

        Map<String, String> data = new HashMap<>();
        data.put("ts", System.currentTimeMillis() + "");
        data.put("page_id", String.format("vippay_%s", memberType));
        data.put("event_id", eventId);

        AliStatisticsLogger.getInstance().sendLog("", data, props);
    }

    public final void renderProductGroups(List<MemberProductGroupInfo> groupInfos) {

        // memberConfig has already been set by the loading chain by the time this runs.
        titleBar.setTitle(String.format("%s会员", memberConfig.getTitle()));

        new PayChannelRender(this, viewModel, payChannelView);

        PayBarRender payButtonController = new PayBarRender(this, viewModel, payBar);
        // Pay flow: require a selected product, log the user type asynchronously, build the order
        // from the product and the current discount, tag it with source, resolve the channel name,
        // record the purchase context on the view model, then start payment.
        payButtonController.setOnPayClickListener(v -> {
            // 没选中商品，直接 return
            if (!viewModel.isProductSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Relies on isProductSelected meaning that the selected-product value is set.
            Product product = viewModel.getSelectedProduct().getValue().getProduct();
            if (product == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 打点逻辑 START
            reportUserType(userType -> {
                StatisticsLogger.trackWithId(10012713L, "user_type", userType, "member_type", memberConfig.getTitle());
            });
            // 打点逻辑 END
            DiscountInfo payDiscount = viewModel.getDiscountInfo().getValue();
            RequestOrder order = RequestOrder.create(product, payDiscount);

            if (!StringUtils.isEmpty(source)) {
                order.setSource(source);
            }

            //设置 trade channel
            PayApis.TradeChannel tradeChannel = payChannelView.getPayChannel();
            // With no channel chosen the recorded name is "free", while the null channel is still
            // passed on to startPay.
            String tradeChannelName = "free";
            if (tradeChannel != null) {
                tradeChannelName = tradeChannel.name();
            }

            // Records the member title, product title, product id and channel name on the view
            // model ahead of payment.
            viewModel.refreshMemberState(memberType, memberConfig.getTitle(), product.getTitle(), product.getProductId(), tradeChannelName);
            viewModel.startPay(PayActivity.this, keCourse, order, tradeChannel, null, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Built with the same view model from which the pay click reads the selected product.
        ProductGroupController controller = new ProductGroupController(this, viewModel);
        // 初始化产品图布局
        controller.init(this, productStub);
        // 渲染产品图
        controller.bind(groupInfos);

        // 我们使用我们自己的券，最终的优惠信息，还是会吐到支付组件来
        couponHelper = new CouponRender(this, keCourse, viewModel, couponView);
        // 再绑定一次支付渠道
        new PayChannelRender(this, viewModel, payChannelView);

        // Benefits come from the member config, not from the product groups.
        renderBenefits(memberConfig.getTitle(), memberConfig.getMemberBenefits());

        setupFaqClick();
    }

    public final void renderBenefits(String memberTitle, List<MemberBenefit> benefits) {
        // A null or empty benefit list hides the whole section.
        if (CollectionUtils2.isEmptyList(benefits)) {
            memberBenefitsContainer.setVisibility(View.GONE);
        } else {
            benefitsName.setText(String.format("%s会员专享特权", memberTitle));
            // Four columns, the same as the collapse limit passed to showBenefits, so the
            // collapsed grid is exactly one row.
            benefitsRecyclerView.setLayoutManager(new GridLayoutManager(getSelf(), 4));
            benefitsRecyclerView.setNestedScrollingEnabled(false);
            benefitsRecyclerView.addItemDecoration(
                    new GridSpaceDecoration(4, DensityUtils.dp(31f), DensityUtils.dp(8.5f))
            );
            // The adapter is created once with an empty list, and showBenefits then fills it.
            if (benefitAdapter == null) {
                benefitAdapter = new BenefitAdapter(memberConfig.getMemberType(), memberConfig.getAggregateBenefitUrl(), new ArrayList<>());
                benefitsRecyclerView.setAdapter(benefitAdapter);
            }
            showBenefits(benefits, 4);
            memberBenefitsContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void setupFaqClick() {
        faqContainer.setOnClickListener(v -> {
            // The url is built at click time from the depot host and the question-bank prefix, so
            // it uses the member type as resolved by then.
            String url = String.format("%s/vallenix-qa-center/index.html?type=member&tiku_prefix=%s", HostUrls.getDepotHost(), getTikuPrefix());
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .path("/browser")
                    .putParam("title", "常见问题")
                    .putParam("url", url)
                    .build();
            Router.getInstance().open(getSelf(), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // couponHelper exists only after the product groups have rendered; results that arrive
        // earlier skip the coupon renderer.
        if (couponHelper != null) {
            couponHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the user type after every activity result, whatever the request code, and reads
        // memberConfig for the title.
        reportUserType(userType -> {
            StatisticsLogger.trackWithId(10012704L, "user_type", userType, "member_type", memberConfig.getTitle());
        });
    }

    public final void showLoadDataFail() {
        ToastUtils.show(R.string.load_data_fail);
    }

    public final void loadUserState(UserHeadView headView, MemberConfig config) {
        // A null config skips the lookup entirely.
        if (config == null) {
            return;
        }
        // A memberType of 0 looks the state up by tiCourse. Either branch sets the header's VIP
        // icon and userMemberState, which turns on back-press interception.
        if (memberType == 0) {
            VipMemberManager.getInstance().fetchMemberState(tiCourse)
                    .subscribe(new ApiObserverNew<UserMemberState>(this) {
                        @Override
                        public void onData(UserMemberState data) {
                            headView.showVipIcon(data, config);
                            userMemberState = data;
                        }
                    });
        } else {
            VipMemberManager.getInstance().getMemberState(memberType).subscribe(new ApiObserverNew<UserMemberState>(this) {
                @Override
                public void onData(UserMemberState data) {
                    headView.showVipIcon(data, config);
                    userMemberState = data;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With memberType 0 and no tiCourse there is nothing to resolve the type from, so the page
        // closes.
        if (memberType == 0 && CollectionUtils2.isEmptyString(tiCourse)) {
            ToastUtils.show(R.string.illegal_call);
            finish();
            return;
        }

        Observable<Integer> query;
        // When the type is 0 it is looked up by the tiCourse prefix, and the map step writes it
        // back into memberType before any later step reads it.
        if (memberType == 0) {
            query = VipMemberManager.getInstance().getMemberInfoByPrefix(tiCourse).map(new Function<MemberInfo, Integer>() {
                @Override
                public Integer apply(MemberInfo memberInfo) throws Exception {
                    ParamLogger.log("member_type", memberType = memberInfo.getMemberType());
                    return memberType;
                }
            });
        } else {
            query = Observable.just(memberType);
            ParamLogger.log("member_type", memberType);
        }
        // Chain from member type to sale-center config. A failed response becomes an error
        // carrying its message, which reaches onError below.
        Observable<MemberConfig> saleCenterObservable = query
                .flatMap(new Function<Integer, Observable<BaseRsp<MemberConfig>>>() {
                    @Override
                    public Observable<BaseRsp<MemberConfig>> apply(Integer integer) {
                        return SaleCenterManager.getInstance().fetchSaleCenter(integer);
                    }
                })
                .map(new Function<BaseRsp<MemberConfig>, MemberConfig>() {
                    @Override
                    public MemberConfig apply(BaseRsp<MemberConfig> saleCenterBaseRsp) throws Exception {
                        if (saleCenterBaseRsp.isSuccess()) {
                            return saleCenterBaseRsp.getData();
                        } else {
                            // The exception is created from the response message, so that message
                            // travels with the error to onError.
                            throw new Exception(saleCenterBaseRsp.getMessage());
                        }
                    }
                });

        // The view model and the header are prepared synchronously, before the async load, so
        // renderProductGroups and loadUserState find them ready.
        viewModel = new ViewModelProvider(this).get(PayViewModel.class);
        userHeadView = createUserHeadView(this);
        new UserHeadView.UserHeadRender(this).render(userInfoStub, userHeadView);

        // The loading dialog stays until onData or onError dismisses it.
        getDialogManager().showDialog(this, "");
        saleCenterObservable.flatMap(new Function<MemberConfig, Observable<BaseRsp<List<MemberProductGroupInfo>>>>() {
            @Override
            public Observable<BaseRsp<List<MemberProductGroupInfo>>> apply(MemberConfig memberConfig2) {
                // Stored inside the background chain before the product groups are requested.
                // loadUserState starts here, and its result arrives separately from the product
                // groups.
                memberConfig = memberConfig2;
                loadUserState(userHeadView, memberConfig2);
                return SaleCenterManager.getInstance().fetchSaleCenterById(memberConfig2.getMemberSaleCenterId());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<List<MemberProductGroupInfo>>>(this) {

                    @Override
                    public void onData(BaseRsp<List<MemberProductGroupInfo>> listBaseRsp) {
                        getDialogManager().dismissDialog();
                        if (listBaseRsp.isSuccess()) {
                            // Only a successful response renders; any other response shows a toast
                            // and leaves the page unrendered.
                            renderProductGroups(listBaseRsp.getData());
                        } else {
                            showLoadDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialogManager().dismissDialog();
                        // A missing member config sends the user to the member rights page with an
                        // empty transition and closes this page; other errors only show a toast.
                        if (e instanceof MemberConfigNotFoundException) {
                            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                                    .path("/member/rights").setTransition(R.anim.pay_anim_empty, R.anim.pay_anim_empty)
                                    .build();
                            Router.getInstance().open(getSelf(), request);
                            finish();
                        } else {
                            showLoadDataFail();
                        }
                    }
                });


        // Page-view analytics fire right away, whether or not loading succeeds.
        StatisticsLogger.trackWithId(10012909L, "member_type", memberType);
        logVipEvent("30001");

        EventBuilder event = EventBuilder.obtain();
        event.putIntentExtras(getIntent());
        event.putNumber("vip_type", memberType);
        event.sendAndRecycleLocal("fb_vipsale_pageview");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Page-exit event, sent with the same page id and properties as the entry event in
        // onCreate.
        logVipEvent("30002");
    }

    public final void showBenefits(List<MemberBenefit> benefits, int max) {
        // 大于支持的最大数量时，使用展开和收起特性
        if (!CollectionUtils.isEmpty(benefits) && benefits.size() > max) {
            // subList is a view onto the caller's list, so that list must not change structurally
            // while it is shown.
            List<MemberBenefit> collapsedBenefits = benefits.subList(0, max);
            benefitAdapter.updateBenefits(collapsedBenefits);
            // 初始化状态：收起
            showMoreRights.setVisibility(View.VISIBLE);
            setBenefitsBottomPadding(3);
            showMoreRights.setOnClickListener(v -> {
                // 切换到完整的列表
                benefitAdapter.updateBenefits(benefits);
                // 隐藏 “展开特权” 按钮
                showMoreRights.setVisibility(View.GONE);
                setBenefitsBottomPadding(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // 否则直接展示全量列表
            benefitAdapter.updateBenefits(benefits);
            showMoreRights.setVisibility(View.GONE);
            setBenefitsBottomPadding(1);
        }
    }

    @Override
    public void initTitleBar() {
        // Makes the status bar translucent and transparent; the title bar is provided by the
        // TitleBar view in the layout.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), android.R.color.transparent);
    }

    @Override
    public String getPageName() {
        // Page name this activity reports to the base class.
        return "vip.pay";
    }
}
