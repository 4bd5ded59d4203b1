package app.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cardeditor.DismissDialogListener;
import app.domain.labels.GetLabels;
import app.domain.labels.GetLabelsTask;
import app.domain.labels.SaveLabel;
import app.domain.labels.SaveLabelTask;
import app.ui.BackIconHelper;
import app.ui.ControlPaddingHelper;
import app.ui.base.BaseFragment;
import app.widget.ThemeController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AsyncKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.LabelDb;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static app.ui.ViewExtensionsKt.*;

/**
 * Shows the saved labels with checkboxes. The checked titles are reported to the selected listener
 * when the fragment stops.
 */
public final class LabelsFragment extends BaseFragment implements LabelsView, InputDialog.InputListener, LabelListAdapter.LabelDeleteListener {

    public interface LabelsSelectedListener {
        void onLabelsSelected(String labels);
    }

    public LabelListAdapter adapter;
    public FloatingActionButton fab;
    public AppCompatImageView ivOk;
    public LabelsSelectedListener listener;
    public LabelsPresenter presenter;

    public LabelsFragment() {
        // Mask 2 starts the adapter with an empty filter; onViewCreated later replaces it from the
        // saved bundle.
        adapter = new LabelListAdapter(new ArrayList<>(), null, 2);
    }

    @Override
    public void onLabelAdded(LabelDb label) {
        adapter.labels.add(label);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupLayout() {
        // These are assigned before super.setupLayout() runs, so they are already in place during
        // that call.
        minSize = 0;
        maxSize = 3;
        useGhost = true;
        super.setupLayout();
    }

    @Override
    public View createView(Context fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intrinsics.checkNotNullParameter(this, "<this>");
        Context ctx = getContext();

        FrameLayout rl = new FrameLayout(ctx);
        rl.setBackgroundResource(theme.backgroundColor);

        rl.setClickable(true);
        Context context = rl.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ThemeController header = new ThemeController(context);
        int height = dpToPxForView(header, 56);
        header.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
        setBackgroundColorRes(header, theme.toolbarColor);
        setTextColorRes(header.getTvTitle(), theme.textColor);
        setTintColorRes(header.getIvControl(), getContext(), theme.iconColor);
        setTintColorRes(header.getIvMenu(), getContext(), theme.iconColor);
        header.setTitle(getLocalizedString(getContext(), R.string.labels));
        ImageView ivControl = header.getIvControl();
        int size3 = dpToPxForView(header, 56);
        int size4 = dpToPxForView(header,56);
        ivControl.setLayoutParams(new FrameLayout.LayoutParams(size3, size4));
        AppCompatImageView ivControl2 = ControlPaddingHelper.setControlPadding(header, 16, header.getIvControl(),
                dpToPxForView(header, 16),
                dpToPxForView(header, 16),
                dpToPxForView(header, 16));
        ImageView imageView = BackIconHelper.setupBackButton(header, ivControl2);
        imageView.setOnClickListener(new CloseButtonClickListener(this));
        rl.addView(header);
        this.themeController = header;

        RecyclerView recyclerView = new RecyclerView(rl.getContext(), null);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(-1, -1);
        // The 56 dp top margin keeps the list below the 56 dp header.
        lps.topMargin = dpToPxForView(recyclerView, 56);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, 1, false));
        // With no item animator, row changes and removals show without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(lps);
        rl.addView(recyclerView);
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");

        Context context3 = rl.getContext();
        View view = new View(context3);
        int size5 = dpToPxForView(view, 2);
        FrameLayout.LayoutParams lps2 = new FrameLayout.LayoutParams(-1, size5);
        // A 2 dp shadow strip right under the header. It is added after the list, so FrameLayout
        // draws it on top of the rows.
        lps2.topMargin = dpToPxForView(view, 56);
        view.setLayoutParams(lps2);
        view.setBackgroundResource(R.drawable.pre_lollipop_elevation);
        rl.addView(view);

        Context context4 = rl.getContext();
        AppCompatImageView imageView2 = new AppCompatImageView(context4);
        imageView2.setImageResource(R.drawable.ic_check);
        int size2 = dpToPxForView(imageView2, 56);
        int size6 = dpToPxForView(imageView2,56);
        FrameLayout.LayoutParams lps3 = new FrameLayout.LayoutParams(size2, size6);
        // 8388613 is Gravity.END, which puts the confirm button in the header's end corner. It is
        // added after the header, so it draws above it.
        lps3.gravity = 8388613;
        imageView2.setLayoutParams(lps3);
        int padding = dpToPxForView(imageView2,16);
        imageView2.setPadding(padding, padding, padding, padding);
        setSelectableBackground(imageView2);
        setTintColorRes(imageView2, getContext(), theme.iconColor);
        rl.addView(imageView2);
        Intrinsics.checkNotNullParameter(imageView2, "<set-?>");
        this.ivOk = imageView2;

