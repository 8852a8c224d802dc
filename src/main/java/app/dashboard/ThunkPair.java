/*
 * Serves as one Function2 that selects among six behaviours over two captured objects, primary and
 * secondary. Four branches replay a composable call with the composer passed to invoke. One
 * forwards a text value and a price-range model to a ParseSliderInput, and one opens a photo
 * viewer or starts the camera. The three constructors differ in argument order, and the one that
 * takes a modifier and an onClick always sets the selector to 5, which reaches the RouteButton
 * branch. Each branch casts primary and secondary to its own types, so a caller must store them in
 * the order that branch expects.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import app.catalog.settings.ParseSliderInput;
import app.model.Photo;
import app.profile.settings.ProfileAddressModel;
import app.profile.settings.ProfileDialogs;
import app.profile.settings.ProfileSettingsScreen;
import app.ui3.RouteButton;

import catalog.CatalogPriceRangeModel;
import catalog.TwoTextFieldModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import photos.PhotosFragment;

import ru.zennetix.ui.ect.CameraActivity;

public final class ThunkPair implements Function2 {
    public final int kind;
    /**
     * Type depends on kind, for example an EmployeeTimeViewModel for kind 0 or a Photo array for
     * kind 4.
     */
    public final Object secondary;
    /**
     * Type depends on kind, for example a ParseSliderInput for kind 1 or a PhotosFragment for kind
     * 4.
     */
    public final Object primary;

    /**
     * Whatever int is passed, the selector is 5, and the modifier and callback are placed where
     * the default branch reads them.
     */
    public ThunkPair(int i10, androidx.compose.ui.e_2 modifier, Function0 onClick) {
        this.kind = 5;
        this.secondary = modifier;
        this.primary = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = D0.x1_2.c(1);
                // The flags value is D0.x1_2.c(1) whatever the caller passed, and the same holds
                // in kinds 2 and 3.
                WorkdayScreen.Screen((Function0) this.primary, (EmployeeTimeViewModel) this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Only the text value is used. The TwoTextFieldModel is checked for null and then
                // dropped, and the value is paired with the captured CatalogPriceRangeModel.
                String value = (String) obj;
                TwoTextFieldModel twoTextFieldModel = (TwoTextFieldModel) obj2;
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(twoTextFieldModel, "<unused var>");
                ((ParseSliderInput) this.primary).invoke(value, (CatalogPriceRangeModel) this.secondary);
                return Unit.INSTANCE;
            }
            case 2: {
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = D0.x1_2.c(1);
                ProfileDialogs.showIncompleteProfileDialog((Function0) this.primary, (Function0) this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = D0.x1_2.c(1);
                ProfileSettingsScreen.showActualAddress((androidx.compose.ui.e_2) this.primary, (ProfileAddressModel) this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ImageView imageView = (ImageView) obj;
                Photo photo = (Photo) obj2;
                PhotosFragment photosFragment = (PhotosFragment) this.primary;
                // A non-null photo opens a viewer over the captured photos anchored at the tapped
                // ImageView. A null photo instead starts CameraActivity for a result.
                if (photo != null) {
                    Context context = photosFragment.getContext();
                    Photo[] photos = (Photo[]) this.secondary;
                    ArrayList list = n9.n_2.G0(photos);
                    L6.r_2 imageLoader = new L6.r_2(7);
                    p8.a_2 viewerData = new p8.a_2<>(list, imageLoader);
                    viewerData.a = n9.n_2.s0(photos, photo);
                    viewerData.c = imageView;
                    q8.a_2 viewer = new q8.a_2<>(context, viewerData);
                    // An empty photo list only logs a warning under the tag taken from a string
                    // resource; the viewer is built but never shown.
                    if (!list.isEmpty()) {
                        viewer.c = true;
                        viewer.a.show();
                    } else {
                        Log.w(context.getString(2131951964), "Images list cannot be empty! Viewer ignored.");
                    }
                } else {
                    // The camera result comes back under request code 244.
                    photosFragment.startActivityForResult(new Intent(photosFragment.requireContext(), CameraActivity.class), 244);
                }
                return Unit.INSTANCE;
            }
            default: {
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the other composable branches, this one passes D0.x1_2.c(7) and the
                // composer before the modifier and callback.
                RouteButton.RouteButtonContent(D0.x1_2.c(7), composer, (androidx.compose.ui.e_2) this.secondary, (Function0) this.primary);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the selector first, then primary, then secondary.
     */
    public ThunkPair(int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Takes primary first and the selector third, with secondary last.
     */
    public ThunkPair(Object obj, int i10, int i11, Object obj2) {
        this.kind = i11;
        this.primary = obj;
        this.secondary = obj2;
    }
}
