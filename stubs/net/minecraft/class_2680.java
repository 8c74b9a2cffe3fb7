// Stand-in for Minecraft's block state (class_2680): its block and, for a note block, its pitch.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    int note;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public Object method_11654(Object property) {
        return property == class_2428.field_11324 ? note : null;
    }
}
