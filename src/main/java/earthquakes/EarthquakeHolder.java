package earthquakes;

import app.igps.igpservicios.censis.models.Earthquake;

/**
 * Carries the earthquake a map screen shows; earthquake is null until one is loaded.
 */
public class EarthquakeHolder {
    public Earthquake earthquake;
}
