package types

/** Kinds of stored values; a raw type code is the kind's ordinal. */
enum class ValueTypeKind {
    STRING, INTEGER, BOOLEAN, NUMBER, COLOR, URL;

    companion object {
        /** The kind's index for a raw type code, or -1 when the code names no kind. */
        @JvmStatic
        fun codeOf(type: Int): Int = entries.getOrNull(type)?.ordinal ?: -1
    }
}
