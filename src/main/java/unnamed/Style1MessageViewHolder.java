/*
 * Renders a style-1 chat message: a bubble whose side follows isSelf, a title optionally led by an
 * icon that Glide loads, and an optional gradient action button. The button click opens a link or
 * sends a request, depending on the button type. A new content view is inflated on every bind and
 * added to the given wrapper. Nothing is added when the message has no style-1 info.
 */
package unnamed;

import com.bumptech.glide.request.target.CustomTarget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.Style1Info;
import com.vallenix.android.im.data.message.Style1Message;
import com.lihang.ShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class Style1MessageViewHolder extends ChatViewHolder<Style1Message> {
    public Style1MessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup contentWrapper, @NonNull Style1Message message) {
        Style1Info info = message.getStyle1Info();
        if (info == null) {
            return;
        }
        // attachToRoot is false, so the view is configured first and then attached by the explicit
        // addView at the end.
        View content = LayoutInflater.from(contentWrapper.getContext()).inflate(R.layout.im_message_item_content_style1, contentWrapper, false);

        content.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);

        TextView titleTv = content.findViewById(R.id.detail);
        if (!StringUtils.isBlank(info.getStartIcon())) {
            // With an icon, the title is set only when the load succeeds or fails, so the view
            // keeps its layout text until then.
            Glide.with(titleTv.getContext())
                    .load(info.getStartIcon())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The icon is sized to 20 dp square before it is wrapped in a span.
                            resource.setBounds(0, 0, DensityUtils2.dpToPx(20), DensityUtils2.dpToPx(20));
                            CenteredImageSpan2 imageSpan = new CenteredImageSpan2(resource);
                            SpannableStringBuilder title = new SpannableStringBuilder();
                            // The image span covers one placeholder space, and a second space
                            // separates it from the title.
                            title.append(" ");
                            title.setSpan(imageSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            title.append(" ");
                            title.append(info.getTitle());
                            titleTv.setText(title);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            titleTv.setText(info.getTitle());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            titleTv.setText(info.getTitle());
        }

        ShadowLayout shadowLayout = content.findViewById(R.id.shadow_layout);
        TextView actionTv = content.findViewById(R.id.action);
        if (!StringUtils.isBlank(info.getBtnText())) {
            shadowLayout.setVisibility(View.VISIBLE);
            actionTv.setText(info.getBtnText());
            // Each color field goes through Color.parseColor, which throws on null or malformed
            // strings, so all three must be valid whenever button text is set.
            actionTv.setTextColor(Color.parseColor(info.getBtnTextColor()));
            int[] gradient = {
                    Color.parseColor(info.getBtnStartColor()),
                    Color.parseColor(info.getBtnEndColor())
            };
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient);
            gd.setCornerRadius(DensityUtils2.dpToPx(6));
            actionTv.setBackground(gd);
            // 阴影色：按钮起始色加 0x4D 透明度
            StringBuilder shadowColorBuilder = new StringBuilder(info.getBtnStartColor());
            // Inserting after the # turns "#FF8800" into "#4DFF8800", so btnStartColor must be in
            // six-digit #RRGGBB form.
            shadowColorBuilder.insert(1, "4D");
            shadowLayout.setmShadowColor(Color.parseColor(shadowColorBuilder.toString()));
            actionTv.setOnClickListener(v -> {
                // Type 1 opens the URL and type 2 passes it to requestAndToast, and each logs its
                // own event. Any other type only records the click tracking.
                if (info.getBtnType() == 1) {
                    LinkRouter.openLink(itemView.getContext(), info.getBtnUrl());
                    ImLogReporter.logClickedOpen(message, info.getBtnUrl());
                } else if (info.getBtnType() == 2) {
                    LinkRouter.requestAndToast(info.getBtnUrl());
                    ImLogReporter.logClickedCallback(message, info.getBtnUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            shadowLayout.setVisibility(View.GONE);
        }


        contentWrapper.addView(content);
    }
}
