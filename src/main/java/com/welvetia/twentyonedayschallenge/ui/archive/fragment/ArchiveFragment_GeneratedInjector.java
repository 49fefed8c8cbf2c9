/*
 * Declares one method that takes an ArchiveFragment so its dependencies can be injected into it.
 */
package com.welvetia.twentyonedayschallenge.ui.archive.fragment;

public interface ArchiveFragment_GeneratedInjector {
    void injectArchiveFragment(ArchiveFragment archiveFragment);
}
