package app.cardeditor;

/**
 * Other button of the permission-denied dialog. It only closes the picker.
 */
public final class ClosePickerAction extends o5.i_2 implements n5.a_2 {
    public final ImagePickerFragment fragment;

    public ClosePickerAction(ImagePickerFragment imagePickerFragment) {
        super(0);
        this.fragment = imagePickerFragment;
    }

    @Override
    public Object a() {
        this.fragment.dismiss();
        return i5.j_2.a;
    }
}
