/*
 * Full-screen fragment for picking files from external storage. createView builds the whole layout
 * in code: a list under a 56dp toolbar, a 2dp shadow strip and a check FAB that starts hidden at
 * the bottom end. onViewCreated then sets the list's layout manager, the back control and the FAB
 * click. onShown asks for read-storage permission on API 23 and up when it is denied, and
 * onPermissionsResult either loads files or offers settings or dismissal. loadFiles attaches the
 * shared adapter, registers this fragment as its listener and opens the storage root;
 * onSelectionChanged then shows or hides the FAB.
 */
package app.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filelist.FileListAdapter;
import app.ui.BackIconHelper;
import app.ui.ControlPaddingHelper;
import app.ui.ViewExtensionsKt;
import app.ui.base.BaseFragment;
import app.ui.base.DelegatingClickListener;
import app.widget.ToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briravik.flashcardpro.R;

import java.io.File;
import java.util.Objects;

public final class FilePickerFragment extends BaseFragment implements FileListAdapter.Listener {
   /**
    * Assigned in createView; onViewCreated and loadFiles throw an uninitialized-property exception
    * if it is read before createView has run.
    */
   public RecyclerView recyclerView;
   public FloatingActionButton fab;
   public FileSelectionListener listener;
   /**
    * Created with the fragment and reused by every loadFiles call, so reloading reopens the root
    * on the same adapter instead of creating a new one.
    */
   public final FileListAdapter fileAdapter = new FileListAdapter();

   /**
    * The size and ghost fields are assigned before delegating to the base setup, so they already
    * hold these values when it runs.
    */
   @Override
   public void setupLayout() {
      this.minSize = 0;
      this.maxSize = 3;
      this.useGhost = true;
      super.setupLayout();
   }

