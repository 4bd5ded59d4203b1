/*
 * Builds the settings screen in code: a FrameLayout holding a themed 56dp toolbar with a back
 * control, plus a 2dp shadow strip below it. onViewCreated stores the root view and saved state,
 * then creates a SettingsPresenter bound to this fragment and hands it to the injector. onStop
 * detaches the view from that presenter. Tapping the back control dismisses the fragment through
 * FragmentClickListener.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.di.AppInjector;
import app.ui.BackIconHelper;
import app.ui.ControlPaddingHelper;
import app.ui.ViewExtensionsKt;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.widget.ToolbarView;

public final class SettingsFragment extends BaseFragment implements SettingsView {
    public SettingsPresenter presenter;

    @Override
    public void showMessage(int messageId) {
        ViewExtensionsKt.showToast(this, messageId);
    }

    @Override
    public void setupLayout() {
        // These fields are set before super.setupLayout() so the base class sees the new values
        // when it runs.
        minSize = 0;
        maxSize = 3;
        useGhost = true;
        super.setupLayout();
    }

    @Override
    public View createView(Context context) {
        // The context argument is only checked for null; every view below is built from the
        // fragment's getContext() or from group's context.
        Intrinsics.checkParameterIsNotNull(context, "context");
        ViewGroup group = new FrameLayout(this.getContext());
        ViewExtensionsKt.setBackgroundColorRes(group, theme.backgroundColor);
        ToolbarView toolbarView = new ToolbarView(group.getContext());
        // The 56dp height must match the shadow's top margin below.
        toolbarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(toolbarView, 56)));
        ViewExtensionsKt.setBackgroundColorRes(toolbarView, theme.toolbarColor);
        ViewExtensionsKt.setTextColorRes(toolbarView.getTvTitle(), theme.toolbarTextColor);
        ViewExtensionsKt.setTintColorRes(toolbarView.getIvControl(), this.getContext(), theme.toolbarIconColor);
        ViewExtensionsKt.setTintColorRes(toolbarView.getIvMenu(), this.getContext(), theme.toolbarIconColor);
        toolbarView.setTitle(ViewExtensionsKt.getLocalizedString(this.getContext(), com.briravik.flashcardpro.R.string.settings));
        ImageView ivControl = toolbarView.getIvControl();
        ivControl.setLayoutParams(new FrameLayout.LayoutParams(ViewExtensionsKt.dpToPxForView(toolbarView, 56), ViewExtensionsKt.dpToPxForView(toolbarView, 56)));

        // The padded, back-styled view returned by the helpers receives the listener, so tapping
        // it calls dismiss() on this fragment.
        BackIconHelper.setupBackButton(toolbarView, ControlPaddingHelper.setControlPadding(toolbarView, 16, toolbarView.getIvControl(), ViewExtensionsKt.dpToPxForView(toolbarView, 16), ViewExtensionsKt.dpToPxForView(toolbarView, 16), ViewExtensionsKt.dpToPxForView(toolbarView, 16)))
                .setOnClickListener(new FragmentClickListener(this));
        group.addView(toolbarView);
        this.toolbarView = toolbarView;

        // Shadow line below the toolbar
        View view = new View(group.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(view, 2));
        // Offsets the strip by the toolbar's 56dp height so it starts exactly at the toolbar's
        // bottom edge.
        params.topMargin = ViewExtensionsKt.dpToPxForView(view, 56);
        view.setLayoutParams(params);
        view.setBackgroundResource(com.briravik.flashcardpro.R.drawable.pre_lollipop_elevation);
        group.addView(view);
        return group;
    }

    @Override
    public void onStop() {
        // presenter is only assigned in onViewCreated; reaching onStop before that throws an
        // uninitialized-property exception.
        SettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // Clears the presenter's view reference so it no longer points at this stopped fragment.
        presenter.attachedView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.contentView = view;
        // view may be null; making it clickable keeps taps from passing through to views
        // underneath.
        if (view != null) {
            view.setClickable(true);
        }
        this.savedState = savedInstanceState;

        // The presenter must exist before injection; the null check below always passes here
        // because it was just assigned.
        this.presenter = new SettingsPresenter(this);
        AppInjector component = this.getComponent();
        SettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        component.injectSettingsPresenter(presenter);
    }
}
