// Stand-in for the game's WireConnection (class_2773); see README.
package net.minecraft;

public enum class_2773 implements class_3542 {
    field_12686("up"),
    field_12689("side"),
    field_12687("none");

    private final String name;

    private class_2773(String name) {
        this.name = name;
    }

    public boolean method_27855() {
        return this != field_12687;
    }

    @Override
    public String method_15434() {
        return this.name;
    }
}
