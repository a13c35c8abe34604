// Stand-in for Minecraft's RegistryOps: ops that carry the registries along; here they hand every
// call on to the ops they wrap.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Map;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    public RegistryOps(DynamicOps<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T createString(String value) {
        return delegate.createString(value);
    }

    @Override
    public T createList(List<T> values) {
        return delegate.createList(values);
    }

    @Override
    public T createMap(Map<String, T> values) {
        return delegate.createMap(values);
    }
}
