package app.cardeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to uiThread once gallery paths have been added to the adapter items. Its argument is
 * ignored.
 */
public final class AdapterRefreshAction extends Lambda implements Function1 {
    public final ImagePickerFragment fragment;

    public AdapterRefreshAction(ImagePickerFragment imagePickerFragment) {
        super(1);
        this.fragment = imagePickerFragment;
    }

    @Override
    public Object invoke(Object ignored) {
        this.fragment.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
