/*
 * Bottom bar of the lecture detail screen: it inflates its layout into itself, binds the price,
 * tip and buy views, and lets callers write tip text and colour part of it. Tip text lives either
 * in a two-line group with top and bottom tips or in a one-line group, and twoTipsMode decides
 * which bottom TextView the tip methods touch. Callers set the text first and colour it
 * afterwards, because setting new text replaces any colour span.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;

/**
 * A custom view for bottom bar detail of a lecture
 */
public class LectureDetailBottomView extends FbLinearLayout {
    @BindView(R.id.lecture_detail_rmb)
    public TextView rmbView;

    @BindView(R.id.lecture_detail_price)
    public TextView priceView;

    @BindView(R.id.lecture_detail_price_origin)
    public TextView priceOriginView;

    @BindView(R.id.lecture_detail_price_tip)
    public TextView priceTipView;

    @BindView(R.id.two_tips)
    public ViewGroup twoTips;

    @BindView(R.id.lecture_detail_tip_top)
    public TextView tipTopView;

    @BindView(R.id.lecture_detail_tip_bottom)
    public TextView tipBottomView;

    @BindView(R.id.one_tip)
    public ViewGroup oneTip;

    @BindView(R.id.lecture_detail_tip_bottom_single)
    public TextView singleTipBottomView;

    @BindView(R.id.lecture_detail_buy)
    public TextView  buyBtn;

    public SpannableStringBuilder topTipText;
    public SpannableStringBuilder bottomTipText;

    /**
     * Shared span for the coloured countdown portions; it is created during field initialisation,
     * so getResources must already be usable at that point.
     */
    public ForegroundColorSpan countDownSpan =  new ForegroundColorSpan(getColorById(R.color.lecture_count_down_time));

    /**
     * True targets tipBottomView and false targets singleTipBottomView; the top tip method ignores
     * it.
     */
    public boolean twoTipsMode = true;

    public LectureDetailBottomView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Attaching with true makes this view the parent, and binding must follow inflation or the
        // required @BindView lookups fail.
        inflater.inflate(R.layout.adapter_lecture_detail_bottom, this, true);
        ButterKnife.bind(this);
    }

    @SuppressWarnings("deprecation")
    public final int getColorById(int colorId) {
        return getResources().getColor(colorId);
    }

    public View getBuyBtn() {
        return buyBtn;
    }

    /**
     * 设置底部提示文案的颜色
     * @param spanStart start
     * @param length length
     */
    public void setTipBottomSpanColor(int spanStart, int length) {
        // The text is copied as a plain String, so spans already on the view are dropped and only
        // this one remains. Example: for "Ends in 05:00" with spanStart 8 and length 5, characters
        // 8 to 12 get the colour; an end past the text length makes setSpan throw.
        bottomTipText = new SpannableStringBuilder((twoTipsMode ? tipBottomView : singleTipBottomView).getText()
                .toString());
        bottomTipText.setSpan(countDownSpan, spanStart, spanStart+length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(twoTipsMode) {
            tipBottomView.setText(bottomTipText);
        } else {
            singleTipBottomView.setText(bottomTipText);
        }
    }

    public void setTipBottomViewText(int resId,String text){
        if(twoTipsMode){
            tipBottomView.setText(getResources().getString(resId,text));
        }else{
            singleTipBottomView.setText(getResources().getString(resId,text));
        }
    }

    /**
     * 设置顶部提示文案的颜色
     * @param spanStart start
     * @param length length
     */
    public void setTipTopSpanColor(int spanStart, int length) {
        topTipText = new SpannableStringBuilder(tipTopView.getText().toString());
        topTipText.setSpan(countDownSpan, spanStart, spanStart + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTopView.setText(topTipText);
    }
}
