/*
 * Handles three unrelated clicks, chosen by id, with two untyped arguments whose types depend on
 * the case. One case logs an analytics event and queues a PDF download through the system
 * DownloadManager. Another forwards a video to an adapter listener. The last steps a numeric
 * counter in a settings binding down.
 */
package app.insurance;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.VideoAdapter;
import app.repository.ApiRequests;
import app.ui.binding.SettingsBinding;
import app.model.VideoBonus;
import app.ui.request.VehicleActFragment;

import ru.zennetix.base.Analytics;

public final class ActionClickListener implements View.OnClickListener {
    public final Object arg1;
    public final Object arg2;
    public final int id;

    public ActionClickListener(int id, Object arg1, Object arg2) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        switch (this.id) {
            case 0:
                // Analytics is created on demand so that logEvent always has an instance to use.
                if (Analytics.getInstance() == null) {
                    Analytics.setInstance(new Analytics());
                }
                Analytics.logEvent(Analytics.ArchiveEvent.MYSTRAH_DOCS_VIEWDOC_CLICK);
                Context context = ((InsuranceDetailFragment) obj).requireActivity();
                ApiRequests apiRequests = ApiRequests.INSTANCE;
                String pdf = (String) obj2;
                Intrinsics.checkNotNullParameter(pdf, "pdf");
                // The default locale is used only to format the two placeholders; the pdf id comes
                // first and the token second.
                Locale locale = Locale.getDefault();
                // The session token is sent alongside the pdf id. The system's download manager
                // fetches the document and DownloadManagerNotificationReceiver opens the file once
                // it is complete, so no viewer app receives the URL with the token.
                String token = ApiRequests.INSTANCE.getToken();
                // A null token fails here with a NullPointerException, so no request is queued
                // without one.
                Intrinsics.checkNotNull(token);
                ((DownloadManager) context.getSystemService("download")).enqueue(new DownloadManager.Request(Uri.parse(String.format(locale, "https://portal.example/app_android/api/pdf.php?val=%s&id=%s", Arrays.copyOf(new Object[]{pdf, token}, 2)))));
                return;
            case 1:
                ((VideoAdapter) obj).getListener().invoke((VideoBonus) obj2);
                return;
            default:
                SettingsBinding settingsBinding = (SettingsBinding) obj;
                // The counter is read back from the text view itself; non-numeric text makes
                // parseInt throw a NumberFormatException.
                int parseInt = Integer.parseInt(settingsBinding.textFifteenth.getText().toString());
                // The counter never drops below 1: "3" becomes "2", while "1" stays and the
                // background is not updated.
                if (parseInt > 1) {
                    settingsBinding.textFifteenth.setText(String.valueOf(parseInt - 1));
                    ((VehicleActFragment) obj2).updateCounterBackground();
                    return;
                }
                return;
        }
    }
}
