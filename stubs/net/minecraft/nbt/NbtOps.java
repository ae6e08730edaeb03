// Stand-in of Minecraft 1.20.1: DynamicOps over NBT.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps f_128958_ = new NbtOps();

    public Tag createString(String value) { return new StringTag(value); }

    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string");
    }

    /**
     * Keys are plain strings here, where the real NbtOps takes keys as tags.
     */
    public Tag createMap(Map<String, Tag> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach(tag::m_128365_);
        return tag;
    }

    public DataResult<Tag> get(Tag input, String key) {
        Tag value = input instanceof CompoundTag c ? c.m_128423_(key) : null;
        return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key);
    }
}
