/*
 * Inflates its layout through view binding and sets the title bar text; no data is loaded.
 */
package com.vallenix.android.module.video.refact.webrtc.lottery.awrad;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.video.databinding.VideoLotteryAwardActivityBinding;
import com.vallenix.android.router.annotation.Route;

/**
 * The user's lottery prizes. The first commit holds only this screen's title bar layout; the
 * list itself is not there.
 */
@Route("/lottery/awards")
public class LotteryAwardActivity extends BaseActivity {

    public VideoLotteryAwardActivityBinding binding;

    /**
     * The layout comes from the binding inflated in onCreate rather than from a resource id, so
     * this returns 0.
     */
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before titleBar is touched.
        binding = VideoLotteryAwardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的奖品");
    }
}
