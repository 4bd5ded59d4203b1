/*
 * Adapter for the labels list. Each LabelDb becomes a 48 dp row with its title and a checkbox. On
 * every bind, a row's selected flag is rebuilt from the filter string. The row click listener and
 * the long-press delete listener are attached once per view holder. getCheckedLabels turns the
 * current selection back into a comma-joined string.
 */
package app.labels;

import androidx.appcompat.widget.AppCompatCheckBox;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.Gravity;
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

public final class LabelListAdapter extends RecyclerView.Adapter {

    /**
     * LabelsFragment and DeleteLabelAction add to, clear and remove from this list directly, and
     * then call the matching notify method themselves.
     */
    public ArrayList<LabelDb> labels;
    public String filter;
    public LabelDeleteListener listener;

    // Bit 2 of the mask selects the default empty labels string
    public LabelListAdapter(ArrayList labels, String filter, int mask) {
        // LabelsFragment passes null with mask 2, so filter becomes "", and the null check below
        // passes.
        filter = (mask & 2) != 0 ? "" : filter;
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.labels = labels;
        this.filter = filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LabelViewHolder holder = (LabelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.label.setText(labels.get(position).getTitle());
        LabelDb labelDb = labels.get(position);
        String filterText = filter;
        String title = labels.get(position).getTitle();
        // A label counts as selected when its title appears anywhere in the filter text, matched
        // case-sensitively. With filter "Verbs,Nouns", the title "Nouns" is found at index 6 and
        // is selected.
        Intrinsics.checkNotNullParameter(filterText, "$this$contains");
        Intrinsics.checkNotNullParameter(title, "other");
        // Selection is rebuilt from the filter on every bind; a row click writes the checked titles
        // back to the filter, so a rebind keeps them.
        labelDb.setSelected(StringsKt.indexOf(filterText, title, 0, false) >= 0);
        // The checkbox only mirrors the flag computed just above. It is never read back as the
        // source of truth.
        holder.checkBox.setChecked(labels.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "parent.context");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // The row is built in code: a 48 dp horizontal LinearLayout holding a weighted title view
        // and a fixed-size checkbox.
        setSize(ll, LinearLayout.LayoutParams.MATCH_PARENT, dpToPxForView(ll, 48));
        setSelectableBackground(ll);
        Context context = ll.getContext();

        TextView view = new AppCompatTextView(context, null);
        // Ids 14 and 15 are the ones LabelViewHolder looks up with findViewById, so a change here
        // must be matched there.
        view.setId(14);
        int height = dpToPxForView(view, 48);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(0, height);
        // Width 0 with weight 1 lets the title take whatever width the 48 dp checkbox leaves.
        lps.weight = 1f;
        view.setLayoutParams(lps);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int paddingHorizontal = dpToPxForView(view, 16);
        setPaddingHorizontal(view, paddingHorizontal);
        // The placeholder text is replaced with the label's title in onBindViewHolder.
        view.setText(getLocalizedString(ctx, R.string.important));
        int colorId = getSavedTheme(ctx).textColor;
        setTextColorRes(view, colorId);
        view.setTextSize(14f);
        setMaxLinesWithEllipsis(view, 1);
        ll.addView(view);

        CheckBox box = new AppCompatCheckBox(ll.getContext(), null);
        box.setId(15);
        int boxWidth = dpToPxForView(box, 48);
        int boxHeight = dpToPxForView(box, 48);
        box.setLayoutParams(new LinearLayout.LayoutParams(boxWidth, boxHeight));
        box.setGravity(Gravity.CENTER_VERTICAL);
        // The checkbox is not clickable, so taps land on the row's click listener instead of
        // toggling the box on their own.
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
            View titleView = view.findViewById(14); // tvId
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(LabelEditUI.tvId)");
            label = (TextView) titleView;
            View checkBoxView = view.findViewById(15); // cbId
            Intrinsics.checkNotNullExpressionValue(checkBoxView, "itemView.findViewById(LabelEditUI.cbId)");
            checkBox = (CheckBox) checkBoxView;
            // Both listeners are attached once per holder rather than per bind, so they must look
            // up the position when the event happens.
            view.setOnClickListener(new ItemClickListener(this, LabelListAdapter.this));
            view.setOnLongClickListener(new LabelLongPressListener(LabelListAdapter.this, this));
        }
    }

    /**
     * Implemented by LabelsFragment, which answers with a delete confirmation dialog.
     */
    public interface LabelDeleteListener {

        void onDelete(LabelDb label);
    }

    // Joins the titles of the selected labels with commas
    public final String getCheckedLabels() {
        String joined = "";
        int nextIndex;
        int index = 0;
        for (LabelDb labelDb : labels) {
            nextIndex = index + 1;
            // The index can only turn negative after an int overflow, in which case Kotlin's
            // overflow error is thrown.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (labelDb.isSelected()) {
                // A comma follows each selected title unless that title sits at the last list
                // position. With titles [A, B, C] and A and C selected, the result is "A,C". With
                // nothing selected, the result is "".
                joined = index == labels.size() - 1 ? Intrinsics.stringPlus(joined, labelDb.getTitle()) : new StringBuilder().append(joined).append(labelDb.getTitle()).append(',').toString();
            }
            index = nextIndex;
        }
        return joined;
    }
}
