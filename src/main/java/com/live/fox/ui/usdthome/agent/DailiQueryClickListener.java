/*
 * Click listener for XiajiDailiActivity whose behaviour depends on the mode it was built with. In
 * mode 0 it calls a() on the start time picker when that picker exists and e() returns true.
 * Otherwise it creates the picker through showStartTimePicker and passes endDateLayout to h(). Any
 * other mode works only on the end time picker, which this listener never creates.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

public final class DailiQueryClickListener implements View.OnClickListener {
  public final XiajiDailiActivity activity;
  public final int mode;

  public DailiQueryClickListener(XiajiDailiActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  // Toggles the start time picker in mode 0, the bottom end time picker otherwise
  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        if (activity.startTimePicker != null && activity.startTimePicker.e()) {
          activity.startTimePicker.a();
        } else {
          // startTimePicker is used right after this call, so showStartTimePicker must leave it
          // non-null.
          activity.showStartTimePicker(activity.endTimeLayout);
          activity.startTimePicker.h(activity.endDateLayout);
        }
        break;
      default:
        if (activity.endTimePicker != null && activity.endTimePicker.e()) {
          activity.endTimePicker.a();
        } else if (activity.endTimePicker != null) {
          activity.endTimePicker.h(activity.bottomEndDateLayout);
        }
        break;
    }
  }
}
