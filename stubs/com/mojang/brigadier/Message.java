// Stand-in for Brigadier's Message: a piece of text that commands and errors carry.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
