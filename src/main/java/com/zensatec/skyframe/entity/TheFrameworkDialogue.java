/*
 * Sends a random line of boss chat, chosen by a trigger key, to a given list of players. speak
 * looks the key up in the fixed LINES table and draws an index from the source entity's level
 * random. It then sends the same styled component to every player in the list.
 */
package com.zensatec.skyframe.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class TheFrameworkDialogue {

    /**
     * Each trigger maps to exactly three lines. Map.of gives an unmodifiable map and would fail
     * when the class loads if a key were repeated.
     */
    private static final Map<String, List<String>> LINES = Map.of(
        "spawn", List.of(
            "SO. YOU CLIMBED THIS FAR.",
            "ANOTHER ONE FOR THE SCRAP PILE.",
            "THE FRAME REMEMBERS EVERY HAND THAT BUILT IT."
        ),
        "phase_two", List.of(
            "I AM STILL STANDING.",
            "BOLTS LOOSEN. I DO NOT.",
            "YOU'LL NEED MORE THAN THAT."
        ),
        "phase_three", List.of(
            "PIECE BY PIECE, THEN.",
            "I WAS BUILT TO BE TAKEN APART.",
            "EVEN SCAFFOLDING FALLS EVENTUALLY."
        ),
        "enrage", List.of(
            "ENOUGH RESTRAINT.",
            "YOU WANTED THE WHOLE FRAME. HERE IT IS.",
            "NO MORE HOLDING BACK."
        ),
        "healing", List.of(
            "REBUILDING.",
            "THE FRAME PROVIDES.",
            "TAKE WHAT YOU CAN BEFORE I MEND."
        ),
        "death", List.of(
            "TAKE IT. TAKE IT ALL.",
            "SOMEONE ELSE WILL BUILD ME AGAIN.",
            "..."
        ),
        "extend", List.of(
            "REACH.",
            "HOLD STILL.",
            "NOWHERE TO STAND."
        ),
        "slam", List.of(
            "DOWN.",
            "FEEL THE FRAME.",
            "GROUND YOURSELF."
        ),
        "collapse", List.of(
            "LOOK UP.",
            "IT ALL COMES DOWN.",
            "BROUGHT FROM ABOVE."
        )
    );

    public static void speak(Entity source, List<ServerPlayer> nearbyPlayers, String trigger) {
        List<String> lines = LINES.get(trigger);
        // An unknown trigger or an empty player list returns before the random source is used, so
        // nothing is sent and no random value is drawn.
        if (lines == null || lines.isEmpty()) return;
        if (nearbyPlayers.isEmpty()) return;

        RandomSource random = source.m_9236_().f_46441_;
        // The bound is the size of the list, so with three lines the index is 0, 1 or 2.
        String line = lines.get(random.m_188503_(lines.size()));

        // One component is built and reused. The speaker prefix is dark red and bold, and the
        // chosen line is appended in gray italic, so the line's style does not change the prefix.
        MutableComponent message = Component.m_237113_("The Framework: ")
                .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                .m_7220_(Component.m_237113_(line)
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));

        // Every player receives the same message object through m_213846_.
        for (ServerPlayer player : nearbyPlayers) {
            player.m_213846_(message);
        }
    }
}
