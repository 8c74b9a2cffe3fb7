// Stand-in for Minecraft's text colours (class_124): red and green.
package net.minecraft;

public enum class_124 {
    field_1061, field_1060
}
