/*
 * Builds the crop screen in code, starts loading the image once the view exists, and runs one
 * crop-and-save round trip at a time. crop() disables OK and hands the cropped bitmap to
 * CropPresenter, which answers with onImageCropped and the saved path, or with onCropFinished
 * after a failure, which enables OK again. createView fills cropView and ivOk, and onViewCreated
 * creates the presenter, so both must run before OK is tapped.
 */
package app.cardeditor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.briravik.flashcardpro.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.File;

import app.cropview.CropViewLog;
import app.ui.BackIconHelper;
import app.ui.ViewExtensionsKt;
import app.ui.base.BaseFragment;
import app.widget.ToolbarView;

/**
 * Crop screen for the image at savedState "path": the bottom buttons reload, rotate -90 and
 * rotate +90 degrees, OK crops the frame and CropPresenter saves it as a JPEG; the saved path
 * goes to listener, back closes without a result.
 */
public final class CropFragment extends BaseFragment implements ImageCropListener {
    /**
     * When null, onImageCropped drops the saved path and only closes this screen.
     */
    public PickerCallback listener;
    public CropPresenter presenter;
    public CropImageView cropView;
    public AppCompatImageView ivOk;
    /**
     * Kept as one instance and handed to startLoad; onSuccess stays empty because no state here
     * changes on a successful load.
     */
    public final LoadCallback loadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {
            // Nothing is shown then; OK gives the failure path.
            CropViewLog.log("Cannot load image: " + e);
        }
    };

    public interface PickerCallback {
        void onImagePicked(String path);
    }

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
        // The toolbar is 56dp high, matching the crop view's top margin below.
        toolbarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(toolbarView, 56)));
        ViewExtensionsKt.setBackgroundColorRes(toolbarView, theme.toolbarColor);
        ViewExtensionsKt.setTextColorRes(toolbarView.getTvTitle(), theme.textColor);
        toolbarView.setTitle(ViewExtensionsKt.getLocalizedString(getContext(), R.string.add_image));
        // Back leaves through ViewClickListener, so onImageCropped is never called on that path.
        AppCompatImageView back = BackIconHelper.setupBackButton(toolbarView, toolbarView.getIvControl());
        ViewExtensionsKt.setTintColorRes(back, getContext(), theme.iconColor);
        back.setOnClickListener(new ViewClickListener(this));
        AppCompatImageView okButton = toolbarView.getIvMenu();
        okButton.setImageResource(R.drawable.ic_check);
        ViewExtensionsKt.setTintColorRes(okButton, getContext(), theme.iconColor);
        ViewExtensionsKt.setSelectableBackgroundBorderless(okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crop();
            }
        });
        // Kept so crop() and onCropFinished can switch OK off and on.
        this.ivOk = okButton;
        frameLayout.addView(toolbarView);
        this.toolbarView = toolbarView;
        CropImageView cropImageView = new CropImageView(frameLayout.getContext());
        FrameLayout.LayoutParams cropParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 56dp top and bottom margins keep the crop area clear of the toolbar and of the 56dp
        // button row pinned to the bottom.
        cropParams.topMargin = ViewExtensionsKt.dpToPxForView(cropImageView, 56);
        cropParams.bottomMargin = ViewExtensionsKt.dpToPxForView(cropImageView, 56);
        cropImageView.setLayoutParams(cropParams);
        int padding = ViewExtensionsKt.dpToPxForView(cropImageView, 16);
        cropImageView.setPadding(padding, padding, padding, padding);
        frameLayout.addView(cropImageView);
        this.cropView = cropImageView;
        LinearLayout buttons = new LinearLayout(frameLayout.getContext());
        FrameLayout.LayoutParams buttonsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(buttons, 56));
        // Pins the button row into the 56dp strip left free by the crop view's bottom margin.
        buttonsParams.gravity = Gravity.BOTTOM;
        buttons.setLayoutParams(buttonsParams);
        ViewExtensionsKt.setBackgroundColorRes(buttons, theme.toolbarColor);
        // Reload (0) undoes rotations and the frame; 1 and 2 rotate left and right.
        int[] icons = {R.drawable.ic_reload, R.drawable.ic_rotate_left, R.drawable.ic_rotate_right};
        // The loop index is both the index into icons and the action code given to
        // EditorClickListener, so the two must stay in the same order.
        for (int action = 0; action < 3; action++) {
            AppCompatImageView button = new AppCompatImageView(buttons.getContext());
            // Zero width with weight 1 splits the row into three equal buttons.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            button.setImageResource(icons[action]);
            button.setScaleType(android.widget.ImageView.ScaleType.CENTER);
            ViewExtensionsKt.setTintColorRes(button, getContext(), theme.iconColor);
            ViewExtensionsKt.setSelectableBackgroundBorderless(button);
            button.setOnClickListener(new EditorClickListener(this, action));
            buttons.addView(button);
        }
        frameLayout.addView(buttons);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter = new CropPresenter(this);
        // Injected right after construction, before any OK tap can reach saveBitmap.
        getComponent().injectCropPresenter(this.presenter);
        // The path comes from the bundle passed to onViewCreated; a missing "path" key falls back
        // to an empty string.
        getCropView().startLoad(Uri.fromFile(new File(bundle.getString("path", ""))), this.loadCallback);
    }

    public final CropImageView getCropView() {
        return this.cropView;
    }

    /** OK: crops the frame and saves it; OK stays off until the save fails or the screen goes. */
    public final void crop() {
        // Disabled before saving so a second tap cannot start another save while one runs.
        this.ivOk.setEnabled(false);
        this.presenter.saveBitmap(getCropView().getCroppedBitmap());
    }

    public final void close() {
        dismiss();
    }

    /**
     * The picker passes the path on and closes, which pops this screen (replaceFragment took the
     * picker's place).
     */
    @Override
    public void onImageCropped(String fileName) {
        // Read once into a local so the null check and the call see the same value.
        PickerCallback pickerCallback = this.listener;
        if (pickerCallback != null) {
            pickerCallback.onImagePicked(fileName);
        } else {
            // Without a listener the path goes nowhere and the screen just closes.
            close();
        }
    }

    @Override
    public void onCropFinished() {
        // Reached from CropPresenter.handleFailure, so OK becomes usable again only after a failed
        // save.
        this.ivOk.setEnabled(true);
    }
}
