package app.igps.igpservicios.censis;

/**
 * An earthquake as the database keeps it under messages, read for the map: the same record as
 * Sismo.
 */
public class EarthquakeFirebase extends Sismo {
}
