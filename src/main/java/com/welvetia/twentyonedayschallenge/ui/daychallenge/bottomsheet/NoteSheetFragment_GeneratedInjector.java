/*
 * Declares one void method that takes a NoteSheetFragment to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet;

public interface NoteSheetFragment_GeneratedInjector {
  void injectNoteSheetFragment(NoteSheetFragment noteSheetFragment);
}
