/*
 * Shows a BottomMenu's rows in a RecyclerView and reports clicks to an optional listener.
 * onCreateViewHolder builds each row view in code with fixed ids for the icon and title,
 * ViewHolder looks those views up again, and onBindViewHolder fills them from the BottomMenuItem
 * at each position. Rows holding a MenuItem entry are counted but left unbound.
 */
package app.ui.bottommenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ViewExtensionsKt;

public final class BottomMenuAdapter extends RecyclerView.Adapter {

    public BottomMenu menu;
    public BottomMenuListener listener;

    public BottomMenuAdapter(BottomMenu bottomMenu, BottomMenuListener listener) {
        Intrinsics.checkNotNullParameter(bottomMenu, "bottomMenu");
        this.menu = bottomMenu;
        this.listener = listener;
    }

    /**
     * Holds the icon and title views of one row and acts as that row's click listener.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public AppCompatImageView iconView;
		public TextView titleView;

		public ViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
			// Ids are the ones given in onCreateViewHolder
            this.iconView = (AppCompatImageView) view.findViewById(32);
            // Ids 32 and 980 must match the ones set in onCreateViewHolder, or the lookups return
            // null.
            this.titleView = (TextView) view.findViewById(980);
		}

		@Override
        public void onClick(View view) {
            // During layout changes getAdapterPosition can return NO_POSITION (-1). getItem turns
            // that into null, so the click is dropped.
            BottomMenuItem item = menu.getItem(this.getAdapterPosition());
			if (item != null) {
				BottomMenuListener bottomMenuListener = listener;
				if (bottomMenuListener != null)
					bottomMenuListener.onItemClicked(item);
			}
        }

    }

    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder rowHolder = (ViewHolder) holder;
		Intrinsics.checkNotNullParameter(rowHolder, "holder");
		BottomMenuItem item = this.menu.getItem(position);
		if (item != null) {
			rowHolder.titleView.setText(item.desc);
			// The transparent color resource marks a row without an icon: the icon is hidden, but
			// its resource is still set.
			if (item.imageRes == R.color.transparent) {
				rowHolder.iconView.setVisibility(View.GONE);
			} else {
				rowHolder.iconView.setVisibility(View.VISIBLE);
			}
			rowHolder.iconView.setImageResource(item.imageRes);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		Context context = parent.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "parent.context");
		// Full-width horizontal row with a selectable background that wraps its content height.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		ViewExtensionsKt.setSize(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ViewExtensionsKt.setSelectableBackground(layout);

		AppCompatImageView iconView = new AppCompatImageView(layout.getContext());
		iconView.setId(32);
		// The icon is 56dp square with 16dp padding at the top, start and bottom, and is tinted
		// with the saved theme's icon color.
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				ViewExtensionsKt.dpToPxForView(iconView, 56), ViewExtensionsKt.dpToPxForView(iconView, 56));
		int topPadding = ViewExtensionsKt.dpToPxForView(iconView, 16);
		// setPadding changes only the top padding and keeps the other current paddings.
		iconView.setPadding(iconView.getPaddingLeft(), topPadding, iconView.getPaddingRight(), iconView.getPaddingBottom());
		ViewExtensionsKt.setPaddingStart(iconView, ViewExtensionsKt.dpToPxForView(iconView, 16));
		ViewExtensionsKt.setPaddingBottom(iconView, ViewExtensionsKt.dpToPxForView(iconView, 16));
		iconView.setLayoutParams(iconParams);
		ViewExtensionsKt.setTintColorRes(iconView, context, ViewExtensionsKt.getSavedTheme(context).iconColor);
		layout.addView(iconView);

		TextView titleView = new AppCompatTextView(layout.getContext(), null);
		// The title fills the remaining width at 56dp tall, vertically centered, with 16dp start
		// padding and 16sp text in the theme's text color.
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(titleView, 56));
		titleParams.gravity = Gravity.CENTER_VERTICAL;
		ViewExtensionsKt.setPaddingStart(titleView, ViewExtensionsKt.dpToPxForView(titleView, 16));
		titleView.setLayoutParams(titleParams);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		ViewExtensionsKt.setTextColorRes(titleView, ViewExtensionsKt.getSavedTheme(context).textColor);
		titleView.setTextSize(16.0F);
		titleView.setId(980);
		layout.addView(titleView);
		return new ViewHolder(layout);
	}

    @Override
    public int getItemCount() {
        return menu.count();
    }

}
