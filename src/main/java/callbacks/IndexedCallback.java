/*
 * Wraps two single-argument actions that each need a stored int: kind 0 forwards the int and the
 * incoming Integer to a two-argument action, and any other kind adds an employee item fragment to
 * a fragment transaction.
 */
package callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import core.Done;

/** Single-argument callback that carries a stored int value, chosen by {@code kind}. */
public final class IndexedCallback implements fn.Action1 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The int value is the second parameter and the kind the third, so the argument order differs
     * from the field order.
     */
    public IndexedCallback(Object o, int i, int i1) {
        kind = i1;
        target = o;
        value = i;
    }

    @Override
    public final Object invoke(Object o) {
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Integer integer = (Integer) o;
                    Integer boxed = value;
                    ((fn.Action2) target).invoke(boxed, integer);
                    return Done.INSTANCE;
                }
            default:
                {
                    FragmentTransaction transaction = (FragmentTransaction) o;
                    int containerId = ((base.BaseActivity) target).containerId();
                    Fragment fragment = new employees.EmployeeItemFragment();
                    core.KeyValue[] pairs = new core.KeyValue[1];
                    Integer employeeId = value;
                    pairs[0] = new core.KeyValue<>("employee_id", employeeId);
                    fragment.setArguments(bundles.Bundles.of(pairs));
                    // The stored value becomes employee_id; the fragment replaces the activity
                    // container's content and is pushed on the back stack under the same tag, and
                    // this branch does not commit the transaction itself.
                    transaction.replace(containerId, fragment, "EmployeeItemFragment");
                    transaction.addToBackStack("EmployeeItemFragment");
                    return Done.INSTANCE;
                }
        }
    }
}
