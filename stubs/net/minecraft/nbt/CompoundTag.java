// Stand-in of Minecraft 1.20.1: an NBT map; numbers and booleans are kept as Java values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private double number(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128379_(String key, boolean value) { values.put(key, value ? (byte) 1 : (byte) 0); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }

    public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public int m_128451_(String key) { return (int) number(key); }
    public float m_128457_(String key) { return (float) number(key); }
    public double m_128459_(String key) { return number(key); }
    public boolean m_128471_(String key) { return number(key) != 0; }
    /**
     * A number or boolean put by the typed setters gives null here, since those are kept as Java
     * values; Minecraft returns their numeric tag.
     */
    public Tag m_128423_(String key) { return values.get(key) instanceof Tag t ? t : null; }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }

    @Override public String toString() { return values.toString(); }
}
