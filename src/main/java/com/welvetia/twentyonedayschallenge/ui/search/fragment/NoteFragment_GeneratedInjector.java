/*
 * Declares the single method through which a NoteFragment receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment;

public interface NoteFragment_GeneratedInjector {
  void injectNoteFragment(NoteFragment noteFragment);
}
