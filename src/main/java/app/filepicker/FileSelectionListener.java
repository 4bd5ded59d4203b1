/*
 * Receives the chosen files as one list in a single call.
 */
package app.filepicker;

import java.io.File;
import java.util.ArrayList;

public interface FileSelectionListener {
   void onFilesSelected(ArrayList<File> files);
}
