/*
 * Holds the StudyRepository that LoadAllSetsTask reads from; a null repository throws at
 * construction.
 */
package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoadAllSetsContext {
    public final StudyRepository repository;

    public LoadAllSetsContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
