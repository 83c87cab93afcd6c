/*
 * Shows an integer in a TextView and animates changes by counting up from 0 to the new value in
 * timed steps. setValueWithSpeed either stores the value as pending, to be applied later through
 * refresh, or cancels any running count, queues the first step on CountHandler and records the
 * target in number. CountHandler then shows one value per message, adding step after each delay
 * until it reaches number. startCount chooses delay and step once per count, and the handler reads
 * them back through the static accessors.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.ListItemView;

public class MagicIntView extends TextView implements ListItemView {
	/**
	 * A value of -1 is not counted: it cancels any running count and shows emptyText instead.
	 */
	public static int emptyValue = -1;
	public static String emptyText = "?";

	public Integer number;
	public int delay, step;
	public CountHandler handler;

	/**
	 * Value held back by setValueWithSpeed when flush is false; while it is non-null the view
	 * reports itself selectable, and refresh applies it and then clears it.
	 */
	public Integer pendingNumber;

	public MagicIntView(final Context ctx) {
		super(ctx);
		initView();
	}

	public MagicIntView(final Context ctx, final AttributeSet attrs) {
		super(ctx, attrs);
		initView();
	}

	public MagicIntView(final Context ctx, final AttributeSet attrs, final int defStyle) {
		super(ctx, attrs, defStyle);
		initView();
	}

	public final void initView() {
		handler = new CountHandler();
		setText("0");
	}

	@Override
	public void refresh() {
		if (isSelectable()) {
			if (pendingNumber != number) {
				setValue(pendingNumber, true);
				pendingNumber = null;
			}
		}
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public int getPosition() {
		return 0;
	}

	@Override
	public boolean isSelectable() {
		return pendingNumber != null;
	}

	public final void setValueWithSpeed(final int num, final int speed, final boolean flush) {
		if (!flush) {
			pendingNumber = num;
			return ;
		}

		if (num == emptyValue) {
			handler.cancelCount();
			setText(emptyText);
			setNumber(emptyValue);
			return ;
		}

		// A repeated target leaves a running count alone; only a first or different value restarts
		// the count from 0.
		if (number == null || num != number) {
			handler.cancelCount();
			final int startNum = 0;
			startCount(startNum, num, speed);
			// Set after startCount because that only queues a delayed message, so handleMessage
			// reads this new target when the message runs.
			setNumber(num);
		}
	}

	public void setValue(final int num, final boolean flush) {
		setValueWithSpeed(num, 1, flush);
	}

	public final void setDisplayValue(final int num) {
		setText(String.valueOf(num));
	}

	public final void startCount(final int startSize, final int size, final int animateSpeed) {
		// A target at or below the start, such as 0 or a negative value other than -1, is shown at
		// once without counting.
		if (size <= startSize) {
			setDisplayValue(size);
		} else {
			// the count runs for about 800 ms, with at least 25 ms between steps
			final float distance = size - startSize;
			// Example with speed 1 and distance 100: 800/100 gives 8, raised to 25 ms, and the
			// step is round(25*100/800) = 3, so it shows 0, 3, ..., 99, 100 over about 34
			// messages; for distance 10 the delay is 80 ms and the step is 1.
			int delayTime = Math.round(animateSpeed * 800 / distance);
			if (delayTime < 25) {
				delayTime = 25;
			}
			int stepSize = Math.round(delayTime * distance / 800);
			if (stepSize < 1) {
				stepSize = 1;
			}
			this.delay = delayTime;
			this.step = stepSize;
			handler.scheduleNext(startSize);
		}
	}

	private void setNumber(final int number) {
		this.number = number;
	}

	public static int getDelay(final MagicIntView me) {
		return me.delay;
	}

	public static void showValue(final MagicIntView me, final int i) {
		me.setDisplayValue(i);
	}

	public static Integer getNumber(final MagicIntView me) {
		return me.number;
	}

	public static int getStep(final MagicIntView me) {
		return me.step;
	}

	public class CountHandler extends Handler {
		public void cancelCount() {
			// Drops every queued count message, so a restarted count never interleaves with the
			// old one.
			removeMessages(0);
		}

		public void scheduleNext(final int num) {
			sendMessageDelayed(obtainMessage(0, (Integer) num), getDelay(MagicIntView.this));
		}

		@Override
		public void handleMessage(final Message msg) {
			int msgType = msg.what;
			switch (msgType) {
				case 0:
					int value = (Integer) msg.obj;
					showValue(MagicIntView.this, value);
					// Stops once the shown value reaches the target; the clamp below makes the
					// last step land exactly on it.
					if (value >= getNumber(MagicIntView.this).intValue()) {
						cancelCount();
						return ;
					}

					int next = value + getStep(MagicIntView.this);
					if (next > getNumber(MagicIntView.this).intValue()) {
						next = getNumber(MagicIntView.this).intValue();
					}
					scheduleNext(next);
					break;
				default:
					super.handleMessage(msg);
			}
		}
	}
}
