// Stand-in for Minecraft's dust particle (class_2390): its colour; the scale is not shown.
package net.minecraft;

public class class_2390 {
    private final float red, green, blue;

    public class_2390(float red, float green, float blue, float scale) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public String toString() {
        return String.format("dust %.2f %.2f %.2f", red, green, blue);
    }
}
