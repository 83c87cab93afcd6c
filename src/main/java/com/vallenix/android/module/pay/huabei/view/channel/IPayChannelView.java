/*
 * Defines what the horizontal and vertical payment-channel pickers share. A caller passes in a
 * channel list and registers listeners for channel and instalment choices. It then reads back the
 * chosen channel and instalment plan. The constant maps give each of the three channels a full
 * label, a short label and an icon, and item holders look these up by channel when they bind a
 * row.
 */
package com.vallenix.android.module.pay.huabei.view.channel;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.data.DiscountInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SingleResultCallback;

public interface IPayChannelView {

    // 支付方式列表（支付宝、微信、花呗分期）
    void setChannels(List<DiscountInfo.ChannelInfo> channels);

    // 获取花呗分期选项 信息
    DiscountInfo.InstalmentInfo getInstalmentInfo();

    // 获取支付渠道（支付宝、微信、花呗分期）
    PayApis.TradeChannel getPayChannel();

    // 设置支付渠道选择监听器
    void setChannelSelectListener(SingleResultCallback listener);

    // 设置花呗分期选项选择监听器
    void setInstalmentListener(SingleResultCallback callback);

    void setVisibility(int visibility);

    /**
     * Interface fields are static and final, so every picker reads these same maps. The vertical
     * list shows these full names, and the horizontal grid uses channelShortNames.
     */
    Map<PayApis.TradeChannel, String> channelNames = new HashMap<PayApis.TradeChannel, String>() {{
        put(PayApis.TradeChannel.ALIPAY, "支付宝");
        put(PayApis.TradeChannel.WEIXIN, "微信支付");
        put(PayApis.TradeChannel.ALIPAY_HB, "花呗分期");
    }};

    Map<PayApis.TradeChannel, String> channelShortNames = new HashMap<PayApis.TradeChannel, String>() {{
        put(PayApis.TradeChannel.ALIPAY, "支付宝");
        put(PayApis.TradeChannel.WEIXIN, "微信");
        put(PayApis.TradeChannel.ALIPAY_HB, "花呗");
    }};

    // 以支付渠道为键的图标资源
    Map<Integer, Integer> channelIcons = new HashMap() {{
        put(PayApis.TradeChannel.ALIPAY, R.drawable.pay_channel_alipay);
        put(PayApis.TradeChannel.WEIXIN, R.drawable.pay_channel_weixin);
        put(PayApis.TradeChannel.ALIPAY_HB, R.drawable.pay_channel_ali_huabei);
    }};

}
