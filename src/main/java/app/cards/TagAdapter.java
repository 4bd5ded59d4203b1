package app.cards;

import android.content.Context;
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
    /**
     * Held by reference, not copied. Changes made by the owner need a notify call.
     */
    public final List<String> labels;

    public TagAdapter(List<String> labels) {
        this.labels = labels;
    }

    // Builds a single label chip
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Context ctx = p0.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "p0.context");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ViewGroup container = new FrameLayout(ctx);
        // -2 is WRAP_CONTENT. The chip is 32dp tall with 4dp side padding.
        ViewExtensionsKt.setSize(container, -2, ViewExtensionsKt.dpToPxForView(container, 32));
        ViewExtensionsKt.setPaddingHorizontal(container, ViewExtensionsKt.dpToPxForView(container, 4));
        AppCompatTextView label = new AppCompatTextView(container.getContext(), null);
        // Id 44 is what LabelHolder looks up. Change both places together.
        FrameLayout.LayoutParams labelParams = CardLayouts.createLayoutParams(label, 44,
                -2, -2);
        // 16 is Gravity.CENTER_VERTICAL, which centres the label within the 32dp row.
        labelParams.gravity = 16;
        label.setLayoutParams(labelParams);
        label.setBackgroundResource(R.drawable.tag);
        // 17 is Gravity.CENTER for the text inside the tag background.
        label.setGravity(17);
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
        // The position must be below labels.size(). Changes to the shared list without a notify
        // call break this.
        holder.labelView.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public final class LabelHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public LabelHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(44);
        }
    }

}
