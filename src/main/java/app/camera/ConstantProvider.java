/*
 * Factories for fixed values, selected by kind. They produce a regular expression for a phone-link
 * anchor, kotlinx serializers for two singleton objects, two date formatters, a ComponentName for
 * a named activity class, a fresh ViewStateHolder, and Unit for the kinds that only act as no-op
 * callbacks. Each call builds a new object, so a caller that needs one shared instance has to keep
 * the result itself.
 */
package app.camera;

import android.content.ComponentName;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bonus2.SendBonus;
import kotlinx.serialization.internal.ObjectSerializer;
import app.settings.CreatePinCode;
import kotlin.text.Regex;
import app.ui3.ViewStateHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantProvider implements Function0 {

    public final int kind;

    public ConstantProvider(int i2) {
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The lazy .*? stops at the first closing anchor tag, so two such links in one
                // string are matched separately rather than as one span.
                return new Regex("<a href=\"tel:\\+70000000000\".*?</a>");
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // ObjectSerializer encodes the singleton under the given serial name, with no
                // annotations. The serial name, not the class, identifies the object in serialized
                // form.
                return new ObjectSerializer("ru.zennetix.ui.employee.bonus.SendBonus", SendBonus.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("ru.zennetix.ui.profile.appsettings.CreatePinCode", CreatePinCode.INSTANCE, new Annotation[0]);
            case 7:
                // Each call returns a new SimpleDateFormat, which matters because that class is
                // not thread-safe. Locale.ROOT keeps digits and separators independent of the
                // device locale.
                return new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
            case 8:
                ComponentName componentNameCreateRelative = ComponentName.createRelative("ru.zennetix", "ru.zennetix.ui.main.AppActivityNewYear");
                // The class name is fully qualified, so createRelative uses it as is rather than
                // adding the package prefix.
                Intrinsics.checkNotNullExpressionValue(componentNameCreateRelative, "createRelative(...)");
                return componentNameCreateRelative;
            case 9:
                // 'Z' is quoted, so it is printed as a literal letter. The time itself is
                // formatted in the JVM default time zone unless the caller sets another one on the
                // formatter.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            default:
                return new ViewStateHolder(0);
        }
    }
}
