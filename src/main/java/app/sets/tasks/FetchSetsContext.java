/*
 * Holds the StudyRepository that FetchSetsTask reads from; a null repository throws at
 * construction.
 */
package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FetchSetsContext {
    public final StudyRepository repository;

    public FetchSetsContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
