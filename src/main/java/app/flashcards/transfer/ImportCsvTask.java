package app.flashcards.transfer;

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
extends o5.i_2
implements n5.l_2 {
    public final File $file;
    public final SetDb $set;
    public final n5.l_2<Either<? extends State, ? extends List<CardDb>>, i5.j_2> $callback;

    public ImportCsvTask(File file, SetDb setDb, n5.l_2<? super Either<? extends State, ? extends List<CardDb>>, i5.j_2> builderBlock) {
        super(1);
        this.$file = file;
        this.$set = setDb;
        this.$callback = (n5.l_2<Either<? extends State, ? extends List<CardDb>>, i5.j_2>) (n5.l_2) builderBlock;
    }

    @Override
    public Object d(Object object) {
        this.invoke((s3.a_2)object);
        return i5.j_2.a;
    }

    public final void invoke(s3.a_2 asyncScope) {
        ArrayList<CardDb> arrayList = new ArrayList<>();
        long l = System.currentTimeMillis();
        try {
            n3.c_2 csvReader = new n3.c_2(new FileReader(this.$file.getAbsolutePath()));
            int n2 = 0;
            String[] lArray = csvReader.a();
            while (lArray != null) {
                String front;
                String back = "";
                // A row with no fields gives a card with an empty front and back. Columns after
                // the second are ignored.
                if (lArray.length != 0) {
                    front = u5.g_2.y(lArray[0]).toString();
                } else {
                    front = "";
                }
                if (lArray.length > 1) {
                    back = u5.g_2.y(lArray[1]).toString();
                }
                // Each card id is the start time plus the row index.
                long l2 = l + (long)n2;
                // For example, with start time T the third row gets id T+2.
                CardDb cardDb = new CardDb(l2, this.$set.getId(), 0, null, null, null, null, null, null, null, null, null, null, 0, 0, false, 0xFFFC, null);
                cardDb.setFront(front);
                cardDb.setBack(back);
                arrayList.add(cardDb);
                ++n2;
                lArray = csvReader.a();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Always reached, so the callback fires even after a failure.
        s3.e_2.b(asyncScope, new ImportResultDelivery(arrayList, this.$callback));
    }
}
