/*
 * Fills three repository fields of a ChallengeDisplayActivity from Providers kept since
 * construction. injectMembers pulls a value from each Provider in turn and hands it to a static
 * setter that writes one field directly. Those fields must therefore stay visible within this
 * package, and each repository is fetched anew at every injection.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;
import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository;
import com.welvetia.twentyonedayschallenge.data.repository.ReminderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeDisplayActivity_MembersInjector implements MembersInjector<ChallengeDisplayActivity> {
    /**
     * Supplies the value for the activity's challengeRepository field.
     */
    private final Provider<ChallengeRepository> challengeRepositoryProvider;

    /**
     * Supplies the value for the activity's dayRecordRepository field.
     */
    private final Provider<DayRecordRepository> dayRecordRepositoryProvider;

    /**
     * Supplies the value for the activity's reminderRepository field.
     */
    private final Provider<ReminderRepository> reminderRepositoryProvider;

    public ChallengeDisplayActivity_MembersInjector(
            Provider<ChallengeRepository> challengeRepositoryProvider,
            Provider<DayRecordRepository> dayRecordRepositoryProvider,
            Provider<ReminderRepository> reminderRepositoryProvider) {
        this.challengeRepositoryProvider = challengeRepositoryProvider;
        this.dayRecordRepositoryProvider = dayRecordRepositoryProvider;
        this.reminderRepositoryProvider = reminderRepositoryProvider;
    }

    /**
     * Each call builds a new injector; the arguments must be in the same order as the
     * constructor's.
     */
    public static MembersInjector<ChallengeDisplayActivity> create(
            Provider<ChallengeRepository> challengeRepositoryProvider,
            Provider<DayRecordRepository> dayRecordRepositoryProvider,
            Provider<ReminderRepository> reminderRepositoryProvider) {
        return new ChallengeDisplayActivity_MembersInjector(challengeRepositoryProvider, dayRecordRepositoryProvider, reminderRepositoryProvider);
    }

    @Override
    public void injectMembers(ChallengeDisplayActivity instance) {
        // Challenge, then day record, then reminder: the three assignments are independent, but if
        // a Provider throws, the fields set before it stay set and the later ones are left
        // untouched.
        injectChallengeRepository(instance, challengeRepositoryProvider.get());
        injectDayRecordRepository(instance, dayRecordRepositoryProvider.get());
        injectReminderRepository(instance, reminderRepositoryProvider.get());
    }

    public static void injectChallengeRepository(ChallengeDisplayActivity instance,
            ChallengeRepository challengeRepository) {
        // Each setter only assigns its field with no null check, so a caller using these static
        // methods directly can inject one repository without the others.
        instance.challengeRepository = challengeRepository;
    }

    public static void injectDayRecordRepository(ChallengeDisplayActivity instance,
            DayRecordRepository dayRecordRepository) {
        instance.dayRecordRepository = dayRecordRepository;
    }

    public static void injectReminderRepository(ChallengeDisplayActivity instance,
            ReminderRepository reminderRepository) {
        instance.reminderRepository = reminderRepository;
    }
}
