package app.igps.igpservicios.aceldat.models;

/**
 * Has no @Json names of its own; it is the value read under "pos" in Event and Register.
 */
public class Position{
    public String type;
    public double[] coordinates;
}
