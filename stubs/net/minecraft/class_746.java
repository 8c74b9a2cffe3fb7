// Stand-in for Minecraft's client player (class_746): its place, whether it stands, yaw and pitch.
package net.minecraft;

public class class_746 {
    private final double x, y, z;
    public float field_6031, field_5965;

    public class_746(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public boolean method_24828() {
        return true;
    }
}
