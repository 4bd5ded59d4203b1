/*
 * Shows a list of flashcards in a RecyclerView, each drawn as a two-faced card whose back face
 * starts hidden. onCreateViewHolder builds each item's view tree in code and gives every face,
 * text and image a fixed numeric id, and CardViewHolder finds those views again by the same ids.
 * onBindViewHolder then fills a holder from the CardDb at its position in the cards list and
 * applies the shared backgroundColor and textColor strings to both faces. Callers fill cards and
 * set the two color strings, and both are read again on every bind.
 */
package app.cardlist;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.ArrayList;

import app.cards.CardLayouts;
import app.ui.CardContainer;

import kotlin.text.StringsKt;

import app.ui.FrameLayoutFactory;
import app.ui.ViewExtensionsKt;

public final class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    /**
     * Holds the seven views of one card so binding does not search the tree again. As a non-static
     * inner class, each holder also keeps a reference to its adapter.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final CardContainer root;
        public final FrameLayout frontLayout;
        public final TextView frontText;
        public final AppCompatImageView frontImage;
        public final FrameLayout backLayout;
        public final TextView backText;
        public final AppCompatImageView backImage;

        // The ids are the ones given to the views in onCreateViewHolder.
        public CardViewHolder(View itemView) {
            super(itemView);
            // findViewById searches the whole subtree under itemView, which is the outer frame. A
            // missing id gives null, which the cast passes through, so the field would stay null.
            // A view of another type throws ClassCastException here.
            View v = itemView.findViewById(9);
            this.root = (CardContainer) v;

            v = itemView.findViewById(10);
            this.frontLayout = (FrameLayout) v;

            v = itemView.findViewById(11);
            this.frontText = (TextView) v;

            v = itemView.findViewById(12);
            this.frontImage = (AppCompatImageView) v;

            v = itemView.findViewById(20);
            this.backLayout = (FrameLayout) v;

            v = itemView.findViewById(21);
            this.backText = (TextView) v;

            v = itemView.findViewById(22);
            this.backImage = (AppCompatImageView) v;
        }
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, with no copy. A change to it
     * shows only after the adapter is notified.
     */
    public final ArrayList<CardDb> cards = new ArrayList<CardDb>();

    /**
     * backgroundColor is the background of both faces and textColor the text color of both.
     */
    public String backgroundColor = "";
    public String textColor = "";

    @Override
    public void onBindViewHolder(CardViewHolder holder, int pos) {
        CardViewHolder h = holder;
        CardDb card = cards.get(pos);

        // reset
        h.frontLayout.setVisibility(View.VISIBLE);
        h.backLayout.setVisibility(View.GONE);

        // Stores the holder's adapter position on the card object itself, so the CardDb in the
        // list carries where it is shown.
        card.setPosition(h.getAdapterPosition());

        // The localized placeholder appears only when both the text and the image of a face are
        // blank. For example, blank text with an image path sets the blank text, so that face
        // shows only the picture.
        h.frontText.setText(StringsKt.isBlank(card.getFront()) && StringsKt.isBlank(card.getFrontImage()) ? ViewExtensionsKt.getLocalizedString(h.itemView.getContext(), R.string.text) : card.getFront());
        h.backText.setText(StringsKt.isBlank(card.getBack()) && StringsKt.isBlank(card.getBackImage()) ? ViewExtensionsKt.getLocalizedString(h.itemView.getContext(), R.string.text) : card.getBack());

        // set theme
        int bgColor = ViewExtensionsKt.parseColorSafe(backgroundColor);
        h.frontLayout.setBackgroundColor(bgColor);
        h.backLayout.setBackgroundColor(bgColor);

        // This local shadows the field of the same name, which is why the field is read through
        // this.
        int textColor = ViewExtensionsKt.parseColorSafe(this.textColor);
        h.frontText.setTextColor(textColor);
        h.backText.setTextColor(textColor);

        // A blank path loads "", which clears the picture a recycled holder still shows.
        ViewExtensionsKt.loadImage(h.frontImage, !StringsKt.isBlank(card.getFrontImage()) ? card.getFrontImage() : "");
        ViewExtensionsKt.loadImage(h.backImage, !StringsKt.isBlank(card.getBackImage()) ? card.getBackImage() : "");

        // text size
        Float frontSize = card.getFrontTextSize();
        // A null size falls back to 28sp, which matches the size onCreateViewHolder gives new
        // views.
        h.frontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, frontSize == null ? 28.0F : frontSize);
        Float backSize = card.getBackTextSize();
        h.backText.setTextSize(TypedValue.COMPLEX_UNIT_SP, backSize == null ? 28.0F : backSize);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int pos) {
        // Ids follow the position. After an insert or removal, a card's id changes along with its
        // position.
        return pos;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final Context ctx = parent.getContext();
        ViewGroup frame = FrameLayoutFactory.createFrameLayout(ctx, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        Context cardContext = frame.getContext();

        CardContainer root = new CardContainer(cardContext);
        root.setId(9);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The card is inset 32dp from the top and bottom of the item and 8dp from its sides.
        rootParams.topMargin = ViewExtensionsKt.dpToPxForView(root, 32);
        rootParams.bottomMargin = ViewExtensionsKt.dpToPxForView(root, 32);
        rootParams.leftMargin = ViewExtensionsKt.dpToPxForView(root, 8);
        rootParams.rightMargin = ViewExtensionsKt.dpToPxForView(root, 8);
        root.setLayoutParams(rootParams);

        // Front side
        Context frontContext = root.getContext();
        FrameLayout front = new FrameLayout(frontContext);
        front.setId(10);
        front.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        Context frontImageCtx = front.getContext();
        AppCompatImageView frontIv = new AppCompatImageView(frontImageCtx);
        frontIv.setId(12);
        frontIv.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // FrameLayout draws children in the order they are added. Adding the image before the text
        // keeps the text on top of the picture.
        front.addView(frontIv);

        Context frontTextCtx = front.getContext();
        AppCompatTextView frontTv = new AppCompatTextView(frontTextCtx, null);
        FrameLayout.LayoutParams frontTvParams = CardLayouts.createLayoutParams(
                frontTv,
                11,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The text keeps 48dp clear above and below, plus 16dp of padding on every side inside it.
        frontTvParams.topMargin = ViewExtensionsKt.dpToPxForView(frontTv, 48);
        frontTvParams.bottomMargin = ViewExtensionsKt.dpToPxForView(frontTv, 48);
        frontTv.setLayoutParams(frontTvParams);
        int pad = ViewExtensionsKt.dpToPxForView(frontTv, 16);
        frontTv.setPadding(pad, pad, pad, pad);
        // The one-argument setTextSize uses sp, the same unit onBindViewHolder passes explicitly.
        frontTv.setTextSize(28);
        // Overwritten in onBindViewHolder by the color parsed from textColor.
        ViewExtensionsKt.setTextColorRes(frontTv, ViewExtensionsKt.getSavedTheme(ctx).textColor);
        frontTv.setGravity(Gravity.CENTER);
        front.addView(frontTv);
        root.addView(front);

        // Back side
        Context backContext = root.getContext();
        FrameLayout back = new FrameLayout(backContext);
        back.setId(20);
        back.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // The back face starts hidden here, and onBindViewHolder hides it again on every bind.
        back.setVisibility(View.GONE);

        Context backImageCtx = back.getContext();
        AppCompatImageView backIv = new AppCompatImageView(backImageCtx);
        backIv.setId(22);
        backIv.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        back.addView(backIv);

        Context backTextCtx = back.getContext();
        AppCompatTextView backTv = new AppCompatTextView(backTextCtx, null);
        FrameLayout.LayoutParams backTvParams = CardLayouts.createLayoutParams(
                backTv,
                21,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        backTvParams.topMargin = ViewExtensionsKt.dpToPxForView(backTv, 48);
        backTvParams.bottomMargin = ViewExtensionsKt.dpToPxForView(backTv, 48);
        backTv.setLayoutParams(backTvParams);
        int backPad = ViewExtensionsKt.dpToPxForView(backTv, 16);
        backTv.setPadding(backPad, backPad, backPad, backPad);
        backTv.setTextSize(28);
        ViewExtensionsKt.setTextColorRes(backTv, ViewExtensionsKt.getSavedTheme(ctx).textColor);
        backTv.setGravity(Gravity.CENTER);
        back.addView(backTv);
        root.addView(back);
        frame.addView(root);

        // The holder wraps the outer frame, so its lookups reach root and every view nested below
        // it.
        return new CardViewHolder(frame);
    }
}
