/*
 * Collects the mod's two menu types in one deferred register under the brazilian_expansion
 * namespace. The RegistryObject fields only resolve after register has run on the mod event bus,
 * so ExplorersTableMenu's super call, which reads EXPLORE_TABLE_MENU.get(), depends on that order.
 */
package com.selnovel.brazilian_expansion.gui;

import com.selnovel.brazilian_expansion.gui.menu.ExplorersTableMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types. Both are created on the client from the extra data that NetworkHooks.openScreen
 * writes: the table's position, or the book stack.
 */
public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "brazilian_expansion");

    /**
     * IForgeMenuType.create binds the constructor that takes a FriendlyByteBuf, so the client
     * builds its menu from the buffer and not from a block entity.
     */
    public static final RegistryObject<MenuType<ExplorersTableMenu>> EXPLORE_TABLE_MENU = MENUS.register("explore_table_menu",
            () -> IForgeMenuType.create(ExplorersTableMenu::new));
    public static final RegistryObject<MenuType<BioPediaMenu>> BIODEX_MENU = MENUS.register("biodex_menu",
            () -> IForgeMenuType.create(BioPediaMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
