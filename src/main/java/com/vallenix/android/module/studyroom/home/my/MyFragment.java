/*
 * Builds the personal page. An order entry and an account entry each open a router path and record
 * the click for Sensors Data. The avatar URL is fetched on an io thread and loaded into the avatar
 * view on the main thread with Glide, using a default drawable as placeholder. The name view shows
 * the user's nickname, or a fixed not-logged-in label when the nickname is empty.
 */
package com.vallenix.android.module.studyroom.home.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.studyroom.databinding.StudyroomHomeMyFragmentBinding;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AvatarUrlManager;
import com.bumptech.glide.Glide;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.UserManager;
import unnamed.ViewUtils;

public class MyFragment extends FbFragment {

    public StudyroomHomeMyFragmentBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container, so the root's layout_* attributes are not resolved
        // against a parent.
        binding = StudyroomHomeMyFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setupSystemWindowInsets(binding.getRoot());

        binding.myOrderEntry.setOnClickListener(v -> {
            Router router = Router.getInstance();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.path("/studysite/order");
            // Adds a backPre extra of TRUE to the order route, which the account entry's plain
            // open call does not carry.
            builder.putExtra("backPre", Boolean.TRUE);
            router.route(this, builder.build());
            // Tracking is reported after routing, once for each click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.myAccountEntry.setOnClickListener(v -> {
            Router.getInstance().open(this, "/studysite/account");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // subscribeOn moves the URL lookup to the io scheduler, and observeOn brings the result
        // back to the main thread, where Glide and the view must be used.
        AvatarUrlManager.getAvatarUrlObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void onResult(String avatarUrl) {
                        // Glide.with(fragment) ties the image request to this fragment's
                        // lifecycle.
                        Glide.with(MyFragment.this)
                                .load(avatarUrl)
                                .placeholder(com.vallenix.android.module.studyroom.R.drawable.user_avatar_default)
                                .into(binding.avatar);
                    }
                });

        // The nickname is read from UserManager twice, once for the check and once for display.
        if (CollectionUtils2.isEmpty(UserManager.getInstance().getNickname2())) {
            binding.name.setText("未登录");
        } else {
            binding.name.setText(UserManager.getInstance().getNickname2());
        }
    }

    @Override
    public String getPageName() {
        return "studyroom.mydata";
    }
}
