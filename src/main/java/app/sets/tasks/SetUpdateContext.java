/*
 * Holds the StudyRepository that UpdateSetTask reads and writes; a null repository throws at
 * construction.
 */
package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SetUpdateContext {
    public final StudyRepository repository;

    public SetUpdateContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
