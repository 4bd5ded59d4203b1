/*
 * Label picker screen, built entirely in code. createView builds the toolbar, list, OK button and
 * add button, and it must run before onViewCreated, which wires the buttons. onViewCreated creates
 * and injects the presenter, applies the saved filter and loads the labels in the background into
 * the adapter. New labels are saved through the presenter and appended through onLabelAdded. A
 * long press leads to onDelete and, on confirmation, to DeleteLabelAction. onStop reports the
 * checked titles to the host's listener.
 */
package app.labels;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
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
import app.widget.ToolbarView;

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

public final class LabelsFragment extends BaseFragment implements LabelsView, InputDialog.InputListener, LabelListAdapter.LabelDeleteListener {

    public interface LabelsSelectedListener {
        void onLabelsSelected(String labels);
    }

    /**
     * The adapter is created in the constructor with an empty list and filter "". createView
     * attaches this same instance to the RecyclerView, so later fills show up there.
     */
    public LabelListAdapter adapter;
    public FloatingActionButton fab;
    public AppCompatImageView ivOk;
    /**
     * Set by the host. It receives the comma-joined selection in onStop and is skipped when null.
     */
    public LabelsSelectedListener listener;
    /**
     * The presenter stays null until onViewCreated. Read it through getPresenter, which throws
     * before then.
     */
    public LabelsPresenter presenter;

    public LabelsFragment() {
        adapter = new LabelListAdapter(new ArrayList<>(), null, 2);
    }

    @Override
    public void onLabelAdded(LabelDb label) {
        adapter.labels.add(label);
        // A full refresh, so every row rebinds and re-derives its checkbox from the filter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupLayout() {
        minSize = 0;
        maxSize = 3;
        useGhost = true;
        super.setupLayout();
    }

    @Override
    public View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(this, "<this>");
        Context ctx = getContext();

        // The FrameLayout stacks its children in the order they are added: toolbar, list, shadow,
        // OK button, add button. Later children draw on top.
        FrameLayout rl = new FrameLayout(ctx);
        rl.setBackgroundResource(theme.backgroundColor);

        // A clickable root consumes taps on empty areas, so they do not reach views behind this
        // fragment.
        rl.setClickable(true);
        Context headerContext = rl.getContext();
        Intrinsics.checkNotNullExpressionValue(headerContext, "context");
        ToolbarView header = new ToolbarView(headerContext);
        int height = dpToPxForView(header, 56);
        header.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        setBackgroundColorRes(header, theme.toolbarColor);
        setTextColorRes(header.getTvTitle(), theme.textColor);
        setTintColorRes(header.getIvControl(), getContext(), theme.iconColor);
        setTintColorRes(header.getIvMenu(), getContext(), theme.iconColor);
        header.setTitle(getLocalizedString(getContext(), R.string.labels));
        ImageView ivControl = header.getIvControl();
        int controlWidth = dpToPxForView(header, 56);
        int controlHeight = dpToPxForView(header,56);
        ivControl.setLayoutParams(new FrameLayout.LayoutParams(controlWidth, controlHeight));
        AppCompatImageView paddedControl = ControlPaddingHelper.setControlPadding(header, 16, header.getIvControl(),
                dpToPxForView(header, 16),
                dpToPxForView(header, 16),
                dpToPxForView(header, 16));
        ImageView backButton = BackIconHelper.setupBackButton(header, paddedControl);
        // The toolbar's back control dismisses the fragment through CloseButtonClickListener.
        backButton.setOnClickListener(new CloseButtonClickListener(this));
        rl.addView(header);
        this.toolbarView = header;

        RecyclerView recyclerView = new RecyclerView(rl.getContext(), null);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 56 dp top margin equals the toolbar height, so the list starts just below it.
        lps.topMargin = dpToPxForView(recyclerView, 56);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        // With no item animator, notifyItemRemoved and notifyDataSetChanged update rows without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(lps);
        rl.addView(recyclerView);
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");

