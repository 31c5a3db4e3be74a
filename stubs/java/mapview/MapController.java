// Stand-in: the Maps SDK's GoogleMap under its app-style name. It is the map m5.c_2 itself (the
// renderer's maps are made as MapController so both names reach them).
package mapview;

public class MapController extends m5.c_2 {
    public MapController(support.MapDelegate delegate) {
        super(delegate);
    }
}
