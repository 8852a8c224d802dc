package app.functions;

import android.content.ComponentName;

import app.nav.destination.AuthPhone;

import java.lang.annotation.Annotation;

import app.serialization.l0_2;

import kotlin.Unit;

public final class SwitchableSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public SwitchableSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Mode 0 returns Unit.INSTANCE and mode 1 returns a new l0_2 for AuthPhone. Every other mode,
        // including a negative one, builds the ComponentName below.
        switch (mode) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return new l0_2<>("ru.zennetix.ui.login.AuthPhone", AuthPhone.INSTANCE, new Annotation[0]);
            }
        }
        ComponentName create = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity24February");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "createRelative(...)");
        return create;
    }
}
