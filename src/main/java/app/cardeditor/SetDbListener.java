package app.cardeditor;

import com.briravik.flashcardpro.core.db.tables.SetDb;

/**
 * Receives notice when a SetDb is changed or removed.
 */
public interface SetDbListener {
    void onSetUpdated(SetDb set);
    void onSetRemoved(SetDb set);
}
