/*
 * Collects the title, overall time window and daily minute window through setters. onCreate hands
 * them to the picker view when it builds the sheet, so the setters must run before the dialog is
 * first shown. Confirming reads the picker's time, and a negative value means the chosen day has
 * nothing to pick. Otherwise the sheet closes and the listener gets the time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.studyroom.databinding.StudyroomDatePickerDialogBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Bottom sheet for choosing a booking time; the chosen instant goes to the listener on confirm.
 */
public class DateTimePickerDialog extends BaseDialog {
    public interface OnTimePickedListener {
        void onTimePicked(long time);
    }

    public final OnTimePickedListener listener;
    public String title;
    public long startTime;
    public long endTime;
    /**
     * Minutes after local midnight; the defaults 0 and 24 * 60 = 1440 leave the whole day open.
     */
    public int dayStartMinute = 0;
    public int dayEndMinute = 24 * 60;

    public DateTimePickerDialog(@NonNull Context context, DialogManager dialogManager, OnTimePickedListener listener) {
        super(context, dialogManager, null);
        this.listener = listener;
    }

    /**
     * Stored only; the values reach the picker in onCreate, so a call after the sheet is built has
     * no effect on it.
     */
    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setDailyMinuteRange(int startMinute, int endMinute) {
        this.dayStartMinute = startMinute;
        this.dayEndMinute = endMinute;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudyroomDatePickerDialogBinding binding = StudyroomDatePickerDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        applyBottomSheetStyle(this);
        binding.title.setText(title);
        binding.dataPicker.setDailyMinuteRange(dayStartMinute, dayEndMinute);
        binding.dataPicker.setTimeRange(startTime, endTime);
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.pickDate.setOnClickListener(v -> {
            long time = binding.dataPicker.getTime();
            // On a negative time the sheet stays open with a toast so the user can choose another
            // day.
            if (time < 0) {
                ToastUtils.show("该日期没有可选时间");
            } else {
                // Dismissed before notifying; with a null listener the confirm just closes the
                // sheet.
                dismiss();
                if (listener != null) {
                    listener.onTimePicked(time);
                }
            }
            // Click tracking runs on every confirm tap, including the rejected ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
