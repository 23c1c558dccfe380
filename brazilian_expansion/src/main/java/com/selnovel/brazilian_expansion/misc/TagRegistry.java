/*
 * Holds two private helpers that build tag keys in the brazilian_expansion namespace, one for
 * entity types and one for items.
 */
package com.selnovel.brazilian_expansion.misc;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class TagRegistry {
    /**
     * The TagKey<EntityType<?>> return type fixes the registry the key points at.
     */
    private static TagKey<EntityType<?>> registerEntityTag(String name) {
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("brazilian_expansion", name));
    }
    private static TagKey<Item> registerItemTag(String name) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("brazilian_expansion", name));
    }
}
