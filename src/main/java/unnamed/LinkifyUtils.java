/*
 * Turns markers of the form ###url#title### in a TextView's text into clickable, colored title
 * text. linkifyText scans the text with a regex and copies the plain stretches between matches. It
 * hands each match to appendLinkSpan, which appends the title and covers it with a
 * ClickableLinkSpan and a color span. Clicking opens the stored URL through ChatNavigator2 and
 * records the click for analytics.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类，用于匹配消息中的URL替换成特殊的文字显示
 *
 */
public class LinkifyUtils {

    /**
     * Group 1 is the URL and group 2 the visible title. Spans start at the builder's current
     * length, so all preceding text must be appended first. For example, with 6 characters already
     * present and title "Docs", both spans cover 6 to 10.
     */
    public static void appendLinkSpan(Matcher m, SpannableStringBuilder style) {
        String realUrl = m.group(1);
        String title = m.group(2);
        int matchStart = style.length();
        ClickableLinkSpan link = new ClickableLinkSpan(realUrl);
        style.append(title);
        int end = title.length();
        style.setSpan(link, matchStart, end + matchStart,
                0);
        style.setSpan(new ForegroundColorSpan(IMLogic.getInstance().getCurrentActivity().getResources()
                        .getColor(R.color.text_blue)), matchStart, end + matchStart,
                0);
    }

    public static class ClickableLinkSpan extends ClickableSpan {
        public String url;

        public ClickableLinkSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            ChatNavigator2.openLink(view.getContext(), url);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link text in a fixed opaque blue with an underline.
            ds.setColor(0xFF0099FF);
            ds.setUnderlineText(true);
        }
    }

    /**
     * 将 para 文本中的特殊字符串替换成链接格式显示
     */
    public static void linkify(TextView para) {
        linkifyText(para, true);
    }

    /**
     * @param para ： 文本
     * @param useSpannable ： 是否设置可点击的 Spannable 文本
     */
    public static void linkifyText(TextView para, boolean useSpannable) {
            CharSequence text = para.getText();
            String str = text.toString();
            int lastMatchEnd = 0;
            boolean matched = false;
            // Neither part may contain '#': "###u#Home###" yields URL u and title Home.
            final Pattern urlPattern = Pattern.compile("###([^#]+)#([^#]+)###");
            Matcher m = urlPattern.matcher(str);
            //用于消息中匹配链接
            SpannableStringBuilder style = new SpannableStringBuilder();
            while (m.find()) {
                matched = true;
                style.append(str.substring(lastMatchEnd, m.start(0)));
                appendLinkSpan(m, style);
                lastMatchEnd = m.end(0);
            }
            // Without any match the TextView is left untouched.
            if (!matched) {
                return;
            }
            if (lastMatchEnd < str.length()) {
                style.append(str.substring(lastMatchEnd, str.length()));
            }
        // Clickable spans only respond to taps once LinkMovementMethod is installed.
        if (useSpannable) {
            para.setMovementMethod(LinkMovementMethod.getInstance());
            para.setText(style, TextView.BufferType.SPANNABLE);
        } else {
                para.setText(style);
        }
    }
}
