/*
 * Binds an existing view tree that holds five NumberPickers for year, month, day, hour and minute.
 * With no inflate methods, the caller must supply a root that is already inflated.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class DateTimePickerBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so any root type is accepted as long as the pickers are
   * found beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  public DateTimePickerBinding(@NonNull View rootView, @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Lookups run in the order day, hour, minute, month, year, and id tracks the current one, so
    // the exception after a break names the first picker not found. Each found view must be a
    // NumberPicker, since the lookup result is assigned to that type.
    int id;
    missingId: {
      id = R.id.day_picker;
      NumberPicker dayPicker = rootView.findViewById(id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = rootView.findViewById(id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = rootView.findViewById(id);
      if (yearPicker == null) {
        break missingId;
      }

      return new DateTimePickerBinding(rootView, dayPicker, hourPicker, minutePicker, monthPicker,
          yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
