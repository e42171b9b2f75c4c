// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Named values; a getter gives 0, false, "" or an empty list when the key is absent. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * A number stored as another type reads as the default here, where the game converts between
     * number tags.
     */
    private <T> T get(String key, Class<T> type, T absent) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : absent;
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    /**
     * An absent UUID gives null here, where the game's reader fails.
     */
    public UUID m_128342_(String key) {
        return get(key, UUID.class, null);
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return get(key, String.class, "");
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return get(key, Boolean.class, false);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        return get(key, Long.class, 0L);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return get(key, Integer.class, 0);
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    /** The element type (10 for compounds) is not checked here. */
    public ListTag m_128437_(String key, int type) {
        return get(key, ListTag.class, new ListTag());
    }
}