        Context mainActivity = rl.getContext();
        FloatingActionButton btn = new FloatingActionButton(mainActivity);
        int fabWH = dpToPxForView(btn, 56);
        int fabWH2 = dpToPxForView(btn,56);
        FrameLayout.LayoutParams lps4 = new FrameLayout.LayoutParams(fabWH, fabWH2);
        // 8388693 is BOTTOM | END, which places the add button in the bottom end corner with 16 dp
        // margins.
        lps4.gravity = 8388693;
        int fabMargins = dpToPxForView(btn,16);
        lps4.setMargins(fabMargins, fabMargins, fabMargins, fabMargins);
        btn.setLayoutParams(lps4);
        btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), theme.accentColor)));
        btn.setRippleColor(ContextCompat.getColor(getContext(), theme.rippleColor));
        btn.setImageResource(R.drawable.ic_add);
        Context context666 = getContext();
        int color = theme.backgroundColor;
        Intrinsics.checkNotNullParameter(btn, "<this>");
        Intrinsics.checkNotNullParameter(context666, "context");
        // The icon is tinted with the background color and drawn over the accent-colored fill.
        btn.setColorFilter(ContextCompat.getColor(context666, color), PorterDuff.Mode.SRC_IN);
        rl.addView(btn);
        Intrinsics.checkNotNullParameter(btn, "<set-?>");
        this.fab = btn;

        return rl;
    }

    @Override
    public void onLabelCreated(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (!StringsKt.isBlank(s)) {
            LabelDb labelDb = new LabelDb(System.currentTimeMillis(), s, false, 4, null);
            LabelsPresenter presenter = getPresenter();
            Intrinsics.checkNotNullParameter(labelDb, "label");
            SaveLabel saveLabel = presenter.saveLabel;
            if (saveLabel != null) {
                // Saving goes through doAsync. The result reaches the view only through
                // PresenterResultHandler: onLabelAdded on success, handleFailure otherwise.
                PresenterResultHandler handler = new PresenterResultHandler(presenter);
                Intrinsics.checkNotNullParameter(labelDb, "label");
                Intrinsics.checkNotNullParameter(handler, "onResult");
                AsyncKt.doAsync(saveLabel, null, new SaveLabelTask(saveLabel, labelDb, handler));
            } else {
                // A null saveLabel ends in a throw rather than a silent skip.
                Intrinsics.throwUninitializedPropertyAccessException("saveLabel");
                throw null;
            }
        }
    }

    @Override
    public void showLabels(List<LabelDb> list) {
        // Replaces the whole list. Checked state is rebuilt from the filter on bind, not carried
        // over from the previous rows.
        adapter.labels.clear();
        adapter.labels.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        // Reports the checked titles on every stop, before the presenter's attachedView is
        // cleared.
        LabelsSelectedListener selectedListener = listener;
        if (selectedListener != null)
            selectedListener.onLabelsSelected(adapter.getCheckedLabels());
        LabelsPresenter presenter = getPresenter();
        // Only attachedView is cleared. The view field read by PresenterLabelsHandler and
        // PresenterSuccessHandler stays set.
        presenter.attachedView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        this.contentView = view;
        if (view != null) {
            view.setClickable(true);
        }

        savedState = bundle;
        // A new presenter is made on every onViewCreated, and it is injected before any use case
        // below runs.
        presenter = new LabelsPresenter(this);
        LabelsPresenter labelsPresenter = getPresenter();
        getComponent().injectLabelFragment(labelsPresenter);
        LabelListAdapter listAdapter = adapter;
        String str = "";
        if (bundle != null) {
            // With no bundle or no "labels" entry, the filter is the empty string.
            String str2 = bundle.getString("labels", "");
            if (str2 != null)
                str = str2;
        }
        Objects.requireNonNull(listAdapter);
        listAdapter.filter = str;
        // Registering here routes long-press deletes to onDelete.
        adapter.listener = this;

        LabelsPresenter presenter = getPresenter();
        GetLabels loadLabelsUseCase = presenter.getLabels;
        if (loadLabelsUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getLabels");
            throw null;
        }
        PresenterLabelsHandler handler = new PresenterLabelsHandler(presenter);
        // Labels load asynchronously; showLabels runs later through PresenterLabelsHandler.
        AsyncKt.doAsync(loadLabelsUseCase, null, new GetLabelsTask(loadLabelsUseCase, handler));

        ImageView imageView = ivOk;
        // ivOk and fab are assigned only in createView. If either is still null here, this throws.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivOk");
            throw null;
        }
        // Modes 0 and 1 tell the ok button and the add button apart within the shared listener
        // class.
        imageView.setOnClickListener(new LabelsButtonClickListener(this, 0));
        ImageButton imageButton = fab;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fab");
            throw null;
        }
        imageButton.setOnClickListener(new LabelsButtonClickListener(this, 1));
    }

    @Override
    public void onDelete(LabelDb label) {
        // Deletion happens only from the alert's positive button. Until DeleteLabelAction runs,
        // neither the database nor the list changes.
        AlertDialog alert = createAlertDialog(getContext(), new Function1() {
            @Override
            public Object invoke(Object obj) {
                AlertDialog.Builder builder = (AlertDialog.Builder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$alert");
                // R.string.delete_this_label
                String localizedMessage = getLocalizedString(getContext(), R.string.delete_this_label);
                builder.setTitle(localizedMessage);
                int i = R.string.yes;
                Function0 deleteLabelAction = new DeleteLabelAction(LabelsFragment.this, label);
                String localizedYesString = getLocalizedString(getContext(), i);
                setPositiveButton(builder, localizedYesString, deleteLabelAction);
                return Unit.INSTANCE;
            }
        });

        // -2 is DialogInterface.BUTTON_NEGATIVE; the positive button is set in the builder above.
        int dialogButtonId = -2;
        String negativeButtonText = getLocalizedString(getContext(), R.string.no);
        DismissDialogListener listener = new DismissDialogListener(alert, 2);
        alert.setButton(dialogButtonId, negativeButtonText, listener);
        alert.show();
    }

    @Override
    public void showMessage(int i) {
        showToast(this, i);
    }

    public final LabelsPresenter getPresenter() {
        // Throws if called before onViewCreated has created the presenter.
        LabelsPresenter labelsPresenter = presenter;
        if (labelsPresenter != null)
            return labelsPresenter;

        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
