package app.flashcards.transfer;

import app.storage.StudyRepository;

/**
 * Holds the StudyRepository from which LoadCardsTask reads a set's cards.
 */
public final class LoadRepoHolder {
    public final StudyRepository repository;

    public LoadRepoHolder(StudyRepository studyRepository) {
        this.repository = studyRepository;
    }
}
