/*
 * Holds one volcano-related notification as a flat set of string fields plus a drill flag and a
 * per-object version, and carries it across Android parcels. writeToParcel and the Parcel
 * constructor write and read the same nineteen values in the same order, and only that shared
 * order lets a parceled copy come back intact. Three converter methods copy subsets of the fields
 * into new AshAlert, LaharAlert and VolcanicBulletin objects, each mapping volcanoId to their
 * event field. equals and hashCode cover every field except type.
 */
package app.igps.igpservicios.dortaro.models;

import creators.NotificationCreator;

import alerts.AshAlert;
import alerts.LaharAlert;
import alerts.VolcanicBulletin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CenvulNotification implements Parcelable {
    /**
     * setType and the parcel constructor accept any string, and nothing in this class checks type
     * against these three values.
     */
    public static final String TYPE_ASH = "ash";
    public static final String TYPE_LAHAR = "lahar";
    public static final String TYPE_BULLETIN = "bulletin";
    /**
     * Android looks up this field by name to rebuild instances from a Parcel; how it builds them
     * is up to NotificationCreator.
     */
    public static final Creator<CenvulNotification> CREATOR = new NotificationCreator(18);
    /**
     * Versión de objeto
     **/
    public static int VERSION = 2;

    private String type;

    private String volcanoId;

    private String date;

    private String time;

    /**
     * Parceled as a single byte (1 or 0) and copied into the drill field of all three converted
     * alerts.
     */
    private boolean isDrill;

    private String reportNumber;

    private String alertLevel;

    private String analysisPeriod;

    /**
     * Becomes the bulletin's observations in getVolcanicBulletin, in place of the separate
     * observations field.
     */
    private String conclusions;

    private String pdfUrl;

    private String ravine;

    private String ravineId;

    private String eventType;

    private String observations;

    private String affectedAreas;

    private String direction;

    private String radio;

    private String recommendations;

    /**
     * Per-object version, separate from the static VERSION. It is 0 after the no-arg constructor
     * until setVersion or a parcel sets it, and it takes part in equals and hashCode.
     */
    private int version;

    /**
     * Leaves every string null, isDrill false and version 0 until the setters fill them.
     */
    public CenvulNotification() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Inserting, removing or reordering a field
     * in one method but not the other shifts every later value. A string written as null reads
     * back as null.
     */
    public CenvulNotification(Parcel in) {
        type = in.readString();
        volcanoId = in.readString();
        date = in.readString();
        time = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 written for isDrill.
        isDrill = in.readByte() != 0;
        reportNumber = in.readString();
        alertLevel = in.readString();
        analysisPeriod = in.readString();
        conclusions = in.readString();
        pdfUrl = in.readString();
        ravine = in.readString();
        ravineId = in.readString();
        eventType = in.readString();
        observations = in.readString();
        affectedAreas = in.readString();
        direction = in.readString();
        radio = in.readString();
        recommendations = in.readString();
        version = in.readInt();
    }

    /**
     * type is left out, so two notifications that differ only in kind compare equal.
     * Objects.equals treats two null fields as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CenvulNotification that = (CenvulNotification) o;
        return isDrill == that.isDrill &&
                version == that.version &&
                Objects.equals(volcanoId, that.volcanoId) &&
                Objects.equals(date, that.date) &&
                Objects.equals(time, that.time) &&
                Objects.equals(reportNumber, that.reportNumber) &&
                Objects.equals(alertLevel, that.alertLevel) &&
                Objects.equals(analysisPeriod, that.analysisPeriod) &&
                Objects.equals(conclusions, that.conclusions) &&
                Objects.equals(pdfUrl, that.pdfUrl) &&
                Objects.equals(ravine, that.ravine) &&
                Objects.equals(ravineId, that.ravineId) &&
                Objects.equals(eventType, that.eventType) &&
                Objects.equals(observations, that.observations) &&
                Objects.equals(affectedAreas, that.affectedAreas) &&
                Objects.equals(direction, that.direction) &&
                Objects.equals(radio, that.radio) &&
                Objects.equals(recommendations, that.recommendations);
    }

    /**
     * Hashes the same eighteen fields that equals compares, so equal objects get equal hashes;
     * Objects.hash boxes isDrill and version.
     */
    @Override
    public int hashCode() {
        return Objects.hash(volcanoId, date, time, isDrill, reportNumber, alertLevel, analysisPeriod, conclusions, pdfUrl, ravine, ravineId, eventType, observations, affectedAreas, direction, radio, recommendations, version);
    }

    public String getAffectedAreas() {
        return affectedAreas;
    }

    public void setAffectedAreas(String affectedAreas) {
        this.affectedAreas = affectedAreas;
    }

    public String getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(String alertLevel) {
        this.alertLevel = alertLevel;
    }

    public String getAnalysisPeriod() {
        return analysisPeriod;
    }

    public void setAnalysisPeriod(String analysisPeriod) {
        this.analysisPeriod = analysisPeriod;
    }

    /**
     * Builds a new AshAlert on each call, sending eventType to type and volcanoId to event. Later
     * setter calls on this object do not reach an alert already returned.
     */
    public AshAlert getAshAlert() {
        AshAlert ashAlert = new AshAlert();
        ashAlert.event = volcanoId;
        ashAlert.type = eventType;
        ashAlert.affectedAreas = affectedAreas;
        ashAlert.direction = direction;
        ashAlert.radio = radio;
        ashAlert.date = date;
        ashAlert.time = time;
        ashAlert.recommendations = recommendations;
        ashAlert.observations = observations;
        ashAlert.drill = isDrill;
        return ashAlert;
    }

    public String getConclusions() {
        return conclusions;
    }

    public void setConclusions(String conclusions) {
        this.conclusions = conclusions;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Same pattern for lahars: ravine and pdfUrl are copied, but ravineId is not passed along.
     */
    public LaharAlert getLaharAlert() {
        LaharAlert laharAlert = new LaharAlert();
        laharAlert.event = volcanoId;
        laharAlert.type = eventType;
        laharAlert.date = date;
        laharAlert.time = time;
        laharAlert.observations = observations;
        laharAlert.ravine = ravine;
        laharAlert.pdfUrl = pdfUrl;
        laharAlert.drill = isDrill;
        return laharAlert;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public String getRavine() {
        return ravine;
    }

    public void setRavine(String ravine) {
        this.ravine = ravine;
    }

    public String getRavineId() {
        return ravineId;
    }

    public void setRavineId(String ravineId) {
        this.ravineId = ravineId;
    }

    public String getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(String recommendations) {
        this.recommendations = recommendations;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The bulletin takes number from reportNumber and observations from conclusions; this object's
     * own observations field is not used here.
     */
    public VolcanicBulletin getVolcanicBulletin() {
        VolcanicBulletin volcanicBulletin = new VolcanicBulletin();
        volcanicBulletin.event = volcanoId;
        volcanicBulletin.date = date;
        volcanicBulletin.time = time;
        volcanicBulletin.pdfUrl = pdfUrl;
        volcanicBulletin.observations = conclusions;
        volcanicBulletin.analysisPeriod = analysisPeriod;
        volcanicBulletin.number = reportNumber;
        volcanicBulletin.alertLevel = alertLevel;
        volcanicBulletin.drill = isDrill;
        return volcanicBulletin;
    }

    public String getVolcanoId() {
        return volcanoId;
    }

    public void setVolcanoId(String volcanoId) {
        this.volcanoId = volcanoId;
    }

    public boolean isDrill() {
        return isDrill;
    }

    public void setDrill(boolean drill) {
        isDrill = drill;
    }

    /**
     * 0 declares that no file descriptors are among the parceled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the Parcel constructor must keep the same order as the writes
     * below.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(volcanoId);
        parcel.writeString(date);
        parcel.writeString(time);
        parcel.writeByte((byte) (isDrill ? 1 : 0));
        parcel.writeString(reportNumber);
        parcel.writeString(alertLevel);
        parcel.writeString(analysisPeriod);
        parcel.writeString(conclusions);
        parcel.writeString(pdfUrl);
        parcel.writeString(ravine);
        parcel.writeString(ravineId);
        parcel.writeString(eventType);
        parcel.writeString(observations);
        parcel.writeString(affectedAreas);
        parcel.writeString(direction);
        parcel.writeString(radio);
        parcel.writeString(recommendations);
        parcel.writeInt(version);
    }
}
