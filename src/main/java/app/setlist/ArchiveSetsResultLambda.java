/*
 * Receives a list of sets and passes it to the presenter's view when one is attached. When the
 * list is empty, it also asks the presenter to show the no-archive-sets message.
 */
package app.setlist;

import com.briravik.flashcardpro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ArchiveSetsResultLambda extends Lambda implements Function1 {

    public final SetListPresenter owner;

    public ArchiveSetsResultLambda(SetListPresenter presenter){
        super(1);
        this.owner = presenter;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");

        SetListView view = owner.view;
        if (view != null) {
            view.showSets(list);
        }

        // The empty-list message goes through the presenter rather than the view, so it is
        // requested even when no view is attached.
        if (list.isEmpty()) {
            this.owner.showMessage(R.string.no_archive_sets_found);
        }


        return Unit.INSTANCE;
    }
}
