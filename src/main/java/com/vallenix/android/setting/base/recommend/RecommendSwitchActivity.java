/*
 * Keeps the personalised recommendation choice as a boolean in SPUtils' default store under
 * KEY_RECOMMEND_ENABLED. The screen inflates one switch row into its container, sets the switch
 * from the stored value and writes every toggle straight back. isRecommendEnabled lets other code
 * read the same value without opening the screen.
 */
package com.vallenix.android.setting.base.recommend;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingsRecommendSwitchBinding;
import com.vallenix.android.setting.base.databinding.SettingsSwitchItemViewBinding;

/**
 * Switch for personalised recommendations; the choice is kept on the device.
 */
@Route("/settings/recommend/switch")
public class RecommendSwitchActivity extends BaseActivity {

    public static final String KEY_RECOMMEND_ENABLED = "settings.recommend.enabled";

    public SettingsRecommendSwitchBinding binding;

    public static boolean isRecommendEnabled() {
        // A missing key counts as enabled, so this returns true until the user turns the switch
        // off.
        return SPUtils.getInstance().getBoolean(KEY_RECOMMEND_ENABLED, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsRecommendSwitchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("个性化推荐");

        SettingsSwitchItemViewBinding item = SettingsSwitchItemViewBinding.inflate(getLayoutInflater(),
                binding.switchContainer, true);
        item.switchLabel.setText("个性化内容推荐");
        item.switchView.setChecked(isRecommendEnabled());
        // Each change is saved at once, so leaving the screen needs no separate save step.
        item.switchView.setSwitchListener(checked ->
                SPUtils.getInstance().put(KEY_RECOMMEND_ENABLED, checked));
    }
}
