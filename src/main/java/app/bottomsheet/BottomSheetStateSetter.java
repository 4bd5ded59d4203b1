package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i0.d_2;

public class BottomSheetStateSetter implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateSetter(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Host and action are ignored; this always applies the state captured at construction and
     * returns true.
     */
    @Override
    public boolean a(View host, a_2 action) {
        behavior.A(state);
        return true;
    }
}
