/*
 * Click listener for XiajiDailiActivity whose behaviour depends on the mode it was built with. In
 * mode 0 it calls a() on the start date picker when that picker exists and e() returns true.
 * Otherwise it creates the picker through showStartDatePicker and passes startDateLayout to h().
 * Any other mode works only on the end date picker, which this listener never creates.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

public final class DailiNavClickListener implements View.OnClickListener {
  public final XiajiDailiActivity activity;
  public final int mode;

  public DailiNavClickListener(XiajiDailiActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;

  }

  // Toggles the start date picker in mode 0, the bottom end date picker otherwise
  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        if (activity.startDatePicker != null && activity.startDatePicker.e()) {
          activity.startDatePicker.a();
        } else {
          // startDatePicker is used right after this call, so showStartDatePicker must leave it
          // non-null.
          activity.showStartDatePicker(activity.startTimeLayout);
          activity.startDatePicker.h(activity.startDateLayout);
        }
        break;
      default:
        if (activity.endDatePicker != null && activity.endDatePicker.e()) {
          activity.endDatePicker.a();
        } else if (activity.endDatePicker != null) {
          activity.endDatePicker.h(activity.bottomStartDateLayout);
        }
        break;
    }
  }
}
