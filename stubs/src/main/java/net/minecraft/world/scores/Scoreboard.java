// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Teams by name; a player (by name) is in one team at most. */
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamOfPlayer = new HashMap<>();

    public PlayerTeam m_83489_(String teamName) {
        return teams.get(teamName);
    }

    public PlayerTeam m_83492_(String teamName) {
        PlayerTeam team = new PlayerTeam(teamName);
        teams.put(teamName, team);
        return team;
    }

    /** Takes the player out of its old team first. */
    public boolean m_6546_(String player, PlayerTeam team) {
        PlayerTeam old = teamOfPlayer.get(player);
        if (old != null) m_6519_(player, old);
        teamOfPlayer.put(player, team);
        team.players.add(player);
        return true;
    }

    public void m_6519_(String player, PlayerTeam team) {
        if (teamOfPlayer.get(player) != team) {
            throw new IllegalStateException(player + " is not in team " + team.name);
        }
        teamOfPlayer.remove(player);
        team.players.remove(player);
    }

    public Collection<PlayerTeam> teams() {
        return teams.values();
    }
}
