/*
 * No-argument callback whose kind picks an action over two stored objects: confirming a call-back
 * request, passing a string to a callback, loading a page on a condition, or opening app settings.
 * Each case casts first and second to its own types.
 */
package app.bonus;

import android.content.Context;

import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

import calls.CallRequest;
import app.common.IntentUtils;
import kotlin.Unit;
import format.MessageFormatter;
import format.StringBuilderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import log.Logger;
import paging.PageLoader;
import app.repository.ApiRequests;
import ru.zennetix.base.Analytics;
import ru.zennetix.data.network.Api;
import ru.zennetix.data.network.ApiCallback;

public final class RunnableAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public RunnableAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                CallRequest callRequest = (CallRequest) this.first;
                String direction = callRequest.getDirection();
                // The event name is built from the request's direction with a -YES marker; the -NO
                // counterpart is reported by SupplierAction kind 0.
                String event = StringBuilderFactory.join(direction, "direction", "ZZ-", direction, "-YES");
                Logger.tree.debug(MessageFormatter.concat("Analitycs: log - ", event));
                YandexMetrica.reportEvent(event);
                CallRequestDialog dialog = (CallRequestDialog) this.second;
                ApiRequests api = ApiRequests.INSTANCE;
                String type = callRequest.getType();
                CallRequestCallback callback = new CallRequestCallback(dialog, 0);
                Api service = ApiRequests.getApi();
                String session = ApiRequests.session;
                // requireNonNull throws if no session is set, after the metrics event has already
                // been sent.
                Objects.requireNonNull(session);
                // The request uses the type from the call request together with the fixed values 1
                // and "CallBack".
                service.requestCallBack(session, type, 1, "CallBack").enqueue(new ApiCallback<>(callback, true));
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
            case 2:
                // The stored predicate gates loading, so load is skipped whenever it returns
                // false.
                if ((Boolean) ((Function0) this.first).invoke()) {
                    ((PageLoader) this.second).load();
                }
                return Unit.INSTANCE;
            default:
                // Settings are opened before the stored callback is run.
                IntentUtils.openAppSettings((Context) this.first);
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
        }
    }
}
