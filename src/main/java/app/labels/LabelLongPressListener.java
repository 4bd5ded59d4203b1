/*
 * Handles a long press on a label row. It reports the label at the holder's current adapter
 * position to the adapter's LabelDeleteListener, which in LabelsFragment opens the delete
 * confirmation.
 */
package app.labels;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

public final class LabelLongPressListener implements View.OnLongClickListener {

    public final LabelListAdapter adapter;
    public final LabelListAdapter.LabelViewHolder holder;

    public LabelLongPressListener(LabelListAdapter adapter, LabelListAdapter.LabelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        LabelListAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        LabelListAdapter.LabelDeleteListener listener = adapter.listener;
        // Without a listener, the long press does nothing beyond being consumed.
        if (listener != null) {
            // The position is read at press time, so it reflects insertions and removals made
            // since the row was bound.
            Object item = adapter.labels.get(holder.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "list[adapterPosition]");
            listener.onDelete((LabelDb) item);
            return true;
        }
        // Returning true in both branches consumes the long press, so the row's click listener
        // does not also fire for it.
        return true;
    }
}
