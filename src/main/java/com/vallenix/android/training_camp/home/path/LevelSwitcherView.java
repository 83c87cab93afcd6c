/*
 * Shows a fixed done icon that is set once in the constructor and has no other state.
 */
package com.vallenix.android.training_camp.home.path;

import android.content.Context;
import android.widget.ImageView;

import com.vallenix.android.module.training_camp.R;

public class LevelSwitcherView extends ImageView {
	public LevelSwitcherView(Context context) {
		super(context);
		setImageResource(R.drawable.camp_ic_done);
	}
}
