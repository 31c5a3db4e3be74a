package alerts;

/**
 * A lahar alert as the volcano screens show and share it.
 */
public class LaharAlert {
    public String event;
    public String type;
    public String date;
    public String time;
    public String observations;
    public String ravine;
    public String pdfUrl;
    public boolean drill;
}
