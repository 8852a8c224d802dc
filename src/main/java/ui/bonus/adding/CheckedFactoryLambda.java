/*
 * Supplies one of several fixed values, chosen by the code given at construction: serializers for
 * two singleton objects, the Unit or Boolean.TRUE constants, a compiled pattern, or a PBKDF2 key
 * factory. Codes outside 0 to 6 all land on the key-factory branch.
 */
package ui.bonus.adding;

import java.lang.annotation.Annotation;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKeyFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlinx.serialization.internal.ObjectSerializer;
import ui.splash.Version;

public final class CheckedFactoryLambda implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance always yields the
     * same kind of value.
     */
    public final int $$fenotypeClassCode;

    public CheckedFactoryLambda(int i) {
        this.$$fenotypeClassCode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$$fenotypeClassCode) {
            case 0:
                // The serial name is paired with the singleton instance, so decoding gives back
                // this same INSTANCE rather than creating a new object.
                return new ObjectSerializer<>("ru.zennetix.ui.bonus.adding.AddBonusSuccess", AddBonusSuccess.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer<>("ru.zennetix.ui.splash.Version", Version.INSTANCE, new Annotation[0]);
            case 2:
                // Codes 2, 3 and 5 behave identically, and each returns the Unit singleton.
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Boolean.TRUE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // Matches exactly 11 characters: a 7 or 8, then a 9, then nine digits. For example
                // "79123456789" matches, while "69123456789" and "7912" do not. A new Regex is
                // compiled on every call.
                return new Regex("^[78]9\\d{9}$");
            default:
                try {
                    return SecretKeyFactory.getInstance("PBKDF2withHmacSHA256");
                } catch (NoSuchAlgorithmException e) {
                    // sneakyThrow throws by itself, so this outer throw is never reached. It only
                    // shows the compiler that the branch cannot fall through without a return
                    // value, and the NoSuchAlgorithmException propagates unwrapped.
                    throw sneakyThrow(e);
                }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException. The cast is erased at runtime, so
        // nothing is checked and the checked exception leaves the method as it is.
        throw (T) thrown;
    }
}
