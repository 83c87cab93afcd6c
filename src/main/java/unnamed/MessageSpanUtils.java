/*
 * Converts between chat message elements and styled text in both directions. toSpannableOptions
 * walks text, custom mention and face elements, appends their text and lays spans over the
 * appended ranges. toTimElems reads an edited Editable back into elements by ordering its image
 * and mention spans by start and emitting the plain text between them. The two meet through the
 * editing form: a face becomes its index digits under an ImageSpan and a mention becomes the
 * member name under a CalledMemberSpan, which is what toTimElems parses. linkifyUrls separately
 * replaces web URL spans in a TextView with spans that open the link from the current activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.model.CalledMember;
import com.vallenix.android.im.timchat.ui.span.CalledMemberSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMTextElem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessageSpanUtils {

    /**
     * Click target that opens its URL from the activity IMLogic reports as current, then reports
     * the click to the analytics auto-tracker.
     */
    public static class UrlClickSpan extends ClickableSpan {
        public final String url;

        public UrlClickSpan(String str) {
            this.url = str;
        }

        @Override // android.text.style.ClickableSpan
        @SensorsDataInstrumented
        public void onClick(@NonNull View view) {
            ChatNavigator2.openLink(IMLogic.getInstance().getCurrentActivity(), this.url);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Display form: mentions get at most a colour span, never an editable CalledMemberSpan.
     */
    public static SpannableStringBuilder toSpannable(List<TIMElem> list, boolean highlightMentions, float scale) {
        return toSpannableOptions(list, highlightMentions, false, scale);
    }

    public static SpannableStringBuilder toSpannableOptions(List<TIMElem> list, boolean highlightMentions, boolean forEditing, float scale) {
        Context context = AppContextHolder.getInstance().getContext();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getType()) {
                case Text:
                    // Carriage returns become newlines, so a CRLF pair turns into two newlines.
                    spannableStringBuilder.append(((TIMTextElem) list.get(i)).getText().replaceAll("\r", "\n"));
                    break;
                case Custom:
                    TIMCustomElem tIMCustomElem = (TIMCustomElem) list.get(i);
                    CustomData customData = null;
                    try {
                        // The payload is read as JSON; a parse failure is logged and leaves
                        // customData null, so the element adds nothing.
                        customData = JsonUtils2.fromJson(new String(tIMCustomElem.getData()), CustomData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only type 0 payloads that carry a member count as mentions; the name is
                    // appended even when no span ends up applied.
                    if (customData != null && customData.getType() == 0 && customData.getCalledMember() != null) {
                        int length = spannableStringBuilder.length();
                        CalledMember calledMember = customData.getCalledMember();
                        spannableStringBuilder.append(calledMember.getName());
                        CharacterStyle characterStyle = null;
                        if (forEditing) {
                            // The editing form keeps the name and id on the span so toTimElems can
                            // rebuild the mention.
                            characterStyle = new CalledMemberSpan(1325439487, calledMember.getName(), calledMember.getId());
                        } else if (highlightMentions && !calledMember.getId().equals(UserSession.getInstance().getUserId()) && !calledMember.getId().equals("call.all.member.id")) {
                            // Only other people's mentions are coloured: the current user's own id
                            // and the all-members id get no span.
                            characterStyle = new ForegroundColorSpan(-39424);
                        }
                        if (characterStyle != null) {
                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                            // stays outside the span; a 3-character name appended at length 5
                            // covers offsets 5 to 8.
                            spannableStringBuilder.setSpan(characterStyle, length, calledMember.getName().length() + length, 33);
                            break;
                        } else {
                            break;
                        }
                    }
                    break;
                case Face:
                    TIMFaceElem tIMFaceElem = (TIMFaceElem) list.get(i);
                    int length2 = spannableStringBuilder.length();
                    try {
                        // The face index picks the asset file; a missing file throws IOException
                        // before anything is appended, so the face is skipped and the builder is
                        // left unchanged.
                        InputStream open = context.getAssets().open(String.format("emoticon/%s.png", tIMFaceElem.getIndex()));
                        Bitmap decodeStream = BitmapFactory.decodeStream(open);
                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        ImageSpan imageSpan = new ImageSpan(context, Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true), 0);
                        // The index digits become the placeholder text under the image, so face 12
                        // adds "12" covering two characters, which toTimElems parses back.
                        String valueOf = String.valueOf(tIMFaceElem.getIndex());
                        spannableStringBuilder.append(valueOf);
                        spannableStringBuilder.setSpan(imageSpan, length2, valueOf.length() + length2, 33);
                        open.close();
                        break;
                    } catch (IOException unused) {
                        break;
                    }
                default:
                    break;
            }
        }
        return spannableStringBuilder;
    }

    // Splits the edited text into text, face and mention elements, following the span order.
    public static List<TIMElem> toTimElems(Editable editable) {
        List<TIMElem> list = new ArrayList<>();
        int position = 0;
        for (CharacterStyle characterStyle : sortSpans(editable, editable.getSpans(0, editable.length(), ImageSpan.class),
                editable.getSpans(0, editable.length(), CalledMemberSpan.class))) {
            int spanStart = editable.getSpanStart(characterStyle);
            int spanEnd = editable.getSpanEnd(characterStyle);
            if (position < spanStart) {
                TIMTextElem textElem = new TIMTextElem();
                textElem.setText(editable.subSequence(position, spanStart).toString());
                list.add(textElem);
            }
            if (characterStyle instanceof ImageSpan) {
                TIMFaceElem faceElem = new TIMFaceElem();
                // Expects the image span to cover only digits, as written by toSpannableOptions;
                // any other text makes parseInt throw.
                int faceIndex = Integer.parseInt(editable.subSequence(spanStart, spanEnd).toString());
                faceElem.setIndex(faceIndex);
                String[] faceData = Emoticons.FACE_DATA;
                // An index beyond the face table gets no data, but the element is still added with
                // its index.
                if (faceIndex < faceData.length) {
                    faceElem.setData(faceData[faceIndex].getBytes(StandardCharsets.UTF_8));
                }
                list.add(faceElem);
            } else if (characterStyle instanceof CalledMemberSpan) {
                CalledMemberSpan calledMemberSpan = (CalledMemberSpan) characterStyle;
                TIMCustomElem customElem = new TIMCustomElem();
                CalledMember calledMember = new CalledMember(calledMemberSpan.getName(), calledMemberSpan.getId());
                // Rebuilds the same type 0 payload that the Custom case of toSpannableOptions
                // reads.
                customElem.setData(JsonUtils2.toJson(new CustomData(0, calledMember)).getBytes());
                list.add(customElem);
            }
            // Moves past the span so the next gap starts after it; for "hi 12 yo" with an image
            // over 12 (offsets 3 to 5), the result is text "hi ", face 12, then text " yo".
            position = spanEnd;
        }
        // Adds the text after the last span, or the whole text when there are no spans.
        if (position < editable.length()) {
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(editable.subSequence(position, editable.length()).toString());
            list.add(textElem);
        }
        return list;
    }

    public static List<CharacterStyle> sortSpans(Editable editable, ImageSpan[] imageSpanArr, CalledMemberSpan[] calledMemberSpanArr) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(imageSpanArr));
        arrayList.addAll(Arrays.asList(calledMemberSpanArr));
        // Orders both span kinds together by start offset so toTimElems walks the text left to
        // right; spans with the same start keep their array order because the sort is stable.
        Collections.sort(arrayList, (characterStyle, characterStyle2) -> editable.getSpanStart(characterStyle) - editable.getSpanStart(characterStyle2));
        return arrayList;
    }

    /**
     * Acts only when the view's text is Spannable and holds at least one URLSpan; the movement
     * method is set first in every case so the new spans receive taps.
     */
    public static void linkifyUrls(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int length = text.length();
            Spannable spannable2 = (Spannable) textView.getText();
            URLSpan[] uRLSpanArr = spannable2.getSpans(0, length, URLSpan.class);
            if (uRLSpanArr.length == 0) {
                return;
            }
            // In the copy, each http/https URLSpan is swapped for the new span over the same
            // range.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            for (URLSpan uRLSpan : uRLSpanArr) {
                String url = uRLSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    spannableStringBuilder.removeSpan(uRLSpan);
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the range is read from the original
                    // text, whose offsets the copy shares.
                    spannableStringBuilder.setSpan(new UrlClickSpan(url), spannable2.getSpanStart(uRLSpan), spannable2.getSpanEnd(uRLSpan), 17);
                }
            }
            textView.setText(spannableStringBuilder);
        }
    }
}
