// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import java.util.Set;

/** Sets of tool actions. */
public class ToolActions {
    /** What a sword does: dig (cobweb-like blocks) and sweep attack. */
    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(ToolAction.get("sword_dig"), ToolAction.get("sword_sweep"));
}
