/*
 * Hosts guide pages in one FrameLayout whose id is generated at creation. createFragments runs
 * only on a fresh start, and only its first page is added. On recreation no page is added here;
 * the fragment manager restores the earlier ones, and each is reported to onFragmentAttached so a
 * subclass can wire it again.
 */
package com.vallenix.android.ti.smartpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.FbFragment;

/**
 * A feature guide: the pages from createFragments, shown one at a time from the first. Pages that
 * come back after the activity was recreated are handed to onFragmentAttached.
 */
public abstract class BaseGuideActivity extends BaseActivity {
    public FrameLayout container;

    public abstract FbFragment[] createFragments();

    public void onFragmentAttached(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate because that call restores saved fragments; registered
        // later, the restored pages would be created unseen. A non-null state marks a restored
        // fragment, and false limits the callback to fragments of this manager, not their
        // children.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                if (state != null) {
                    BaseGuideActivity.this.onFragmentAttached(f, state);
                }
            }
        }, false);
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // A null or empty array from createFragments leaves the container blank.
        if (savedInstanceState == null) {
            FbFragment[] fragments = createFragments();
            if (fragments != null && fragments.length > 0) {
                getSupportFragmentManager().beginTransaction()
                        .add(container.getId(), fragments[0])
                        .commitAllowingStateLoss();
            }
        }
    }
}
