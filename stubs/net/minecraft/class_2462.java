// Stand-in for the game's RepeaterBlock (class_2462): only its facing; see README.
package net.minecraft;

public class class_2462 extends class_2383 {
    public class_2462(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }
}
