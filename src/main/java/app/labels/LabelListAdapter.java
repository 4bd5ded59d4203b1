package app.labels;

import androidx.appcompat.widget.AppCompatCheckBox;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ItemClickListener;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.ArrayList;

import static app.ui.ViewExtensionsKt.*;

/**
 * Lists labels with a checkbox each. The filter string decides which rows are checked every time a
 * row is bound.
 */
public final class LabelListAdapter extends RecyclerView.Adapter {

    public ArrayList<LabelDb> labels;
    public String filter;
    public LabelDeleteListener listener;

    // Bit 2 of the mask selects the default empty labels string
    public LabelListAdapter(ArrayList arrayList, String s, int i) {
        // When the bit is set, the passed string is ignored even if it is non-null; a mask of 2
        // gives an empty filter.
        s = (i & 2) != 0 ? "" : s;
        Intrinsics.checkNotNullParameter(s, "labels");
        this.labels = arrayList;
        filter = s;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LabelViewHolder holder = (LabelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.label.setText(labels.get(position).getTitle());
        LabelDb labelDb = labels.get(position);
        String str = filter;
        String title = labels.get(position).getTitle();
        Intrinsics.checkNotNullParameter(str, "$this$contains");
        Intrinsics.checkNotNullParameter(title, "other");
        // Selection is rebuilt from the filter on every bind; a row click writes the checked titles
        // back to the filter, so a rebind keeps them.
        labelDb.setSelected(StringsKt.indexOf(str, title, 0, false) >= 0);
        holder.checkBox.setChecked(labels.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "p0.context");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(0);
        setSize(ll, -1, dpToPxForView(ll, 48));
        setSelectableBackground(ll);
        Context context = ll.getContext();

        TextView view = new AppCompatTextView(context, null);
        // Ids 14 and 15 are the ids LabelViewHolder looks up, so they must be changed together.
        view.setId(14);
        int height = dpToPxForView(view, 48);
        // Width 0 with weight 1 lets the title take whatever the 48 dp checkbox leaves of the
        // full-width row.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(0, height);
        lps.weight = 1f;
        view.setLayoutParams(lps);
        // Gravity 16 is CENTER_VERTICAL.
        view.setGravity(16);
        int paddingHorizontal = dpToPxForView(view, 16);
        setPaddingHorizontal(view, paddingHorizontal);
        // Placeholder text only; binding replaces it with the label title.
        view.setText(getLocalizedString(ctx, R.string.important));
        int colorId = getSavedTheme(ctx).textColor;
        setTextColorRes(view, colorId);
        view.setTextSize(14f);
        setMaxLinesWithEllipsis(view, 1);
        ll.addView(view);

        Context context2 = ll.getContext();
        CheckBox box = new AppCompatCheckBox(context2, null);
        box.setId(15);
        int size2 = dpToPxForView(box, 48);
        int size3 = dpToPxForView(box, 48);
        box.setLayoutParams(new LinearLayout.LayoutParams(size2, size3));
        box.setGravity(16);
        // Not clickable, so taps reach the row's click listener instead of toggling the box
        // directly.
        box.setClickable(false);
        ll.addView(box);

        return new LabelViewHolder(ll);
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO_ID = 0;
        public final TextView label;
        public final CheckBox checkBox;

        public LabelViewHolder(View view) {
            super(view);
            View viewById = view.findViewById(14); // tvId
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(LabelEditUI.tvId)");
            label = (TextView) viewById;
            View viewById2 = view.findViewById(15); // cbId
            Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(LabelEditUI.cbId)");
            checkBox = (CheckBox) viewById2;
            view.setOnClickListener(new ItemClickListener(this, LabelListAdapter.this));
            // A long press sends this row's label to the adapter's delete listener.
            view.setOnLongClickListener(new LabelLongPressListener(LabelListAdapter.this, this));
        }
    }

    public interface LabelDeleteListener {

        void onDelete(LabelDb label);
    }

    // Joins the titles of the selected labels with commas
    public final String getCheckedLabels() {
        String str = "";
        int i;
        int i2 = 0;
        // Each selected title is followed by a comma unless it sits at the last index. For
        // example, A and C selected in [A, B, C] give "A,C".
        for (LabelDb labelDb : labels) {
            i = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (labelDb.isSelected()) {
                str = i2 == labels.size() - 1 ? Intrinsics.stringPlus(str, labelDb.getTitle()) : new StringBuilder().append(str).append(labelDb.getTitle()).append(',').toString();
            }
            i2 = i;
        }
        return str;
    }
}
