/*
 * Serves two callers through one pair of untyped fields. As a Google Play Services success
 * listener, it receives AppSetIdInfo for an AppSetIdTask and a FieldKey. Through d, it casts the
 * same two fields to other types. Each method assumes the field types that its own caller passed
 * in.
 */
package app.core2;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import fields.FieldKey;

public final class AppSetIdListener implements OnSuccessListener, y5.b_2.a_2 {

    public final Object holder;
    public final Object type;

    public AppSetIdListener(final Object holder, final Object type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public Object d() {
        final w5.k adaptApnLoader = (w5.k) this.holder;
        return adaptApnLoader.c.E((q5.j_2) this.type);
    }

    @Override
    public void onSuccess(final Object o) {
        final AppSetIdInfo setIdInfo = (AppSetIdInfo) o;
        final AppSetIdTask task = (AppSetIdTask) this.holder;
        // Scope values follow AppSetIdInfo, where 1 is app scope and 2 is developer scope. The
        // scope is written to the delegate's state before the check below reads it back.
        final int scope = setIdInfo.getScope();

        final BaseFactory appSetIdImpl = task.delegate;
        appSetIdImpl.state = scope;
        final String id = setIdInfo.getId();
        final FieldKey periodicPaymentOff = FieldKey.AppSetIdAppScope;
        final FieldKey bonus = (FieldKey) this.type;
        // the id is stored only when its scope matches the requested key
        if (bonus == periodicPaymentOff && appSetIdImpl.state == 1) {
            appSetIdImpl.store(id);
        } else if (bonus == FieldKey.AppSetIdDeveloperScope && appSetIdImpl.state == 2) {
            appSetIdImpl.store(id);
        }
    }
}
