// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a typed command into
// literals and typed arguments, runs it, and lists suggestions for the argument being typed.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, source -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        while (reader.canRead()) {
            node = next(node, reader, context);
            if (reader.canRead()) {
                reader.skip();
            }
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(context);
    }

    /**
     * Suggestions for the last, partly typed word of input.
     */
    public List<String> getSuggestions(String input, S source) {
        // Brigadier's getSuggestions takes parse results and returns a CompletableFuture of
        // Suggestions; this stub works on the raw input and returns a finished list of strings.
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        try {
            while (reader.getRemaining().contains(" ")) {
                node = next(node, reader, context);
                if (reader.canRead()) {
                    reader.skip();
                }
            }
        } catch (CommandSyntaxException e) {
            return List.of();
        }
        List<String> result = new ArrayList<>();
        String remaining = reader.getRemaining();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child instanceof LiteralCommandNode<S> literal) {
                if (literal.getLiteral().startsWith(remaining)) {
                    result.add(literal.getLiteral());
                }
            } else if (child instanceof ArgumentCommandNode<S, ?> argument && argument.getCustomSuggestions() != null) {
                try {
                    result.addAll(argument.getCustomSuggestions()
                        .getSuggestions(context, new SuggestionsBuilder(input, reader.getCursor())).join().getList());
                } catch (CommandSyntaxException e) {
                    // No suggestions from this argument.
                }
            }
        }
        return result;
    }

    // A literal that matches the word wins; otherwise the arguments are tried in order.
    private CommandNode<S> next(CommandNode<S> node, StringReader reader, CommandContext<S> context)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        reader.setCursor(start);
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal && literal.getLiteral().equals(word)
                    && child.canUse(context.getSource())) {
                reader.setCursor(start + word.length());
                return child;
            }
        }
        // Brigadier tries every usable argument child and keeps the best parse; this stub takes
        // the first one whose parse ends at a space or at the end of the input.
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(context.getSource())) {
                reader.setCursor(start);
                try {
                    argument.parse(reader, context);
                    if (!reader.canRead() || reader.peek() == ' ') {
                        return child;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
    }
}
