// Stand-in for Minecraft's literal text (class_2585); its colour is not shown.
package net.minecraft;

public class class_2585 {
    private final String text;

    public class_2585(String text) {
        this.text = text;
    }

    public class_2585 method_27692(class_124 color) {
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
