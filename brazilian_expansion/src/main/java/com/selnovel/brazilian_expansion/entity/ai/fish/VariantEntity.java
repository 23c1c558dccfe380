/*
 * Declares variant(), which returns a variant number as an int.
 */
package com.selnovel.brazilian_expansion.entity.ai.fish;

public interface VariantEntity {
    int variant();
}
