// Stand-in for Fabric API's ColorProviderRegistry; see README.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2248;
import net.minecraft.class_322;

public final class ColorProviderRegistry<T, P> {
    /**
     * Only BLOCK exists here; Fabric API also offers ITEM.
     */
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
    private final Map<T, P> providers = new HashMap<>();

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) {
            this.providers.put(object, provider);
        }
    }

    public P get(T object) {
        return this.providers.get(object);
    }
}
