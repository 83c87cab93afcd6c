/*
 * Routes activity results to every fragment in the tree. onActivityResult walks the top-level
 * fragments, and dispatchFragmentResult recurses depth-first into each child fragment manager
 * before it hands the fragment itself to the subclass's handleFragmentResult. Nested fragments are
 * therefore handled before their parents, and the subclass decides which fragments act on the
 * result.
 */
package com.vallenix.android.module.vip_lecture.home;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;

import java.util.List;

public abstract class VIPLectureFragmentActivity extends BaseActivity {
    public abstract void handleFragmentResult(
            Fragment fragment,
            int requestCode,
            int resultCode,
            @Nullable Intent data);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            dispatchFragmentResult(fragment, requestCode, resultCode, data);
        }
    }

    public final void dispatchFragmentResult(Fragment fragment, int requestCode, int resultCode, @Nullable Intent data) {
        // Null fragments are skipped rather than dereferenced.
        if (fragment == null) {
            return;
        }

        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : fragments) {
            dispatchFragmentResult(child, requestCode, resultCode, data);
        }

        handleFragmentResult(fragment, requestCode, resultCode, data);
    }
}
