// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A packet buffer over a netty ByteBuf: the ByteBuf calls the mod makes pass through, and the game's
 * own encodings (var-int length strings, UUIDs, packed block positions, item stacks) are added.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public int readInt() { return source.readInt(); }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    private int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    private void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    /** writeUtf: var-int byte length, then UTF-8 bytes */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        int length = readVarInt();
        if (length < 0 || length > source.readableBytes()) throw new RuntimeException("Bad string length " + length);
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeUUID: two longs */
    public FriendlyByteBuf m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    /** writeBlockPos: x (26 bits), z (26 bits), y (12 bits) packed in a long */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        long packed = ((long) (pos.m_123341_() & 0x3FFFFFF) << 38) | ((long) (pos.m_123343_() & 0x3FFFFFF) << 12) | (pos.m_123342_() & 0xFFF);
        source.writeLong(packed);
        return this;
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        long packed = source.readLong();
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new BlockPos(x, y, z);
    }

    /** writeItem: a present flag, then the item's registry id and the count (tags are not carried) */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            m_130070_(Registry.byKey(Registries.f_256913_).getKey(stack.m_41720_()).toString());
            source.writeByte(stack.m_41613_());
        }
        return this;
    }

    /** readItem: a present flag, then the item's registry id and the count (tags are not carried) */
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = Registry.byKey(Registries.f_256913_).get(new ResourceLocation(m_130277_()));
        int count = source.readByte();
        return item == null ? ItemStack.f_41583_ : new ItemStack(item, count);
    }
}
