// Stand-in for the game's StateManager (class_2689) and its Builder; see README.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final ImmutableList<S> states;

    private class_2689(ImmutableList<S> states) {
        this.states = states;
    }

    public ImmutableList<S> method_11662() {
        return this.states;
    }

    public S method_11664() {
        return this.states.get(0);
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Properties are added unchecked; the game's builder rejects a duplicate or badly
            // formed name and a property with fewer than two values.
            this.properties.addAll(List.of(properties));
            return this;
        }

        /**
         * Makes one state for every combination of the added properties' values.
         */
        class_2689<O, S> build(BiFunction<O, ImmutableMap<class_2769<?>, Comparable<?>>, S> factory) {
            List<List<? extends Comparable<?>>> values = new ArrayList<>();
            // Combinations follow the order the properties were added; the game sorts properties
            // by name first.
            for (class_2769<?> property : this.properties) {
                values.add(property.values);
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
            ImmutableList.Builder<S> states = ImmutableList.builder();
            for (List<Comparable<?>> combination : Lists.cartesianProduct(values)) {
                ImmutableMap.Builder<class_2769<?>, Comparable<?>> builder = ImmutableMap.builder();
                for (int i = 0; i < combination.size(); ++i) {
                    builder.put(this.properties.get(i), combination.get(i));
                }
                ImmutableMap<class_2769<?>, Comparable<?>> entries = builder.build();
                S state = factory.apply(this.owner, entries);
                state.table = table;
                table.put(entries, state);
                states.add(state);
            }
            return new class_2689<O, S>(states.build());
        }
    }
}
