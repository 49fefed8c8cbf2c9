/*
 * Declares one void method that takes a ReminderSheetFragment to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet;

public interface ReminderSheetFragment_GeneratedInjector {
  void injectReminderSheetFragment(ReminderSheetFragment reminderSheetFragment);
}
