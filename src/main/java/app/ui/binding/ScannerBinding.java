/*
 * Binds the scanner layout: a ConstraintLayout root holding an ImageView, a BarcodeView and a
 * ViewfinderView. inflate looks up all three children directly and passes them to the constructor,
 * which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * This class is a viewbinder. It binds xml to class.
 */
public final class ScannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BarcodeView barcodeView;

    @NonNull
    public final ViewfinderView viewfinderView;

    public ScannerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView imageView,
                                   @NonNull BarcodeView barcodeView,
                                   @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.barcodeView = barcodeView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the scanner layout (ru.zennetix.ui.ect.ScanBarcodeActivity): close, camera preview, viewfinder. */
    @NonNull
    public static ScannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached to anything. requireViewById needs
        // API level 28 or higher and throws IllegalArgumentException when an id has no matching
        // view, so an absent child fails here and is never stored; each result is cast to its
        // parameter's type, throwing ClassCastException on a mismatch.
        View view = inflater.inflate(ru.zennetix.R.layout.scanner, null, false);
        return new ScannerBinding((ConstraintLayout) view, view.requireViewById(ru.zennetix.R.id.scanner_close),
                view.requireViewById(ru.zennetix.R.id.scanner_barcode), view.requireViewById(ru.zennetix.R.id.scanner_viewfinder));
    }

}
