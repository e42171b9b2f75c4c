// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class PlayerTeam {
    final String name;
    final Set<String> players = new LinkedHashSet<>();
    private Component displayName;
    private Component prefix = Component.m_237113_("");
    private ChatFormatting color = ChatFormatting.RESET;

    PlayerTeam(String name) {
        this.name = name;
        this.displayName = Component.m_237113_(name);
    }

    public Collection<String> m_6809_() {
        return players;
    }

    /**
     * A null is stored as is, where the game's setter stores an empty prefix.
     */
    public void m_83360_(Component prefix) {
        this.prefix = prefix;
    }

    public void m_83351_(ChatFormatting color) {
        this.color = color;
    }

    /**
     * No setter here tells the scoreboard of a change, and a null name is not refused as in the
     * game.
     */
    public void m_83353_(Component displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return name + " \"" + displayName.getString() + "\" prefix \"" + prefix.getString() + "\" colour " + color
                + " members " + players;
    }
}
