// Stand-in for datatransport's Priority.
package priorities;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
