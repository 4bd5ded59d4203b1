/*
 * Reads a CSV file into new cards for a given set on a background thread and delivers them on the
 * UI thread through ImportResultDelivery. Each row becomes one card, with its front taken from the
 * first column and its back from the second, both trimmed. No card is saved here.
 */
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

public final class ImportCsvTask
extends Lambda
implements Function1 {
    public final File file;
    public final SetDb set;
    public final Function1<Either<? extends State, ? extends List<CardDb>>, Unit> callback;

    public ImportCsvTask(File file, SetDb set, Function1<? super Either<? extends State, ? extends List<CardDb>>, Unit> callback) {
        super(1);
        this.file = file;
        this.set = set;
        this.callback = (Function1<Either<? extends State, ? extends List<CardDb>>, Unit>) callback;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((AnkoAsyncContext)object);
        return Unit.INSTANCE;
    }

    public final void invoke(AnkoAsyncContext asyncScope) {
        ArrayList<CardDb> cards = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        // The try-with-resources closes the reader whether the loop ends normally or throws.
        try (CSVReader csvReader = new CSVReader(new FileReader(this.file.getAbsolutePath()))) {
            int rowIndex = 0;
            String[] fields = csvReader.readNext();
            // readNext returns null at the end of the file, which ends the loop.
            while (fields != null) {
                String front;
                String back = "";
                // An empty row still makes a card with an empty front and back, and any columns
                // after the second are dropped.
                if (fields.length != 0) {
                    front = StringsKt.trim(fields[0]).toString();
                } else {
                    front = "";
                }
                if (fields.length > 1) {
                    back = StringsKt.trim(fields[1]).toString();
                }
                // Each card id is the start time plus the row index.
                long cardId = startTime + rowIndex;
                // Requires a non-null set, because its id is read for every row.
                CardDb cardDb = new CardDb(cardId, this.set.getId(), 0);
                cardDb.setFront(front);
                cardDb.setBack(back);
                cards.add(cardDb);
                ++rowIndex;
                fields = csvReader.readNext();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // A file that fails part-way imports no card, so the failure is reported.
            cards.clear();
        }
        AsyncKt.uiThread(asyncScope, new ImportResultDelivery(cards, this.callback));
    }
}
