/*
 * One click listener type serving two adapters: the constructor used fixes kind, and onClick()
 * branches on it. Menu rows pass the clicked MenuItem to the adapter's listener, while label rows
 * flip their checkbox and rebuild the adapter's filter.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.labels.LabelListAdapter;


public final class ItemClickListener implements View.OnClickListener {
   // 0 for a menu entry, 1 for a label row
   public final int kind;
   /**
    * The order of this pair depends on kind: adapter then holder for 0, holder then adapter for 1.
    */
   public final Object first;
   public final Object second;

   public ItemClickListener(MenuAdapter adapter, MenuAdapter.MenuViewHolder holder) {
      this.kind = 0;
      this.first = adapter;
      this.second = holder;
   }

   public ItemClickListener(LabelListAdapter.LabelViewHolder holder, LabelListAdapter adapter) {
      this.kind = 1;
      this.first = holder;
      this.second = adapter;
   }

   public final void onClick(View view) {
      // Any non-zero kind takes the label branch.
      if (this.kind != 0) {
         LabelListAdapter.LabelViewHolder holder = (LabelListAdapter.LabelViewHolder) this.first;
         LabelListAdapter adapter = (LabelListAdapter) this.second;
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(adapter, "this$1");
         // The checkbox toggles first, and its new state is then copied to the label at
         // holder.getAdapterPosition().
         holder.checkBox.toggle();
         adapter.labels.get(holder.getAdapterPosition()).setSelected(holder.checkBox.isChecked());
         // The filter is replaced with the result of getCheckedLabels() after every toggle, not
         // adjusted for the one label.
         adapter.filter = adapter.getCheckedLabels();
      } else {
         MenuAdapter adapter = (MenuAdapter) this.first;
         RecyclerView.ViewHolder holder = (MenuAdapter.MenuViewHolder) this.second;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(holder, "this$1");
         // Nothing happens when getEntry() returns null or no listener is set.
         MenuItem item = adapter.menu.getEntry(holder.getAdapterPosition());
         if (item != null) {
            OnMenuItemSelectedListener listener = adapter.listener;
            if (listener != null) {
               listener.onItemSelected(item);
            }
         }
      }

   }
}
