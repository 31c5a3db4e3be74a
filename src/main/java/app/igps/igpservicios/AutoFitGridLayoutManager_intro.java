/*
 * A GridLayoutManager subclass whose constructor passes a null context and zero spans.
 */
package app.igps.igpservicios;

import androidx.recyclerview.widget.GridLayoutManager;

public class AutoFitGridLayoutManager_intro extends GridLayoutManager {

    protected AutoFitGridLayoutManager_intro() {
        super(null, 0);
    }

}
