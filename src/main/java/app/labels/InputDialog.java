/*
 * Builds a small centred input box for a new label title. setupLayout sets the BaseFragment fields
 * minSize, maxSize and useGhost before the base setup runs; createView builds a full-size root
 * holding the box with a title, the input field kept in et and a row of two buttons. Each button
 * gets its own DialogClickListener holding this dialog and its mode. createView must run before
 * onStop, which reads et.
 */
package app.labels;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.platform.BaseActivity;

import app.ui.base.BaseFragment;

import static app.ui.ViewExtensionsKt.*;

/**
 * Asks for the title of a new label: an input field with a cancel (mode 0) and a confirm (mode 1)
 * button, both handled by DialogClickListener.
 */
public final class InputDialog extends BaseFragment {

    /**
     * LabelsButtonClickListener sets the labels picker as this listener.
     */
    public interface InputListener {
        void onLabelCreated(String text);
    }

    public InputListener listener;
    /**
     * Kept in a field so onStop can reach the field createView made.
     */
    public EditText et;

    @Override
    public void setupLayout() {
        // Assigned before super.setupLayout runs, so they are already set during that call.
        minSize = 0;
        maxSize = 3;
        useGhost = true;
        super.setupLayout();
    }

    @Override
    public View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // The box spans the width less 24 on each side and is centred vertically in the root.
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = dpToPx(context, 24);
        lps.setMargins(margin, margin, margin, margin);
        box.setLayoutParams(lps);
        int padding = dpToPx(context, 16);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundResource(theme.backgroundColor);
        // A clickable box takes the taps inside it, so they do not pass through to the root behind
        // it.
        box.setClickable(true);

        TextView title = new AppCompatTextView(context);
        title.setText(getLocalizedString(context, R.string.labels));
        setTextColorRes(title, theme.textColor);
        title.setTextSize(18f);
        box.addView(title);

        et = new AppCompatEditText(context);
        et.setHint(getLocalizedString(context, R.string.edit_text_hint));
        // Keeps the title on one line, so Enter adds no line break.
        et.setSingleLine(true);
        setTextColorRes(et, theme.textColor);
        box.addView(et, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        // Buttons line up at the end side, "no" before "yes".
        buttons.setGravity(Gravity.END);
        buttons.addView(button(context, R.string.no, 0));
        buttons.addView(button(context, R.string.yes, 1));
        box.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(box);
        return root;
    }

    private TextView button(Context context, int textRes, int mode) {
        TextView button = new AppCompatTextView(context);
        int padding = dpToPx(context, 16);
        button.setPadding(padding, padding, padding, padding);
        button.setText(getLocalizedString(context, textRes));
        // The accent colour sets the buttons apart from the title and the input text.
        setTextColorRes(button, theme.accentColor);
        setSelectableBackground(button);
        button.setOnClickListener(new DialogClickListener(this, mode));
        return button;
    }

    @Override
    public void onStop() {
        // Hides the keyboard the input field may have opened.
        ((BaseActivity) activity).unregisterEditText(et);
    }
}
