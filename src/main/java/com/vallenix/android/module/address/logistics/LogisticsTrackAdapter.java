/*
 * Lists tracking steps, each a time and a description, in a RecyclerView whose rows are
 * LogisticsItemView instances built in code. The first row is drawn in solid grey and the rest in
 * the same grey at alpha 0xB3, about 70%. In each description, runs of 11 digits starting with 1
 * get an orange clickable span that copies that number to the clipboard. setItems only stores the
 * list reference.
 */
package com.vallenix.android.module.address.logistics;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ClipboardUtils;

public class LogisticsTrackAdapter extends RecyclerView.Adapter<LogisticsTrackAdapter.TrackViewHolder> {

    private List<LogisticsDetailKuaidi100.DataEntity> items;

    public static class LogisticsItemView extends FbLinearLayout {

        public @BindView(R.id.logistics_time) TextView timeView;
        public @BindView(R.id.logistics_step_info) TextView stepInfoView;
        private Pattern phonePattern;

        /**
         * Only a context is taken; the inflation and binding happen in initLayout.
         */
        public LogisticsItemView(Context context) {
            super(context);
            // 11-digit numbers starting with 1 (mobile phone numbers)
            phonePattern = Pattern.compile("(1\\d{10})");
        }

        @Override
        public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
            super.initLayout(context, layoutInflater, attrs);
            layoutInflater.inflate(R.layout.adapter_logistics_detail, this, true);
            // Must follow the inflate, because the bound ids exist only in the inflated layout.
            ButterKnife.bind(this);
        }

        /**
         * Replaces the step text with a spannable copy. For example, in "x12345678901y" one match
         * covers the 11 characters from index 1 to 12.
         */
        public void linkifyPhones(@NonNull String text) {
            Matcher m = phonePattern.matcher(text);
            SpannableStringBuilder ss = new SpannableStringBuilder(text);

            while (m.find()) {
                int start = m.start(), end = m.end();
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        TextView stepInfo = (TextView) widget;
                        // The view's text may be plain, with no spans, and then there is nothing
                        // to look up.
                        if (!(stepInfo.getText() instanceof Spanned)) {
                            return;
                        }
                        Spanned spantext = (Spanned) stepInfo.getText();
                        // The copied number is read back from the text at this span's current
                        // range rather than from the match, so it matches what is displayed.
                        int spanStart = spantext.getSpanStart(this);
                        int spanEnd = spantext.getSpanEnd(this);
                        String phone = spantext.subSequence(spanStart, spanEnd).toString();
                        ClipboardUtils.copy(phone);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws in the paint's link colour without the default underline.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Also applies an orange foreground colour over the same range.
                ss.setSpan(new ForegroundColorSpan(0xFFFF8300), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            stepInfoView.setText(ss);
            // LinkMovementMethod is what routes taps to the ClickableSpan's onClick.
            stepInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void bind(LogisticsDetailKuaidi100.DataEntity item, int position) {
            timeView.setText(item.getTime());
            stepInfoView.setText(item.getContext());
            // Uses the adapter position passed in, so only the row at position 0 gets the opaque
            // colour.
            if (position == 0) {
                timeView.setTextColor(0xFF8A9095);
                stepInfoView.setTextColor(0xFF8A9095);
            } else {
                timeView.setTextColor(0xB38A9095);
                stepInfoView.setTextColor(0xB38A9095);
            }
            // With null context the step view keeps the plain setText(null) from above.
            if (item.getContext() != null) {
                linkifyPhones(item.getContext());
            }
        }
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {

        private LogisticsItemView logisticsItemView;

        TrackViewHolder(@NonNull ViewGroup parent) {
            super(new LogisticsItemView(parent.getContext()));
            logisticsItemView = (LogisticsItemView) itemView;
        }

        public void bind(LogisticsDetailKuaidi100.DataEntity item) {
            // getLayoutPosition gives this row's position in the current layout, which decides its
            // colour.
            logisticsItemView.bind(item, getLayoutPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called before setItems.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrackViewHolder(parent);
    }

    public void setItems(List<LogisticsDetailKuaidi100.DataEntity> items) {
        this.items = items;
    }
}
