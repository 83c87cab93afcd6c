/*
 * Builds a form for creating a vacation: it first fetches the vacation types, then fills the form
 * with defaults and wires its pickers and its submit button. The type dialog sets typeId, and two
 * time dialogs set startTime and endTime. Submit checks these fields before showing a confirmation
 * whose callback leads to saveVacation. A successful save calls setupForm again to reset the
 * fields. The title bar's right action opens the history screen.
 */
package com.vallenix.android.im.vacation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.databinding.ImVacationSettingActivityBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ImApiFactory;
import unnamed.Router;
import unnamed.SaveVacationCallback;
import unnamed.ToastUtils;
import unnamed.ChatTimeFormatUtils;
import unnamed.VacationTypeDialog;
import io.reactivex.disposables.Disposable;

@Route("/im/vacation/setting")
public class VacationSettingActivity extends BaseActivity {
    @ViewBinding
    public ImVacationSettingActivityBinding binding;

    /**
     * This list is set when loadVacationTypes succeeds and is what the type dialog offers. The
     * form is only set up after it arrives.
     */
    public List<VacationType> vacationTypes;
    /**
     * A value of 0 means no type has been chosen, and submit refuses to go on while it is 0.
     */
    public int typeId;
    /**
     * These are epoch milliseconds, shown in the two time fields and sent unchanged on save.
     */
    public long startTime, endTime;

    /**
     * A static entry point that forwards to saveVacation.
     */
    public static void confirmSave(VacationSettingActivity activity) {
        activity.saveVacation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.getTitleView().setTextSize(17);
        binding.titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                Router.getInstance().open(getSelf(), "/im/vacation/history");
            }
        });
        // Form setup waits for the types, so the fields stay unwired until this request succeeds.
        loadVacationTypes();
    }

    public final void loadVacationTypes() {
        ImApiFactory.getApi().getVacationTypes().subscribe(new BaseRspObserver<List<VacationType>>() {
            @Override
            public void onErrorResult(int errCode, Throwable e) {
                super.onErrorResult(errCode, e);
                // The form cannot work without types, so a failed load closes the screen.
                finish();
            }

            @Override
            public void onRspData(@NonNull List<VacationType> data) {
                vacationTypes = data;
                setupForm();
            }
        });
    }

    /**
     * Resets every field and registers all listeners again. It is called after the types load and
     * after each successful save.
     */
    public final void setupForm() {
        typeId = 0;
        binding.reasonInput.setText("");
        binding.vacationTip.setText("");
        binding.vacationType.setText("请选择");
        binding.vacationType.setOnClickListener(v -> {
            new VacationTypeDialog(this, vacationTypes, type -> {
                // Choosing the type that is already selected changes nothing.
                if (typeId != type.getType()) {
                    typeId = type.getType();
                    binding.vacationType.setText(type.getTypeName());
                    binding.vacationTip.setText(type.getDesc());
                }
            }).show();
        });
        Calendar calendar = Calendar.getInstance();
        // The start defaults to the next day at midnight. If it is now 15:30 on the 10th, adding
        // one day and zeroing the time gives 00:00:00.000 on the 11th.
        calendar.setTimeInMillis(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        startTime = calendar.getTimeInMillis();
        binding.startTime.setText(ChatTimeFormatUtils.formatDateTime(startTime));
        // The end stays on the same day, with the seconds and milliseconds already zeroed, so the
        // example gives 23:59:00.000 on the 11th.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        endTime = calendar.getTimeInMillis();
        binding.endTime.setText(ChatTimeFormatUtils.formatDateTime(endTime));
        binding.startTime.setOnClickListener(v -> {
            // The picked times are stored without checking them; the order is checked on submit.
            new EditTimeDialog(getSelf(), dialogManager, "休假开始时间", startTime, time -> {
                startTime = time;
                binding.startTime.setText(ChatTimeFormatUtils.formatDateTime(startTime));
            }).show();
        });
        binding.endTime.setOnClickListener(v -> {
            new EditTimeDialog(getSelf(), dialogManager, "休假结束时间", endTime, time -> {
                endTime = time;
                binding.endTime.setText(ChatTimeFormatUtils.formatDateTime(endTime));
            }).show();
        });
        binding.actionButton.setOnClickListener(v -> {
            // The checks run in this order and stop at the first failure, each showing its own
            // toast.
            if (typeId == 0) {
                ToastUtils.toast("请选择类型");
                return;
            }
            if (TextUtils.isEmpty(binding.reasonInput.getText())) {
                ToastUtils.toast("请输入原因");
                return;
            }
            // Equal start and end times pass this check.
            if (endTime < startTime) {
                ToastUtils.toast("结束时间不能早于开始时间");
                return;
            }
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(getDialogManager());
            builder.setTitle("休假时间");
            builder.setMessage(String.format("%s~%s", ChatTimeFormatUtils.formatDateTime(startTime), ChatTimeFormatUtils.formatDateTime(endTime)));
            builder.setPositiveText("确定");
            builder.setNegativeText(null);
            builder.setCallback(new SaveVacationCallback(this));
            builder.build().show();
        });
    }

    public final void saveVacation() {
        // The reason is read at save time, after the user confirms, so edits made while the dialog
        // was open are included.
        CharSequence reason = binding.reasonInput.getText();
        ImApiFactory.getApi().createVacation(typeId, startTime, endTime, reason.toString()).subscribe(new BaseRspObserver<Boolean>() {
            @Override
            public void onRspData(@NonNull Boolean data) {
                // A false response keeps the entered data; success resets the form to its defaults.
                if (!data) {
                    ToastUtils.toast("保存失败");
                    return;
                }
                ToastUtils.toast("保存成功");
                binding.reasonInput.clearFocus();
                setupForm();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // A progress dialog covers the request from subscription until onEnd.
                dialogManager.showDialog(getSelf(), "");
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dialogManager.dismissDialog();
            }
        });
    }
}
