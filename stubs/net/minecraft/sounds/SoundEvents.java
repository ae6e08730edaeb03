// Stand-in of Minecraft 1.20.1: the vanilla sounds the mod plays; ids the mod does not name are the field names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Unlike vanilla, most ids here are only the field names, not the sounds' real paths.
     */
    public static final SoundEvent f_11668_ = of("f_11668_");
    public static final SoundEvent f_11679_ = of("f_11679_");
    public static final SoundEvent f_11699_ = of("f_11699_");
    public static final SoundEvent f_11886_ = of("f_11886_");
    public static final SoundEvent f_11894_ = of("f_11894_");
    public static final SoundEvent f_11908_ = of("f_11908_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_11941_ = of("f_11941_");
    public static final SoundEvent f_12058_ = of("f_12058_");
    public static final SoundEvent f_12090_ = of("f_12090_");
    public static final SoundEvent f_12230_ = of("f_12230_");
    public static final SoundEvent f_12288_ = of("f_12288_");
    public static final SoundEvent f_12336_ = of("f_12336_");
    public static final SoundEvent f_12339_ = of("f_12339_");
    public static final SoundEvent f_12340_ = of("f_12340_");
    public static final SoundEvent f_12344_ = of("entity.sheep.shear");
    public static final SoundEvent f_12363_ = of("f_12363_");
    public static final SoundEvent f_12442_ = of("f_12442_");
    public static final SoundEvent f_12556_ = of("f_12556_");
    public static final SoundEvent f_12558_ = of("f_12558_");
    public static final SoundEvent f_12563_ = of("f_12563_");
    public static final SoundEvent f_184218_ = of("music_disc.otherside");
    public static final SoundEvent f_215762_ = of("f_215762_");
    /** Place sounds of the host's block sound types. */
    public static final SoundEvent STONE_PLACE = of("block.stone.place");
    public static final SoundEvent SCAFFOLDING_PLACE = of("block.scaffolding.place");

    private static SoundEvent of(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }

    private SoundEvents() {}
}
