/*
 * Result callback that PutBackSetClickListener hands to UpdateSetTask. It forwards the returned
 * set to the presenter's view through onSetRestored, or drops it when no view is attached.
 */
package app.setlist;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetResultLambda extends Lambda implements Function1 {

    public final SetListPresenter owner;

    public SetResultLambda(SetListPresenter fragment){
        super(1);
        this.owner = fragment;
    }

    @Override
    public Object invoke(Object o) {
        SetDb set = (SetDb) o;
        // A null result fails this check with an exception instead of reaching the view.
        Intrinsics.checkNotNullParameter(set, "it");
        SetListView view = this.owner.view;
        if (view != null) {
            view.onSetRestored(set);
        }

        return Unit.INSTANCE;
    }
}
