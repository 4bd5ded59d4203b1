package app.labels;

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
        RecyclerView.c0_2 holder = this.holder;
        o5.h_2.d(adapter, "this$0");
        o5.h_2.d(holder, "this$1");
        LabelListAdapter.LabelDeleteListener listener = adapter.listener;
        // With no listener registered, the press does nothing else.
        if (listener != null) {
            Object item = adapter.labels.get(holder.f());
            o5.h_2.c(item, "list[adapterPosition]");
            listener.onDelete((LabelDb) item);
            return true;
        }
        return true;
    }
}
