/*
 * Holds the StudyRepository that SearchSetsTask queries; a null repository throws at construction.
 */
package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSetsContext {
    public final StudyRepository repository;

    public SearchSetsContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
