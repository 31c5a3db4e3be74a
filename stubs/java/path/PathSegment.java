// Stand-in for AndroidX core's PathParser.PathDataNode (constructors not public): one path
// command letter and its numbers.
package path;

public class PathSegment {
    public final char type;
    public final float[] params;

    public PathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathSegment(PathSegment other) {
        this(other.type, other.params.clone());
    }
}
