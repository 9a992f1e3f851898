package compat;

/** Committed content below API 25, where no platform InputContentInfo exists: its uri, description and link. */
public class LegacyContentInfo {
    public final int kind;
    public final Object uri, description, linkUri;

    public LegacyContentInfo(int kind, Object uri, Object description, Object linkUri) {
        this.kind = kind;
        this.uri = uri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
