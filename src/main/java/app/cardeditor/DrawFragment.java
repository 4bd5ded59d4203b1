/*
 * Builds the drawing screen in code: a toolbar with back and save, a white DrawingView between two
 * 56dp bars, and a bottom row of seven tool buttons whose index is the code handed to
 * DrawToolClickListener. save() disables the save icon and passes the canvas bitmap to
 * DrawingPresenter, which answers with onImageCropped and the JPEG path, or with onCropFinished
 * after a failure. The pen-size and colour buttons are kept in fields; colorButton is retinted by
 * onDrawColorPicked so it shows the current pen colour.
 */
package app.cardeditor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.briravik.flashcardpro.R;

import app.image.DrawingView;
import app.ui.BackIconHelper;
import app.ui.ViewExtensionsKt;
import app.ui.base.BaseFragment;
import app.widget.ToolbarView;

/**
 * Drawing screen for a card side. The bottom tools (DrawToolClickListener) undo, redo, clear, set
 * the pen to 2, 8 or 16 dp and open the colour picker; OK saves the drawing through DrawingPresenter
 * and gives the JPEG path to listener.
 */
public final class DrawFragment extends BaseFragment implements ColorPickerFragment.DrawColorListener, ImageCropListener {
    /**
     * When null, a saved drawing's path is dropped, but the screen still dismisses.
     */
    public ImagePickerFragment.ImagePickListener listener;
    public DrawingPresenter presenter;
    public DrawingView drawingView;
    public AppCompatImageView thinButton;
    public AppCompatImageView mediumButton;
    public AppCompatImageView thickButton;
    public AppCompatImageView colorButton;
    public AppCompatImageView ivSave;

    @Override
    public void setupLayout() {
        // Assigned before the super call so that call sees these values.
        this.minSize = 0;
        this.maxSize = 3;
        this.useGhost = true;
        super.setupLayout();
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        ViewExtensionsKt.setBackgroundColorRes(frameLayout, theme.backgroundColor);
        ToolbarView toolbarView = new ToolbarView(frameLayout.getContext());
        toolbarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(toolbarView, 56)));
        ViewExtensionsKt.setBackgroundColorRes(toolbarView, theme.toolbarColor);
        AppCompatImageView back = BackIconHelper.setupBackButton(toolbarView, toolbarView.getIvControl());
        ViewExtensionsKt.setTintColorRes(back, getContext(), theme.iconColor);
        // Back dismisses without saving, so the listener hears nothing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        AppCompatImageView saveButton = toolbarView.getIvMenu();
        saveButton.setImageResource(R.drawable.ic_check);
        ViewExtensionsKt.setTintColorRes(saveButton, getContext(), theme.iconColor);
        ViewExtensionsKt.setSelectableBackgroundBorderless(saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // Kept so save() and onCropFinished can switch the save icon off and on.
        this.ivSave = saveButton;
        frameLayout.addView(toolbarView);
        this.toolbarView = toolbarView;
        DrawingView canvas = new DrawingView(frameLayout.getContext());
        FrameLayout.LayoutParams canvasParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 56dp top and bottom margins keep the canvas between the toolbar and the 56dp tool
        // row.
        canvasParams.topMargin = ViewExtensionsKt.dpToPxForView(canvas, 56);
        canvasParams.bottomMargin = ViewExtensionsKt.dpToPxForView(canvas, 56);
        canvas.setLayoutParams(canvasParams);
        canvas.setBackgroundColor(Color.WHITE);
        frameLayout.addView(canvas);
        this.drawingView = canvas;
        LinearLayout tools = new LinearLayout(frameLayout.getContext());
        FrameLayout.LayoutParams toolsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(tools, 56));
        toolsParams.gravity = Gravity.BOTTOM;
        tools.setLayoutParams(toolsParams);
        ViewExtensionsKt.setBackgroundColorRes(tools, theme.toolbarColor);
        // Codes of DrawToolClickListener: 0 undo, 1 redo, 2 clear, 3/4/5 pens, 6 colour.
        int[] icons = {R.drawable.ic_undo, R.drawable.ic_redo, R.drawable.ic_clear, R.drawable.circle_gray,
                R.drawable.circle_gray, R.drawable.circle_gray, R.drawable.circle_white};
        // A larger padding shrinks the same gray circle: in the 56dp-high row the pen buttons keep
        // 12, 20 and 28dp of height for the icon (56 - 2*22, 56 - 2*18, 56 - 2*14), so each icon
        // reads as a thinner or thicker pen.
        int[] paddings = {16, 16, 16, 22, 18, 14, 14};
        AppCompatImageView[] buttons = new AppCompatImageView[icons.length];
        for (int code = 0; code < icons.length; code++) {
            AppCompatImageView button = new AppCompatImageView(tools.getContext());
            // Zero width with weight 1 gives the seven tools equal shares of the row.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            button.setImageResource(icons[code]);
            int padding = ViewExtensionsKt.dpToPxForView(button, paddings[code]);
            button.setPadding(padding, padding, padding, padding);
            // Only code 3 starts with the selected tint, marking the thin pen button as chosen at
            // first.
            ViewExtensionsKt.setTintColorRes(button, getContext(), code == 3 ? theme.selectedColor : theme.iconColor);
            ViewExtensionsKt.setSelectableBackgroundBorderless(button);
            button.setOnClickListener(new DrawToolClickListener(this, code));
            tools.addView(button);
            buttons[code] = button;
        }
        // Indexes 3 to 6 must match the pen and colour codes of the icons array.
        this.thinButton = buttons[3];
        this.mediumButton = buttons[4];
        this.thickButton = buttons[5];
        this.colorButton = buttons[6];
        // Overrides the icon tint the loop gave this button, so it shows black until a colour is
        // picked.
        ViewExtensionsKt.setTintColor(this.colorButton, Color.BLACK);
        frameLayout.addView(tools);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter = new DrawingPresenter(this);
        // Injected right after construction, before any save tap can reach saveDrawing.
        getComponent().injectDrawingPresenter(this.presenter);
    }

    /** Called once ClearTask has emptied the canvas: redraws it blank. */
    public final void onCanvasCleared() {
        this.drawingView.invalidate();
    }

    public final void save() {
        // Disabled before saving so a second tap cannot start another save while one runs.
        this.ivSave.setEnabled(false);
        this.presenter.saveDrawing(this.drawingView.getBitmap());
    }

    /** The colour picked in the colour picker (type 3) becomes the pen colour. */
    @Override
    public void onDrawColorPicked(int color) {
        // The pen colour and the button tint are set together so the button keeps showing the
        // colour in use.
        this.drawingView.setPaintColor(color);
        ViewExtensionsKt.setTintColor(this.colorButton, color);
    }

    @Override
    public void onImageCropped(String fileName) {
        ImagePickerFragment.ImagePickListener pickListener = this.listener;
        if (pickListener != null) {
            pickListener.onPathSelected(fileName);
        }
        // Unlike the crop screen, this one dismisses itself whether or not a listener took the
        // path.
        dismiss();
    }

    @Override
    public void onCropFinished() {
        // Reached from DrawingPresenter.handleFailure, so saving becomes possible again only after
        // a failed save.
        this.ivSave.setEnabled(true);
    }
}
