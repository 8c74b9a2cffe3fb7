// Stand-in for Minecraft's note block (class_2428) and its note property, a pitch from 0 to 24.
package net.minecraft;

public class class_2428 extends class_2248 {
    public static final Object field_11324 = "note";
}
