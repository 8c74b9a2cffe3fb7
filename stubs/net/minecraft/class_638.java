// Stand-in for Minecraft's client world (class_638): blocks by position; a particle added is printed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
    final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.get(pos);
    }

    public void method_8406(class_2390 particle, double x, double y, double z, double dx, double dy, double dz) {
        System.out.printf("particle %s at %.1f %.1f %.1f%n", particle, x, y, z);
    }
}
