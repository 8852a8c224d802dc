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

}
