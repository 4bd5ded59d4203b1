/*
 * Lists BottomMenu entries as single text rows built in code. getItemCount() and
 * onBindViewHolder() read the menu directly, onCreateViewHolder() builds a FrameLayout holding one
 * TextView tagged with textViewId, and MenuViewHolder finds that view and attaches an
 * ItemClickListener that hands the clicked MenuItem to listener.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewExtensionsKt;
import app.ui.bottommenu.BottomMenu;


public final class MenuAdapter extends RecyclerView.Adapter {
   /**
    * The id 1995 is assigned in onCreateViewHolder() and looked up in MenuViewHolder. Both read this field, so the
    * two stay matched.
    */
   public final int textViewId = 1995;
   public BottomMenu menu;
   /**
    * May stay null, in which case clicks are dropped by ItemClickListener.
    */
   public OnMenuItemSelectedListener listener;

   public MenuAdapter(BottomMenu menu) {
      super();
      Intrinsics.checkNotNullParameter(menu, "menu");
      this.menu = menu;
   }

   public int getItemCount() {
      // The row count comes straight from the menu, so a change to the menu shows only after this
      // adapter is notified.
      return this.menu.count();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      MenuViewHolder menuHolder = (MenuViewHolder)holder;
      Intrinsics.checkNotNullParameter(menuHolder, "holder");
      MenuItem item = this.menu.getEntry(position);
      // A null entry leaves the holder's text untouched, so a recycled row keeps whatever title it
      // showed before.
      if (item != null) {
         menuHolder.textView.setText(item.title);
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      FrameLayout layout = new FrameLayout(parent.getContext());
      layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      TextView textView = new TextView(parent.getContext());
      textView.setId(this.textViewId);
      // Each row's text is 48dp tall with 16dp side padding and centered vertically; the outer
      // FrameLayout wraps that height.
      textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(textView, 48)));
      textView.setPadding(ViewExtensionsKt.dpToPxForView(textView, 16), 0, ViewExtensionsKt.dpToPxForView(textView, 16), 0);
      textView.setGravity(Gravity.CENTER_VERTICAL);
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      ViewExtensionsKt.setTextAppearanceCompatExt(textView, context, android.R.style.TextAppearance_DeviceDefault_Widget_TextView_PopupMenu);
      context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      // Set after the text appearance, so the saved theme's text color replaces any color that
      // style applies.
      ViewExtensionsKt.setTextColorRes(textView, ViewExtensionsKt.getSavedTheme(context).resText);
      ViewExtensionsKt.setMaxLinesEllipsize(textView, 4);
      layout.addView(textView);
      return new MenuViewHolder(layout);
   }

   /**
    * Caches the row's TextView and wires the click once per holder, so binding never adds
    * listeners.
    */
   public final class MenuViewHolder extends RecyclerView.ViewHolder {
      public TextView textView;

      public MenuViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(MenuAdapter.this.textViewId);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(TV_MENU_ID)");
         this.textView = (TextView)view;
         // The listener is attached once per holder and reads holder.getAdapterPosition() at click time, not at
         // bind time.
         itemView.setOnClickListener(new ItemClickListener(MenuAdapter.this, this));
         ViewExtensionsKt.setSelectableBackground(itemView);
      }
   }
}
