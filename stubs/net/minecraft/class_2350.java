// Stand-in for Minecraft's direction (class_2350): up.
package net.minecraft;

public enum class_2350 {
    field_11036
}
