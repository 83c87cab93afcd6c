/*
 * Deprecated fragment that shows a ranking web page and lets the user share it. When the activity
 * is created it reads the URL from its arguments, wires the title bar's right button to share that
 * URL, shows a loading dialog and loads the page in the WebView. The dialog is closed by the
 * custom WebViewClient once the page finishes. Sharing packs a ShareInfo into arguments and opens
 * ShareFragment through the hosting activity's presenter.
 */
package com.vallenix.android.training_camp.rank;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampChallengeTicketsBinding;
import com.vallenix.android.module.training_camp.databinding.CampRankFragmentBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CampWebViewClient;

@Deprecated
public class CampRankFragment extends BaseFragment {
    @ViewBinding
    public CampRankFragmentBinding binding;
    /**
     * A secondary binding that is not the fragment's main view.
     */
    @ViewBinding(mainBinding = false)
    public CampChallengeTicketsBinding ticketsBinding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The URL comes from the "key_url" argument set by CampRankActivity; the same value is
        // both loaded and shared.
        String url = getArguments().getString("key_url");
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                TitleBar.TitleBarListener.super.onRightClick();
                shareRank(url);
            }
        });

        // The dialog must be shown before loading starts, since onPageFinished is the only place
        // it is dismissed.
        getDialogManager().showDialog(getActivity(), getString(R.string.progress_loading));
        binding.webview.setWebViewClient(new CampWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                CampRankFragment.this.getDialogManager().dismissDialog();
            }
        });
        // Mixed content mode exists from API 21, so older devices keep their default behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webview.loadUrl(url);
        // Passes the WebView and URL to the analytics tracking helper after loading starts.
        SensorsDataAutoTrackHelper.loadUrl2(binding.webview, url);
    }

    /**
     * Builds a share payload that links back to the ranking URL with fixed Chinese title, text and
     * description, and stores it serialized under the ShareInfo class name, the key share
     * fragments read it from.
     */
    public final void shareRank(String url) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setJumpUrl(url);
        shareInfo.setText("我在特训题刷新了新排名，快来围观");
        shareInfo.setTitle("我在特训题刷新了新排名，快来围观");
        shareInfo.setDescription("青橙突破70分新手特训营，魔鬼训练，针对性提分");

        Bundle args = new Bundle();
        args.putSerializable(ShareInfo.class.getName(), shareInfo);

        getFbActivity().getPresenter().startFragment(ShareFragment.class, args);
    }
}
