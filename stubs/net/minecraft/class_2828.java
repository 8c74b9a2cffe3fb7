// Stand-in for Minecraft's player move packet (class_2828) and its look packet (class_2831).
package net.minecraft;

public class class_2828 {
    public static class class_2831 extends class_2828 {
        private final float yaw, pitch;

        public class_2831(float yaw, float pitch, boolean onGround) {
            this.yaw = yaw;
            this.pitch = pitch;
        }

        @Override
        public String toString() {
            return String.format("look yaw %.1f pitch %.1f", yaw, pitch);
        }
    }
}
