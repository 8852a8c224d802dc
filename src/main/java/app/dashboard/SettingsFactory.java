/*
 * Produces default values by selector. Selectors 2, 3, 4, 7 and 8 return Unit; 0 and 6 return new
 * date formats; 1 and 5 return serializers for singleton objects; and 9 returns a new Gson. Every
 * other selector, including negative ones, returns a relative ComponentName. Each call builds a
 * fresh object, except for the Unit cases.
 */
package app.dashboard;

import android.content.ComponentName;

import app.catalog3.MotoCatalogSettings;
import app.ui.screens.InventoryList;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ObjectSerializer;

public final class SettingsFactory implements Function0 {
    public final int kind;

    public SettingsFactory(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Under Locale.ROOT this yields four ASCII digits with no separator, so a time of
                // 09:05 formats as "0905".
                return new SimpleDateFormat("HHmm", Locale.ROOT);
            case 1:
                return new ObjectSerializer<>("ru.zennetix.ui.inventory.InventoryList", InventoryList.INSTANCE, new Annotation[0]);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return new ObjectSerializer<>("ru.zennetix.ui.catalog.moto.MotoCatalogSettings", MotoCatalogSettings.INSTANCE, new Annotation[0]);
            case 6:
                // Month names follow the device locale, unlike the ROOT-locale format of selector
                // 0.
                return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // A new Gson with default settings is built on every call, so configuring one
                // instance never affects another.
                return new Gson();
            default:
                ComponentName createRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivity14February");
                Intrinsics.checkNotNullExpressionValue(createRelative, "createRelative(...)");
                return createRelative;
        }
    }
}
