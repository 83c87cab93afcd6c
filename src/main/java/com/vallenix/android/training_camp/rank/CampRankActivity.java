/*
 * Deprecated routed screen that shows the camp ranking page in a hosted fragment. It receives its
 * parameters through the router, builds a ranking URL when none is given, and passes the URL to
 * CampRankFragment as an argument.
 */
package com.vallenix.android.training_camp.rank;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Locale;

import unnamed.ActivityHelper;
import unnamed.CampUrls;
import androidx.fragment.app.FragmentTransaction;

@Route("/trainingCamp/rank")
@Deprecated
public class CampRankActivity extends BaseActivity {
    @RequestParam
    public int productId;
    @RequestParam
    public int classId;
    @RequestParam
    public String date;
    // 无 url 则根据 productId, classId 拼接
    @RequestParam
    public String url;

    @Override
    public int getLayoutResId() {
        // No layout of its own; the fragment is added directly into android.R.id.content.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(url)) {
            // The template is filled with productId, classId, the fixed string "xingce" and two
            // zeros, using the China locale for number formatting.
            url = String.format(Locale.CHINA, CampUrls.campRankUrl, productId, classId, "xingce", 0, 0);
        }
        ActivityHelper.init(this);
        Fragment fragment = new CampRankFragment();
        Bundle b = new Bundle();
        // The fragment reads this value back under the same "key_url" key.
        b.putString("key_url", url);
        fragment.setArguments(b);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment, CampRankFragment.class.getName());
        transaction.commit();
    }
}
