package app.flashcards.transfer;

import android.os.Environment;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import app.either.Either;
import app.state.State;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Writes the set's cards to a CSV file in the external "Flashcards" folder, then passes the set,
 * the cards and the path to ExportPrecheck.
 */
public final class ExportSetTask
extends o5.i_2
implements n5.l_2 {
    public final ExportRepoHolder $repository;
    public final long $setId;
    public final n5.l_2<Either<? extends State, String>, i5.j_2> $callback;

    public ExportSetTask(ExportRepoHolder exportRepoHolder, long l, n5.l_2<? super Either<? extends State, String>, i5.j_2> builderBlock) {
        super(1);
        this.$repository = exportRepoHolder;
        this.$setId = l;
        this.$callback = (n5.l_2<Either<? extends State, String>, i5.j_2>) (n5.l_2) builderBlock;
    }

    @Override
    public Object d(Object object) {
        this.invoke((s3.a_2)object);
        return i5.j_2.a;
    }

    public final void invoke(s3.a_2 asyncScope) {
        try {
            SetDb setDb = this.$repository.repository.getSet(this.$setId);
            List<CardDb> list = this.$repository.repository.getCardsInLabel(this.$setId);
            o5.l_2<String> objectRef = new o5.l_2<>();
            objectRef.b = "";
            // Without a set or any cards, no file is touched and the path keeps its initial value.
            if (setDb != null && !list.isEmpty()) {
                String string = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Flashcards/";
                File file = new File(string);
                if (!file.exists()) {
                    // The result of mkdirs is not checked. A missing folder then makes
                    // createNewFile throw, and that exception leaves invoke.
                    file.mkdirs();
                }
                long l = System.currentTimeMillis();
                // Timestamps before this cutoff are left out of the file name.
                Long object = l;
                String string2 = new StringBuilder().append(object == null ? "" : (object < 1511982000000L ? "" : new SimpleDateFormat("MMM_dd").format(new Date(object)))).append('_').toString();
                object = l;
                // With both parts present, the stamp reads like "Mar_05_14:30". The month name
                // follows the default locale.
                String string3 = new StringBuilder().append(string2).append(object == null ? "" : (object < 1511982000000L ? "" : new SimpleDateFormat("HH:mm").format(new Date(object)))).toString();
                String path = file.getPath();
                StringBuilder nameBuilder = new StringBuilder();
                String title = setDb.getTitle();
                // Spaces in the title become underscores.
                int start = 0;
                int index = u5.g_2.q(title, " ", 0, false);
                if (index >= 0) {
                    StringBuilder replaced = new StringBuilder(title.length());
                    do {
                        replaced.append(title, start, index).append("_");
                        // The next search starts after the matched space.
                        start = index + 1;
                        if (index >= title.length()) {
                            break;
                        }
                        index = u5.g_2.q(title, " ", start, false);
                    } while (index > 0);
                    title = replaced.append(title, start, title.length()).toString();
                }
                // For example, title "My Set" with that stamp gives "My_Set_Mar_05_14:30.csv".
                String string5 = nameBuilder.append(title).append('_').append(string3).append(".csv").toString();
                File exportFile = new File(path, string5);
                // An older file with the same name is replaced, not added to.
                if (exportFile.exists()) {
                    exportFile.delete();
                }
                exportFile.createNewFile();
                n3.d_2 csvWriter = null;
                try {
                    String filePath = exportFile.getPath();
                    // append=false starts the file empty.
                    FileWriter fileWriter = new FileWriter(filePath, false);
                    csvWriter = new n3.d_2(fileWriter);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    objectRef.b = "";
                }
                for (CardDb cardDb : list) {
                    if (csvWriter == null) continue;
                    String[] stringArray = new String[]{cardDb.getFront(), cardDb.getBack()};
                    try {
                        // Each card becomes one row of front then back. A row that fails to write
                        // is dropped, and the later rows are still written.
                        csvWriter.a(stringArray, true, new StringBuilder(1024));
                    }
                    catch (IOException iOException) {}
                }
                if (csvWriter != null) {
                    csvWriter.close();
                }
                objectRef.b = exportFile.getPath();
            }
            // This runs even when nothing was written, so the callback still fires for a missing
            // set or an empty set.
            s3.e_2.b(asyncScope, new ExportPrecheck(setDb, this.$callback, list, objectRef));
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
