package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Computes a value of an ApiClient from an argument. Kind 25: the erased upper bound of a type
 * parameter - its first bound with star projections for a class, the erasure of the bound for a
 * type parameter, and the default type when there is no bound or the bound loops back.
 */
public final class Provider2 implements Function1<Object, Object> {
    public final ApiClient host;
    public final int kind;

    public Provider2(ApiClient host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ErasureRequest request = (ErasureRequest) argument;
        List<ItemType> bounds = request.typeParameter.getUpperBounds();
        // With no upper bound, the erasure is the default type.
        if (bounds.isEmpty()) {
            return this.host.resolveDefaultType(request.attributes);
        }
        ItemType bound = bounds.get(0);
        Classifier classifier = bound.getConstructor().getDeclarationDescriptor();
        if (classifier instanceof RequestHandle) {
            // A fresh copy per step, so sibling bounds do not see each other's visits.
            Set<RequestHandle> visited = new HashSet<>();
            if (request.attributes.visitedTypeParameters != null) {
                visited.addAll(request.attributes.visitedTypeParameters);
            }
            // add fails when this parameter is already on the path; a bound naming a visited
            // parameter also loops; both give the default type.
            if (!visited.add(request.typeParameter) || visited.contains(classifier)) {
                return this.host.resolveDefaultType(request.attributes);
            }
            // Recurses with the grown visited set and the same default type.
            return this.host.substituteTypeParameter((RequestHandle) classifier, new ErasureAttributes(visited, request.attributes.defaultType));
        }
        Descriptor unwrapped = bound.unwrap();
        if (unwrapped instanceof SessionId) {
            // For example, a bound List<T> erases to List<*>.
            return TypeUtils.replaceArgumentsWithStarProjections((SessionId) unwrapped);
        }
        return unwrapped;
    }
}
