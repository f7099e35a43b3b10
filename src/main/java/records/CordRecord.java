package records;

/**
 * One saved place: its ID, Name, lon and lalt columns.
 */
public final class CordRecord {
    public String id;
    public String name;
    /**
     * Both coordinates stay strings, as stored; readers parse them.
     */
    public String longitude;
    public String latitude;
}
