/*
 * Produces a space-separated list of name/version entries. The first part is fixed and formatted
 * once from the constructor's set. It is followed by whatever the shared registry holds when a()
 * is called.
 */
package t7;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class b_2 implements f_2 {
    public final String a;
    public final c_2 b;

    public b_2(Set<d_2> set, c_2 registry) {
        a = b(set);
        b = registry;
    }

    // Joins entries as "name/version", separated by spaces.
    public static String b(Set<d_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<d_2> it = set.iterator();
        while (it.hasNext()) {
            d_2 next = it.next();
            sb.append(next.a());
            sb.append('/');
            sb.append(next.b());
            // No space follows the last entry, so entries (x,1) and (y,2) give "x/1 y/2", and an
            // empty set gives an empty string.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String a() {
        c_2 registry = b;
        Set registered;
        synchronized (registry.a) {
            registered = Collections.unmodifiableSet(registry.a);
        }
        if (registered.isEmpty()) {
            return a;
        }
        StringBuilder sb = new StringBuilder().append(a).append(' ');
        Set registeredAgain;
        synchronized (registry.a) {
            // The copy is taken under the registry's lock, so formatting walks a snapshot that
            // writers holding the same lock cannot change mid-iteration.
            registeredAgain = new LinkedHashSet(registry.a);
        }
        return sb.append(b(registeredAgain)).toString();
    }
}
