/*
 * Fills the dayRecordRepository field of a DayChallengeActivity through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider. injectMembers pulls one repository from
 * it per call and passes it to the static setter, which can also be called directly.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge;

import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayChallengeActivity_MembersInjector implements MembersInjector<DayChallengeActivity> {
  /**
   * Read once per injectMembers call; the binding behind it decides whether instances are shared.
   */
  private final Provider<DayRecordRepository> dayRecordRepositoryProvider;

  public DayChallengeActivity_MembersInjector(
      Provider<DayRecordRepository> dayRecordRepositoryProvider) {
    this.dayRecordRepositoryProvider = dayRecordRepositoryProvider;
  }

  public static MembersInjector<DayChallengeActivity> create(
      Provider<DayRecordRepository> dayRecordRepositoryProvider) {
    return new DayChallengeActivity_MembersInjector(dayRecordRepositoryProvider);
  }

  @Override
  public void injectMembers(DayChallengeActivity instance) {
    injectDayRecordRepository(instance, dayRecordRepositoryProvider.get());
  }

  public static void injectDayRecordRepository(DayChallengeActivity instance,
      DayRecordRepository dayRecordRepository) {
    // Plain field assignment, so the field must be visible to this package; null is stored as
    // given.
    instance.dayRecordRepository = dayRecordRepository;
  }
}
