/*
 * Declares one method that takes an ArchiveActivity so its dependencies can be injected into it.
 */
package com.welvetia.twentyonedayschallenge.ui.archive;

public interface ArchiveActivity_GeneratedInjector {
    void injectArchiveActivity(ArchiveActivity archiveActivity);
}
