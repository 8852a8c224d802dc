/*
 * Bundles many unrelated one-argument callbacks into one Function1 class: dispatchKey, fixed at
 * construction, selects the branch, and dispatchReceiver is cast to whatever that branch needs,
 * such as a callback, view model, fragment or result holder. A receiver or argument of the wrong
 * type for the key fails with ClassCastException at invoke time. Branches that act for side
 * effects return Unit, while keys 2, 6 and 10 return a value taken from the receiver or argument.
 */
package app.blockpost;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.H_2;
import androidx.fragment.app.i_2;

import app.catalog.CatalogItem;
import app.catalog.NoOpClickListener;
import app.catalog.settings.CatalogSettingsViewModel;
import app.concurrency.CardStyle;
import app.domain.CatalogFilter;
import app.instructions.WebViewFragment;
import app.lambdas.PromotionItem;
import app.logging.Logger2;
import ui.main.MenuEvent;
import app.model.BlockPostUser;
import app.paging.LoadMode;
import app.screens.NotificationListViewModel;
import app.ui.handlers.SwitchClickListener;
import app.ui.request.VehicleDetailFragment;
import app.ui.search.BrandListUiState;

import com.google.android.gms.common.api.Status;

import ru.zennetix.R;
import ru.zennetix.ui.main.AppActivity;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import payment.PaymentFragment;

