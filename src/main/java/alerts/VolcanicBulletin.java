package alerts;

/**
 * A volcanic bulletin as the volcano screens show and share it.
 */
public class VolcanicBulletin {
    public String event;
    public String date;
    public String time;
    public String pdfUrl;
    public String observations;
    public String analysisPeriod;
    public String number;
    public String alertLevel;
    public boolean drill;
}
