/*
 * Serves two roles chosen by kind. With 0 it is a FragmentTransaction action that opens a gallery
 * in the fixed fragmentContainer view, starting at index. With any other kind it is a callback
 * that takes an Integer and forwards it, together with index, to a stored Function2. Fields are
 * read once into locals at the top of invoke, and the transaction is left uncommitted for the
 * caller.
 */
package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.gallery.GalleryFragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import ru.zennetix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The payload type depends on kind: kind 0 needs a String array of images, and other kinds a Function2
 * callback. A mismatch throws ClassCastException.
 */
public final class ImageGalleryNavigation implements Function1 {
    public final int kind;
    public final Object payload;
    /**
     * Start position handed to the gallery in kind 0, or the first argument to the Function2
     * otherwise.
     */
    public final int index;

    public ImageGalleryNavigation(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        Object payload = this.payload;
        int index = this.index;
        switch (kind) {
            case 0: {
                FragmentTransaction transaction = (FragmentTransaction) value;
                Pair[] arguments = new Pair[2];
                String[] images = (String[]) payload;
                Fragment fragment = new GalleryFragment();
                arguments[0] = new Pair<>("images", images);
                arguments[1] = new Pair<>("index", Integer.valueOf(index));
                // The bundle holds two keys, images and index, built from the payload array and
                // the stored index.
                fragment.setArguments(BundleKt.bundleOf(arguments));

                // Uses the fixed view id rather than a host tab, unlike the tab-based navigators
                // in this package.
                transaction.replace(
                        R.id.fragmentContainer,
                        fragment,
                        null
                );

                transaction.addToBackStack(null);

                return Unit.INSTANCE;
            }
            default: {
                // Value must be an Integer; for index 3 and value 7 the Function2 gets (3, 7).
                int id = ((Integer) value).intValue();
                ((Function2) payload).invoke(Integer.valueOf(index), Integer.valueOf(id));

                return Unit.INSTANCE;
            }
        }
    }
}
