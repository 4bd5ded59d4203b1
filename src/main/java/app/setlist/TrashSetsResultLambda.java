/*
 * Receives the list of sets in the trash and shows it in the presenter's view when one is
 * attached. When the list is empty, it also asks the presenter to show the no-trash-sets message.
 */
package app.setlist;

import com.briravik.flashcardpro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TrashSetsResultLambda extends Lambda implements Function1 {

    public final SetListPresenter owner;

    public TrashSetsResultLambda(SetListPresenter presenter){
        super(1);
        this.owner = presenter;
    }

    @Override
    public Object invoke(Object o) {
        List sets = (List) o;
        Intrinsics.checkNotNullParameter(sets, "it");
        SetListView view = owner.view;
        if(view != null){
            view.showSets(sets);
        }

        // An empty list is still handed to showSets before the message is requested, and the
        // message is requested even when no view is attached.
        if (sets.isEmpty()) {
            owner.showMessage(R.string.no_trash_sets_found);
        }

        return Unit.INSTANCE;
    }
}
