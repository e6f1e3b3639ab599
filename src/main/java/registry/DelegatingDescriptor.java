/*
 * Forwards every Descriptor query to the wrapped descriptor, except getName, which reports a fixed
 * name no matter what the delegate's own name is.
 */
package registry;

import common.ResultUtils;

public final class DelegatingDescriptor implements Descriptor {
    public final Descriptor delegate;

    @Override
    public final Descriptor getElement(int i) {
        return delegate.getElement(i);
    }

    @Override
    public final String getLabel(int i) {
        return delegate.getLabel(i);
    }

    @Override
    public final ResultUtils getRegistry() {
        return delegate.getRegistry();
    }

    @Override
    public final boolean isOptional() {
        return delegate.isOptional();
    }

    @Override
    public final boolean isPresent(int i) {
        return delegate.isPresent(i);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    /**
     * The descriptor is stored as given, so a null one makes every forwarded call throw
     * NullPointerException.
     */
    public DelegatingDescriptor(Descriptor descriptor) {
        delegate = descriptor;
    }

    @Override
    public final String getName() {
        return "kotlinx.coroutines.flow.MutableStateFlow";
    }
}
