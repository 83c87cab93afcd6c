/*
 * Header row of a course selection page, filled by bind from one detail object. It shows the
 * teacher, an expandable suggestion text and an HTML tips block rendered in a WebView. The tips
 * container is measured after the page finishes loading and is capped at COLLAPSED_HEIGHT when
 * taller; after that, tapping the tips or the icon toggles between that height and wrap content.
 * The collapsed or expanded state lives only in the container's layout params, so the measuring
 * code and the click handler both read and write those.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.databinding.JpbXuankeHomeHeaderItemBinding;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class XuankeHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fixed collapsed height of the tips container, 96 dp converted to pixels once when the
     * class loads.
     */
    public static final int COLLAPSED_HEIGHT = DensityUtils.dpToPx(96);

    public final JpbXuankeHomeHeaderItemBinding binding;

    public XuankeHeaderViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jpb_xuanke_home_header_item, parent, false));
        binding = JpbXuankeHomeHeaderItemBinding.bind(itemView);
    }

    /**
     * Wraps an HTML fragment in a page with fixed 12px text, no margins, a fixed background and
     * images capped at the view width, then loads it with no base URL. A null WebView is ignored.
     */
    public static void loadHtmlContent(WebView webView, String html) {
        if (webView == null) {
            return;
        }
        final int textSize = 12;
        String htmlHeader = "<html><header>"
            + "<meta http-equiv='Content-Type' content='text/html;charset=utf-8'>" +
            "<meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
            "<style>*{margin:0px; font-size: " + textSize + "px; line-height=130%} " +
            "body{margin:0px; background:#F5F7FA; word-wrap:break-all;} " +
            "img{max-width:100%;}" +
            "</style>" +
            "</header><body>";
        String htmlFooter = "</body></html>";
        String htmlContent = htmlHeader + html + htmlFooter;
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        // The same content is also passed to the analytics helper, with the same arguments as the
        // WebView call.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, htmlContent, "text/html", "utf-8", null);
        // JavaScript is turned off only after loading has been started.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        webView.setWebChromeClient(new WebChromeClient());
    }

    public void bind(XuankeDetail detail) {
        ViewUtils.setupSystemWindowInsets(binding.headerMarginView);

        binding.teacherName.setText(detail.getInchargeTeacher().getName());
        binding.teacherBrief.setText(detail.getInchargeTeacher().getBrief());

        // The avatar URL is requested for a 45 dp size, and a default avatar shows until the image
        // loads.
        Glide.with(binding.teacherAvatar)
                .load(detail.getInchargeTeacher().getAvatarUrl(DensityUtils.dpToPx(45)))
                .apply(new RequestOptions().clone().placeholder(R.drawable.user_avatar_default))
                .into(binding.teacherAvatar);

        // The suggestion text collapses to 3 lines, and the controller's callback swaps the arrow
        // icon to match.
        ExpandToggleController taskSuggestToggleController = new ExpandToggleController(
                binding.taskSuggest, binding.taskSuggestExpandIcon);
        taskSuggestToggleController.setOnExpandedListener(
                (element, expanded) -> {
                    binding.taskSuggestExpandIcon.setImageResource(
                            expanded ?
                                    R.drawable.expandable_cardview_arrow_collapse :
                                    R.drawable.expandable_cardview_arrow_expand
                    );
                });
        taskSuggestToggleController.setCollapsedMaxLines(3);
        binding.taskSuggest.setText(detail.getRecommendBrief());

        loadHtmlContent(binding.selectTips, detail.getBrief());

        // newExpanded is true when the container currently wraps its content. In that case it is
        // set to COLLAPSED_HEIGHT with the expand arrow; otherwise it goes back to wrap content
        // with the collapse arrow.
        View.OnClickListener expandListener = view -> {
            ViewGroup.LayoutParams layoutParams = binding.selectTipsContainer.getLayoutParams();
            boolean newExpanded = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.selectTipsExpandIcon.setImageResource(
                    newExpanded ?
                            R.drawable.expandable_cardview_arrow_expand :
                            R.drawable.expandable_cardview_arrow_collapse
            );
            layoutParams.height = newExpanded ?  COLLAPSED_HEIGHT : ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.selectTipsContainer.setLayoutParams(layoutParams);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        binding.selectTips.setOnClickListener(expandListener);
        binding.selectTipsExpandIcon.setOnClickListener(expandListener);
        // Each bind installs a new client, and each finished page load adds a new one-shot layout
        // listener.
        binding.selectTips.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.selectTipsContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // A height of 0 means the content has not been laid out yet, so
                                // the listener waits for a non-zero height and then removes itself
                                // so that it acts once.
                                if (binding.selectTipsContainer.getHeight() != 0) {
                                    binding.selectTipsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // On a screen where COLLAPSED_HEIGHT is 288 px, content 500 px
                                    // tall is capped at 288 px and the icon is shown, while
                                    // content 200 px tall wraps and the icon is hidden.
                                    boolean shouldCollapse = binding.selectTipsContainer.getHeight() > COLLAPSED_HEIGHT;
                                    ViewGroup.LayoutParams layoutParams = binding.selectTipsContainer.getLayoutParams();
                                    layoutParams.height = shouldCollapse ? COLLAPSED_HEIGHT : ViewGroup.LayoutParams.WRAP_CONTENT;
                                    binding.selectTipsContainer.setLayoutParams(layoutParams);
                                    binding.selectTipsExpandIcon.setVisibility(shouldCollapse ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                );
            }
        });
    }
}
