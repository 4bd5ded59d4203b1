package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewExtensionsKt;
import app.ui.bottommenu.BottomMenu;

import app.util.arrays.h_2;

public final class MenuAdapter extends RecyclerView.e_2 {
   /**
    * The id 1995 is assigned in h() and looked up in MenuViewHolder. Both read this field, so the
    * two stay matched.
    */
   public final int textViewId = 1995;
   public BottomMenu menu;
   public OnMenuItemSelectedListener listener;

   public MenuAdapter(BottomMenu menu) {
      super();
      h_2.d(menu, "menu");
      this.menu = menu;
   }

   /**
    * The row count always equals menu.count().
    */
   public int a() {
      return this.menu.count();
   }

   public void f(RecyclerView.c0_2 holder, int position) {
      MenuViewHolder menuHolder = (MenuViewHolder)holder;
      h_2.d(menuHolder, "holder");
      // A null entry skips setText, so a recycled holder keeps whatever text it showed before.
      MenuItem item = this.menu.getEntry(position);
      if (item != null) {
         menuHolder.textView.setText(item.title);
      }

   }

   public RecyclerView.c0_2 h(ViewGroup parent, int viewType) {
      h_2.d(parent, "parent");
      FrameLayout layout = new FrameLayout(parent.getContext());
      // The row is MATCH_PARENT wide (-1) and WRAP_CONTENT tall (-2).
      layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
      TextView textView = new TextView(parent.getContext());
      textView.setId(this.textViewId);
      // Each row is 48dp tall with 16dp padding on both sides.
      textView.setLayoutParams(new FrameLayout.LayoutParams(-1, ViewExtensionsKt.dpToPxForView(textView, 48)));
      textView.setPadding(ViewExtensionsKt.dpToPxForView(textView, 16), 0, ViewExtensionsKt.dpToPxForView(textView, 16), 0);
      // The value 16 is Gravity.CENTER_VERTICAL.
      textView.setGravity(16);
      Context context = parent.getContext();
      h_2.c(context, "parent.context");
      ViewExtensionsKt.setTextAppearanceCompatExt(textView, context, android.R.style.TextAppearance_DeviceDefault_Widget_TextView_PopupMenu);
      context = parent.getContext();
      h_2.c(context, "parent.context");
      ViewExtensionsKt.setTextColorRes(textView, ViewExtensionsKt.getSavedTheme(context).resText);
      ViewExtensionsKt.setMaxLinesEllipsize(textView, 4);
      layout.addView(textView);
      return new MenuViewHolder(layout);
   }

   public final class MenuViewHolder extends RecyclerView.c0_2 {
      public TextView textView;

      public MenuViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(MenuAdapter.this.textViewId);
         h_2.c(view, "itemView.findViewById(TV_MENU_ID)");
         this.textView = (TextView)view;
         // The listener is attached once per holder and reads holder.f() at click time, not at
         // bind time.
         itemView.setOnClickListener(new ItemClickListener(MenuAdapter.this, this));
         ViewExtensionsKt.setSelectableBackground(itemView);
      }
   }
}
