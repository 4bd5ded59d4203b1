package app.flashcards.transfer;

import com.opencsv.CSVReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import app.either.Either;
import app.state.State;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CSV file into new cards for the given set. Only the first two columns are used, as front
 * and back.
 */
public final class ImportCsvTask
extends Lambda
implements Function1 {
    public final File $file;
    public final SetDb $set;
    public final Function1<Either<? extends State, ? extends List<CardDb>>, Unit> $callback;

    public ImportCsvTask(File file, SetDb setDb, Function1<? super Either<? extends State, ? extends List<CardDb>>, Unit> builderBlock) {
        super(1);
        this.$file = file;
        this.$set = setDb;
        this.$callback = (Function1<Either<? extends State, ? extends List<CardDb>>, Unit>) (Function1) builderBlock;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((AnkoAsyncContext)object);
        return Unit.INSTANCE;
    }

    public final void invoke(AnkoAsyncContext asyncScope) {
        ArrayList<CardDb> arrayList = new ArrayList<>();
        long l = System.currentTimeMillis();
        try (CSVReader csvReader = new CSVReader(new FileReader(this.$file.getAbsolutePath()))) {
            int n2 = 0;
            String[] lArray = csvReader.readNext();
            while (lArray != null) {
                String front;
                String back = "";
                // A row with no fields gives a card with an empty front and back. Columns after
                // the second are ignored.
                if (lArray.length != 0) {
                    front = StringsKt.trim(lArray[0]).toString();
                } else {
                    front = "";
                }
                if (lArray.length > 1) {
                    back = StringsKt.trim(lArray[1]).toString();
                }
                // Each card id is the start time plus the row index.
                long l2 = l + (long)n2;
                // For example, with start time T the third row gets id T+2.
                CardDb cardDb = new CardDb(l2, this.$set.getId(), 0);
                cardDb.setFront(front);
                cardDb.setBack(back);
                arrayList.add(cardDb);
                ++n2;
                lArray = csvReader.readNext();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // A file that fails part-way imports no card, so the failure is reported.
            arrayList.clear();
        }
        // Always reached, so the callback fires even after a failure.
        AsyncKt.uiThread(asyncScope, new ImportResultDelivery(arrayList, this.$callback));
    }
}
