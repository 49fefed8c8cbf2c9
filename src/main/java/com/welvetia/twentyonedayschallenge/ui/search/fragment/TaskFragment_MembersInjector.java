/*
 * Assigns a DayRecordRepository to a TaskFragment through Dagger's MembersInjector contract. The
 * Provider is kept from construction and asked for a value only when injectMembers runs.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFragment_MembersInjector implements MembersInjector<TaskFragment> {
  private final Provider<DayRecordRepository> dayRecordRepositoryProvider;

  public TaskFragment_MembersInjector(
      Provider<DayRecordRepository> dayRecordRepositoryProvider) {
    this.dayRecordRepositoryProvider = dayRecordRepositoryProvider;
  }

  public static MembersInjector<TaskFragment> create(
      Provider<DayRecordRepository> dayRecordRepositoryProvider) {
    return new TaskFragment_MembersInjector(dayRecordRepositoryProvider);
  }

  @Override
  public void injectMembers(TaskFragment instance) {
    // Each call fetches from the provider anew and delegates to the static setter, so
    // injectMembers and direct callers of injectDayRecordRepository write the field the same way.
    injectDayRecordRepository(instance, dayRecordRepositoryProvider.get());
  }

  public static void injectDayRecordRepository(TaskFragment instance,
      DayRecordRepository dayRecordRepository) {
    instance.dayRecordRepository = dayRecordRepository;
  }
}
