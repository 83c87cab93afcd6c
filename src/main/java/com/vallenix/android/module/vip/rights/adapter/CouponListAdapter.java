/*
 * Shows coupon templates in a RecyclerView as cards, and lets the user read usage notes, receive a
 * coupon or go and use it. onBindViewHolder passes each template to ItemHolder.bind. bind takes
 * the button state from ButtonState, the label image from CouponLabelKey, and the price and
 * validity text from the static helpers. A receive click calls the coupon API; on success it shows
 * a dialog and calls back into the adapter, which marks the item received and rebinds it so the
 * button becomes go-to-use. Using a coupon routes by its jump path, from the card or from the
 * usage dialog.
 */
package com.vallenix.android.module.vip.rights.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import unnamed.CheckUtils;
import unnamed.CouponApi;
import unnamed.DensityUtils;
import unnamed.MoneyFormatter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getItemCount reads this list and the receive callback edits its entries in place, so coupons
     * and its list must not be null.
     */
    public final Rights.Coupons coupons;
    /**
     * Sent as the member_type property with every statistics event that the list and its holders
     * record.
     */
    public String memberType;

    public CouponListAdapter(Rights.Coupons coupons, String memberType) {
        this.coupons = coupons;
        this.memberType = memberType;
    }

    @Override
    public int getItemCount() {
        return coupons.getCoupons().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When the item view has no layout params, new RecyclerView params with wrap-content
        // height are created first, so the width step below always has params to change.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(25.0F),
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        // Every bound item ends up with the screen width minus 50dp, which replaces the 25dp
        // margin used just above. For example, at 3px per dp on a 1080px screen the width is 1080
        // - 150 = 930px.
        if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(50.0F);
        }
        CouponTemplate couponTemplate = coupons.getCoupons().get(position);
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(position, couponTemplate, (position1, couponWrapper) -> {
                List<CouponTemplate> coupons = this.coupons.getCoupons();
                coupons.get(position1).hasReceive = true;
                coupons.set(position1, couponWrapper);
                notifyItemChanged(position1);
                // Records the received event, tagged with the member type.
                StatisticsLogger.trackWithId(10012916L, "member_type", memberType);
            }, memberType);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the view itself; the parent is
        // only used to build layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_rights_item_coupon, parent, false);
        return new ItemHolder(itemView);
    }

    /**
     * Holds the views of one coupon card. bind must run before any click, because the click
     * handlers and the listener are set there.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.how)
        public View how;
        @BindView(R.id.use)
        public TextView use;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.leftCouponAmountAndLabelPanel)
        public View leftCouponAmountAndLabelPanel;
        @BindView(R.id.coupon)
        public ImageView coupon;
        @BindView(R.id.rmb)
        public TextView rmb;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.type)
        public TextView type;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.discount)
        public TextView discount;

        /**
         * Replaced on each bind and used only by the success path of receiveCoupon.
         */
        public ReceiveListener listener;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * index is captured by the click lambdas, so a click reports the position from bind time,
         * not the position at click time.
         */
        public void bind(int index, CouponTemplate couponWrapper, ReceiveListener listener, String memberType) {
            this.listener = listener;
            title.setText(couponWrapper.getSubTitle());
            type.setText(couponWrapper.getTitle());
            // Computed once per bind and captured by both click handlers. All styling that marks a
            // coupon as usable depends on whether its action is anything other than none.
            ButtonState state = ButtonState.fromTemplate(couponWrapper);
            // Example: a type-2 coupon that can still be received has the receive action, so the
            // key (2, true) picks the colored label. A coupon that is neither receivable nor
            // received gets (2, false), the gray one.
            int resId = CouponLabelKey.getLabelDrawable(couponWrapper.getType(), ButtonState.getAction(state) != ButtonState.ACTION_NONE);
            // An unknown type returns -1, and the image is left as it was.
            if (resId > 0) {
                coupon.setImageResource(resId);
            }
            leftCouponAmountAndLabelPanel.setBackgroundResource(ButtonState.getAction(state) == ButtonState.ACTION_NONE ? R.drawable.vip_rights_item_coupon_left_round_gray_bg : R.drawable.vip_rights_item_coupon_left_round_bg);

            setPriceText(price, couponWrapper);
            // Type 3 shows the discount marker instead of the currency marker.
            rmb.setVisibility(couponWrapper.getType() == 3 ? View.GONE : View.VISIBLE);
            discount.setVisibility(couponWrapper.getType() == 3 ? View.VISIBLE : View.GONE);
            time.setText(getValidTimeText(couponWrapper));

            // Opens HowDialog only when the host is an FbActivity. The coupon and the usable flag
            // go into the bundle under the keys that HowDialog reads back.
            how.setOnClickListener(v -> {
                if (itemView.getContext() instanceof FbActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Coupon.class.getName(), couponWrapper);
                    bundle.putBoolean("usable", ButtonState.getAction(state) == ButtonState.ACTION_GO);
                    ((FbActivity) itemView.getContext()).getPresenter().show(HowDialog.class, bundle);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            use.setVisibility(ButtonState.getVisibility(state));
            use.setText(ButtonState.getText(state));

            // Receive calls the API and go-to-use routes by jump path. The none state only records
            // the click, and its button is hidden anyway.
            use.setOnClickListener(v -> {
                if (ButtonState.getAction(state) == ButtonState.ACTION_RECEIVE) {
                    receiveCoupon(v, index, couponWrapper);
                    StatisticsLogger.trackWithId(10012915L, "member_type", memberType);

                } else if (ButtonState.getAction(state) == ButtonState.ACTION_GO) {
                    openJumpPath(v.getContext(), couponWrapper.getJumpPath());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Needs the view's context to be an FbActivity, otherwise the cast throws. That activity
         * is also passed to ApiObserver and to the success dialog.
         */
        public final void receiveCoupon(View view, int position, CouponTemplate couponWrapper) {
            FbActivity activity = (FbActivity) view.getContext();
            CouponApi.getInstance().receiveCoupon(couponWrapper.activityId, couponWrapper.id).subscribe(new ApiObserver<BaseRsp<CouponReceiveRsp>>(activity) {
                @Override
                public void onData(BaseRsp<CouponReceiveRsp> rsp) {
                    // On success the confirmation dialog is shown first and the adapter is
                    // notified after. Otherwise the server message is shown as a toast, or the
                    // default failure text when the message is empty.
                    if (rsp != null && rsp.isSuccess()) {
                        showReceiveSuccess(activity, couponWrapper.getJumpPath());
                        listener.onReceived(position, couponWrapper);
                    } else {
                        ToastUtils.show(StringUtils.isEmpty(rsp.getMsg()) ? "领取失败" : rsp.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Uses the default failure text unless the error is an ApiFailException whose
                    // message has text.
                    String msg = "领取失败";
                    if (e instanceof ApiFailException && CheckUtils.hasText(((ApiFailException) e).getMsg())) {
                        msg = ((ApiFailException) e).getMsg();
                    }
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * Attaches the dialog to the activity's DialogManager when the context is an FbActivity, and
     * passes null otherwise. The positive button follows the jump path through openJumpPath; the
     * negative button only closes the dialog.
     */
    public static void showReceiveSuccess(final Context context, final String jumpPath) {
        DialogManager dialogManager = context instanceof FbActivity ? ((FbActivity) context).getDialogManager() : null;
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(context);
        builder.setManager(dialogManager);
        builder.setMessage("领取成功！优惠券可在“我-我的优惠券”中查看。点击“立即使用”按钮可查看优惠券适用的课程~");
        builder.setNegativeText("我知道了");
        builder.setPositiveText("立即使用");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                openJumpPath(context, jumpPath);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        builder.build().show();
    }

    /**
     * An empty path goes to the lecture tab of the home route and clears the activities above it.
     */
    public static void openJumpPath(Context context, String jumpPath) {
        if (StringUtils.isEmpty(jumpPath)) {
            // 没有跳转路径时跳到首页课程 tab
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/home");
            builder.putExtra("tab", "lecture");
            builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            RouteRequest routeRequest = builder.build();
            Router.getInstance().open(context, routeRequest);
        } else if (jumpPath.startsWith("http://") || jumpPath.startsWith("https://")) {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/browser");
            builder.putExtra("url", jumpPath);
            router.open(context, builder.build());
        } else {
            Router.getInstance().open(context, jumpPath);
        }
    }

    /**
     * Picks the amount field according to the coupon type. Any type other than 1, 2 or 3 leaves
     * the text unchanged.
     */
    public static void setPriceText(TextView price, CouponTemplate couponWrapper) {
        CouponTemplate.CouponTemplateDetails details = couponWrapper.getDetails();
        // Types 1 and 2 show an amount with two decimals. A string of at most four characters,
        // such as "9.99", gets size 36; a longer one, such as "19.99", gets 25.
        if (couponWrapper.getType() == 1) {
            String content = MoneyFormatter.formatFloat(details.cashCouponDetail.amount, 2);
            price.setText(content);
            // 不超过 4 个字符用大字号，否则用小字号
            price.setTextSize(content.length() <= 4 ? 36 : 25);
        } else if (couponWrapper.getType() == 2) {
            String content = MoneyFormatter.formatFloat(details.moneyOffCouponDetail.amount, 2);
            price.setText(content);
            // 不超过 4 个字符用大字号，否则用小字号
            price.setTextSize(content.length() <= 4 ? 36 : 25);
        } else if (couponWrapper.getType() == 3) {
            float price1 = details.rateOffCouponDetail.discount;
            // A whole-number discount is set as plain text, while a fractional one is split into a
            // large span and a small span.
            if (price1 % 1.0f == 0.0f) {// 是否存在小数点
                price.setText(MoneyFormatter.formatFloat(price1, 2));
            } else {// 存在小数点
                String content = MoneyFormatter.formatFloat(price1, 2);
                // 取小数点前的字符
                String big = String.valueOf((int) details.rateOffCouponDetail.discount);
                SpanUtils spanUtils = SpanUtils.with(price);
                spanUtils.append(big);
                spanUtils.setFontSize(DensityUtils.dp2px(36.0F));
                spanUtils.append(content.substring(1));
                spanUtils.setFontSize(DensityUtils.dp2px(18.0F));
                spanUtils.create();
            }
        }
    }

    /**
     * Type 2 is a relative window: its length in milliseconds divided by one day, truncated. For
     * example, 604800000 ms gives 7 days and 129600000 ms (1.5 days) gives 1. Any other type
     * prints the start and end times as a yyyy.MM.dd range.
     */
    public static String formatValidTime(CouponTemplate couponWrapper) {
        if (2 == couponWrapper.validTimeType) {
            long day = couponWrapper.getValidTimeMils() / 86400000L;
            return String.format(Locale.getDefault(), "领取后%d天内有效", day);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            return String.format("%s - %s", sdf.format(new Date(couponWrapper.getStartValidTime())), sdf.format(new Date(couponWrapper.getEndValidTime())));
        }
    }


    /**
     * Passes straight to formatValidTime; bind calls this name.
     */
    public static String getValidTimeText(CouponTemplate couponWrapper) {
        return formatValidTime(couponWrapper);
    }

    /**
     * Key for label images. equals and hashCode both cover the type and the usable flag, so a new
     * key built in getLabelDrawable finds the entry stored with the same pair.
     */
    public static final class CouponLabelKey {

        /**
         * Six entries: types 1, 2 and 3, each with a colored image for usable and a gray one for
         * not usable.
         */
        public static final Map<CouponLabelKey, Integer> labelDrawables = new HashMap<>();

        static {
            labelDrawables.put(new CouponLabelKey(3, true), R.drawable.vip_rights_item_coupon_label_discount_coupon);
            labelDrawables.put(new CouponLabelKey(3, false), R.drawable.vip_rights_item_coupon_label_discount_coupon_gray);
            labelDrawables.put(new CouponLabelKey(2, true), R.drawable.vip_rights_item_coupon_label_full_and_reduced_coupon);
            labelDrawables.put(new CouponLabelKey(2, false), R.drawable.vip_rights_item_coupon_label_full_and_reduced_coupon_gray);
            labelDrawables.put(new CouponLabelKey(1, true), R.drawable.vip_rights_item_coupon_label_reducing_coupons);
            labelDrawables.put(new CouponLabelKey(1, false), R.drawable.vip_rights_item_coupon_label_reducing_coupons_gray);

        }

        public int couponType;
        public boolean usable;

        public CouponLabelKey(int couponType, boolean usable) {
            this.couponType = couponType;
            this.usable = usable;
        }

        public static int getLabelDrawable(int couponType, boolean usable) {
            CouponLabelKey key = new CouponLabelKey(couponType, usable);
            Integer drawableId = labelDrawables.get(key);
            // Returns -1 when no entry exists, and bind then sets no image.
            return drawableId == null ? -1 : drawableId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CouponLabelKey that = (CouponLabelKey) o;
            if (couponType != that.couponType) return false;
            return usable == that.usable;
        }

        @Override
        public int hashCode() {
            // Example: type 2 with usable true hashes to 31 * 2 + 1 = 63; type 2 with usable false
            // hashes to 62.
            int result = couponType;
            result = 31 * result + (usable ? 1 : 0);
            return result;
        }
    }

    /**
     * Usage-notes dialog. It depends on the arguments bundle built by the card's how click, which
     * holds the coupon under the Coupon class name and the usable flag.
     */
    public static class HowDialog extends FbAlertDialogFragment {
        @Override
        public CharSequence getMessage() {
            CouponTemplate couponWrapper = (CouponTemplate) getArguments().getSerializable(Coupon.class.getName());
            // The usage description is shown as HTML.
            return Html.fromHtml(couponWrapper.getUsageDesc());
        }

        @Override
        public void onNegativeClick() {
            super.onNegativeClick();

            // Only the usable variant has negative button text, so the choice is tracked only in
            // that case.
            if (isUsable()) {
                StatisticsLogger.trackWithId(40011204L, "选择操作", getNegativeText());
            }
        }

        @Override
        public void onPositiveClick() {
            super.onPositiveClick();
            // In the usable variant this routes the same way as openJumpPath, but opens from this
            // fragment. A missing coupon is handled like an empty path.
            if (isUsable()) {
                CouponTemplate couponWrapper = (CouponTemplate) getArguments().getSerializable(Coupon.class.getName());
                if (couponWrapper == null || StringUtils.isEmpty(couponWrapper.getJumpPath())) {
                    // 跳到首页课程 tab
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/home");
                    builder.putExtra("tab", "lecture");
                    builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    RouteRequest routeRequest = builder.build();
                    Router.getInstance().open(this, routeRequest);
                } else if (couponWrapper.getJumpPath().startsWith("http://") || couponWrapper.getJumpPath().startsWith("https://")) {
                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/browser");
                    builder.putExtra("url", couponWrapper.getJumpPath());
                    RouteRequest routeRequest = builder.build();
                    router.open(this, routeRequest);
                } else {
                    Router.getInstance().open(this, couponWrapper.getJumpPath());
                }
            }
        }


        @Override
        public String getTitle() {
            return "使用说明";
        }

        @Override
        public String getNegativeText() {
            // Usable coupons get a know button and a use-now button. Otherwise the know text moves
            // to the positive button and the negative text is null.
            return isUsable() ? getString(R.string.btn_know) : null;
        }

        @Override
        public String getPositiveText() {
            return isUsable() ? "立即使用" : getString(R.string.btn_know);
        }

        public final boolean isUsable() {
            // Reads false when the flag is absent.
            return getArguments().getBoolean("usable", false);
        }
    }

    /**
     * Bundles the text, visibility and click action of the use button, all derived from a coupon's
     * receive flags.
     */
    public static class ButtonState {
        public static final int ACTION_NONE = 0;
        public static final int ACTION_RECEIVE = 1;
        public static final int ACTION_GO = 2;

        public String text = "";
        public int visibility;
        public int action = ACTION_NONE;

        public ButtonState(String text, int visibility, int action) {
            this.text = text;
            this.visibility = visibility;
            this.action = action;
        }

        public static int getAction(ButtonState buttonState) {
            return buttonState.action;
        }

        public static int getVisibility(ButtonState buttonState) {
            return buttonState.visibility;
        }

        public static String getText(ButtonState buttonState) {
            return buttonState.text;
        }

        public static ButtonState fromTemplate(CouponTemplate couponWrapper) {
            // Received takes precedence over receivable: received gives go-to-use and receivable
            // gives receive. A null template, or one with neither flag, gives a hidden button with
            // no action.
            if (couponWrapper != null && (couponWrapper.isCanReceive() || couponWrapper.isHasReceive())) {
                if (couponWrapper.isHasReceive()) {
                    return new ButtonState("去使用", View.VISIBLE, ACTION_GO);
                } else {
                    return new ButtonState("领取", View.VISIBLE, ACTION_RECEIVE);
                }
            } else {
                return new ButtonState("", View.GONE, ACTION_NONE);
            }
        }
    }

    /**
     * Called by ItemHolder after a successful receive, with the index and template captured at
     * bind time.
     */
    public interface ReceiveListener {
        void onReceived(int index, CouponTemplate couponWrapper);
    }
}
