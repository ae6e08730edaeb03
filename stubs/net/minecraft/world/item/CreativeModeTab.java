// Stand-in of Minecraft 1.20.1: a creative inventory tab; its contents are built when shown.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return title; }
    /**
     * The icon supplier runs on every call in this stub, unlike Minecraft, which builds the icon
     * once and caches it.
     */
    public ItemStack m_40787_() { return icon.get(); }

    /** Builds the tab's contents as the game does when the tab is shown. */
    public List<ItemStack> buildContents() {
        List<ItemStack> items = new ArrayList<>();
        // The same item may be added twice in this stub, unlike Minecraft, which throws on a
        // duplicate stack in a tab.
        generator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257737_(Supplier<ItemStack> value) { icon = value; return this; }
        public Builder m_257941_(Component value) { title = value; return this; }
        public Builder m_257501_(DisplayItemsGenerator value) { generator = value; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
