package app.functions;

import android.content.ComponentName;

import app.nav.destination.AuthPhone;

import java.lang.annotation.Annotation;

import app.serialization.l0_2;

import m9.E_2;

public final class SwitchableSupplier implements z9.a_2 {
    public final int mode;

    public SwitchableSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Mode 0 returns E_2.a and mode 1 returns a new l0_2 for AuthPhone. Every other mode,
        // including a negative one, builds the ComponentName below.
        switch (mode) {
            case 0: {
                return E_2.a;
            }
            case 1: {
                return new l0_2<>("ru.zennetix.ui.login.AuthPhone", AuthPhone.INSTANCE, new Annotation[0]);
            }
        }
        ComponentName create = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity24February");
        A9.o_2.f(create, "createRelative(...)");
        return create;
    }
}
