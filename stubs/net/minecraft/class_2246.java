// Stand-in for Minecraft's block list (class_2246): the note block.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10179 = new class_2428();
}
