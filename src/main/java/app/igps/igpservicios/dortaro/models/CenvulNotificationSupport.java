/*
 * Reads one activity report record and copies it into a CenvulNotification, the type the volcano
 * screens work with. The only conversion is the timestamp: datetime is parsed once and formatted
 * twice into the date and time fields. Every other field is copied as it is, so a null value stays
 * null.
 */
package app.igps.igpservicios.dortaro.models;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * One activity report as the database keeps it under
 * actividadvolcanica/ultimosreportesdeactividades, with the names of the push payload. datetime is
 * ISO offset text; getCenvulNotificationFromMe splits it into the local date (dd/MM/yyyy) and time
 * (HH:mm) of that offset.
 */
public class CenvulNotificationSupport {
    public String type;
    public String volcano_id;
    public String datetime;
    public boolean is_drill;
    public String report_number;
    public String alert_level;
    public String analysis_period;
    public String conclusions;
    public String pdf_url;
    public String ravine;
    public String ravine_id;
    public String event_type;
    public String observations;
    public String affected_areas;
    public String direction;
    public String radio;
    public String recommendations;

    public CenvulNotification getCenvulNotificationFromMe() {
        CenvulNotification notification = new CenvulNotification();
        // Parsing comes before any setter runs. A malformed datetime, or one without an offset,
        // throws DateTimeParseException, and a null one throws, so no half-filled notification is
        // returned.
        OffsetDateTime time = OffsetDateTime.parse(datetime, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        notification.setType(type);
        notification.setVolcanoId(volcano_id);
        // Formatting keeps the parsed offset and does not convert to the device zone. For example,
        // a time of 23:30 at offset -05:00 keeps 23:30 and that same day's date rather than moving
        // to the next day.
        notification.setDate(time.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        // HH is the 24-hour clock, so 2 pm becomes "14:00".
        notification.setTime(time.format(DateTimeFormatter.ofPattern("HH:mm")));
        // is_drill is a primitive boolean, so a record that never sets it reads as false.
        notification.setDrill(is_drill);
        notification.setReportNumber(report_number);
        notification.setAlertLevel(alert_level);
        notification.setAnalysisPeriod(analysis_period);
        notification.setConclusions(conclusions);
        notification.setPdfUrl(pdf_url);
        notification.setRavine(ravine);
        notification.setRavineId(ravine_id);
        notification.setEventType(event_type);
        notification.setObservations(observations);
        notification.setAffectedAreas(affected_areas);
        notification.setDirection(direction);
        notification.setRadio(radio);
        notification.setRecommendations(recommendations);
        return notification;
    }
}
