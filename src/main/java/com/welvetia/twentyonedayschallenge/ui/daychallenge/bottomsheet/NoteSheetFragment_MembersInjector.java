/*
 * Fills the dayRecordRepository field of a NoteSheetFragment through Dagger's MembersInjector
 * contract. The constructor or create keeps a Provider. injectMembers fetches one repository from
 * it per call and passes it to the static setter, which callers may also use directly.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet;

import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteSheetFragment_MembersInjector implements MembersInjector<NoteSheetFragment> {
  /**
   * Asked for a value on every injectMembers call, not cached here.
   */
  private final Provider<DayRecordRepository> dayRecordRepositoryProvider;

  public NoteSheetFragment_MembersInjector(
      Provider<DayRecordRepository> dayRecordRepositoryProvider) {
    this.dayRecordRepositoryProvider = dayRecordRepositoryProvider;
  }

  public static MembersInjector<NoteSheetFragment> create(
      Provider<DayRecordRepository> dayRecordRepositoryProvider) {
    return new NoteSheetFragment_MembersInjector(dayRecordRepositoryProvider);
  }

  @Override
  public void injectMembers(NoteSheetFragment instance) {
    injectDayRecordRepository(instance, dayRecordRepositoryProvider.get());
  }

  public static void injectDayRecordRepository(NoteSheetFragment instance,
      DayRecordRepository dayRecordRepository) {
    // Direct assignment requires a non-private field; a null argument is written unchanged.
    instance.dayRecordRepository = dayRecordRepository;
  }
}
