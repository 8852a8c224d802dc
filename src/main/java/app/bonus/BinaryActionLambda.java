/*
 * Two-argument callback that runs one of three actions chosen by kind: opening a photo viewer at a
 * tapped position, or redrawing one of two composables with the current composer. The two stored
 * objects mean different things per kind, so each constructor call must pair the kind with
 * matching types, or the casts in invoke throw ClassCastException.
 */
package app.bonus;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import collections.ArrayUtils;
import app.common.ComposableUtilsKt;
import kotlin.Unit;
import app.imageviewer.ImageViewerDialog;
import catalog.FilterRowKt;
import catalog.FilterRowModel;
import format.MessageFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.Photo;
import androidx.compose.runtime.Composer;
import runtime.RecomposeFlags;
import viewer.ViewerConfig;

public final class BinaryActionLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object images;

    /**
     * Fixes kind 0, the photo-viewer action, so the fragment and photo array are read back in the
     * first case of invoke.
     */
    public BinaryActionLambda(PhotoGalleryFragment photoGalleryFragment, Photo[] photos) {
        this.kind = 0;
        this.target = photoGalleryFragment;
        this.images = photos;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                int position = (Integer) obj;
                ImageView imageView = (ImageView) obj2;
                Context context = ((PhotoGalleryFragment) this.target).getContext();
                // The array is turned into a list for the viewer config; the viewer opens on
                // startPosition and animates from the tapped ImageView.
                ArrayList data = ArrayUtils.toArrayList((Photo[]) this.images);
                MessageFormatter formatter = new MessageFormatter(2);
                ViewerConfig config = new ViewerConfig<>(data, formatter);
                config.startPosition = position;
                config.transitionView = imageView;
                ImageViewerDialog imageViewerDialog = new ImageViewerDialog<>(context, config);
                // An empty gallery never shows the dialog and only logs a warning, so a tap on an
                // empty grid does nothing visible.
                if (!data.isEmpty()) {
                    imageViewerDialog.shouldAnimate = true;
                    imageViewerDialog.dialog.show();
                } else {
                    Log.w(context.getString(2131951964), "Images list cannot be empty! Viewer ignored.");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked by getClass; the flags passed on are
                // computed from a fixed value, not from it.
                int flags = RecomposeFlags.updateChangedFlags(49);
                FilterRowKt.FilterRow((FilterRowModel) this.target, (Modifier) this.images, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeFlags.updateChangedFlags(1);
                ComposableUtilsKt.NonNullValueLaunchEffect(this.target, (Function1) this.images, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public BinaryActionLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.images = obj2;
    }
}
