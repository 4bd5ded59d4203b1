/*
 * Builds a screen with a toolbar, a two-column grid and an OK button, then fills the grid with
 * gallery paths once storage can be read. onShown checks the permission and either loads at once
 * or asks for it with request code 234. onPermissionsResult then loads or shows a dialog offering
 * app settings. loadImages queries MediaStore on a background thread, appends the items to the
 * adapter and posts a refresh to the UI thread. Picked paths arrive through onImagePicked, which
 * forwards them to listener and dismisses the screen.
 */
package app.cardeditor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.ui.base.DelegatingClickListener;
import cards.ImageGridAdapter;
import com.briravik.flashcardpro.R;
import app.ui.BackIconHelper;
import app.ui.ViewExtensionsKt;
import app.ui.ControlPaddingHelper;
import app.widget.ToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Full-screen grid of gallery image paths. Tapping one selects it; OK opens it in the crop screen,
 * whose saved crop comes back to onImagePicked, which passes the path to listener and closes the
 * picker. Storage read access is needed before anything loads.
 */
public final class ImagePickerFragment extends BaseFragment implements ImageGridAdapter.Callback, CropFragment.PickerCallback {
    /**
     * May stay null; onImagePicked then skips the notice but still dismisses.
     */
    public ImagePickListener listener;
    /**
     * Created along with the fragment, but attached to the grid only when loadImages runs, so the
     * grid stays empty until storage access is granted.
     */
    public ImageGridAdapter adapter = new ImageGridAdapter();
    /**
     * Created in createView; its click handler is attached in onViewCreated.
     */
    public AppCompatImageView ivOk;
    /**
     * Must be assigned by createView before loadImages can set its adapter.
     */
    public RecyclerView recyclerView;

    @Override
    public void setupLayout() {
        // Bounds and the ghost flag are assigned before the base setup runs.
        this.minSize = 0;
        this.maxSize = 3;
        this.useGhost = true;
        super.setupLayout();
    }

