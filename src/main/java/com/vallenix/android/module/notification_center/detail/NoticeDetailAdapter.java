/*
 * Shows one notice as a RecyclerView list. In the caller's list, NoticeDetail items render as a
 * content card and NoticeDetail.Attachment items render as attachment rows. getItemViewType splits
 * items by class, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the
 * holder and binds it. The content card fills its labels, forward and receipt badges and target
 * spans, then loads the notice body into a web view. Script in that page reports image taps to
 * ImageClick, which opens the image viewer route. Attachment taps go to the listener passed to the
 * constructor, and links in the body go to the browser route or the router.
 */
package com.vallenix.android.module.notification_center.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.webview.FbWebView;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.CustomViewChromeClient;
import unnamed.DateUtils;
import unnamed.RouteRequest;
import unnamed.NoticeWebViewClient;
import unnamed.Router;
import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;

public class NoticeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems runs. getItemCount reports 0 in that case, and RecyclerView only calls
     * getItemViewType and onBindViewHolder while the count is above zero.
     */
    public List<BaseData> items;
    public AttachmentClickListener listener;

    /**
     * listener may be null; an attachment tap then does nothing except the tracking call.
     */
    public NoticeDetailAdapter(AttachmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects the attachment row. Every other item, whether a NoticeDetail or not, gets 0
        // and therefore a content holder.
        if (items.get(position) instanceof NoticeDetail.Attachment) {
            return 1;
        }
        return 0;
    }

    public void setItems(List<BaseData> items) {
        // Keeps the caller's list itself and redraws every row, so later changes to that list
        // appear only after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = items.get(position);
        // Items that are neither a NoticeDetail nor an Attachment get a content holder from view
        // type 0 but are not bound here.
        if (item instanceof NoticeDetail) {
            ((ContentViewHolder) holder).bind((NoticeDetail) item);
        } else if (item instanceof NoticeDetail.Attachment) {
            ((AttachmentViewHolder) holder).bind((NoticeDetail.Attachment) item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must mirror getItemViewType: 0 inflates the content card, and any other value inflates
        // the attachment row, which receives the adapter's listener.
        if (viewType == 0) {
            return new ContentViewHolder(parent);
        } else {
            return new AttachmentViewHolder(parent, listener);
        }
    }

    /**
     * Bridge object exposed to the page script under the name ImageClick; it holds the context
     * only so that it can open the viewer route.
     */
    public static class ImageClick extends BaseData {
        public final Context context;

        public ImageClick(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void click(String src, String json) {
            // json is the page's array of every image src, and each entry becomes an Image in page
            // order, so positions in images match positions in data.
            List<Image> images = new LinkedList<>();
            List<String> data = (List<String>) JsonUtils2.fromJsonWithType(json, new TypeToken<List<String>>() {
            }.getType());
            for (String s : data) {
                Image image = new Image();
                image.setPath(s);
                images.add(image);
            }
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/moment/images/view");
            // For example, src "b.png" with json ["a.png","b.png"] gives initIndex 1. An empty src
            // gives 0, and a src absent from the array gives -1 from indexOf.
            builder.addParam("initIndex", TextUtils.isEmpty(src) ? 0 : data.indexOf(src));
            builder.addParam("images", images);
            builder.addParam("action", "save");
            RouteRequest rr = builder.build();
            Router.getInstance().open(context, rr);
        }
    }

    public interface AttachmentClickListener {
        void onAttachmentClick(NoticeDetail.Attachment attachment);
    }

    /**
     * Row for one attachment. The click handler reads the attachment field, which bind fills in.
     */
    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.size)
        public TextView size;

        public NoticeDetail.Attachment attachment;

        public AttachmentViewHolder(@NonNull ViewGroup parent, AttachmentClickListener listener) {
            // Inflated with attachToRoot false because RecyclerView attaches rows itself;
            // ButterKnife then fills the annotated fields from the item view.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.nc_notice_attachment_item, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((v)->{
                // attachment is null until the first bind, so an earlier tap sends nothing; the
                // tracking call runs on every tap either way.
                if (listener != null && attachment != null) {
                    listener.onAttachmentClick(attachment);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(NoticeDetail.Attachment attachment) {
            this.attachment = attachment;
            // Picks the icon by an exact, case-sensitive match on format, and unmatched values get
            // the generic icon. A null format throws, because a switch on a String calls hashCode
            // on it.
            switch (attachment.format) {
                case "pdf":
                    icon.setImageResource(R.drawable.nc_attachment_pdf_icon);
                    break;
                case "docx":
                    icon.setImageResource(R.drawable.nc_attachment_word_icon);
                    break;
                case "xlsx":
                    icon.setImageResource(R.drawable.nc_attachment_excel_icon);
                    break;
                case "ppt":
                    icon.setImageResource(R.drawable.nc_attachment_ppt_icon);
                    break;
                case "zip":
                    icon.setImageResource(R.drawable.nc_attachment_zip_icon);
                    break;
                case "png":
                    icon.setImageResource(R.drawable.nc_attachment_img_icon);
                    break;
                default:
                    icon.setImageResource(R.drawable.nc_attachment_icon);
                    break;
            }

            name.setText(attachment.name);
            // Shows the byte length in kilobytes with one decimal; for example, 1536 bytes gives
            // 1.5 and is shown as "1.5KB".
            size.setText(String.format("%.1f", attachment.length / 1024f) + "KB");
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.attachment_label)
        public TextView attachment;
        @BindView(R.id.forward)
        public TextView forward;
        @BindView(R.id.receipt)
        public TextView receipt;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.target_wrapper)
        public View targetWrapper;
        @BindView(R.id.target_teacher)
        public TextView targetTeacher;
        @BindView(R.id.target_class)
        public TextView targetClass;
        @BindView(R.id.web_view)
        public FbWebView webView;

        @BindView(R.id.attachment_count)
        public TextView attachmentCount;

        /**
         * Inflates the notice card and binds its views. The web view client set here is replaced
         * on every bind by one that carries a URL handler.
         */
        public ContentViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.nc_notice_content_item, parent, false));
            ButterKnife.bind(this, itemView);
            NoticeWebViewClient vc = new NoticeWebViewClient(itemView.getContext());
            webView.setWebViewClient(vc);
        }

        /**
         * Fills every section of the card on each call and sets visibility in both branches, so a
         * recycled holder shows nothing left over from an earlier notice.
         */
        public void bind(NoticeDetail item) {
            // Title.
            title.setText(item.getTitle());
            // Label.
            if (item.getLabel() != null) {
                label.setText(item.getLabel().getName());
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
            // Attachments.
            if (CollectionUtils2.isNotEmptyList(item.attachments)) {
                attachment.setText(String.valueOf(item.attachments.size()));
                attachment.setVisibility(View.VISIBLE);
            } else {
                attachment.setVisibility(View.GONE);
            }
            // Forward.
            forward.setVisibility(item.isNeedForward() ? View.VISIBLE : View.GONE);
            // isNeedForward controls visibility and alreadyForward picks the text and colours, so
            // the style is set even while the badge is hidden.
            if (item.alreadyForward()) {
                forward.setText("已转发");
                forward.setTextColor(0xffffffff);
                forward.setBackgroundResource(R.drawable.nc_rounded_label_done_bg);
            } else {
                forward.setText("转发");
                forward.setTextColor(0xffff6f00);
                forward.setBackgroundResource(R.drawable.nc_rounded_karry_label_bg);
            }
            // Feedback.
            receipt.setVisibility(item.isNeedFeedback() ? View.VISIBLE : View.GONE);
            // Same split as the forward badge: isNeedFeedback controls visibility, and
            // alreadyFeedback picks the done or pending style.
            if (item.alreadyFeedback()) {
                receipt.setText("已回执");
                receipt.setTextColor(0xffffffff);
                receipt.setBackgroundResource(R.drawable.nc_rounded_label_done_bg);
            } else {
                receipt.setText("回执");
                receipt.setTextColor(0xff20d010);
                receipt.setBackgroundResource(R.drawable.nc_rounded_feta_label_bg);
            }
            // Time.
            time.setText(DateUtils.formatDateTime(item.getCreatedTime()));
            // Span Text.
            if (!CollectionUtils2.isEmptyText(item.getTeacherScope()) || !CollectionUtils2.isEmptyList(item.getBizProductTitles())) {
                targetWrapper.setVisibility(View.VISIBLE);
                SpanUtils teacherSpan = new SpanUtils();
                teacherSpan.append("适用老师");
                teacherSpan.setForegroundColor(0xff3c464f);
                teacherSpan.appendImage(R.drawable.nc_vertical_divide_line);
                // Appends nothing visible when getTeacherScope returns an empty string for an
                // unknown code.
                teacherSpan.append(item.getTeacherScope());
                teacherSpan.setForegroundColor(0xff8a9095);
                targetTeacher.setText(teacherSpan.create());

                SpanUtils classSpan = new SpanUtils();
                classSpan.append("适用班级");
                classSpan.setForegroundColor(0xff3c464f);
                classSpan.appendImage(R.drawable.nc_vertical_divide_line);
                // Needed because the row can be visible with a null title list when only the scope
                // is set. Each title is followed by a space, so titles A and B give "A B ".
                if (item.getBizProductTitles() != null) {
                    for (String name : item.getBizProductTitles()) {
                        classSpan.append(name);
                        classSpan.setForegroundColor(0xff8a9095);
                        classSpan.append(" ");
                    }
                }
                targetClass.setText(classSpan.create());
            } else {
                targetWrapper.setVisibility(View.GONE);
            }
            // WebView's Content.
            String data = "<html><body><header><meta http-equiv='Content-Type' content='text/html;charset=utf-8'>" +
                    "<meta name='viewport' content='width=device-width, initial-scale=1.0'><style>" +
                    "img {max-width:100%;}</style><script type=\"text/javascript\">" +
                    "window.onload = function() {var json='[';var eles=document.getElementsByTagName('img');for(var i=0;i<eles.length;++i){json=json+'\"'+eles[i].getAttribute('src')+'\"';if(i<eles.length-1){json=json+',';}} json=json+']';" +
                    "for(var i=0;i<eles.length;++i){var ele = eles[i];ele.addEventListener('click', function (e) {ImageClick.click(e.srcElement.getAttribute('src'), json);});}};" +
                    "</script></head>" +
                    "<body>" + item.detail + "</body></html>";
            // The wrapper page limits images to the screen width. Once loaded, it gathers every
            // img src into a JSON array and makes each image call ImageClick.click with its own
            // src and that array. item.detail is inserted into the body as it is.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, data, "text/html", "utf-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebChromeClient(new CustomViewChromeClient());
            // A new client is built on every bind and replaces the one set in the constructor, and
            // its URL handler uses this holder's context.
            NoticeWebViewClient noticeWebViewClient = new NoticeWebViewClient(itemView.getContext());
            noticeWebViewClient.setUrlHandler((url) -> {
                // http and https links open the in-app browser route and return true. Any other
                // URL goes to the router, and the router's boolean result is returned to the
                // client.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/browser");
                    builder.addParam("url", url);
                    Router.getInstance().open(itemView.getContext(), builder.build());
                    return true;
                } else {
                    return Router.getInstance().openUrl(itemView.getContext(), url);
                }
            });
            webView.setWebViewClient(noticeWebViewClient);
            // The name must match the ImageClick.click calls in the page script, and a new bridge
            // object is added on every bind.
            webView.addJavascriptInterface(new ImageClick(webView.getContext()), "ImageClick");


            // Uses the same condition as the attachment label above, inserting the count into the
            // nc_attachment_count string.
            if (CollectionUtils2.isNotEmptyList(item.attachments)) {
                attachmentCount.setVisibility(View.VISIBLE);
                attachmentCount.setText(String.format(itemView.getResources().getString(R.string.nc_attachment_count), item.attachments.size()));
            } else {
                attachmentCount.setVisibility(View.GONE);
            }
        }
    }
}
