package ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.gallery.GalleryFragment;
import app.compat.d_2;
import m9.E_2;
import m9.m_2;
import ru.zennetix.R;
import z9.l_2;
import z9.p_2;

/**
 * The payload type depends on kind: kind 0 needs a String array of images, and other kinds a p_2
 * callback. A mismatch throws ClassCastException.
 */
public final class ImageGalleryNavigation implements l_2 {
    public final int kind;
    public final Object payload;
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
                m_2[] arguments = new m_2[2];
                String[] images = (String[]) payload;
                Fragment fragment = new GalleryFragment();
                arguments[0] = new m_2<>("images", images);
                // index is passed alongside the images, and nothing here checks it against
                // images.length.
                arguments[1] = new m_2<>("index", Integer.valueOf(index));
                fragment.setArguments(d_2.a(arguments));

                transaction.f(
                        R.id.root_container,
                        fragment,
                        null
                );

                transaction.addToBackStack(null);

                return E_2.a;
            }
            default: {
                int id = ((Integer) value).intValue();
                ((p_2) payload).invoke(Integer.valueOf(index), Integer.valueOf(id));

                return E_2.a;
            }
        }
    }
}
