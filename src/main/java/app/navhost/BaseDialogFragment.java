package app.navhost;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A fill-parent empty layout gives the dialog a full-size content view.
        View relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Dialog dialog = new Dialog(getActivity());
        // Feature 1 removes the title; this must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(relativeLayout);
        dialog.setCancelable(true);
        // A transparent background and fill-parent window size make the dialog full-screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(-1, -1);
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Subclasses build their content in setupContent; this method is final.
        setupContent();
    }

    public abstract void setupContent();

    @Override
    public final void show(androidx.fragment.app.FragmentManager manager, String str) {
        try {
            // A null manager throws NullPointerException here, which is not caught.
            manager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, str);
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.d("Error", "Exception", e);
        }
    }
}
