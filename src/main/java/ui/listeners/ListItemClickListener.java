/*
 * Opens a photo viewer for one item of the VehicleActFragment held in the shared ObjectRef. It
 * copies the gallery items into an ArrayList with n9.v_2.n0, finds the clicked item's position,
 * and passes both to the navigator's openPhotos.
 */
package ui.listeners;

import app.holder.GsonUtils;
import app.model.PhotoFileModel;
import app.ui.adapter.ActPhotoAdapter;
import app.ui.request.VehicleActFragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ListItemClickListener implements View.OnClickListener {
  public final Ref.ObjectRef stateHolder;
  public final PhotoFileModel item;

  public ListItemClickListener(final Ref.ObjectRef stateHolder, final PhotoFileModel filterState) {
    this.stateHolder = stateHolder;
    this.item = filterState;
  }

  @Override 
  public final void onClick(final View view) {

    final PhotoFileModel item = this.item;
    final VehicleActFragment vm = (VehicleActFragment)this.stateHolder.element;
    final ActPhotoAdapter gallery = vm.photoGallery;
    List<PhotoFileModel> itemsList;
    final ArrayList photos;
    // If the gallery or its item list is null, photos stays null and nothing opens.
    if (gallery != null && (itemsList = gallery.items) != null) {
      photos = n9.v_2.n0((Iterable)itemsList);
    } else {
      photos = null;
    }
    // Example: items [a, b, c] with item b give index 1. An item not in the list gives -1, which
    // is passed on unchanged.
    final int index = (photos != null) ? photos.indexOf(item) : 0;
    if (photos != null && !photos.isEmpty()) {
      GsonUtils.navigator(vm).openPhotos(index, photos);
    }
  }
}
