/*
 * Supplier that returns EmployeeListRepository.fromEntry for the NavBackStackEntry given at
 * construction, evaluated on each invocation.
 */
package payment;

import androidx.navigation.NavBackStackEntry;
import app.common.EmployeeListRepository;
import kotlin.jvm.functions.Function0;

public final class ResultProvider implements Function0 {
    public final int variant;
    public final NavBackStackEntry $it;

    public ResultProvider(NavBackStackEntry it, int variant) {
        this.variant = variant;
        this.$it = it;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so variant does not change the result.
        switch (this.variant) {
            case 0:
                return EmployeeListRepository.fromEntry(this.$it);
            default:
                return EmployeeListRepository.fromEntry(this.$it);
        }
    }
}
