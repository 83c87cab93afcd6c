/*
 * Builds outgoing chat messages for the signed-in user and turns received messages into styled
 * spannable text for a TextView. createMessage fills a Message with type 0, the current time and a
 * UserInfo taken from UserManager with type 2, and toJsonMessage serializes that result.
 * buildMessageSpan picks a layout from the sender's user type: either a fixed badge image plus one
 * color, or an optional city badge drawn by createCityDrawable plus separate name and content
 * colors.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.UserInfo;

public class ChatMessageHelper {

    /**
     * The timestamp is wall-clock millis at creation, and the name and id are read from the
     * UserManager singleton at call time, so the message reflects whoever is signed in at that
     * moment.
     */
    public static Message createMessage(String message) {
        Message m = new Message();
        m.setMessageType(0);
        m.setContent(message);
        m.setTimestamp(System.currentTimeMillis());
        UserInfo user = new UserInfo();

        user.setName(UserManager.getInstance().getNickname2());
        user.setId(UserManager.getInstance().getUserId());
        user.setType(2);
        m.setUser(user);
        return m;
    }

    public static String toJsonMessage(String message){
        return JsonUtils2.toJson(createMessage(message));
    }

    /**
     * Has a side effect on the TextView: its padding is reset to zero first, and the default
     * branch may set vertical padding again. The returned builder is new on each call.
     */
    public static SpannableStringBuilder buildMessageSpan(boolean showCity, @NonNull TextView textView, @NonNull Message message) {
        textView.setPadding(0, 0,0,0);
        SpannableStringBuilder ssb = new SpannableStringBuilder();


        // The badge is 5dp taller than a text line, and its width keeps a 1.778 ratio, truncated
        // to int. For example, a 40px height gives a width of 71px.
        int iconHeight = textView.getLineHeight() + DimenUtils.dpToPx(5);
        int iconWidth = (int)(iconHeight * 1.778f);
        String userName = "";

        // When the name is empty by CollectionUtils2.isEmpty, the user id is shown in its place.
        if (CollectionUtils2.isEmpty(message.getUserName())) {
            userName += message.getUserId();
        } else {
            userName += message.getUserName();
        }
        String content = message.getContent();

        // Types 1, 4 and 14 share one layout: a single placeholder space carries the badge image
        // span, then "name: content" is appended untruncated and colored from index 1, so the
        // badge character is left out of the color span. Every other type goes to the default
        // branch.
        switch (message.getUserType()) {
            case 1: {
                Drawable d = textView.getResources().getDrawable(R.drawable.video_user_type_teacher);
                d.setBounds(0, 0, iconWidth, iconHeight);

                CenteredImageSpan span = new CenteredImageSpan(d);
                ssb.append(" ");

                // The image span covers only the placeholder at [0, 1).
                ssb.setSpan(span, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(String.format("%s: %s", userName, content));
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_teacher_nickname_color_port)), 1, ssb.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case 4: {
                Drawable d = textView.getResources().getDrawable(R.drawable.video_user_type_assiant);
                d.setBounds(0, 0, iconWidth, iconHeight);
                // Unlike types 1 and 14, this badge span is built with ImageSpan.ALIGN_BASELINE.
                CenteredImageSpan span = new CenteredImageSpan(d, ImageSpan.ALIGN_BASELINE);
                ssb.append(" ");
                ssb.setSpan(span, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(String.format("%s: %s", userName, content));
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_assiant_nickname_color_port)), 1, ssb.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case 14: {
                Drawable d = textView.getResources().getDrawable(R.drawable.video_user_type_answering);
                d.setBounds(0, 0, iconWidth, iconHeight);
                CenteredImageSpan span = new CenteredImageSpan(d);
                ssb.append(" ");
                ssb.setSpan(span, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(String.format("%s: %s", userName, content));
                ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_answering_nickname_color)), 1, ssb.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }

            default: {
                // The city badge is drawn with text at 0.833 of the TextView's size and the same
                // height as the other badges, but its width follows the city text rather than
                // iconWidth. With no city badge, 1.5dp of top and bottom padding is added instead.
                if (showCity && !StringUtils.isBlank(message.getUser().getCity())){
                    Drawable d = createCityDrawable(textView.getContext(),
                            textView.getTextSize() * 0.833f, iconHeight, message.getUser().getCity());
                    CenteredImageSpan span = new CenteredImageSpan(d);
                    ssb.append(" ");
                    ssb.setSpan(span, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                else {
                    textView.setPadding(0, DimenUtils.dpToPx(1.5f), 0, DimenUtils.dpToPx(1.5f));
                }
                // Content longer than 50 chars is cut to its first 50 and followed by an ellipsis.
                // For example, a 60-char message shows 50 chars plus "…".
                String showContent = content.length() > 50 ? content.substring(0, 50) + "…" : content;
                // append returns the builder itself, so setSpan applies to the whole text. The
                // name and the following ": " take the nickname color, and the content takes a
                // fixed color from offset userName.length() + 2 to the end.
                ssb.append(String.format("%s: ", userName))
                        .setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_student_nickname_color_port)), 0, userName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(showContent).setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), userName.length() + 2,
                        ssb.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }

        return ssb;
    }

    /**
     * Renders str onto a transparent bitmap exactly outHeight pixels tall. The background drawable
     * sits inset by round on the left and right, and the text is drawn after horizontalPadding +
     * round. The returned BitmapDrawable's bounds equal the bitmap size, so it can go straight
     * into an image span.
     */
    public static Drawable createCityDrawable(Context context, float textSize, int outHeight, String str) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#3C7CFC"));
        textPaint.setAntiAlias(true);

        // An unbounded layout width keeps the text on one line, so getLineWidth(0) is the full
        // text width.
        StaticLayout defaultStaticLayout = new StaticLayout(str, textPaint, Integer.MAX_VALUE,
                Layout.Alignment.ALIGN_NORMAL, 0F, 0F, false);
        int textWidth = (int) defaultStaticLayout.getLineWidth(0);
        // ascent is negative, so this is |ascent| minus descent. For example, an ascent of -30 and
        // a descent of 8 give 22.
        int textHeight = (int) (Math.abs(textPaint.ascent()) - textPaint.descent());

        int round = DimenUtils.dpToPx(2.5f);
        int verticalPadding = DimenUtils.dpToPx(2.5f);
        int horizontalPadding = DimenUtils.dpToPx(5);
        // Splits the height left after text and padding evenly above and below. For example,
        // outHeight 60, textHeight 22 and verticalPadding 7 give (60 - 22 - 14) / 2 = 12.
        int verticalMargin = (int) (((float)(outHeight - textHeight - verticalPadding * 2)) / 2);
        // The width adds two horizontal paddings and two round insets to the text width, leaving a
        // round-wide transparent strip on each side of the background.
        Bitmap bitmap = Bitmap.createBitmap(textWidth + horizontalPadding * 2 + round * 2, outHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.video_user_city_bg, null);
        if (bgDrawable != null) {
            // The bottom works out to about outHeight - verticalPadding, since 2 * verticalMargin
            // + textHeight is roughly outHeight - 2 * verticalPadding, give or take int
            // truncation.
            bgDrawable.setBounds(round, verticalPadding, textWidth + horizontalPadding * 2 + round ,
                    verticalPadding + verticalMargin * 2 + textHeight);
            bgDrawable.draw(canvas);
        }
        // The baseline sits at verticalPadding + verticalMargin + textHeight, so the text lands
        // inside the background.
        canvas.drawText(str, horizontalPadding + round, verticalPadding + verticalMargin + textHeight, textPaint);

        Drawable resultDrawable = new BitmapDrawable(context.getResources(), bitmap);
        resultDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return resultDrawable;
    }
}
