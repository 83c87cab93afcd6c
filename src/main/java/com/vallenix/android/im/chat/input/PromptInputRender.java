/*
 * Shows a row of quick-prompt tags for the current conversation. loadPrompt fetches a Prompt from
 * the IM API, bindPrompt rebuilds the tag row or hides the panel, and each tag view reports its
 * clicks to the server through onTagClicked. Errors from both requests are swallowed, so a failed
 * fetch leaves the panel as it was.
 */
package com.vallenix.android.im.chat.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.Prompt;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ToastUtils;
import unnamed.StringUtils2;
import unnamed.StatisticsLogger;
import unnamed.DensityUtils2;
import unnamed.ChatHost;
import unnamed.CollectionUtils;
import unnamed.ImApiFactory;

public class PromptInputRender {

    public final ChatHost host;
    public final View view;
    public final TextView titleView;
    public final LinearLayout tagsContainer;

    public PromptInputRender(ChatHost host, View view) {
        this.host = host;
        this.view = view;
        titleView = view.findViewById(R.id.prompt_title);
        tagsContainer = view.findViewById(R.id.prompt_tags_container);
    }

    public void loadPrompt() {
        ImApiFactory.getApi()
                .getPrompt(host.getConversationType(), host.getPeerId())
                .subscribe(new ApiObserverNew<BaseRsp<Prompt>>(host.getActivity()) {
                    @Override
                    public void handleError(Throwable e) {
                        // 查询失败时不做处理
                    }
                    @Override
                    public void onData(BaseRsp<Prompt> rsp) {
                        // A null response or missing data leaves the panel unchanged, so
                        // bindPrompt is only reached with non-null data.
                        if (rsp == null || rsp.getData() == null) return;
                        applyPrompt(PromptInputRender.this, rsp.getData());
                    }
                });
    }

    /**
     * Builds one styled label per tag. Padding and margin go through dp2px, so they scale with
     * screen density.
     */
    public final View createTagView(Prompt.Tag tag) {
        TextView tagView = new TextView(tagsContainer.getContext());
        tagView.setText(tag.getName());
        tagView.setTextColor(0xff3c464f);
        tagView.setTextSize(11);
        tagView.setPadding(
                DensityUtils2.dp2px(10.5f),
                DensityUtils2.dp2px(4),
                DensityUtils2.dp2px(10.5f),
                DensityUtils2.dp2px(4)
        );
        tagView.setBackgroundResource(R.drawable.prompt_tag_bg);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.leftMargin = DensityUtils2.dp2px(10);
        tagView.setLayoutParams(lp);

        tagView.setOnClickListener(v -> {
            // A click first shows the tag name as a toast and then reports the tag the listener
            // captured.
            ToastUtils.show(tag.getName());
            onTagClicked(tag);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return tagView;
    }


    public final void bindPrompt(Prompt data) {
        // Old tags are removed before the visibility check, so a hidden panel never keeps stale
        // tags.
        tagsContainer.removeAllViews();

        // The panel shows only with a non-blank title and at least one tag. For example, a title
        // with an empty tag list hides it.
        boolean hasPrompt = data != null
                && !StringUtils2.isBlank(data.getTitle())
                && !CollectionUtils.isEmpty(data.getTags());
        if (!hasPrompt) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        titleView.setText(data.getTitle());
        for (Prompt.Tag tag : data.getTags()) {
            tagsContainer.addView(createTagView(tag));
        }
    }

    public final void onTagClicked(Prompt.Tag data) {
        // The statistics event is recorded before the report is sent. Both the report's result and
        // its errors are discarded.
        StatisticsLogger.trackWithId(20017091L);

        // 将用户点击上报服务端
        ImApiFactory.getApi()
                .sendPrompt(host.getConversationType(), host.getPeerId(), data.getId())
                .subscribe(rsp -> {
                }, e -> {
                    // 上报失败时不做处理
                });
    }

    public static void applyPrompt(PromptInputRender render, Prompt data) {
        render.bindPrompt(data);
    }
}
