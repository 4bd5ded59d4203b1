package app.cardeditor;

/**
 * Passed to s3.e_2.b once gallery paths have been added to the adapter items. Its argument is
 * ignored.
 */
public final class AdapterRefreshAction extends o5.i_2 implements n5.l_2 {
    public final ImagePickerFragment fragment;

    public AdapterRefreshAction(ImagePickerFragment imagePickerFragment) {
        super(1);
        this.fragment = imagePickerFragment;
    }

    @Override
    public Object d(Object obj) {
        this.fragment.adapter.a.b();
        return i5.j_2.a;
    }
}
