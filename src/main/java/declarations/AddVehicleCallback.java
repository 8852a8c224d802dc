/*
 * Extends FunctionDeclaration with substitution through b, the constructed class, the containing
 * classifier and a primary flag.
 */
package declarations;

import Ga.k0_2;

public interface AddVehicleCallback extends FunctionDeclaration {
    AddVehicleCallback b(k0_2 substitutor);

    EmployeeParkingEffect getConstructedClass();

    VehicleChangeCallback getContainingClassifier();

    boolean isPrimary();
}
