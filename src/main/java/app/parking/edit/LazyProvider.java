/*
 * Builds a value chosen by selector on each invoke. It returns Unit for 0, 1, 8 and any other
 * index, kotlinx object serializers for 2, 3 and 9, SimpleDateFormat instances for 4, 7 and 10, a
 * regex for 5, and a Retrofit client with Gson conversion for 6.
 */
package app.parking.edit;

import app.nav.destination.Contacts;

import app.employees.ui.EmployeeSurv;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.ObjectSerializer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import testdrive.TestDriveBrands;

public final class LazyProvider implements Function0 {
    public final int selector;

    public LazyProvider(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new ObjectSerializer<>("ru.zennetix.ui.login.Contacts", Contacts.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer<>("ru.zennetix.ui.testdrive.TestDriveBrands", TestDriveBrands.INSTANCE, new Annotation[0]);
            case 4: {
                // A new formatter is created on each call, because SimpleDateFormat is not
                // synchronized and one instance should not be shared across threads.
                return new SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.ROOT);
            }
            case 5:
                // The lookahead matches the empty position three characters before the end, so in
                // "12345" it matches at index 2.
                return new Regex("(?=.{3}$)");
            case 6: {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://mobile-api.example/");
                // Responses are converted by a Gson instance with its default configuration.
                builder.addConverterFactory(GsonConverterFactory.create());
                return builder.build();
            }
            case 7:
                return new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return new ObjectSerializer<>("ru.zennetix.ui.employee.main.EmployeeSURV", EmployeeSurv.INSTANCE, new Annotation[0]);
            case 10:
                return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT);
            default:
                return Unit.INSTANCE;
        }
    }
}
