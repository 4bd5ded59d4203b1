/*
 * Builds a toolbar in code as a FrameLayout, with a menu icon at the top end and a single-line,
 * vertically centred title placed by the frame's gravity. The control icon is created and sized
 * here but not added to the layout. The getters return the child views themselves, so callers
 * change them in place.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.briravik.flashcardpro.R;

import app.ui.ViewExtensionsKt;

/**
 * A screen's toolbar: a title, a control icon at the start (the screen adds it, see
 * BackIconHelper) and a menu icon at the end.
 */
public class ToolbarView extends FrameLayout {
    private final AppCompatTextView tvTitle;
    private final AppCompatImageView ivControl;
    private final AppCompatImageView ivMenu;

    public ToolbarView(Context context) {
        super(context);
        int size = ViewExtensionsKt.dpToPx(context, 56);
        ivControl = new AppCompatImageView(context);
        ivControl.setLayoutParams(new LayoutParams(size, size));
        tvTitle = new AppCompatTextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        // 72dp is the 56dp control icon width plus a 16dp gap, so the title starts clear of that
        // icon.
        titleParams.leftMargin = ViewExtensionsKt.dpToPx(context, 72);
        tvTitle.setLayoutParams(titleParams);
        // The single-argument setTextSize is in sp, so the title scales with the user's font size.
        tvTitle.setTextSize(20);
        ViewExtensionsKt.setMaxLinesEllipsize(tvTitle, 1);
        addView(tvTitle);
        ivMenu = new AppCompatImageView(context);
        ivMenu.setLayoutParams(new LayoutParams(size, size, Gravity.END));
        addView(ivMenu);
    }

    public AppCompatTextView getTvTitle() {
        return tvTitle;
    }

    public AppCompatImageView getIvControl() {
        return ivControl;
    }

    public AppCompatImageView getIvMenu() {
        return ivMenu;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public int getBackIcon() {
        return R.drawable.ic_arrow_back;
    }
}
