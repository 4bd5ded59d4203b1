/*
 * Exports one set's cards to CSV on a background thread and delivers the outcome on the UI thread.
 * A file is written only when the set exists and has cards, and the written path is recorded in a
 * shared reference. ExportResultDelivery then reads that reference together with the set and card
 * list to choose the callback result.
 */
package app.flashcards.transfer;

import com.opencsv.CSVWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import android.os.Environment;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import app.either.Either;
import app.state.State;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Writes the set's cards to a CSV file in the external "Flashcards" folder, then passes the set,
 * the cards and the path to ExportResultDelivery.
 */
public final class ExportSetTask
extends Lambda
implements Function1 {
    public final ExportRepoHolder holder;
    public final long setId;
    public final Function1<Either<? extends State, String>, Unit> callback;

    public ExportSetTask(ExportRepoHolder holder, long setId, Function1<? super Either<? extends State, String>, Unit> callback) {
        super(1);
        this.holder = holder;
        this.setId = setId;
        this.callback = (Function1<Either<? extends State, String>, Unit>) callback;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((AnkoAsyncContext)object);
        return Unit.INSTANCE;
    }

    /**
     * If anything before the hand-off throws, for example a failure to create the file, the method
     * exits without calling the callback.
     */
    public final void invoke(AnkoAsyncContext asyncScope) {
        try {
            SetDb setDb = this.holder.repository.getSet(this.setId);
            List<CardDb> cards = this.holder.repository.getCardsInSet(this.setId);
            // Starts blank so that every route that skips or fails the write reports no file.
            Ref.ObjectRef<String> resultPath = new Ref.ObjectRef<>();
            resultPath.element = "";
            if (setDb != null && !cards.isEmpty()) {
                // Creates the folder on first export; if it still cannot be made, createNewFile
                // below throws.
                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Flashcards/";
                File file = new File(folderPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                long now = System.currentTimeMillis();
                // Timestamps before this cutoff are left out of the file name.
                Long time = now;
                // The stamp is the date as MMM_dd, an underscore, then the time as HH:mm, in the
                // default locale and time zone. Below the cutoff both parts are empty and the
                // stamp is just an underscore.
                String datePart = new StringBuilder().append(time == null ? "" : (time < 1511982000000L ? "" : new SimpleDateFormat("MMM_dd").format(new Date(time)))).append('_').toString();
                time = now;
                String stamp = new StringBuilder().append(datePart).append(time == null ? "" : (time < 1511982000000L ? "" : new SimpleDateFormat("HH:mm").format(new Date(time)))).toString();
                String path = file.getPath();
                StringBuilder nameBuilder = new StringBuilder();
                String title = setDb.getTitle();
                // Spaces in the title become underscores.
                int start = 0;
                // Example: for the title "a b c" the space at 1 appends "a_", the space at 3
                // appends "b_", and the tail gives "a_b_c". A title with no space is kept as is.
                int index = StringsKt.indexOf(title, " ", 0, false);
                if (index >= 0) {
                    StringBuilder replaced = new StringBuilder(title.length());
                    do {
                        replaced.append(title, start, index).append("_");
                        start = index + 1;
                        if (index >= title.length()) {
                            break;
                        }
                        index = StringsKt.indexOf(title, " ", start, false);
                    } while (index > 0);
                    title = replaced.append(title, start, title.length()).toString();
                }
                // The result has the form title_stamp.csv, with the stamp built above.
                String fileName = nameBuilder.append(title).append('_').append(stamp).append(".csv").toString();
                File exportFile = new File(path, fileName);
                // An earlier export with the same name, made within the same minute, is replaced
                // rather than appended to.
                if (exportFile.exists()) {
                    exportFile.delete();
                }
                exportFile.createNewFile();
                // Stays null if the writer cannot be opened; the rows are then skipped and the
                // path stays blank, which ExportResultDelivery reports as Cancelled.
                CSVWriter csvWriter = null;
                try {
                    String filePath = exportFile.getPath();
                    FileWriter fileWriter = new FileWriter(filePath, false);
                    csvWriter = new CSVWriter(fileWriter);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    resultPath.element = "";
                }
                for (CardDb cardDb : cards) {
                    if (csvWriter == null) continue;
                    String[] row = new String[]{cardDb.getFront(), cardDb.getBack()};
                    // Each card becomes one row of front then back, with both fields quoted.
                    csvWriter.writeNext(row, true);
                }
                if (csvWriter != null) {
                    // checkError flushes the rows; a row that failed to write leaves no path.
                    if (!csvWriter.checkError()) resultPath.element = exportFile.getPath();
                    csvWriter.close();
                }
            }
            // The set and cards are passed even when nothing was written, so the delivery can tell
            // a missing or empty set from a failed write.
            AsyncKt.uiThread(asyncScope, new ExportResultDelivery(setDb, this.callback, cards, resultPath));
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from file I/O on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
