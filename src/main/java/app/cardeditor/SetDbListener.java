package app.cardeditor;

import com.briravik.flashcardpro.core.db.tables.SetDb;

/**
 * Receives notice when a SetDb is moved to the trash.
 */
public interface SetDbListener {
    void onSetDeleted(SetDb set);
}