public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke; keys 0 to 12 have their own case and every other value takes
     * the line-width branch.
     */
    public final int dispatchKey;
    public final Object dispatchReceiver;

    public DispatchLambda(Object obj, int i) {
        this.dispatchKey = i;
        this.dispatchReceiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.dispatchReceiver;
        switch (this.dispatchKey) {
            case 0:
                BarrierDialogState.BarrierEvent barrierEvent = (BarrierDialogState.BarrierEvent) obj;
                Intrinsics.checkNotNullParameter(barrierEvent, "event");
                // Only the Close event is handled, forwarding its update to the receiver callback;
                // any other event type throws NoWhenBranchMatchedException.
                if (barrierEvent instanceof BarrierDialogState.BarrierEvent.Close) {
                    ((Function1) obj2).invoke(((BarrierDialogState.BarrierEvent.Close) barrierEvent).update);
                    return Unit.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            case 1:
                U0.D_2 state = (U0.D_2) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // The receiver callback runs only when a() on the argument is false; otherwise
                // nothing happens.
                if (!state.a()) {
                    ((Function0) obj2).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                // Maps a list index to the id of that brand item, so the index must lie within the
                // items list.
                return ((BrandListUiState) obj2).items.get(((Integer) obj).intValue()).id;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Wraps the string in a CatalogItem with the flag true and hands it to s on the
                // receiver, with null and 6 as the trailing arguments.
                S3.l_2.s((S3.l_2) obj2, new CatalogItem(str, true), null, 6);
                return Unit.INSTANCE;
            case 4:
                H_2 fragmentTransaction = (H_2) obj;
                int i = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$commitWithSlideAnimation");
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str2, "url");
                i_2 webViewFragment = new WebViewFragment();
                // Here the receiver is the URL, stored under key_url in the new WebViewFragment's
                // arguments.
                webViewFragment.setArguments(BundleKt.bundleOf(new Pair("key_url", str2)));
                fragmentTransaction.f(R.id.content, webViewFragment, null);
                fragmentTransaction.c(null);
                return Unit.INSTANCE;
            case 5:
                // Same hand-off as key 3, but with a PromotionItem built from the Long argument.
                S3.l_2.s((S3.l_2) obj2, new PromotionItem(((Long) obj).longValue()), null, 6);
                return Unit.INSTANCE;
            case 6:
                return ((MenuEvent) obj2).items.get(((Integer) obj).intValue()).getLabel();
            case 7:
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) obj2;
                // The Integer argument goes in the fifth position of copy$default, and the
                // resulting copy replaces settings as a new object rather than changing the old
                // one.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogSettingsViewModel.settings, null, null, null, null, ((Integer) obj).intValue(), 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554415);
                return Unit.INSTANCE;
            case 8:
                NotificationListViewModel notificationListViewModel = (NotificationListViewModel) obj2;
                // The argument is ignored; this key only resets unreadCount and then starts a
                // refresh load.
                notificationListViewModel.unreadCount = null;
                notificationListViewModel.load(LoadMode.REFRESH, true);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((S3.h_2) obj, "$this$navArgument");
                S3.P_2.o stringType = S3.P_2.n;
                S3.g_2.a_2 builder = ((S3.h_2) obj).a;
                builder.a = (S3.P_2<Object>) (S3.P_2) stringType;
                // The fragment's lazy is read at the moment the argument is built, and its value
                // is cast to String.
                String str3 = (String) ((PaymentFragment) obj2).viewModelLazy.getValue();
                ((S3.h_2) obj).getClass();
                builder.c = str3;
                builder.d = true;
                return Unit.INSTANCE;
            case 10:
                // Prints "(this Collection)" when the element is the collection itself, so a
                // collection that contains itself does not recurse while being printed.
                return obj == ((AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 11:
                BlockPostUser blockPostUser = (BlockPostUser) obj;
                Intrinsics.checkNotNullParameter(blockPostUser, "it");
                VehicleDetailFragment vehicleDetailFragment = (VehicleDetailFragment) obj2;
                // The chosen user is stored before styling because the button branch below reads
                // pendingSelection.
                vehicleDetailFragment.pendingSelection = blockPostUser;
                vehicleDetailFragment.getBinding().selectedNameText.setText(blockPostUser.getName());
                // 8 is View.GONE, hiding the placeholder once a name is shown.
                vehicleDetailFragment.getBinding().placeholderView.setVisibility(8);
                // Button styling follows pendingSelection: gray with a NoOpClickListener when it
                // is null, red with a SwitchClickListener keyed 12 on this fragment otherwise.
                if (vehicleDetailFragment.pendingSelection == null) {
                    vehicleDetailFragment.getBinding().confirmButton.setBackgroundResource(R.drawable.bg_button_gray_rounded);
                    vehicleDetailFragment.getBinding().confirmButton.setOnClickListener(new NoOpClickListener());
                } else {
                    vehicleDetailFragment.getBinding().confirmButton.setBackgroundResource(R.drawable.bg_button_red_rounded);
                    vehicleDetailFragment.getBinding().confirmButton.setOnClickListener(new SwitchClickListener(vehicleDetailFragment, 12));
                }
                return Unit.INSTANCE;
            case 12:
                ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) obj2;
                Intent intent = (Intent) obj;
                // Null intents and any action other than SMS_RETRIEVED are ignored.
                if (intent != null && "com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = null;
                    Integer num2 = null;
                    if (extras != null) {
                        status = (Status) BundleCompat.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                    }
                    if (status != null) {
                        num2 = Integer.valueOf(status.getStatusCode());
                    }
                    // Status code 0 launches the consent intent from the extras through the
                    // receiver launcher, 15 only logs a timeout warning, and any other code or a
                    // missing status does nothing.
                    if (num2 != null && num2.intValue() == 0) {
                        // extras is non-null here because a status was read from it.
                        Intent intent2 = (Intent) CardStyle.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                        try {
                            // A missing consent intent throws IllegalStateException, which the
                            // catch below does not cover; only an ActivityNotFoundException from
                            // launch is logged.
                            if (intent2 == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            activityResultLauncher.launch(intent2);
                        } catch (ActivityNotFoundException e) {
                            Logger2.instance.error(e);
                        }
                    } else if (num2 != null && num2.intValue() == 15) {
                        Logger2.instance.warning("Timeout in sms verification receiver");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Finds the widest line: for each line index from 0 up to b.f it takes the ceiling
                // of g(line) minus f(line) as an int and keeps the largest, then stores it in the
                // receiver ObjectRef; for example, values of 10.2 and 7.0 give 11 and 7, so 11 is
                // stored.
                x1.A_2 textLayoutResult = (x1.A_2) obj;
                Intrinsics.checkNotNullParameter(textLayoutResult, "layoutResult");
                IntIterator it = RangesKt.until(0, textLayoutResult.b.f).iterator();
                // With zero lines this throws NoSuchElementException, and nothing is stored.
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                int next = it.nextInt();
                Object valueOf = Integer.valueOf((int) (float) Math.ceil(textLayoutResult.g(next) - textLayoutResult.f(next)));
                while (it.hasNext()) {
                    int next2 = it.nextInt();
                    Object valueOf2 = Integer.valueOf((int) (float) Math.ceil(textLayoutResult.g(next2) - textLayoutResult.f(next2)));
                    // The current maximum is replaced only by a strictly larger width.
                    if (((Comparable) valueOf).compareTo(valueOf2) < 0) {
                        valueOf = valueOf2;
                    }
                }
                ((Ref.ObjectRef) obj2).element = valueOf;
                return Unit.INSTANCE;
        }
    }
}
