package app.functions;

import android.content.ComponentName;

import app.nav.destination.AuthPhone;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchableSupplier implements Function0 {
    public final int mode;

    public SwitchableSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Mode 0 returns Unit and mode 1 returns a new ObjectSerializer for AuthPhone. Every other mode,
        // including a negative one, builds the ComponentName below.
        switch (mode) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return new ObjectSerializer<>("ru.zennetix.ui.login.AuthPhone", AuthPhone.INSTANCE, new Annotation[0]);
            }
        }
        ComponentName create = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity24February");
        Intrinsics.checkNotNullExpressionValue(create, "createRelative(...)");
        return create;
    }
}
