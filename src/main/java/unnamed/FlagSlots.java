package unnamed;

import java.util.Arrays;

public final class FlagSlots {
    public int flags;
    public final int[] values = new int[10];

    /**
     * removes all slots from the array
     */
    public void clear() {
        flags = 0;
        Arrays.fill(values, 0);
    }

    public int getSlot1() {
        return (flags & 0x2) != 0 ? values[1] : -1;
    }

    public int getSlot5OrDefault(int default1) {
        return (flags & 0x20) != 0 ? values[5] : default1;
    }

    /**
     * returns whether the given slot value exists in this array
     */
    public boolean has(int slot) {
        return ((1 << slot) & flags) != 0;
    }

    public int getSlot4OrDefault(int default1) {
        return (flags & 0x10) != 0 ? values[4] : default1;
    }

    public int getSlot7OrMax() {
        return (flags & 0x80) != 0 ? values[7] : 65535;
    }

    /**
     * Returns the number of slots in this array
     */
    public int count() {
        return Integer.bitCount(flags);
    }

    /**
     * stores a value in the given slot, ignoring slots out of range
     */
    public FlagSlots put(int slot, int id) {
        if (slot >= 0 && slot < values.length) {
            flags |= 1 << slot;
            values[slot] = id;
        }
        return this;
    }

    /**
     * returns the value stored in the given slot
     */
    public int get(int offset) {
        return values[offset];
    }

    public void putAll(FlagSlots slots) {
        for (int i = 0; i < values.length; ++i) {
            if (slots.has(i)) {
                put(i, slots.get(i));
            }
        }
    }
}
