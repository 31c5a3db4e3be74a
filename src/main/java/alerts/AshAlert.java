package alerts;

/**
 * An ash-dispersal alert as the volcano screens show and share it.
 */
public class AshAlert {
    public String event;
    public String type;
    public String affectedAreas;
    public String direction;
    public String radio;
    public String date;
    public String time;
    public String recommendations;
    public String observations;
    public boolean drill;
}
