/*
 * Immutable value that pairs a required surface edge with a list of output configs, exposed
 * through the v_2.b_2 accessors a and b and compared by value.
 */
package camera.processing;

import java.util.ArrayList;
import java.util.List;

public final class InputEdge extends v_2.b_2 {
    public final s_2 surfaceEdge;
    public final ArrayList outConfigs;

    public InputEdge(s_2 surfaceEdge, ArrayList arrayList) {
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        this.outConfigs = arrayList;
    }

    @Override
    public final List<v_2.d_2> a() {
        return this.outConfigs;
    }

    @Override
    public final s_2 b() {
        return this.surfaceEdge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any v_2.b_2 and compares through its accessors, so equal values held by another
        // implementation count as equal.
        if (obj instanceof v_2.b_2) {
            v_2.b_2 input = (v_2.b_2) obj;
            return this.surfaceEdge.equals(input.b()) && this.outConfigs.equals(input.a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same two values that equals compares, keeping hashCode consistent with equals.
        return ((this.surfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "In{surfaceEdge=" + this.surfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
