package GalneNex.ephemeral_traces.stats;

import java.util.UUID;

/**
 * One player's record: deaths, kills and survival ticks, plus the score that
 * StatsStorage.buildLeaderboard sets through computeScore. Only the score is not saved.
 */
public class PlayerStats {
    private final UUID id;
    private String name;
    private int deaths;
    private int kills;
    private long survivalTicks;
    private double score;

    public PlayerStats(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Relative composite from 0 to 1: the mean of the survival share, the kill share and one minus
     * the death share, each share taken against the highest value among all players (0 when that
     * maximum is 0).
     */
    public void computeScore(int maxDeaths, long maxSurvival, int maxKills) {
        double survivalShare = maxSurvival > 0 ? (double) survivalTicks / maxSurvival : 0.0;
        double killShare = maxKills > 0 ? (double) kills / maxKills : 0.0;
        double deathShare = maxDeaths > 0 ? (double) deaths / maxDeaths : 0.0;
        score = (survivalShare + killShare + (1.0 - deathShare)) / 3.0;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeaths() {
        return deaths;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public long getSurvivalTicks() {
        return survivalTicks;
    }

    public void setSurvivalTicks(long survivalTicks) {
        this.survivalTicks = survivalTicks;
    }

    public double getScore() {
        return score;
    }
}
