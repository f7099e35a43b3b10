package records;

/**
 * One saved place: first is the ID, second the Name, third lon and fourth lalt.
 * The int argument is ignored.
 */
public final class CordRecord {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public CordRecord(int unused) {
    }
}
