/*
 * Implements Mapping.Children as a stateless singleton. childrenOf casts a node to ChildNode,
 * reads its children and returns a new ArrayList holding each child's value() in iteration order.
 */
package app.mapping2;

import app.collections.CollectionSizes;
import app.functions2.Mapping;
import app.nodes.ChildNode;
import java.util.ArrayList;

public final class ChildrenMapper implements Mapping.Children {

    public static final ChildrenMapper INSTANCE = new ChildrenMapper();

    @Override
    public final Iterable childrenOf(Object node) {
        ChildNode childNode = (ChildNode) node;
        // reading the field makes sure EmployeeParkingCallback is initialised
        int version = EmployeeParkingCallback.version;
        Iterable children = (Iterable) childNode.children();
        // The capacity comes from CollectionSizes.sizeOf, with 10 as its second argument. An empty
        // children iterable yields an empty list.
        ArrayList result = new ArrayList(CollectionSizes.sizeOf(children, 10));
        // Every element must be a ChildNode, or the loop throws ClassCastException.
        for (ChildNode child : (Iterable<ChildNode>) children) {
            result.add(child.value());
        }
        return result;
    }
}
