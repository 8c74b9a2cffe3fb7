// Stand-in for Minecraft's interaction manager (class_636): a right-click raises a note block's
// pitch by one (24 wraps to 0), a hit plays it; each prints one line.
package net.minecraft;

public class class_636 {
    public void method_2896(class_746 player, class_638 world, class_1268 hand, class_3965 hit) {
        class_2680 state = world.method_8320(hit.method_17777());
        if (!state.method_27852(class_2246.field_10179)) return;
        state.note = (state.note + 1) % 25;
        System.out.println("tuned " + hit.method_17777() + " to " + state.note);
    }

    public void method_2910(class_2338 pos, class_2350 side) {
        class_2680 state = class_310.method_1551().field_1687.method_8320(pos);
        if (state != null && state.method_27852(class_2246.field_10179))
            System.out.println("played " + pos + " at " + state.note);
    }
}
