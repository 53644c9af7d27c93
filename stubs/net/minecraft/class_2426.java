// Stand-in for the game's ObserverBlock (class_2426): only its facing; see README.
package net.minecraft;

public class class_2426 extends class_2248 {
    public static final class_2753 field_10927 = class_2741.field_12525;

    public class_2426(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927);
    }
}
