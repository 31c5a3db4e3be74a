/*
 * Holds one earthquake report as plain fields and passes it between Android components as a
 * Parcelable, writing and reading all twelve fields in one fixed order. Beyond getters and
 * setters, it derives display values: a reformatted date-time, a placeholder for short intensities
 * text, a drill flag from the event type, and a color or drawable resource chosen by three
 * magnitude bands. equals and hashCode cover the same twelve fields, so equal instances always
 * hash alike.
 */
package app.igps.igpservicios.censis.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.igps.igpservicios.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public class Earthquake implements Parcelable {

    public static int VERSION = 2;

    private String code;
    private String report;
    private String eventType;
    private double magnitude;
    private String datetime;
    private double latitude;
    private double longitude;
    private String reference;
    private int depth;
    private String intensities;
    private String surface;
    private int version;

    public Earthquake() {
    }

    /**
     * Rebuilds an instance from a parcel. A Parcel carries no field names, so these reads must
     * follow the exact order and types of writeToParcel; one mismatch would shift every value read
     * after it.
     */
    public Earthquake(Parcel in) {
        code = in.readString();
        report = in.readString();
        eventType = in.readString();
        magnitude = in.readDouble();
        datetime = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        reference = in.readString();
        depth = in.readInt();
        intensities = in.readString();
        surface = in.readString();
        version = in.readInt();
    }

    /**
     * The platform calls createFromParcel to rebuild each instance, and newArray to allocate a
     * typed array whose entries start as null.
     */
    public static final Creator<Earthquake> CREATOR = new Creator<Earthquake>() {
        @Override
        public Earthquake createFromParcel(Parcel in) {
            return new Earthquake(in);
        }

        @Override
        public Earthquake[] newArray(int size) {
            return new Earthquake[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * Parses datetime as an ISO date-time that must carry an offset, then prints the date and
     * clock time exactly as stated, day first. The offset is dropped with no time-zone shift. A
     * string without an offset part makes parse throw DateTimeParseException.
     */
    public String getDateTimeForUi() {
        LocalDateTime ldt = LocalDateTime.parse(this.datetime, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        return ldt.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
    }

    public String getDatetime() {
        return datetime;
    }

    public int getDepth() {
        return depth;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * Returns the stored text only when it is longer than three characters. Any text of three or
     * fewer characters, including an empty string, shows as "--".
     */
    public String getIntensities() {
        if (this.intensities.length() > 3) {
            return this.intensities;
        }
        return "--";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMagnitude() {
        return magnitude;
    }

    /**
     * Picks one of three colors by magnitude: below 4.5, from 4.5 up to but not including 6, and 6
     * or more. For example, 4.5 falls in the middle band and 6.0 in the top band. The null
     * argument looks the color up with no theme applied.
     */
    public int getMagnitudeColor(Context context) {
        if (magnitude < 4.5) {
            return context.getResources().getColor(R.color.magnitude_less_45, null);
        } else if (magnitude < 6) {
            return context.getResources().getColor(R.color.magnitude_more_45, null);
        } else {
            return context.getResources().getColor(R.color.magnitude_more_6, null);
        }
    }

    /**
     * Uses the same three bands as getMagnitudeColor, so the popup icon matches the color; 5.9
     * gives the middle icon and 6.0 the top one.
     */
    public int getMagnitudeDrawable() {
        if (magnitude < 4.5) {
            return R.drawable.icon_popup_less_45;
        } else if (magnitude < 6) {
            return R.drawable.icon_popup_more_45;
        } else {
            return R.drawable.icon_popup_more_6;
        }
    }

    /**
     * Background chosen by the same bands; the comparisons must change together with the other
     * magnitude methods, or one event would show mixed visuals.
     */
    public int getMagnitudeBackground() {
        if (magnitude < 4.5) {
            return R.drawable.magnitude_background_less_45;
        } else if (magnitude < 6) {
            return R.drawable.magnitude_background_more_45;
        } else {
            return R.drawable.magnitude_background_more_6;
        }
    }

    /**
     * Circle outline chosen by the same three magnitude bands.
     */
    public int getRoundedBackground() {
        if (magnitude < 4.5) {
            return R.drawable.circle_shape_stroke_less_45;
        } else if (magnitude < 6) {
            return R.drawable.circle_shape_stroke_more_45;
        } else {
            return R.drawable.circle_shape_stroke_more_6;
        }


    }

    /**
     * Map marker chosen by the same bands, with 6 or more taking the last resource.
     */
    public int getIconMap() {

        if (magnitude < 4.5) {
            return R.drawable.icon_map_45_45_less_45;
        } else if (magnitude < 6) {
            return R.drawable.icon_map_45_45_more_45;
        } else {
            return R.drawable.icon_map_45_45_more_5;
        }


    }

    public String getReference() {
        return reference;
    }

    public String getReport() {
        return report;
    }

    public String getSurface() {
        return surface;
    }

    public int getVersion() {
        return version;
    }

    /**
     * True when the event type is "S" in either letter case. A null event type gives false rather
     * than throwing, because the literal is the receiver.
     */
    public boolean isDrill() {
        return "S".equalsIgnoreCase(this.eventType);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setIntensities(String intensities) {
        this.intensities = intensities;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMagnitude(double magnitude) {
        this.magnitude = magnitude;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(report);
        dest.writeString(eventType);
        dest.writeDouble(magnitude);
        dest.writeString(datetime);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(reference);
        dest.writeInt(depth);
        dest.writeString(intensities);
        dest.writeString(surface);
        dest.writeInt(version);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares the runtime class exactly, so an instance of a subclass never equals an
        // Earthquake.
        if (o == null || getClass() != o.getClass()) return false;
        Earthquake that = (Earthquake) o;
        // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the boxed Double hashing used in hashCode.
        return Double.compare(that.magnitude, magnitude) == 0 && depth == that.depth && Objects.equals(code, that.code) && report.equals(that.report) && eventType.equals(that.eventType) && datetime.equals(that.datetime) && Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0 && Objects.equals(reference, that.reference) && intensities.equals(that.intensities) && Objects.equals(surface, that.surface) && version == that.version;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, which keeps equal objects on equal
        // hash codes.
        return Objects.hash(code, report, eventType, magnitude, datetime, latitude, longitude, reference, depth, intensities, surface, version);
    }
}
