// Stand-in of Minecraft 1.20.1: chat colours and styles.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_RED, RED, GOLD, GRAY, DARK_GRAY, WHITE, BOLD, ITALIC, RESET
}
