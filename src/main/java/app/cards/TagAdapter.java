/*
 * Shows each string in the given list as a small chip. onCreateViewHolder builds a FrameLayout
 * containing one text view with id 44, LabelHolder finds that view by the same id, and binding
 * puts the label at that position into it. The list is kept by reference, so changes made
 * elsewhere show only after a notify call.
 */
package app.cards;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;

import java.util.List;

import app.ui.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends RecyclerView.Adapter {
    public final List<String> labels;

    public TagAdapter(List<String> labels) {
        this.labels = labels;
    }

    // Builds a single label chip
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "parent.context");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ViewGroup container = new FrameLayout(ctx);
        // The chip is 32dp tall with 4dp side padding.
        ViewExtensionsKt.setSize(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewExtensionsKt.dpToPxForView(container, 32));
        ViewExtensionsKt.setPaddingHorizontal(container, ViewExtensionsKt.dpToPxForView(container, 4));
        AppCompatTextView label = new AppCompatTextView(container.getContext(), null);
        // Id 44 must match the one LabelHolder looks up, otherwise labelView is null and
        // onBindViewHolder throws.
        FrameLayout.LayoutParams labelParams = CardLayouts.createLayoutParams(label, 44,
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_VERTICAL centres the label within the 32dp row.
        labelParams.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(labelParams);
        label.setBackgroundResource(R.drawable.tag);
        // CENTER for the text inside the tag background.
        label.setGravity(Gravity.CENTER);
        // 12sp white text with 4dp horizontal and 2dp vertical padding sits inside the tag
        // drawable.
        label.setTextSize(12f);
        ViewExtensionsKt.setTextColorRes(label, R.color.white);
        ViewExtensionsKt.setPaddingHorizontal(label, ViewExtensionsKt.dpToPxForView(label, 4));
        ViewExtensionsKt.setPaddingVertical(label, ViewExtensionsKt.dpToPxForView(label, 2));
        container.addView(label);
        return new LabelHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LabelHolder holder = (LabelHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.labelView.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so a list that shrinks without a notify call can make
        // onBindViewHolder read past its end.
        return labels.size();
    }

    public final class LabelHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public LabelHolder(View itemView) {
            super(itemView);
            // Looks up the same id 44 that onCreateViewHolder assigns to the label.
            labelView = (TextView) itemView.findViewById(44);
        }
    }

}
