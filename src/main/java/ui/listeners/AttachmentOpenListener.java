/*
 * Opens a document attachment from a list item. On click it formats a URL from the attachment's
 * source, the current ApiRequests token, the document id and the file name. It then starts an
 * ACTION_VIEW intent for that URL, using the Context of the holder's item view.
 */
package ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.repository.ApiRequests;
import kotlin.jvm.internal.Intrinsics;
import model.LocalDocAttach;

import java.util.Arrays;
import java.util.Locale;

public final class AttachmentOpenListener implements View.OnClickListener {
  public final DocumentViewHolder hostView;
  public final LocalDocAttach attachment;

  public AttachmentOpenListener(final DocumentViewHolder documentViewHolder, final LocalDocAttach localDocAttach) {
    this.hostView = documentViewHolder;
    this.attachment = localDocAttach;
  }

  @Override 
  public final void onClick(final View view) {

    final Context context = this.hostView.itemView.getContext();
    final ApiRequests network = ApiRequests.INSTANCE;
    final Object[] args = new Object[4];
    final LocalDocAttach attachment = this.attachment;
    final Locale locale = Locale.getDefault();
    args[0] = attachment.getSource();
    // A null token fails here, before any URL is built or any activity is started.
    Intrinsics.checkNotNull(args[1] = network.getToken());
    args[2] = attachment.getId_doc();
    args[3] = attachment.getSfile();
    // Formatting uses the default Locale and fills the four placeholders in the order of args.
    final Uri parse = Uri.parse(String.format(locale, "https://files.example/app/local/attach.php?source=%s&id=%s&id_doc=%S&filename=%s", Arrays.copyOf(args, 4)));

    context.startActivity(new Intent("android.intent.action.VIEW", parse));
  }
}
