/*
 * Acts as a flow collector whose behavior is chosen by kind. With kind 0 it takes each LinkModel
 * emitted for a LoadingViewModel and decides whether the web link opens in a custom tab or in a
 * web view. It then publishes a LoadingSsoState that holds the partner color and the chosen
 * destination. A custom tab is kept only when a browser offering a Custom Tabs service is found on
 * the device; otherwise the request falls back to the web view. Any other kind treats target as a
 * one-argument function and forwards each value to it unchanged.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EventCollector implements FlowCollector {
    /**
     * Selects the emit branch: 0 handles LinkModel values and any other value forwards them
     * plainly. It also fixes the type that target must have.
     */
    public final int kind;
    /**
     * Must be a LoadingViewModel when kind is 0 and a Function1 otherwise; a mismatch fails with
     * ClassCastException on the first emission.
     */
    public final Object target;

    public EventCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                LinkModel model = (LinkModel) value;
                D0.c_2.s(12, "LOADING_SSO_VM", "collect");
                Unit result;
                // A null model leaves the state untouched, and emission simply completes.
                if (model == null) {
                    result = Unit.INSTANCE;
                } else {
                    LoadingViewModel viewModel = (LoadingViewModel) target;
                    D0.c_2.s(12, "LOADING_SSO_VM", "handle model - " + model);
                    String link = model.webLink;
                    ApiMarker openIn;
                    // The labeled block lets a successful browser lookup leave early with openIn
                    // still holding the custom-tab request, skipping the fallback below.
                    resolveOpenIn:
                    {
                        // Without a link there is nothing to open, so openIn becomes null and no
                        // destination is chosen.
                        if (link != null) {
                            // The parsed URI is used only to check for the authApp query parameter
                            // while browsers are filtered.
                            Uri uri = Uri.parse(link);
                            openIn = model.openIn;
                            if (openIn != null) {
                                if (openIn instanceof FraudMonDenyViewModel) {
                                    Object lazyContext = ConfigHolder.instance;
                                    Context context = (Context) ((Lazy) lazyContext).getValue();
                                    PackageManager packageManager = ((Context) ((Lazy) lazyContext).getValue()).getPackageManager();
                                    // A VIEW intent with the BROWSABLE category and https data
                                    // that has an empty scheme-specific part matches apps that
                                    // open general web links.
                                    Intent intent = new Intent().setAction("android.intent.action.VIEW")
                                            .addCategory("android.intent.category.BROWSABLE")
                                            .setData(Uri.fromParts("https", "", null));
                                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 131072);
                                    // Browsers with a Custom Tabs service; Yandex Browser is skipped for authApp links
                                    ArrayList<ResolveInfo> browsers = new ArrayList<>();
                                    for (ResolveInfo info : activities) {
                                        Intent serviceIntent = new Intent();
                                        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                                        serviceIntent.setPackage(info.activityInfo.packageName);
                                        if (context.getPackageManager().resolveService(serviceIntent, 131072) != null
                                                && (uri.getQueryParameter("authApp") == null
                                                || !Intrinsics.areEqual(info.activityInfo.packageName, "com.yandex.browser"))) {
                                            browsers.add(info);
                                        }
                                    }

                                    // Prefer the default browser, then Chrome, then the first one found
                                    ResolveInfo defaultBrowser = null;
                                    for (ResolveInfo info : browsers) {
                                        if (info.isDefault) {
                                            defaultBrowser = info;
                                            break;
                                        }
                                    }

                                    ActivityInfo activityInfo;
                                    String packageName;
                                    // A default browser whose activityInfo is null counts as not
                                    // found, and the search moves on.
                                    if (defaultBrowser != null && (activityInfo = defaultBrowser.activityInfo) != null) {
                                        packageName = activityInfo.packageName;
                                    } else {
                                        packageName = null;
                                    }

                                    if (packageName == null) {
                                        ResolveInfo chrome = null;
                                        for (ResolveInfo info : browsers) {
                                            // This check compares resolvePackageName, not
                                            // activityInfo.packageName, and treats null as an
                                            // empty string, so a null never matches.
                                            String resolvePackageName = info.resolvePackageName;
                                            if (resolvePackageName == null) {
                                                resolvePackageName = "";
                                            }

                                            if (resolvePackageName.equals("com.android.chrome")) {
                                                chrome = info;
                                                break;
                                            }
                                        }

                                        ActivityInfo chromeActivityInfo;
                                        if (chrome != null && (chromeActivityInfo = chrome.activityInfo) != null) {
                                            packageName = chromeActivityInfo.packageName;
                                        } else {
                                            packageName = null;
                                        }

                                        if (packageName == null) {
                                            // The helper's result is null-checked; a null result
                                            // or a null activityInfo leaves packageName null.
                                            ResolveInfo firstBrowser = (ResolveInfo) n9.v_2.r0(browsers);
                                            if (firstBrowser != null) {
                                                ActivityInfo firstActivityInfo = firstBrowser.activityInfo;
                                                if (firstActivityInfo != null) {
                                                    packageName = firstActivityInfo.packageName;
                                                } else {
                                                    packageName = null;
                                                }
                                            } else {
                                                packageName = null;
                                            }
                                        }
                                    }

                                    // A browser was found, so the block is left with openIn
                                    // unchanged, and it later maps to CustomTabScreen.
                                    if (packageName != null) {
                                        break resolveOpenIn;
                                    }
                                }

                                // This is reached when no suitable browser exists or when openIn
                                // is of another type, and both cases fall back to the web-view
                                // request. For example, a custom-tab request on a device with no
                                // Custom Tabs browser becomes RevokeTokenEventType and so leads to
                                // WebViewSsoScreen.
                                if (!(openIn instanceof RevokeTokenEventType)) {
                                    openIn = RevokeTokenEventType.INSTANCE;
                                }
                            } else {
                                openIn = null;
                            }
                        } else {
                            openIn = null;
                        }
                    }

                    SsoDestination destination;
                    // Destination is null when openIn is null, for example for a model without a
                    // web link.
                    if (Intrinsics.areEqual(openIn, FraudMonDenyViewModel.INSTANCE)) {
                        destination = CustomTabScreen.instance;
                    } else if (Intrinsics.areEqual(openIn, RevokeTokenEventType.INSTANCE)) {
                        destination = WebViewSsoScreen.instance;
                    } else {
                        destination = null;
                    }

                    // The view model's repository must be an EventChannel, and that channel's own
                    // repository must be SdkScopes, or these casts throw.
                    EventChannel channel = (EventChannel) viewModel.repository;
                    Integer partnerColor;
                    // Passes a PartnerLinkSaver built from the link, the model's partner color and
                    // the channel, together with the channel repository's secondary scope.
                    // partnerColor is assigned inline here and reused for the new state.
                    Ua.f_2.e(((SdkScopes) channel.repository).getSecondaryScope(), null, new PartnerLinkSaver(link, partnerColor = model.partnerColorInt, channel, null), 3);
                    D0.c_2.s(12, "LOADING_SSO_VM", "handle destination - " + destination);
                    MutableStateFlow stateFlow = viewModel.mutableState;
                    LoadingSsoState newState = new LoadingSsoState(partnerColor, destination);

                    Object current;
                    // Retries compareAndSet until it succeeds; because newState does not depend on
                    // the current value, the net effect is replacing whatever state is current.
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, newState));

                    result = Unit.INSTANCE;
                }

                return result;
            }
            default: {
                ((Function1) target).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
