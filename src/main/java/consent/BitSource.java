package consent;

/** The bits of a consent string. */
public interface BitSource {
    /** The count field that starts at the given bit. */
    int readCount(int offset);

    /** The bit at the given position. */
    boolean readBit(int offset);
}
