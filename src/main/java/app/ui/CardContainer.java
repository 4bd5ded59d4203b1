package app.ui;

import android.content.Context;

import androidx.cardview.widget.CardView;

/**
 * The rounded card that holds a flashcard's faces or a popup's rows.
 */
public class CardContainer extends CardView {
    public CardContainer(Context context) {
        super(context);
    }
}
