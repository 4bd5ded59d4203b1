/*
 * Builds the set screen in code and keeps three things in step: adapter.cards, which the pager
 * shows and many methods change in place; the presenter's set and repository; and the labels list
 * behind the chip row. Child screens are opened with open() and report back through this
 * fragment's listener methods. Before a screen that edits one card side opens,
 * rememberEditedSide() records editedCard and editedBack, and the result callbacks write to that
 * card and side. Most buttons route through StudyActionListener with a numeric code, and sort-menu
 * items arrive in onItemClicked keyed by item.count. The presenter is created and loaded in
 * onViewCreated, and onStop saves its changes.
 */
package app.cardeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.features.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.cards.CardListAdapter;
import app.cards.TagAdapter;
import app.features.quiz.QuizFragment;
import app.features.result.ResultFragment;
import app.filepicker.FilePickerFragment;
import app.filepicker.FileSelectionListener;
import app.labels.LabelsFragment;
import app.ui.BackIconHelper;
import app.ui.ViewExtensionsKt;
import app.ui.base.BaseFragment;
import app.ui.bottommenu.BottomMenuItem;
import app.ui.bottommenu.BottomMenuListener;
import app.ui.bottommenu.BottomMenuFragment;
import app.widget.ToolbarView;
import kotlin.Unit;

/**
 * The set screen: its title and labels, its cards one per page, and the buttons of
 * StudyActionListener. The card text, colours, image and labels are edited in the screens it opens.
 */
