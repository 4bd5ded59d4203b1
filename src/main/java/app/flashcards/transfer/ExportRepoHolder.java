/*
 * Holds the StudyRepository that ExportSetTask reads the set and its cards from.
 */
package app.flashcards.transfer;

import app.storage.StudyRepository;

public final class ExportRepoHolder {
    public final StudyRepository repository;

    public ExportRepoHolder(StudyRepository studyRepository) {
        this.repository = studyRepository;
    }
}
