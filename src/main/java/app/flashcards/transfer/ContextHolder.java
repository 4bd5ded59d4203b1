/*
 * Wraps an Android Context so SaveBitmapTask can reach its cache directory.
 */
package app.flashcards.transfer;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
