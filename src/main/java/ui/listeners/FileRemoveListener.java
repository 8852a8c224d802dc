/*
 * Removes one attached file from the FileAdapter of the AnonymousMessageFragment held in the
 * shared ObjectRef. It then notifies the adapter of the removal and restores a null slot at the
 * top when there is room for one.
 */
package ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.manager.review.AnonymousMessageFragment;
import app.ui.adapter.FileAdapter;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FileRemoveListener implements View.OnClickListener {
  public final Ref.ObjectRef stateHolder;
  public final File file;

  public FileRemoveListener(final Ref.ObjectRef stateHolder, final File file) {
    this.stateHolder = stateHolder;
    this.file = file;
  }

  @Override 
  public final void onClick(final View view) {

    final File vin = this.file;
    final AnonymousMessageFragment vm = (AnonymousMessageFragment)this.stateHolder.element;
    final FileAdapter adapter = vm.adapter;
    // The adapter is a late-initialized property, so a click before it is set throws
    // UninitializedPropertyAccessException.
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    final List<File> files = adapter.getFiles();
    // The file must be in the list; otherwise indexOf returns -1 and remove(-1) throws.
    final int indexOf = files.indexOf(vin);
    files.remove(indexOf);
    adapter.notifyItemRangeRemoved(indexOf, 1);
    // Keep an empty "add" slot at the top while fewer than 10 files are attached
    if (files.size() < 10 && !files.contains(null)) {
      files.add(0, null);
      adapter.notifyItemRangeInserted(0, 1);
    }
  }
}