public final class SetDetailFragment extends BaseFragment implements CardListView,
        CardListAdapter.CardActionListener, CardListAdapter.FontSizeListener, BottomMenuListener,
        TextEditFragment.OnTextSubmitListener, ColorPickerFragment.ColorListener,
        ImagePickerFragment.ImagePickListener, LabelsFragment.LabelsSelectedListener, FileSelectionListener,
        QuizFragment.CardListCallback {
    public SetDbListener listener;
    public SetPresenter presenter;
    /**
     * Its cards list is the one the pager shows; setCards, removeCard, showCard and the menu
     * reorders all change that list in place and then notify the adapter.
     */
    public final CardListAdapter adapter = new CardListAdapter();
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public TextView progressText;
    public ToolbarView titleBar;
    /**
     * Shared by reference with tagAdapter, so showLabels refills it in place instead of replacing
     * it.
     */
    public final ArrayList<String> labels = new ArrayList<>();
    public final TagAdapter tagAdapter = new TagAdapter(labels);
    /**
     * The card whose side the text editor or image picker was opened for; null while the text
     * editor edits the title.
     */
    public CardDb editedCard;
    /**
     * True when the back face was visible at the last rememberEditedSide; it decides whether text,
     * image and font size go to the back or the front.
     */
    public boolean editedBack;

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        ViewExtensionsKt.setBackgroundColorRes(layout, theme.backgroundColor);
        ToolbarView toolbar = new ToolbarView(context);
        toolbar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(toolbar, 56)));
        ViewExtensionsKt.setBackgroundColorRes(toolbar, theme.toolbarColor);
        ViewExtensionsKt.setTextColorRes(toolbar.getTvTitle(), theme.toolbarTextColor);
        toolbar.getTvTitle().setHint(R.string.edit_text_hint);
        toolbar.getTvTitle().setOnClickListener(new StudyActionListener(this, 0));
        int padding = ViewExtensionsKt.dpToPxForView(toolbar, 16);
        toolbar.getIvControl().setPadding(padding, padding, padding, padding);
        // Back dismisses directly; onStop still saves the presenter's changes.
        BackIconHelper.setupBackButton(toolbar, toolbar.getIvControl()).setOnClickListener(v -> dismiss());
        ViewExtensionsKt.setTintColorRes(toolbar.getIvControl(), context, theme.toolbarIconColor);
        toolbar.getIvMenu().setPadding(padding, padding, padding, padding);
        toolbar.getIvMenu().setImageResource(R.drawable.ic_sort);
        ViewExtensionsKt.setTintColorRes(toolbar.getIvMenu(), context, theme.toolbarIconColor);
        ViewExtensionsKt.setSelectableBackgroundBorderless(toolbar.getIvMenu());
        toolbar.getIvMenu().setOnClickListener(new StudyActionListener(this, 3));
        layout.addView(toolbar);
        titleBar = toolbar;

        // Under the toolbar: a row of the screens this one opens, then the set's label chips.
        HorizontalScrollView toolsScroll = new HorizontalScrollView(context);
        // The tool row is 48dp high and sits just under the 56dp toolbar.
        FrameLayout.LayoutParams toolsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(toolsScroll, 48));
        toolsParams.topMargin = ViewExtensionsKt.dpToPxForView(toolsScroll, 56);
        toolsScroll.setLayoutParams(toolsParams);
        LinearLayout tools = new LinearLayout(context);
        addTextButton(tools, R.string.labels, v -> openLabels());
        // Type 1 returns through onColorPreviewed as the text colour, type 2 through
        // onColorSelected as the card background.
        addTextButton(tools, R.string.choose_card_text_color, v -> openColorPicker(1));
        addTextButton(tools, R.string.choose_card_background_color, v -> openColorPicker(2));
        addTextButton(tools, R.string.add_image, v -> openImagePicker());
        toolsScroll.addView(tools);
        layout.addView(toolsScroll);

        RecyclerView tags = new RecyclerView(context);
        FrameLayout.LayoutParams tagsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(tags, 40));
        // 104dp = 56dp toolbar + 48dp tool row, so the chips start right below both.
        tagsParams.topMargin = ViewExtensionsKt.dpToPxForView(tags, 104);
        tagsParams.leftMargin = ViewExtensionsKt.dpToPxForView(tags, 12);
        tags.setLayoutParams(tagsParams);
        tags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tags.setAdapter(tagAdapter);
        layout.addView(tags);

        // The cards, one per page.
        RecyclerView cards = new RecyclerView(context);
        FrameLayout.LayoutParams cardsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 144dp = 104dp + the 40dp chip row; the 112dp bottom margin leaves room for two stacked
        // 56dp bars.
        cardsParams.topMargin = ViewExtensionsKt.dpToPxForView(cards, 144);
        cardsParams.bottomMargin = ViewExtensionsKt.dpToPxForView(cards, 112);
        cards.setLayoutParams(cardsParams);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        cards.setLayoutManager(layoutManager);
        // Snapping to one card per page makes findFirstVisibleItemPosition the card on screen,
        // which refresh and rememberEditedSide rely on.
        new PagerSnapHelper().attachToRecyclerView(cards);
        adapter.actionListener = this;
        adapter.fontSizeListener = this;
        cards.setAdapter(adapter);
        cards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The counter is updated only once scrolling stops, when the snapped card is
                    // settled.
                    refresh();
                }
            }
        });
        layout.addView(cards);
        recyclerView = cards;

        // Previous card, "i / n", next card.
        LinearLayout pager = addBar(layout, 56);
        addIconButton(pager, R.drawable.ic_previous, new StudyActionListener(this, 7));
        AppCompatTextView progress = new AppCompatTextView(context);
        progress.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        progress.setGravity(Gravity.CENTER);
        ViewExtensionsKt.setTextColorRes(progress, theme.textColor);
        pager.addView(progress);
        progressText = progress;
        addIconButton(pager, R.drawable.ic_next, new StudyActionListener(this, 6));

        // Add, delete the selected cards, copy them (a long press empties the copy list), card
        // viewer, quiz, drawing, move the set to the trash.
        LinearLayout actions = addBar(layout, 0);
        addIconButton(actions, R.drawable.ic_add, new StudyActionListener(this, 2));
        addIconButton(actions, R.drawable.ic_delete, new StudyActionListener(this, 1));
        // Returning true consumes the long press, so the copy click (code 9) does not also fire
        // after code 8 runs.
        addIconButton(actions, R.drawable.ic_copy, new StudyActionListener(this, 9)).setOnLongClickListener(v -> {
            new StudyActionListener(this, 8).onClick(v);
            return true;
        });
        addIconButton(actions, R.drawable.ic_view, new StudyActionListener(this, 4));
        addIconButton(actions, R.drawable.ic_quiz, new StudyActionListener(this, 5));
        addIconButton(actions, R.drawable.ic_draw, v -> openDrawing());
        addIconButton(actions, R.drawable.ic_archive, v -> confirmDeleteSet());
        return layout;
    }

    /**
     * Each bar is 56dp high and pinned to the bottom; bottomMarginDp lifts it above the bars
     * below.
     */
    private LinearLayout addBar(FrameLayout layout, int bottomMarginDp) {
        LinearLayout bar = new LinearLayout(layout.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(bar, 56));
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = ViewExtensionsKt.dpToPxForView(bar, bottomMarginDp);
        bar.setLayoutParams(params);
        layout.addView(bar);
        return bar;
    }

    /**
     * Returns the button so a caller can add more to it, as the copy button does with its long
     * press.
     */
    private AppCompatImageView addIconButton(LinearLayout bar, int icon, View.OnClickListener onClick) {
        AppCompatImageView button = new AppCompatImageView(bar.getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        int padding = ViewExtensionsKt.dpToPxForView(button, 16);
        button.setPadding(padding, padding, padding, padding);
        button.setImageResource(icon);
        ViewExtensionsKt.setTintColorRes(button, bar.getContext(), theme.iconColor);
        ViewExtensionsKt.setSelectableBackgroundBorderless(button);
        button.setOnClickListener(onClick);
        bar.addView(button);
        return button;
    }

    private void addTextButton(LinearLayout bar, int text, View.OnClickListener onClick) {
        AppCompatTextView button = new AppCompatTextView(bar.getContext());
        // Wrap-content width lets the row grow past the screen, and the HorizontalScrollView
        // around it scrolls it.
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ViewExtensionsKt.setPaddingHorizontal(button, ViewExtensionsKt.dpToPxForView(button, 16));
        button.setGravity(Gravity.CENTER);
        button.setText(ViewExtensionsKt.getLocalizedString(bar.getContext(), text));
        ViewExtensionsKt.setTextColorRes(button, theme.textColor);
        ViewExtensionsKt.setSelectableBackground(button);
        button.setOnClickListener(onClick);
        bar.addView(button);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        presenter = new SetPresenter(this);
        getComponent().injectSetPresenter(presenter);
        // Without a bundle the id is 0; load must fill presenter.set before the lines below read
        // it.
        presenter.load(savedState == null ? 0L : savedState.getLong("id", 0L));
        titleBar.setTitle(presenter.set.getTitle());
        // Blank colour strings fall back to the preference defaults for display only; the set
        // keeps its blank value.
        adapter.backgroundColor = presenter.set.getColor().trim().isEmpty() ? presenter.preferences.getDefaultColor() : presenter.set.getColor();
        adapter.textColor = presenter.set.getTextColor().trim().isEmpty() ? presenter.preferences.getDefaultTextColor() : presenter.set.getTextColor();
        showLabels();
    }

    /**
     * Back on top: the shown cards take over the levels that a quiz, also one left part-way, stored,
     * so saving the list keeps them.
     */
    @Override
    public void onResume() {
        // Copies each stored level onto the shown card with the same id; shown cards with no
        // stored match keep their level.
        for (CardDb stored : presenter.getRepository().getCardsInSet(presenter.set.getId())) {
            for (CardDb card : adapter.cards) {
                if (card.getId() == stored.getId()) {
                    card.setLevel(stored.getLevel());
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Writes whatever changed while this screen was on top, including reorders and levels
        // taken over in onResume.
        presenter.saveChanges();
    }

    /**
     * Opens the text editor on the set's title; the new title comes back to onTextSubmitted.
     */
    public final void updateTitle(String title) {
        // A null editedCard tells onTextSubmitted that the text is the set's title, not a card
        // side.
        editedCard = null;
        openTextEditor(title);
    }

    public final void showLabels() {
        labels.clear();
        // Splits on commas, trims and skips blanks, so "a, ,b " gives the chips "a" and "b".
        for (String label : presenter.set.getLabels().split(",")) {
            if (!label.trim().isEmpty()) {
                labels.add(label.trim());
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the child screen on top through MainActivity, so this fragment's views stay in place
     * for the results.
     */
    private void open(BaseFragment fragment) {
        ((MainActivity) activity).addFragment(fragment, true);
    }

    private void openTextEditor(String text) {
        TextEditFragment editor = new TextEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        editor.savedState = bundle;
        // The edited text comes back through onTextSubmitted.
        editor.setListener(this);
        open(editor);
    }

    private void openLabels() {
        LabelsFragment labelsFragment = new LabelsFragment();
        Bundle bundle = new Bundle();
        // Passes the current comma-separated labels; the new string comes back through
        // onLabelsSelected.
        bundle.putString("labels", presenter.set.getLabels());
        labelsFragment.savedState = bundle;
        labelsFragment.listener = this;
        open(labelsFragment);
    }

    private void openColorPicker(int type) {
        ColorPickerFragment picker = new ColorPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        picker.savedState = bundle;
        picker.colorListener = this;
        open(picker);
    }

    private void openImagePicker() {
        // With no card on screen there is no side to write an image to, so nothing opens.
        if (!rememberEditedSide()) {
            return;
        }
        ImagePickerFragment picker = new ImagePickerFragment();
        picker.listener = this;
        open(picker);
    }

    private void openDrawing() {
        if (!rememberEditedSide()) {
            return;
        }
        DrawFragment drawFragment = new DrawFragment();
        drawFragment.listener = this;
        open(drawFragment);
    }

    /**
     * Remembers the shown card and whether its back is up; false when there is no card.
     */
    private boolean rememberEditedSide() {
        // Returns -1 when nothing is laid out, which the range check turns into false.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position < 0 || position >= adapter.cards.size()) {
            return false;
        }
        editedCard = adapter.cards.get(position);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // A view holder that is not laid out counts as front up.
        editedBack = holder != null && ((CardListAdapter.CardViewHolder) holder).backLayout.getVisibility() == View.VISIBLE;
        return true;
    }

    private void saveEditedCard() {
        // Saves only this one card, then redraws just its page.
        presenter.getRepository().saveCards(Collections.singletonList(editedCard));
        adapter.notifyItemChanged(adapter.cards.indexOf(editedCard));
    }

    private void confirmDeleteSet() {
        AlertDialog dialog = ViewExtensionsKt.createAlertDialog(getContext(), builder -> {
            builder.setTitle(presenter.set.getTitle());
            return Unit.INSTANCE;
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, ViewExtensionsKt.getLocalizedString(getContext(), R.string.no), new DismissDialogListener(dialog, 0));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, ViewExtensionsKt.getLocalizedString(getContext(), R.string.yes), new DeckDialogListener(this, dialog, 0));
        dialog.show();
    }

    // CardListView

    @Override
    public void showEmpty() {
        // With no cards, refresh shows "0 / 0".
        refresh();
    }

    @Override
    public void showTitledMessage(String title, String msg) {
        showMessage(title + "\n" + msg);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setCards(List<CardDb> cards) {
        // The list is refilled in place, so getCards and the adapter keep sharing one list.
        adapter.cards.clear();
        adapter.cards.addAll(cards);
        adapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void removeCard(CardDb card) {
        // A card not in the list is skipped, but the counter is still refreshed.
        int index = adapter.cards.indexOf(card);
        if (index >= 0) {
            adapter.cards.remove(index);
            adapter.notifyItemRemoved(index);
        }
        refresh();
    }

    /**
     * Shows "i / n" for the first visible card.
     */
    @Override
    public void refresh() {
        // The max maps -1 (nothing visible) to 0. With three cards and the second shown, position
        // 1 gives "2 / 3"; an empty list gives "0 / 0".
        int position = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
        progressText.setText((adapter.cards.isEmpty() ? 0 : position + 1) + " / " + adapter.cards.size());
    }

    @Override
    public void showExportSuccess(String fileName) {
        showMessage(fileName);
    }

    @Override
    public void showExportError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showProgress(int progress) {
        // Overwrites the counter with a bare number until the next refresh puts "i / n" back.
        progressText.setText(String.valueOf(progress));
    }

    /**
     * Adds a new card at the end of the list and scrolls to it.
     */
    @Override
    public void showCard(CardDb card) {
        adapter.cards.add(card);
        adapter.notifyItemInserted(adapter.cards.size() - 1);
        recyclerView.scrollToPosition(adapter.cards.size() - 1);
        // The list lays out the new last card later: the counter shows it now.
        progressText.setText(adapter.cards.size() + " / " + adapter.cards.size());
    }

    @Override
    public List<CardDb> getCards() {
        // Returns the live list, not a copy, so a caller's changes show in the pager after a
        // notify.
        return adapter.cards;
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
        refresh();
    }

    // CardListAdapter.CardActionListener

    /**
     * Deletes the shown card (with any other selected ones) after the same confirmation as the
     * delete button.
     */
    @Override
    public void onDeleteClicked() {
        // Marks the shown card selected, rebuilds the selection, then runs the delete button's
        // code 1 with no view.
        if (rememberEditedSide()) {
            editedCard.setSelected(true);
            adapter.notifyItemChanged(adapter.cards.indexOf(editedCard));
            onSelectionChanged();
            new StudyActionListener(this, 1).onClick(null);
        }
    }

    @Override
    public void onEditClicked() {
        if (rememberEditedSide()) {
            // editedCard is set here, so the submitted text goes to this card's shown side rather
            // than the title.
            openTextEditor(editedBack ? editedCard.getBack() : editedCard.getFront());
        }
    }

    /**
     * The selected cards are the ones deleted by the delete button and copied by the copy button.
     */
    @Override
    public void onSelectionChanged() {
        // Rebuilt from scratch in list order on every change, and pendingCards is replaced with
        // the same cards.
        presenter.selectedCards.clear();
        for (CardDb card : adapter.cards) {
            if (card.isSelected()) {
                presenter.selectedCards.add(card);
            }
        }
        presenter.pendingCards.clear();
        presenter.pendingCards.addAll(presenter.selectedCards);
    }

    @Override
    public void onFontSizeChanged(float size) {
        // The size is saved to the repository at once; the page is not redrawn here.
        if (rememberEditedSide()) {
            if (editedBack) {
                editedCard.setBackTextSize(size);
            } else {
                editedCard.setFrontTextSize(size);
            }
            presenter.getRepository().saveCards(Collections.singletonList(editedCard));
        }
    }

    // BottomMenuListener: the actions menu of StudyActionListener 3

    @Override
    public void onItemClicked(BottomMenuItem item) {
        // Closes the bottom menu first if it is still the top screen.
        BaseFragment menu = ((MainActivity) activity).currentFragment();
        if (menu instanceof BottomMenuFragment) {
            menu.dismiss();
        }
        List<CardDb> cards = adapter.cards;
        // Reorder cases break to the shared tail that renumbers, saves and refreshes; every other
        // case returns before it.
        switch ((int) item.count) {
            case 0: {
                ResultFragment resultFragment = new ResultFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("id", presenter.set.getId());
                resultFragment.savedState = bundle;
                open(resultFragment);
                return;
            }
            case 1:
                Collections.reverse(cards);
                break;
            case 5:
                Collections.shuffle(cards);
                break;
            case 7: {
                Random random = new Random();
                // About half the cards swap sides; text, image and text size move together so each
                // side stays whole.
                for (CardDb card : cards) {
                    if (random.nextBoolean()) {
                        String front = card.getFront();
                        card.setFront(card.getBack());
                        card.setBack(front);
                        String frontImage = card.getFrontImage();
                        card.setFrontImage(card.getBackImage());
                        card.setBackImage(frontImage);
                        Float frontTextSize = card.getFrontTextSize();
                        card.setFrontTextSize(card.getBackTextSize());
                        card.setBackTextSize(frontTextSize);
                    }
                }
                break;
            }
            case 6:
                // Orders by front text, ignoring case.
                Collections.sort(cards, (first, second) -> first.getFront().compareToIgnoreCase(second.getFront()));
                break;
            case 3:
                presenter.exportSet();
                return;
            case 2: {
                FilePickerFragment picker = new FilePickerFragment();
                picker.listener = this;
                open(picker);
                return;
            }
            case 4:
                presenter.pasteCards();
                return;
            default:
                return;
        }
        // Only the reorder cases get here: the adapter renumbers, the presenter saves, and the
        // counter refreshes.
        adapter.renumberCards();
        presenter.saveChanges();
        refresh();
    }

    @Override
    public void onMenuDismissed() {
    }

    // Results of the screens this one opens

    @Override
    public void onTextSubmitted(String text) {
        // Title edit: updated on the set, the toolbar and in the repository at once.
        if (editedCard == null) {
            presenter.set.setTitle(text);
            titleBar.setTitle(text);
            presenter.getRepository().saveSet(presenter.set);
            return;
        }
        // editedBack, recorded when the editor opened, picks the side that gets the text.
        if (editedBack) {
            editedCard.setBack(text);
        } else {
            editedCard.setFront(text);
        }
        saveEditedCard();
    }

    /**
     * Text colour (colour picker type 1).
     */
    @Override
    public void onColorPreviewed(int color) {
        // Stored as a hex string so the set and the adapter hold the same value, and saved at
        // once.
        presenter.set.setTextColor(ViewExtensionsKt.toHexColorString(color));
        adapter.textColor = presenter.set.getTextColor();
        adapter.notifyDataSetChanged();
        presenter.getRepository().saveSet(presenter.set);
    }

    /**
     * Background colour (colour picker type 2).
     */
    @Override
    public void onColorSelected(int color) {
        // Stored as a hex string so the set and the adapter hold the same value, and saved at
        // once.
        presenter.set.setColor(ViewExtensionsKt.toHexColorString(color));
        adapter.backgroundColor = presenter.set.getColor();
        adapter.notifyDataSetChanged();
        presenter.getRepository().saveSet(presenter.set);
    }

    @Override
    public void onPathSelected(String path) {
        // The path may come from the image picker or the drawing screen; both ran
        // rememberEditedSide before opening.
        if (editedBack) {
            editedCard.setBackImage(path);
        } else {
            editedCard.setFrontImage(path);
        }
        saveEditedCard();
    }

    @Override
    public void onLabelsSelected(String labels) {
        // Saved first, then showLabels rebuilds the chips from the set's new string.
        presenter.set.setLabels(labels);
        presenter.getRepository().saveSet(presenter.set);
        showLabels();
    }

    @Override
    public void onFilesSelected(ArrayList<File> files) {
        // The presenter handles the files; this screen only forwards them.
        presenter.importFiles(files);
    }

    /**
     * The quiz stored new levels: the shown cards take them over, so saving the list keeps them.
     */
    @Override
    public void onCardsChanged(List<CardDb> cards) {
        // Each quiz card is handed to the adapter, which matches it with its shown card so a later
        // save keeps the new level.
        for (CardDb card : cards) {
            adapter.updateCard(card);
        }
    }
}
