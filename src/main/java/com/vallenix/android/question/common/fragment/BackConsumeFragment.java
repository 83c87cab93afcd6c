/*
 * Makes the back key remove this fragment instead of leaving the screen. Once the activity exists,
 * a handler added to the hosting FbActivity calls AnswerCardLauncher.removeFragment, and onDestroy
 * takes that same handler off again. The host must be an FbActivity.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;

import unnamed.AnswerCardLauncher;

/**
 * 禁止返回键的 Fragment
 */
public abstract class BackConsumeFragment extends FbFragment {

    public FbActivity.BackPressHandler backPressHandler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning true consumes the back press: the fragment is removed instead of the screen
        // being left.
        backPressHandler = () -> {
            AnswerCardLauncher.removeFragment(this, 0);
            return true;
        };
        ((FbActivity) getActivity()).addBackPressHandler(backPressHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity may already be gone at this point; the handler is then not unregistered.
        if (getActivity() != null) {
            ((FbActivity) getActivity()).removeBackPressHandler(backPressHandler);
        }
    }
}
