package datatags;

/** An event carrying the source it came from. */
public class DataEvent {
    public DataSource source;
}
