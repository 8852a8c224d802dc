/*
 * Creates the view holder for one kind of section row. j inflates spay_rv_item_bnpl_graph_section,
 * finds the spay_sribgs_section image in it and wraps both in an ImageViewBinding inside a
 * BnplSectionBinder. The constructor only forwards its arguments to SectionListAdapter.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import spay.sdk.R_2;

public final class BnplGraphSectionAdapter extends SectionListAdapter {
    @Override
    public final RecyclerView.D_2 j(ViewGroup parent, int viewType) {
        A9.o_2.g(parent, "parent");
        // Passing false keeps the inflated row unattached; parent only supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.spay_rv_item_bnpl_graph_section, parent, false);
        int sectionId = R_2.id_2.spay_sribgs_section;
        AppCompatImageView sectionImage = (AppCompatImageView) B0.F_2.u(view, sectionId);
        if (sectionImage != null) {
            // The cast requires the layout's root to be a FrameLayout.
            return new BnplSectionBinder(new ImageViewBinding((FrameLayout) view, sectionImage));
        }
        // Reached only when the image is absent; the message names the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(sectionId)));
    }

    public BnplGraphSectionAdapter(z9.l_2 onItemClick, ListAdapterBase listAdapterBase) {
        super(onItemClick, listAdapterBase);
    }
}
