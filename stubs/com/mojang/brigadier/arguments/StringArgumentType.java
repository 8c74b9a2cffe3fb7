// Stand-in for Brigadier's StringArgumentType: one unquoted word or a "double-quoted" phrase,
// split by CommandDispatcher.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name);
    }
}