        View view = new View(rl.getContext());
        int shadowHeight = dpToPxForView(view, 2);
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, shadowHeight);
        // At the same 56 dp offset, the 2 dp shadow lies on the toolbar's bottom edge, drawn over
        // the top of the list.
        shadowParams.topMargin = dpToPxForView(view, 56);
        view.setLayoutParams(shadowParams);
        view.setBackgroundResource(R.drawable.pre_lollipop_elevation);
        rl.addView(view);

        AppCompatImageView okButton = new AppCompatImageView(rl.getContext());
        okButton.setImageResource(R.drawable.ic_check);
        int okWidth = dpToPxForView(okButton, 56);
        int okHeight = dpToPxForView(okButton,56);
        FrameLayout.LayoutParams okParams = new FrameLayout.LayoutParams(okWidth, okHeight);
        // Gravity.END puts the confirm button in the header's end corner. It is
        // added after the header, so it draws above it.
        okParams.gravity = Gravity.END;
        okButton.setLayoutParams(okParams);
        int padding = dpToPxForView(okButton,16);
        // 16 dp of padding on each side of a 56 dp button leaves a 24 dp area for the check icon.
        okButton.setPadding(padding, padding, padding, padding);
        setSelectableBackground(okButton);
        setTintColorRes(okButton, getContext(), theme.iconColor);
        rl.addView(okButton);
        Intrinsics.checkNotNullParameter(okButton, "<set-?>");
        // onViewCreated reads ivOk and throws UninitializedPropertyAccessException if createView
        // has not run first.
        this.ivOk = okButton;

        FloatingActionButton btn = new FloatingActionButton(rl.getContext());
        int fabWidth = dpToPxForView(btn, 56);
        int fabHeight = dpToPxForView(btn,56);
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(fabWidth, fabHeight);
        // BOTTOM | END places the add button in the bottom end corner with 16 dp
        // margins.
        fabParams.gravity = Gravity.BOTTOM | Gravity.END;
        int fabMargins = dpToPxForView(btn,16);
        fabParams.setMargins(fabMargins, fabMargins, fabMargins, fabMargins);
        btn.setLayoutParams(fabParams);
        btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), theme.accentColor)));
        btn.setRippleColor(ContextCompat.getColor(getContext(), theme.rippleColor));
        btn.setImageResource(R.drawable.ic_add);
        Context tintContext = getContext();
        int color = theme.backgroundColor;
        Intrinsics.checkNotNullParameter(btn, "<this>");
        Intrinsics.checkNotNullParameter(tintContext, "context");
        // SRC_IN recolors the add icon's opaque pixels to the theme background color, so it
        // contrasts with the accent-tinted button.
        btn.setColorFilter(ContextCompat.getColor(tintContext, color), PorterDuff.Mode.SRC_IN);
        rl.addView(btn);
        Intrinsics.checkNotNullParameter(btn, "<set-?>");
        this.fab = btn;

        return rl;
    }

    @Override
    public void onLabelCreated(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Empty or whitespace-only titles such as "  " are ignored, and nothing is saved.
        if (!StringsKt.isBlank(title)) {
            LabelDb labelDb = new LabelDb(System.currentTimeMillis(), title, false, 4, null);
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
                // saveLabel is set by injection in onViewCreated. A save before that throws.
                Intrinsics.throwUninitializedPropertyAccessException("saveLabel");
                throw null;
            }
        }
    }

    @Override
    public void showLabels(List<LabelDb> list) {
        // The list is cleared and refilled in place, so the adapter and DeleteLabelAction keep
        // working on the same list object.
        adapter.labels.clear();
        adapter.labels.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        LabelsSelectedListener selectedListener = listener;
        if (selectedListener != null)
            selectedListener.onLabelsSelected(adapter.getCheckedLabels());
        LabelsPresenter presenter = getPresenter();
        // Clears the presenter's attachedView field. The view field that the result handlers read
        // is not touched here.
        presenter.attachedView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        this.contentView = view;
        if (view != null) {
            view.setClickable(true);
        }

        savedState = bundle;
        // A new presenter is created each time the view is created. Injection must run next,
        // because the use cases read below are null until then.
        presenter = new LabelsPresenter(this);
        LabelsPresenter labelsPresenter = getPresenter();
        getComponent().injectLabelsPresenter(labelsPresenter);
        LabelListAdapter listAdapter = adapter;
        String filter = "";
        if (bundle != null) {
            // The filter comes from the "labels" entry of the passed bundle. It falls back to ""
            // when there is no bundle or no entry.
            String savedFilter = bundle.getString("labels", "");
            if (savedFilter != null)
                filter = savedFilter;
        }
        Objects.requireNonNull(listAdapter);
        // The filter is set before the background load starts, so the first bind after loading
        // already uses it.
        listAdapter.filter = filter;
        // Makes long presses on rows open this fragment's delete confirmation through onDelete.
        adapter.listener = this;

        LabelsPresenter presenter = getPresenter();
        GetLabels loadLabelsUseCase = presenter.getLabels;
        if (loadLabelsUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getLabels");
            throw null;
        }
        PresenterLabelsHandler handler = new PresenterLabelsHandler(presenter);
        // The load runs in the background. PresenterLabelsHandler then passes the resulting list
        // to showLabels.
        AsyncKt.doAsync(loadLabelsUseCase, null, new GetLabelsTask(loadLabelsUseCase, handler));

        ImageView imageView = ivOk;
        // ivOk and fab are assigned in createView. If that has not run, these checks throw.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivOk");
            throw null;
        }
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
        AlertDialog alert = createAlertDialog(getContext(), new Function1() {
            @Override
            public Object invoke(Object obj) {
                AlertDialog.Builder builder = (AlertDialog.Builder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$alert");
                // R.string.delete_this_label
                String localizedMessage = getLocalizedString(getContext(), R.string.delete_this_label);
                builder.setTitle(localizedMessage);
                int yesRes = R.string.yes;
                // The label is captured here, and nothing is deleted until the positive button is
                // pressed.
                Function0 deleteLabelAction = new DeleteLabelAction(LabelsFragment.this, label);
                String localizedYesString = getLocalizedString(getContext(), yesRes);
                setPositiveButton(builder, localizedYesString, deleteLabelAction);
                return Unit.INSTANCE;
            }
        });

        // The positive button is set in the builder above.
        int dialogButtonId = DialogInterface.BUTTON_NEGATIVE;
        String negativeButtonText = getLocalizedString(getContext(), R.string.no);
        DismissDialogListener listener = new DismissDialogListener(alert, 2);
        // The negative button is added to the already built dialog, just before it is shown.
        alert.setButton(dialogButtonId, negativeButtonText, listener);
        alert.show();
    }

    @Override
    public void showMessage(int messageRes) {
        showToast(this, messageRes);
    }

    /**
     * Returns the presenter created in onViewCreated. Called earlier, it throws
     * UninitializedPropertyAccessException.
     */
    public final LabelsPresenter getPresenter() {
        LabelsPresenter labelsPresenter = presenter;
        if (labelsPresenter != null)
            return labelsPresenter;

        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
