/*
 * Forwards a photo click to the stored ThunkPair, passing the holder's bound photo ImageView and
 * the Photo item.
 */
package ui.listeners;

import app.dashboard.ThunkPair;
import app.model.Photo;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
  public final ThunkPair action;
  public final AuthRepositoryImpl holder;
  public final Photo item;

  public ImageClickListener(final ThunkPair thunkPair, final AuthRepositoryImpl authRepositoryImpl, final Photo photo) {
    this.action = thunkPair;
    this.holder = authRepositoryImpl;
    this.item = photo;
  }

  @Override 
  public final void onClick(final View view) {

    // The ImageView is read from holder.binding at click time, not at construction.
    final ImageView imageview = this.holder.binding.photo;
    final Photo item = this.item;
    action.invoke(imageview, item);
  }
}
