// Stand-in for Brigadier's CommandDispatcher: walks the registered tree over the typed words and
// runs the command at its end.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    // A word is a "double-quoted" phrase or a run of characters up to a space.
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, String> arguments = new HashMap<>();
        Matcher words = WORD.matcher(input);
        while (words.find()) {
            String word = words.group(1) != null ? words.group(1) : words.group(2);
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children)
                if (child.type != null || child.name.equals(word) && words.group(2) != null) { next = child; break; }
            if (next == null) throw new CommandSyntaxException("Unknown command at: " + word);
            if (next.type != null) arguments.put(next.name, word);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
