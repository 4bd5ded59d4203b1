/*
 * Receives a list of label items and passes it to the presenter's view through showLabels,
 * skipping it when no view is attached.
 */
package app.setlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SetsResultLambda extends Lambda implements Function1 {

    public final SetListPresenter owner;

    public SetsResultLambda(SetListPresenter fragment){
        super(1);
        this.owner = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be an ArrayList, or this cast throws ClassCastException before the
        // null check runs.
        ArrayList labels = (ArrayList) o;
        Intrinsics.checkNotNullParameter(labels, "it");
        SetListView view = this.owner.view;
        if (view != null) {
            view.showLabels(labels);
        }

        return Unit.INSTANCE;
    }
}
