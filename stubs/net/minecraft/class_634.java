// Stand-in for Minecraft's network handler (class_634): a packet sent is printed.
package net.minecraft;

public class class_634 {
    public void method_2883(class_2828 packet) {
        System.out.println("sent " + packet);
    }
}
