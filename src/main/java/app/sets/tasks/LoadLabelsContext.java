/*
 * Holds the StudyRepository that LoadLabelsTask reads from; a null repository throws at
 * construction.
 */
package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoadLabelsContext {
    public final StudyRepository repository;

    public LoadLabelsContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