   @Override
   public View createView(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(this, "<this>");
      // The layout is built on the fragment's own context; the context argument is only checked
      // for null.
      Context layoutContext = this.getContext();
      FrameLayout layout = new FrameLayout(layoutContext);
      ViewExtensionsKt.setBackgroundColorRes(layout, this.theme.backgroundColor);
      layout.setClickable(true);
      RecyclerView list = new RecyclerView(layout.getContext(), null);
      // The 56dp top margin matches the toolbar height so the list starts
      // below it.
      FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      listParams.topMargin = ViewExtensionsKt.dpToPxForView(list, 56);
      list.setLayoutParams(listParams);
      layout.addView(list);
      Intrinsics.checkParameterIsNotNull(list, "<set-?>");
      this.recyclerView = list;
      // Every later child takes its context from the root layout.
      layoutContext = layout.getContext();
      Intrinsics.checkExpressionValueIsNotNull(layoutContext, "context");
      ToolbarView toolbar = new ToolbarView(layoutContext);
      // The 56dp toolbar height is the same value used for the list's top margin and the shadow's
      // top margin; change all three together.
      int size = ViewExtensionsKt.dpToPxForView(toolbar, 56);
      toolbar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size));
      ViewExtensionsKt.setBackgroundColorRes(toolbar, this.theme.toolbarColor);
      ViewExtensionsKt.setTextColorRes(toolbar.getTvTitle(), this.theme.textColor);
      ViewExtensionsKt.setTintColorRes(toolbar.getIvControl(), this.getContext(), this.theme.iconColor);
      ViewExtensionsKt.setTintColorRes(toolbar.getIvMenu(), this.getContext(), this.theme.iconColor);
      layout.addView(toolbar);
      this.toolbarView = toolbar;
      Context childContext = layout.getContext();
      View shadow = new View(childContext);
      size = ViewExtensionsKt.dpToPxForView(shadow, 2);
      FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size);
      // A 56dp top margin puts the 2dp strip right under the toolbar. FrameLayout draws children
      // in the order they are added, so the shadow draws over the list.
      shadowParams.topMargin = ViewExtensionsKt.dpToPxForView(shadow, 56);
      shadow.setLayoutParams(shadowParams);
      shadow.setBackgroundResource(R.drawable.pre_lollipop_elevation);
      layout.addView(shadow);
      childContext = layout.getContext();
      FloatingActionButton button = new FloatingActionButton(childContext);
      button.setImageResource(R.drawable.ic_check);
      FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // The same 16dp margin on all four sides keeps the FAB off the bottom and end edges.
      int margin = ViewExtensionsKt.dpToPxForView(button, 16);
      buttonParams.setMargins(margin, margin, margin, margin);
      // bottom | end
      buttonParams.gravity = Gravity.BOTTOM | Gravity.END;
      button.setLayoutParams(buttonParams);
      // Starts hidden; onSelectionChanged shows it once the adapter reports a selection.
      button.hide();
      button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getContext(), this.theme.accentColor)));
      button.setRippleColor(ContextCompat.getColor(this.getContext(), this.theme.rippleColor));
      Context tintContext = this.getContext();
      int iconColor = this.theme.fabIconColor;
      Intrinsics.checkParameterIsNotNull(button, "<this>");
      Intrinsics.checkParameterIsNotNull(tintContext, "context");
      // SRC_IN keeps the icon's shape and replaces its colour with fabIconColor.
      button.setColorFilter(ContextCompat.getColor(tintContext, iconColor), PorterDuff.Mode.SRC_IN);
      layout.addView(button);
      Intrinsics.checkParameterIsNotNull(button, "<set-?>");
      this.fab = button;
      return layout;
   }

   @Override
   public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // At first, result records whether grantResults is empty. The test below checks !result
      // before reading grantResults[0], so an empty array never indexes out of bounds and always
      // leads to the dialog.
      boolean result;
      if (grantResults.length != 0) {
         result = false;
      } else {
         result = true;
      }

      // 234 must match the request code used in onShown.
      if (requestCode == 234 && !result && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         result = true;
      } else {
         result = false;
      }

      // For example, code 234 with {GRANTED} loads files, while code 234 with {DENIED}, any other
      // request code, or an empty array shows the alert.
      if (result) {
         this.loadFiles();
      } else {
         // Fills the alert builder: the storage-permission message, a yes button that opens the
         // app's settings and a no button that dismisses the picker.
         final class PermissionAlertBlock extends Lambda implements Function1 {
            PermissionAlertBlock() {
               super(1);
            }

            @Override
            public Object invoke(Object o) {
               AlertDialog.Builder builder = (AlertDialog.Builder) o;
               Intrinsics.checkParameterIsNotNull(builder, "$this$alert");
               String message = ViewExtensionsKt.getLocalizedString(FilePickerFragment.this.getContext(), R.string.give_permission_storage);
               builder.setMessage(message);
               ViewExtensionsKt.setPositiveButton(builder, ViewExtensionsKt.getLocalizedString(FilePickerFragment.this.getContext(), R.string.yes), new OpenSettingsAction(FilePickerFragment.this));
               ViewExtensionsKt.setNegativeButton(builder, ViewExtensionsKt.getLocalizedString(FilePickerFragment.this.getContext(), R.string.no), new DismissAction(FilePickerFragment.this));
               return Unit.INSTANCE;
            }
         }
         ViewExtensionsKt.createAlertDialog(this.getContext(), new PermissionAlertBlock()).show();
      }

   }

   @Override
   public void onShown() {
      // Below API 23 files are loaded without asking.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
         // With no activity, nothing is requested and no files load, so the list stays empty.
         Activity localActivity = this.activity;
         if (localActivity != null) {
            // The answer comes back through onPermissionsResult with this same request code.
            localActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 234);
         }
      } else {
         this.loadFiles();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.contentView = view;
      if (view != null) {
         view.setClickable(true);
      }

      this.savedState = savedInstanceState;
      this.setTitle(R.string.select_csv_files);
      RecyclerView list = this.recyclerView;
      // The list is null only if createView has not run; throwUninitializedPropertyAccessException
      // always throws, so the following throw is never reached.
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      } else {
         list.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
         ToolbarView toolbar = this.toolbarView;
         if (toolbar != null) {
            ImageView control = toolbar.getIvControl();
            // Makes the control a 56dp square, as tall as the toolbar.
            int width = ViewExtensionsKt.dpToPxForView(toolbar, 56);
            int height = ViewExtensionsKt.dpToPxForView(toolbar, 56);
            control.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            // Gives the control 16dp padding and sets it up as the back button; tapping it
            // dismisses the picker.
            BackIconHelper.setupBackButton(toolbar, ControlPaddingHelper.setControlPadding(toolbar, 16, toolbar.getIvControl(), ViewExtensionsKt.dpToPxForView(toolbar, 16), ViewExtensionsKt.dpToPxForView(toolbar, 16), ViewExtensionsKt.dpToPxForView(toolbar, 16))).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View clicked) {
                  FilePickerFragment.this.dismiss();
               }
            });
         }

         // getFab throws if createView has not run. Clicks are routed through a
         // DelegatingClickListener built on this fragment.
         this.getFab().setOnClickListener(new DelegatingClickListener(this));
      }
   }

   @Override
   public void onSelectionChanged(boolean hasSelection) {
      // FileListAdapter.Listener callback, active once loadFiles has registered this fragment; the
      // FAB is visible only while something is selected.
      if (hasSelection) {
         this.getFab().show();
      } else {
         this.getFab().hide();
      }

   }

   public final void loadFiles() {
      RecyclerView list = this.recyclerView;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      } else {
         // The adapter is attached and the listener set before openDirectory, so callbacks raised
         // while the root opens already reach this fragment.
         list.setAdapter(this.fileAdapter);
         FileListAdapter adapter = this.fileAdapter;
         Objects.requireNonNull(adapter);
         adapter.listener = this;
         adapter = this.fileAdapter;
         // Always opens the top of external storage, so a second loadFiles call starts again from
         // the root.
         File root = Environment.getExternalStorageDirectory();
         Intrinsics.checkExpressionValueIsNotNull(root, "getExternalStorageDirectory()");
         adapter.openDirectory(root);
      }
   }

   public void setTitle(final int titleRes) {
      // Before createView has created the toolbar, the title is silently dropped.
      ToolbarView toolbar = this.toolbarView;
      if (toolbar != null) {
         toolbar.setTitle(ViewExtensionsKt.getLocalizedString(this.getContext(), titleRes));
      }

   }

   @Override
   public void showMessage(int messageRes) {
      // Messages appear as toasts on this fragment.
      ViewExtensionsKt.showToast(this, messageRes);
   }

   /**
    * Fails fast with UninitializedPropertyAccessException instead of returning null when
    * createView has not run.
    */
   public final FloatingActionButton getFab() {
      FloatingActionButton button = this.fab;
      if (button != null) {
         return button;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("fab");
         throw null;
      }
   }
}
