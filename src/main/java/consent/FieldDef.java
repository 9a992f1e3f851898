package consent;

/** Fields of a publisher-restriction entry, laid out in this order with these bit lengths. */
public enum FieldDef {
    CORE_NUM_PUB_RESTRICTION(12), PURPOSE_ID(6), RESTRICTION_TYPE(2);

    public final int bits;

    FieldDef(int bits) {
        this.bits = bits;
    }

    public int length(BitSource reader) {
        return bits;
    }

    public int offset(BitSource reader) {
        int offset = 0;
        for (FieldDef field : values()) {
            if (field == this) break;
            offset += field.bits;
        }
        return offset;
    }
}