    /**
     * Children are stacked in one FrameLayout in the order they are added: a 56dp toolbar at the
     * top, then the grid pushed down by a 56dp top margin so it starts below the toolbar. A 2dp
     * shadow strip at the same offset is drawn over the grid's top edge, and the OK button is
     * added last so it draws above everything else.
     */
    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        ViewExtensionsKt.setBackgroundColorRes(frameLayout, theme.backgroundColor);
        frameLayout.setClickable(true);
        ToolbarView toolbarView = new ToolbarView(frameLayout.getContext());
        toolbarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(toolbarView, 56)));
        ViewExtensionsKt.setBackgroundColorRes(toolbarView, theme.toolbarColor);
        ViewExtensionsKt.setTextColorRes(toolbarView.getTvTitle(), theme.textColor);
        ViewExtensionsKt.setTintColorRes(toolbarView.getIvControl(), getContext(), theme.iconColor);
        ViewExtensionsKt.setTintColorRes(toolbarView.getIvMenu(), getContext(), theme.iconColor);
        toolbarView.setTitle(ViewExtensionsKt.getLocalizedString(getContext(), R.string.add_image));
        frameLayout.addView(toolbarView);
        this.toolbarView = toolbarView;
        RecyclerView recyclerView = new RecyclerView(frameLayout.getContext(), null);
        FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        gridParams.topMargin = ViewExtensionsKt.dpToPxForView(recyclerView, 56);
        recyclerView.setLayoutParams(gridParams);
        // The grid shows two images per row.
        int spanCount = 2;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // With no item animator, items appear without change animations.
        recyclerView.setItemAnimator(null);
        frameLayout.addView(recyclerView);
        this.recyclerView = recyclerView;
        View view = new View(frameLayout.getContext());
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(view, 2));
        shadowParams.topMargin = ViewExtensionsKt.dpToPxForView(view, 56);
        view.setLayoutParams(shadowParams);
        view.setBackgroundResource(R.drawable.pre_lollipop_elevation);
        frameLayout.addView(view);
        AppCompatImageView okButton = new AppCompatImageView(frameLayout.getContext());
        okButton.setImageResource(R.drawable.ic_check);
        FrameLayout.LayoutParams okParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin = ViewExtensionsKt.dpToPxForView(okButton, 16);
        // The 16dp margin is the same on all four sides.
        okParams.setMargins(margin, margin, margin, margin);
        // With no vertical gravity, the OK button sits in the top end corner.
        okParams.gravity = Gravity.END;
        okButton.setLayoutParams(okParams);
        ViewExtensionsKt.setTintColorRes(okButton, getContext(), theme.iconColor);
        frameLayout.addView(okButton);
        this.ivOk = okButton;
        return frameLayout;
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 234 is the request code of the storage permission request
        boolean denied = true;
        // Loads only when request 234 returns a non-empty result whose first entry is
        // PERMISSION_GRANTED. An empty array, as from a cancelled request, counts as denied.
        if (requestCode == 234 && (!(grantResults.length == 0)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            denied = false;
        }
        // A denial, a cancelled request or any other request code shows the dialog instead of
        // loading.
        if (!denied) {
            loadImages();
        } else {
            // Fills the dialog: the negative button shows the "yes" text and opens app settings
            // through OpenAppSettingsAction, and the positive button shows "no" and closes the
            // picker through ClosePickerAction.
            class AlertBuilder extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    AlertDialog.Builder builder = (AlertDialog.Builder) value;
                    builder.setTitle(ViewExtensionsKt.getLocalizedString(ImagePickerFragment.this.getContext(), R.string.permission_error));
                    ViewExtensionsKt.setNegativeButton(builder, ViewExtensionsKt.getLocalizedString(ImagePickerFragment.this.getContext(), R.string.yes), new OpenAppSettingsAction(ImagePickerFragment.this));
                    ViewExtensionsKt.setPositiveButton(builder, ViewExtensionsKt.getLocalizedString(ImagePickerFragment.this.getContext(), R.string.no), new ClosePickerAction(ImagePickerFragment.this));
                    return Unit.INSTANCE;
                }

                public AlertBuilder() {
                    super(1);
                }
            }
            ViewExtensionsKt.createAlertDialog(getContext(), new AlertBuilder()).show();
        }
    }

    /**
     * Before Android M, storage access is granted at install time, so loading starts directly.
     */
    @Override
    public void onShown() {
        // asks for storage access first, then loads the gallery images
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getContext();
            // Only an explicit PERMISSION_DENIED leads to a request; otherwise the method falls
            // through to loadImages.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                Activity activity = this.activity;
                // With no activity, the method returns without requesting and without loading.
                if (activity != null) {
                    // Code 234 is the value that onPermissionsResult checks before it loads.
                    activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 234);
                    return;
                }
                return;
            }
        }
        loadImages();
    }

    /**
     * Requires createView to have run, since ivOk must be set here.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.contentView = view;
        if (view != null) {
            view.setClickable(true);
        }
        this.savedState = bundle;
        ToolbarView toolbarView = this.toolbarView;
        if (toolbarView != null) {
            // The toolbar's control icon gets a fixed 56dp by 56dp size with 16dp padding, and a
            // tap on it closes the picker.
            toolbarView.getIvControl().setLayoutParams(new FrameLayout.LayoutParams(ViewExtensionsKt.dpToPxForView(toolbarView, 56), ViewExtensionsKt.dpToPxForView(toolbarView, 56)));
            BackIconHelper.setupBackButton(toolbarView, ControlPaddingHelper.setControlPadding(toolbarView, 16, toolbarView.getIvControl(), ViewExtensionsKt.dpToPxForView(toolbarView, 16), ViewExtensionsKt.dpToPxForView(toolbarView, 16), ViewExtensionsKt.dpToPxForView(toolbarView, 16))).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ImagePickerFragment.this.dismiss();
                }
            });
        }
        // The OK tap is handed to DelegatingClickListener along with this fragment.
        this.ivOk.setOnClickListener(new DelegatingClickListener(this));
    }

    /**
     * Runs after the permission is granted, from onShown or onPermissionsResult.
     */
    public final void loadImages() {
        // Adapter and callback are attached before the background load.
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.callback = this;
        class LoadImagesBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                AnkoAsyncContext asyncScope = (AnkoAsyncContext) value;
                Context context = ImagePickerFragment.this.getContext();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ArrayList paths = new ArrayList();
                // Only the "_data" column is requested, with no filter and no sort order, so rows
                // come in the provider's default order.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    while (cursor.moveToNext()) {
                        paths.add(cursor.getString(dataColumn));
                    }
                    // Reverses the provider order; for example, rows A, B, C become C, B, A. If
                    // the cursor is null, the list stays empty, nothing is added, and the refresh
                    // is still posted.
                    Collections.reverse(paths);
                    cursor.close();
                }
                ArrayList items = new ArrayList();
                Iterator it = paths.iterator();
                while (it.hasNext()) {
                    items.add(new ImageGridAdapter.Item((String) it.next(), false));
                }
                // Items are appended on the background thread; the grid learns of them only when
                // notifyDataSetChanged runs on the UI thread.
                ImagePickerFragment.this.adapter.items.addAll(items);
                AsyncKt.uiThread(asyncScope, new AdapterRefreshAction(ImagePickerFragment.this));
                return Unit.INSTANCE;
            }

            public LoadImagesBlock() {
                super(1);
            }
        }
        // Runs the MediaStore query inside LoadImagesBlock through doAsync. The adapter is
        // refreshed only afterwards, through AdapterRefreshAction.
        AsyncKt.doAsync(this, null, new LoadImagesBlock());
    }

    /**
     * The listener is told before the picker is dismissed, and the picker is dismissed even when
     * no listener is set.
     */
    @Override
    public void onImagePicked(String path) {
        ImagePickListener imagePickListener = this.listener;
        if (imagePickListener != null) {
            imagePickListener.onPathSelected(path);
        }
        dismiss();
    }

    /**
     * Implemented by whoever needs the chosen image path.
     */
    public interface ImagePickListener {
        void onPathSelected(String path);
    }
}
