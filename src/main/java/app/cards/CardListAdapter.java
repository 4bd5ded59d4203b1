/*
 * Shows flashcards from the adapter's own mutable cards list as RecyclerView items built entirely
 * in code. onCreateViewHolder gives each view a fixed numeric id, and CardViewHolder finds those
 * same ids with findViewById, so the two must stay in step. Binding always resets an item to its
 * front side and applies the adapter's colour strings and each card's stored text sizes. Taps are
 * routed to flipping, selection toggling or the CardActionListener. Pinches arrive through
 * GestureTouchListener, resize the visible text, and are reported through FontSizeListener. Every
 * holder action looks up its card by getAdapterPosition, so the list and the adapter's
 * notifications must agree.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.animation.CollapseAnimation;
import app.ui.CardContainer;
import app.ui.FrameLayoutFactory;
import app.ui.ViewExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by every bind and holder action; code that changes it directly must follow
     * with a notify call so holder positions keep pointing at the right cards.
     */
    public final ArrayList<CardDb> cards = new ArrayList<CardDb>();
    /**
     * Colour strings parsed with parseColorSafe only when a card is bound or its indicator is
     * redrawn, so visible items keep the old colours until they are rebound.
     */
    public String backgroundColor = "", textColor = "";
    /**
     * Optional; every call site checks for null, so with no listener set, edit, delete and
     * selection events are simply dropped.
     */
    public CardActionListener actionListener;
    public FontSizeListener fontSizeListener;
    /**
     * When true, a tap on anything except the two flip buttons toggles selection instead of doing
     * its usual action, and bound items hide their edit and delete buttons.
     */
    public boolean selectionMode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        CardDb card = cards.get(position);
        Intrinsics.checkNotNullExpressionValue(card, "list[position]");
        holder.bindCard(card);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        CardDb card = cards.get(position);
        Intrinsics.checkNotNullExpressionValue(card, "list[pos]");
        holder.bindCard(card);
    }

    // Builds the card item: a front and a back side plus edit, delete and selection buttons
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ids assigned below (9, 10 to 13, 20 to 23, 100 to 102) are exactly the ones
        // CardViewHolder looks up; if the two sides drift apart, findViewById yields null and the
        // holder throws a NullPointerException when it uses that field.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "parent.context");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ViewGroup root = FrameLayoutFactory.createFrameLayout(ctx, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // The card is inset 32dp at top and bottom and 8dp at the sides; dpToPxForView converts
        // each value using the view's display density.
        CardContainer cardView = new CardContainer(root.getContext());
        cardView.setId(9);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        cardParams.topMargin = ViewExtensionsKt.dpToPxForView(cardView, 32);
        cardParams.bottomMargin = ViewExtensionsKt.dpToPxForView(cardView, 32);
        cardParams.leftMargin = ViewExtensionsKt.dpToPxForView(cardView, 8);
        cardParams.rightMargin = ViewExtensionsKt.dpToPxForView(cardView, 8);
        cardView.setLayoutParams(cardParams);

        // Front side
        FrameLayout front = new FrameLayout(cardView.getContext());
        front.setId(10);
        front.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The image fills the whole face and is added first, so the text and flip button that
        // follow are drawn on top of it, because FrameLayout draws children in the order they were
        // added.
        ImageView frontImage = new AppCompatImageView(front.getContext());
        frontImage.setId(12);
        frontImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        front.addView(frontImage);
        AppCompatTextView frontText = new AppCompatTextView(front.getContext(), null);
        FrameLayout.LayoutParams frontTextParams = CardLayouts.createLayoutParams(frontText, 11, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 48dp top and bottom margins match the 48dp buttons placed along the top and bottom
        // edges, which keeps the text clear of them.
        frontTextParams.topMargin = ViewExtensionsKt.dpToPxForView(frontText, 48);
        frontTextParams.bottomMargin = ViewExtensionsKt.dpToPxForView(frontText, 48);
        frontText.setLayoutParams(frontTextParams);
        int frontTextPadding = ViewExtensionsKt.dpToPxForView(frontText, 16);
        frontText.setPadding(frontTextPadding, frontTextPadding, frontTextPadding, frontTextPadding);
        // 28sp is also the fallback bindCard uses when a card has no stored size, so new and bound
        // items start out the same.
        frontText.setTextSize(28.0f);
        // This theme colour is only a starting value; bindCard replaces it with the adapter's
        // textColor.
        ViewExtensionsKt.setTextColorRes(frontText, ViewExtensionsKt.getSavedTheme(ctx).textColor);
        frontText.setGravity(Gravity.CENTER);
        front.addView(frontText);
        AppCompatImageView frontFlip = new AppCompatImageView(front.getContext());
        frontFlip.setId(13);
        // A 48dp square with 12dp padding on each side leaves a 24dp icon in the bottom-end
        // corner.
        FrameLayout.LayoutParams frontFlipParams = new FrameLayout.LayoutParams(
                ViewExtensionsKt.dpToPxForView(frontFlip, 48),
                ViewExtensionsKt.dpToPxForView(frontFlip, 48));
        frontFlipParams.gravity = (Gravity.END | Gravity.BOTTOM);
        frontFlip.setLayoutParams(frontFlipParams);
        int frontFlipPadding = ViewExtensionsKt.dpToPxForView(frontFlip, 12);
        frontFlip.setPadding(frontFlipPadding, frontFlipPadding, frontFlipPadding, frontFlipPadding);
        frontFlip.setImageResource(R.drawable.ic_flip);
        ViewExtensionsKt.setTintColor(frontFlip, ContextCompat.getColor(ctx,
                ViewExtensionsKt.getSavedTheme(ctx).iconColor));
        ViewExtensionsKt.setSelectableBackground(frontFlip);
        front.addView(frontFlip);
        cardView.addView(front);

        // Back side, hidden until the card is flipped
        FrameLayout back = new FrameLayout(cardView.getContext());
        // The back face mirrors the front, using ids 20 to 23 in place of 10 to 13, and starts
        // GONE; onScale treats the back as visible whenever the front is GONE.
        back.setId(20);
        back.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        back.setVisibility(View.GONE);
        ImageView backImage = new AppCompatImageView(back.getContext());
        backImage.setId(22);
        backImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        back.addView(backImage);
        AppCompatTextView backText = new AppCompatTextView(back.getContext(), null);
        FrameLayout.LayoutParams backTextParams = CardLayouts.createLayoutParams(backText, 21, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        backTextParams.topMargin = ViewExtensionsKt.dpToPxForView(backText, 48);
        backTextParams.bottomMargin = ViewExtensionsKt.dpToPxForView(backText, 48);
        backText.setLayoutParams(backTextParams);
        int backTextPadding = ViewExtensionsKt.dpToPxForView(backText, 16);
        backText.setPadding(backTextPadding, backTextPadding, backTextPadding, backTextPadding);
        backText.setTextSize(28.0f);
        ViewExtensionsKt.setTextColorRes(backText, ViewExtensionsKt.getSavedTheme(ctx).textColor);
        backText.setGravity(Gravity.CENTER);
        back.addView(backText);
        AppCompatImageView backFlip = new AppCompatImageView(back.getContext());
        backFlip.setId(23);
        FrameLayout.LayoutParams backFlipParams = new FrameLayout.LayoutParams(
                ViewExtensionsKt.dpToPxForView(backFlip, 48),
                ViewExtensionsKt.dpToPxForView(backFlip, 48));
        backFlipParams.gravity = (Gravity.END | Gravity.BOTTOM);
        backFlip.setLayoutParams(backFlipParams);
        int backFlipPadding = ViewExtensionsKt.dpToPxForView(backFlip, 12);
        backFlip.setPadding(backFlipPadding, backFlipPadding, backFlipPadding, backFlipPadding);
        backFlip.setImageResource(R.drawable.ic_flip);
        ViewExtensionsKt.setTintColor(backFlip, ContextCompat.getColor(ctx,
                ViewExtensionsKt.getSavedTheme(ctx).iconColor));
        ViewExtensionsKt.setSelectableBackground(backFlip);
        back.addView(backFlip);
        cardView.addView(back);

        // Edit keeps the default top-start gravity, while delete below uses END, so the two sit in
        // opposite top corners.
        AppCompatImageView edit = new AppCompatImageView(cardView.getContext());
        edit.setId(100);
        edit.setLayoutParams(new FrameLayout.LayoutParams(
                ViewExtensionsKt.dpToPxForView(edit, 48),
                ViewExtensionsKt.dpToPxForView(edit, 48)));
        int editPadding = ViewExtensionsKt.dpToPxForView(edit, 12);
        edit.setPadding(editPadding, editPadding, editPadding, editPadding);
        edit.setImageResource(R.drawable.ic_edit);
        ViewExtensionsKt.setTintColor(edit, ContextCompat.getColor(ctx,
                ViewExtensionsKt.getSavedTheme(ctx).iconColor));
        ViewExtensionsKt.setSelectableBackground(edit);
        cardView.addView(edit);

        AppCompatImageView delete = new AppCompatImageView(cardView.getContext());
        delete.setId(101);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(
                ViewExtensionsKt.dpToPxForView(delete, 48),
                ViewExtensionsKt.dpToPxForView(delete, 48));
        deleteParams.gravity = Gravity.END;
        delete.setLayoutParams(deleteParams);
        int deletePadding = ViewExtensionsKt.dpToPxForView(delete, 12);
        delete.setPadding(deletePadding, deletePadding, deletePadding, deletePadding);
        delete.setImageResource(R.drawable.ic_archive);
        ViewExtensionsKt.setTintColorRes(delete, ctx,
                ViewExtensionsKt.getSavedTheme(ctx).iconColor);
        ViewExtensionsKt.setSelectableBackground(delete);
        cardView.addView(delete);

        // The selection indicator is 24dp with 12dp margins at the bottom-start corner; its icon,
        // background and tint are changed later by updateSelectionIndicator.
        AppCompatImageView selected = new AppCompatImageView(cardView.getContext());
        selected.setId(102);
        FrameLayout.LayoutParams selectedParams = new FrameLayout.LayoutParams(
                ViewExtensionsKt.dpToPxForView(selected, 24),
                ViewExtensionsKt.dpToPxForView(selected, 24));
        selectedParams.gravity = Gravity.BOTTOM;
        int selectedMargin = ViewExtensionsKt.dpToPxForView(selected, 12);
        selectedParams.setMargins(selectedMargin, selectedMargin, selectedMargin, selectedMargin);
        selected.setLayoutParams(selectedParams);
        selected.setImageResource(R.drawable.ic_check);
        ViewExtensionsKt.setTintColor(selected, ContextCompat.getColor(ctx,
                ViewExtensionsKt.getSavedTheme(ctx).iconColor));
        cardView.addView(selected);

        root.addView(cardView);
        // Only the outer root is handed to the holder; the card and all its children are found
        // inside it by id.
        return new CardViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever cards move in the list.
        return (long) position;
    }

    /**
     * Replaces the first card whose id matches and refreshes only that row; with an empty list or
     * no match nothing happens. Example: ids [5, 8, 9] and an incoming card with id 8 replace
     * index 1 and call notifyItemChanged(1).
     */
    public final void updateCard(CardDb card) {
        Intrinsics.checkNotNullParameter(card, "card");
        int size = cards.size();
        if (size > 0) {
            int i = 0;
            do {
                int index = i++;
                if (cards.get(index).getId() == card.getId()) {
                    cards.set(index, card);
                    notifyItemChanged(index);
                    break;
                }
            } while (i < size);
        }
    }

    // Stores each card's list index as its position and refreshes the list
    public final void renumberCards() {
        Iterator<CardDb> it = cards.iterator();
        int i = 0;
        while (it.hasNext()) {
            int position = i++;
            // position is negative only after the int counter overflows past Integer.MAX_VALUE, in
            // which case throwIndexOverflow throws.
            if (position < 0)
                CollectionsKt.throwIndexOverflow();
            CardDb card = it.next();
            card.setPosition(position);
        }
        // A full refresh, because every card's stored position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Holds one item's views and handles its taps and pinches; as an inner class it reads the
     * adapter's cards, colours, selectionMode and listeners directly.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, ScaleGestureDetector.OnScaleGestureListener {
        public final TextView frontText, backText;
        public final AppCompatImageView frontImage, backImage, frontFlipButton, backFlipButton, deleteButton, editButton,
                selectedIndicator;
        public final CardContainer rootView;
        public final FrameLayout frontLayout, backLayout;
        public final ScaleGestureDetector scaleDetector;
        /**
         * Last size in sp computed by onScale and reported when the pinch ends; it starts at 28
         * and bindCard never resets it.
         */
        public float textSize = 28f;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Each id here must equal the one set in onCreateViewHolder, otherwise the field is
            // null.
            rootView = (CardContainer) itemView.findViewById(9);
            frontText = (TextView) itemView.findViewById(11);
            frontLayout = (FrameLayout) itemView.findViewById(10);
            frontImage = (AppCompatImageView) itemView.findViewById(12);
            frontFlipButton = (AppCompatImageView) itemView.findViewById(13);
            backLayout = (FrameLayout) itemView.findViewById(20);
            backText = (TextView) itemView.findViewById(21);
            backImage = (AppCompatImageView) itemView.findViewById(22);
            backFlipButton = (AppCompatImageView) itemView.findViewById(23);
            editButton = (AppCompatImageView) itemView.findViewById(100);
            deleteButton = (AppCompatImageView) itemView.findViewById(101);
            selectedIndicator = (AppCompatImageView) itemView.findViewById(102);
            // The two text views and five image views share one onClick, which tells them apart by
            // identity.
            frontText.setOnClickListener(this);
            backText.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            selectedIndicator.setOnClickListener(this);
            editButton.setOnClickListener(this);
            frontFlipButton.setOnClickListener(this);
            backFlipButton.setOnClickListener(this);
            // Touch events reach this detector only through the GestureTouchListener instances
            // that bindCard installs on the two text views.
            this.scaleDetector = new ScaleGestureDetector(itemView.getContext(), this);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true accepts the gesture, so onScale calls follow.
            return true;
        }

        // Scales the text of the visible side by the pinch factor
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The pixel size is divided by scaledDensity to get sp, and the factor is applied to
            // the current size on each event. Example: 84px at scaledDensity 3 is 28sp, and a
            // factor of 1.1 sets 30.8sp and stores it in textSize.
            TextView shownText = frontLayout.getVisibility() == View.GONE ? backText :
                    frontText;
            float currentSize = shownText.getTextSize()
                    / itemView.getContext().getResources().getDisplayMetrics().scaledDensity;
            shownText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    textSize = scaleDetector.getScaleFactor() * currentSize);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Reports only the final size, once per gesture; which side was scaled is not passed
            // on.
            if (fontSizeListener != null)
                fontSizeListener.onFontSizeChanged(textSize);
        }

        @Override
        public void onClick(View v) {
            // Selection mode is tested first, so while it is on every view except the flip buttons
            // toggles selection, including the edit and delete buttons and both texts. Otherwise,
            // the front text or front flip button calls flipCard(false), and the back ones call
            // flipCard(true).
            if (selectionMode && !Intrinsics.areEqual(v, frontFlipButton) &&
                    !Intrinsics.areEqual(v, backFlipButton))
                toggleSelected();
            else if (Intrinsics.areEqual(v, editButton)) {
                if (actionListener != null)
                    actionListener.onEditClicked();
            } else if (Intrinsics.areEqual(v, frontText) || Intrinsics.areEqual(v, frontFlipButton))
                flipCard(false);
            else if (Intrinsics.areEqual(v, backText) || Intrinsics.areEqual(v, backFlipButton))
                flipCard(true);
            else if (Intrinsics.areEqual(v, deleteButton)) {
                if (actionListener != null)
                    actionListener.onDeleteClicked();
            } else if (Intrinsics.areEqual(v, selectedIndicator))
                toggleSelected();
        }

        /**
         * Toggles the card's flipped state in the model and runs a 300ms CollapseAnimation built
         * from the two face layouts on the whole card. The holder must be at a valid adapter
         * position, because getAdapterPosition returns -1 otherwise and cards.get would throw.
         */
        public final void flipCard(boolean inverted) {
            int duration = 300;
            final CollapseAnimation animation = new CollapseAnimation(frontLayout,
                    backLayout,
                    duration);
            cards.get(getAdapterPosition()).flip();
            if (inverted)
                animation.reverse();
            rootView.startAnimation(animation);
        }

        public final void bindCard(CardDb card) {
            // Always starts on the front with the back hidden, so a recycled holder never shows
            // the previous card's back side.
            frontLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.GONE);

            // Overwrites the card's stored position with its current adapter position.
            card.setPosition(getAdapterPosition());
            // The R.string.text placeholder appears only when both the text and the image of that
            // side are blank; a side that has an image but no text shows empty text over the
            // image.
            frontText.setText(
                    StringsKt.isBlank(card.getFront()) && StringsKt.isBlank(
                            card.getFrontImage()) ? ViewExtensionsKt.getLocalizedString(itemView.getContext(),
                            R.string.text) : card.getFront());
            backText.setText(
                    StringsKt.isBlank(card.getBack()) && StringsKt.isBlank(
                            card.getBackImage()) ? ViewExtensionsKt.getLocalizedString(itemView.getContext(),
                            R.string.text) : card.getBack());
            // New touch listeners are installed on every bind; both feed pinches into this
            // holder's scaleDetector.
            frontText.setOnTouchListener(new GestureTouchListener(this, 0));
            backText.setOnTouchListener(new GestureTouchListener(this, 1));

            int backgroundColor = ViewExtensionsKt.parseColorSafe(CardListAdapter.this.backgroundColor);
            frontLayout.setBackgroundColor(backgroundColor);
            backLayout.setBackgroundColor(backgroundColor);

            int textColor = ViewExtensionsKt.parseColorSafe(CardListAdapter.this.textColor);
            frontText.setTextColor(textColor);
            backText.setTextColor(textColor);
            ViewExtensionsKt.setTintColor(frontFlipButton, textColor);
            ViewExtensionsKt.setTintColor(backFlipButton, textColor);
            ViewExtensionsKt.setTintColor(frontFlipButton, textColor);
            ViewExtensionsKt.setTintColor(selectedIndicator, textColor);
            ViewExtensionsKt.setTintColor(editButton, textColor);
            ViewExtensionsKt.setTintColor(deleteButton, textColor);

            // loadImage is called on every bind, with an empty path when the side has no image, so
            // the image view is always given a value for the current card.
            if (!StringsKt.isBlank(card.getFrontImage()))
                ViewExtensionsKt.loadImage(frontImage, card.getFrontImage());
            else
                ViewExtensionsKt.loadImage(frontImage, "");

            ViewExtensionsKt.loadImage(backImage,
                    !StringsKt.isBlank(card.getBackImage()) ? card.getBackImage() : "");

            // Each side keeps its own stored size, and null falls back to the 28sp the views were
            // created with.
            float fontSize;
            {
                Float storedSize = card.getFrontTextSize();
                fontSize = storedSize == null ? 28f : storedSize;
            }
            frontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            {
                Float storedSize = card.getBackTextSize();
                fontSize = storedSize == null ? 28f : storedSize;
            }
            backText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            updateSelectionIndicator();
            // In selection mode, edit and delete are hidden with INVISIBLE, which keeps the space
            // they take up in the layout.
            if (selectionMode) {
                editButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
            } else {
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Flips the selected flag in the model and redraws only this holder's indicator, without
         * notifying the adapter, then calls onSelectionChanged if a listener is set. Like
         * flipCard, it needs a valid adapter position.
         */
        public final void toggleSelected() {
            cards.get(getAdapterPosition()).setSelected(
                    !cards.get(getAdapterPosition()).isSelected());
            updateSelectionIndicator();
            if (actionListener != null)
                actionListener.onSelectionChanged();
        }

        public final void updateSelectionIndicator() {
            // When selected, shows a check-circle icon tinted R.color.c7 over a circle background
            // that is gray when the saved theme's id is 1 and white otherwise, and hides edit and
            // delete. When unselected, shows a plain check tinted with textColor on a transparent
            // background.
            if (cards.get(getAdapterPosition()).isSelected()) {
                selectedIndicator.setBackgroundResource(ViewExtensionsKt.getSavedTheme(
                        itemView.getContext()).id == 1L ?
                        R.drawable.circle_gray : R.drawable.circle_white);
                selectedIndicator.setImageResource(R.drawable.ic_check_circle);
                ViewExtensionsKt.setTintColor(selectedIndicator, ContextCompat.getColor(itemView.getContext(),
                        R.color.c7));
                editButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
            } else {
                selectedIndicator.setBackgroundColor(Color.TRANSPARENT);
                selectedIndicator.setImageResource(R.drawable.ic_check);
                ViewExtensionsKt.setTintColor(selectedIndicator, ViewExtensionsKt.parseColorSafe(textColor));
                // In selection mode they stay hidden, as onBind hides them there.
                editButton.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
                deleteButton.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Callbacks carry no card or position, so the listener has to find the affected card itself.
     */
    public interface CardActionListener {
        void onDeleteClicked();

        void onEditClicked();

        void onSelectionChanged();
    }

    /**
     * Receives the sp value from the last onScale of a pinch.
     */
    public interface FontSizeListener {
        void onFontSizeChanged(float size);
    }

}
