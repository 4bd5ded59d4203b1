/*
 * Builds the rows for one directory at a time and tracks which CSV files are checked.
 * openDirectory fills files in display order (parent, then folders, then CSV files),
 * onBindViewHolder turns each entry into a label with an optional check mark, and FileHolder
 * routes a tap either back into openDirectory or into the selection. root is fixed by the first
 * openDirectory call and directory by each successful one, and binding compares the two, so
 * openDirectory has to run before the list is shown.
 */
package app.filelist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.flashcardpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.ViewExtensionsKt;

/**
 * Lists one directory: a ".." row (below the storage root), its folders and its CSV files. A tap on
 * a folder opens it, a tap on a file toggles it in selectedFiles.
 */
public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * May be null; every call through it is guarded.
     */
    public Listener listener;
    /**
     * Not cleared by openDirectory, so files checked in one folder stay checked after moving to
     * another.
     */
    public final ArrayList<File> selectedFiles = new ArrayList<>();
    public final ArrayList<File> files = new ArrayList<>();
    public File root;
    /**
     * The last directory that listed successfully; a failed listing leaves it unchanged.
     */
    public File directory;

    public interface Listener {
        void onSelectionChanged(boolean hasSelection);

        void showMessage(int messageRes);
    }

    public final void openDirectory(File dir) {
        // The first call fixes root even if its listing then fails.
        if (root == null) {
            root = dir;
        }
        // listFiles gives null when dir is not a readable directory; the rows and directory then
        // stay as they were.
        File[] children = dir.listFiles();
        if (children == null) {
            if (listener != null) {
                listener.showMessage(R.string.permission_error);
            }
            return;
        }
        directory = dir;
        // Sorted by pathname; the two passes below keep this order within folders and within
        // files.
        Arrays.sort(children);
        files.clear();
        if (!dir.equals(root)) {
            // At position 0, so onBindViewHolder can show it as ".." and a tap on it opens the
            // parent.
            files.add(dir.getParentFile());
        }
        for (File child : children) {
            if (child.isDirectory()) {
                files.add(child);
            }
        }
        for (File child : children) {
            // The extension check ignores case, so "Deck.CSV" is listed too.
            if (child.isFile() && child.getName().toLowerCase().endsWith(".csv")) {
                files.add(child);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        AppCompatTextView row = new AppCompatTextView(ctx);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewExtensionsKt.dpToPxForView(row, 48)));
        ViewExtensionsKt.setPaddingHorizontal(row, ViewExtensionsKt.dpToPxForView(row, 16));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(16f);
        ViewExtensionsKt.setTextColorRes(row, ViewExtensionsKt.getSavedTheme(ctx).textColor);
        ViewExtensionsKt.setSelectableBackground(row);
        return new FileHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = files.get(position);
        TextView row = (TextView) holder.itemView;
        // Only the first row below root is the parent entry; at root, position 0 is an ordinary
        // folder or file.
        if (position == 0 && !directory.equals(root)) {
            row.setText("..");
        } else {
            row.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        // Passing 0 clears the icon, which a reused holder may still carry from another file.
        row.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedFiles.contains(file) ? R.drawable.ic_check : 0, 0);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public final class FileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FileHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A negative position means the holder is no longer bound to a row, so the tap is
            // ignored.
            if (position < 0) {
                return;
            }
            File file = files.get(position);
            // Folders and the ".." entry navigate instead of being selected.
            if (file.isDirectory()) {
                openDirectory(file);
                return;
            }
            // remove returns false when the file was absent, so one tap adds and the next removes.
            if (!selectedFiles.remove(file)) {
                selectedFiles.add(file);
            }
            notifyItemChanged(position);
            if (listener != null) {
                // Reports whether anything is selected in any folder, not only in the one shown.
                listener.onSelectionChanged(!selectedFiles.isEmpty());
            }
        }
    }
}
