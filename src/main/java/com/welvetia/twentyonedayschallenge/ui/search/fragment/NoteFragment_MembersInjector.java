/*
 * Fills a NoteFragment's noteRepository field through Dagger's MembersInjector contract, drawing
 * the value from a stored Provider. The constructor and create only capture the provider, and
 * nothing is fetched from it until injectMembers runs.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.NoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<NoteRepository> noteRepositoryProvider;

  public NoteFragment_MembersInjector(Provider<NoteRepository> noteRepositoryProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
  }

  public static MembersInjector<NoteFragment> create(Provider<NoteRepository> noteRepositoryProvider) {
    return new NoteFragment_MembersInjector(noteRepositoryProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // Provider.get is called on every injection, and its result is handed to the static setter.
    injectNoteRepository(instance, noteRepositoryProvider.get());
  }

  public static void injectNoteRepository(NoteFragment instance, NoteRepository noteRepository) {
    instance.noteRepository = noteRepository;
  }
}
