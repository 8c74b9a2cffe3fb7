// Stand-in for Minecraft's vector (class_243): the mod builds one for a block hit, and nothing reads it.
package net.minecraft;

public class class_243 {
    public class_243(double x, double y, double z) {
    }
}
