/*
 * Shows flashcards as an endless, wrapping RecyclerView list of flip cards whose views are built
 * in code rather than inflated. Callers fill the public cards list and the two color strings.
 * onCreateViewHolder() builds a CardView holding a front and a back FrameLayout, each an image
 * under centered text, and tags every view with a fixed numeric id. CardViewHolder finds its views
 * by those same ids, and onBindViewHolder() maps the position onto a card and fills both faces.
 * Tapping either face starts a CollapseAnimation on the CardView, reversed when the back is the
 * face showing.
 */
package app.card;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.ArrayList;

import app.animation.CollapseAnimation;
import app.cards.CardLayouts;
import app.ui.FrameLayoutFactory;
import app.ui.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CardAdapter extends RecyclerView.Adapter {
   /**
    * Read on every bind and by getItemCount(); nothing in this class notifies the RecyclerView
    * when the list changes, so the caller has to.
    */
   public final ArrayList<CardDb> cards = new ArrayList<>();
   /**
    * Both strings go through parseColorSafe() on each bind, so a new value shows only when a
    * holder is next bound; both start empty.
    */
   public String backgroundColor = "";
   public String textColor = "";

   /**
    * Integer.MAX_VALUE positions wrap onto the cards in onBindViewHolder(). An empty list reports 0, so onBindViewHolder() never
    * takes a modulo by zero.
    */
   public int getItemCount() {
      // Endless list: positions wrap around the cards
      return this.cards.size() == 0 ? 0 : Integer.MAX_VALUE;
   }

   /**
    * Returns the raw position, not anything from the card, so with wrapping the same card gets a
    * different id at each position: with 3 cards, positions 1 and 4 both show cards[1] but have
    * ids 1 and 4.
    */
   public long getItemId(int position) {
      return (long)position;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CardViewHolder cardHolder = (CardViewHolder)holder;
      Intrinsics.checkNotNullParameter(cardHolder, "holder");
      ArrayList<CardDb> list = this.cards;
      // Wraps the huge position onto the list: with 3 cards, position 7 gives index 7 % 3 = 1, so
      // one CardDb object is bound at many positions.
      Object item = list.get(position % list.size());
      Intrinsics.checkNotNullExpressionValue(item, "list[pos % list.size]");
      CardDb card = (CardDb)item;
      Intrinsics.checkNotNullParameter(card, "card");
      // A recycled holder may be left showing its back, so every bind resets it to the front.
      cardHolder.frontLayout.setVisibility(View.VISIBLE);
      cardHolder.backLayout.setVisibility(View.GONE);
      // Stores the holder's adapter position, which can be far above cards.size(), on the shared
      // CardDb object; since one card is bound at many positions, it keeps whichever bind ran
      // last.
      card.setPosition(cardHolder.getAdapterPosition());
      TextView frontText = cardHolder.frontText;
      String front;
      // The localized placeholder replaces the front text only when isBlank holds for both the front
      // text and the front image.
      if (StringsKt.isBlank(card.getFront()) && StringsKt.isBlank(card.getFrontImage())) {
         Context context = cardHolder.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         front = ViewExtensionsKt.getLocalizedString(context, R.string.text);
      } else {
         // When an image is set, the raw front text is used even if blank, so an image-only face
         // shows no placeholder: front "" with a front image gives empty text over the image.
         front = card.getFront();
      }

      frontText.setText(front);
      TextView backText = cardHolder.backText;
      String back;
      // Same placeholder rule for the back face, checked against the back text and the back image.
      if (StringsKt.isBlank(card.getBack()) && StringsKt.isBlank(card.getBackImage())) {
         Context context = cardHolder.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         back = ViewExtensionsKt.getLocalizedString(context, R.string.text);
      } else {
         back = card.getBack();
      }

      backText.setText(back);
      // backgroundColor is the background of both faces, and textColor the text color of both.
      int background = ViewExtensionsKt.parseColorSafe(this.backgroundColor);
      cardHolder.frontLayout.setBackgroundColor(background);
      cardHolder.backLayout.setBackgroundColor(background);
      int textColor = ViewExtensionsKt.parseColorSafe(this.textColor);
      cardHolder.frontText.setTextColor(textColor);
      cardHolder.backText.setTextColor(textColor);
      // loadImage() runs on every bind, with an empty path when no front image is set, instead of
      // being skipped for cards without an image.
      if (!StringsKt.isBlank(card.getFrontImage())) {
         ViewExtensionsKt.loadImage(cardHolder.frontImage, card.getFrontImage());
      } else {
         ViewExtensionsKt.loadImage(cardHolder.frontImage, "");
      }

      // The back image follows the same pattern through one shared call: the path stays "" unless
      // getBackImage() is non-blank, and both branches pick the same view.
      String backImagePath = "";
      AppCompatImageView backImage;
      if (!StringsKt.isBlank(card.getBackImage())) {
         backImage = cardHolder.backImage;
         backImagePath = card.getBackImage();
      } else {
         backImage = cardHolder.backImage;
      }

      ViewExtensionsKt.loadImage(backImage, backImagePath);
      Float frontSize = card.getFrontTextSize();
      // A null size falls back to 28sp, the same size set in onCreateViewHolder().
      cardHolder.frontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, frontSize == null ? 28.0F : frontSize.floatValue());
      Float backSize = card.getBackTextSize();
      // Same 28sp fallback for the back; the size is set on each bind, so one card's size does not
      // carry over to the next card a recycled holder shows.
      cardHolder.backText.setTextSize(TypedValue.COMPLEX_UNIT_SP, backSize != null ? backSize.floatValue() : 28.0F);
   }

   /**
    * Builds a root FrameLayout holding a CardView (id 9), which holds the front face (10) and the
    * back face (20); each face holds an image (12, 22) and a text view (11, 21). CardViewHolder
    * looks up exactly these ids, so changing one here needs the same change there.
    */
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      Intrinsics.checkNotNullParameter(context, "ctx");
      ViewGroup root = FrameLayoutFactory.createFrameLayout(context, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      CardView container = new CardView(root.getContext());
      container.setId(9);
      FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      // Margins of 32dp above and below and 8dp at the sides inset the card from the root's edges.
      containerParams.topMargin = ViewExtensionsKt.dpToPxForView(container, 32);
      containerParams.bottomMargin = ViewExtensionsKt.dpToPxForView(container, 32);
      containerParams.leftMargin = ViewExtensionsKt.dpToPxForView(container, 8);
      containerParams.rightMargin = ViewExtensionsKt.dpToPxForView(container, 8);
      container.setLayoutParams(containerParams);
      FrameLayout frontLayout = new FrameLayout(container.getContext());
      frontLayout.setId(10);
      frontLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      AppCompatImageView frontImage = new AppCompatImageView(frontLayout.getContext());
      frontImage.setId(12);
      frontImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      // The image is added before the text, and a FrameLayout draws later children on top, so the
      // text lies over the image.
      frontLayout.addView(frontImage);
      AppCompatTextView frontText = new AppCompatTextView(frontLayout.getContext(), null);
      // The 11 given here must stay equal to the id CardViewHolder looks up for the front text, as
      // 21 must for the back text.
      FrameLayout.LayoutParams frontTextParams = CardLayouts.createLayoutParams(frontText, 11, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      frontTextParams.topMargin = ViewExtensionsKt.dpToPxForView(frontText, 48);
      frontTextParams.bottomMargin = ViewExtensionsKt.dpToPxForView(frontText, 48);
      frontText.setLayoutParams(frontTextParams);
      int padding = ViewExtensionsKt.dpToPxForView(frontText, 16);
      frontText.setPadding(padding, padding, padding, padding);
      // The single-argument setTextSize uses sp, matching the 28sp fallback in onBindViewHolder().
      frontText.setTextSize(28.0F);
      // This theme text color is only the starting value; onBindViewHolder() replaces it with the
      // parsed textColor on every bind.
      ViewExtensionsKt.setTextColorRes(frontText, ViewExtensionsKt.getSavedTheme(context).resText);
      frontText.setGravity(Gravity.CENTER);
      frontLayout.addView(frontText);
      container.addView(frontLayout);
      FrameLayout backLayout = new FrameLayout(container.getContext());
      backLayout.setId(20);
      backLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      // The back starts hidden, so a freshly built holder shows its front before any bind or
      // click.
      backLayout.setVisibility(View.GONE);
      AppCompatImageView backImage = new AppCompatImageView(backLayout.getContext());
      backImage.setId(22);
      backImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      backLayout.addView(backImage);
      AppCompatTextView backText = new AppCompatTextView(backLayout.getContext(), null);
      FrameLayout.LayoutParams backTextParams = CardLayouts.createLayoutParams(backText, 21, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      backTextParams.topMargin = ViewExtensionsKt.dpToPxForView(backText, 48);
      backTextParams.bottomMargin = ViewExtensionsKt.dpToPxForView(backText, 48);
      backText.setLayoutParams(backTextParams);
      int backPadding = ViewExtensionsKt.dpToPxForView(backText, 16);
      backText.setPadding(backPadding, backPadding, backPadding, backPadding);
      backText.setTextSize(28.0F);
      ViewExtensionsKt.setTextColorRes(backText, ViewExtensionsKt.getSavedTheme(context).resText);
      backText.setGravity(Gravity.CENTER);
      backLayout.addView(backText);
      container.addView(backLayout);
      root.addView(container);
      return new CardViewHolder(root);
   }

   /**
    * Looks up its views by the fixed ids from onCreateViewHolder() and serves as the click
    * listener for both faces.
    */
   public final class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final TextView backText;
      public final AppCompatImageView backImage;
      public final TextView frontText;
      public final CardView rootView;
      public final FrameLayout frontLayout;
      public final FrameLayout backLayout;
      public final AppCompatImageView frontImage;

      public CardViewHolder(View itemView) {
         super(itemView);
         // If any id is absent, the null check throws when the holder is built rather than later
         // on a bind.
         View view = itemView.findViewById(9);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.rootId)");
         this.rootView = (CardView)view;
         view = itemView.findViewById(10);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.frontId)");
         this.frontLayout = (FrameLayout)view;
         view = itemView.findViewById(11);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.frontTvId)");
         this.frontText = (TextView)view;
         view = itemView.findViewById(12);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.frontIvId)");
         this.frontImage = (AppCompatImageView)view;
         view = itemView.findViewById(20);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.backId)");
         this.backLayout = (FrameLayout)view;
         view = itemView.findViewById(21);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.backTvId)");
         this.backText = (TextView)view;
         view = itemView.findViewById(22);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(CardUI.backIvId)");
         this.backImage = (AppCompatImageView)view;
         // Both faces get the listener because only one is visible at a time, and a GONE view
         // takes no taps.
         this.frontLayout.setOnClickListener(this);
         this.backLayout.setOnClickListener(this);
      }

      public final void onClick(View view) {
         CollapseAnimation animation = new CollapseAnimation(this.frontLayout, this.backLayout, 300);
         // The direction is read from backLayout's visibility at click time: with the back
         // visible, the animation is reversed before it starts.
         if (this.backLayout.getVisibility() == View.VISIBLE) {
            animation.reverse();
         }

         // The animation runs on the CardView, the parent of both faces, not on either face.
         this.rootView.startAnimation(animation);
      }
   }
}
