package app.igps.igpservicios.aceldat.models;

import com.squareup.moshi.Json;

/**
 * @Json maps the short keys "num", "fec", "pro", "mag", "val" and "pos" onto these fields. Depth
 * is an int, so "pro" must be whole. earthquakeCode is a boxed Long and may stay null.
 */
public class Event {
    @Json(name = "num")
    public Long earthquakeCode;
    public void setEarthquakeCode(Long earthquakeCode) {
        this.earthquakeCode = earthquakeCode;
    }
    public Long getEarthquakeCode() {
        return earthquakeCode;
    }

    @Json(name = "fec")
    public String dateUtc;
    public void setDateUtc(String dateUtc) {
         this.dateUtc = dateUtc;
    }
    public String getDateUtc() {
        return dateUtc;
    }

    @Json(name = "pro")
    public int depth;
    public void setDepth(int depth) {
         this.depth = depth;
    }
    public int getDepth() {
        return depth;
    }

    @Json(name = "mag")
    public double magnitude;
    public void setMagnitude(double magnitude) {
         this.magnitude = magnitude;
    }
    public double getMagnitude() {
        return magnitude;
    }

    @Json(name = "val")
    public String identity;
    public void setIdentity(String identity) {
         this.identity = identity;
    }
    public String getIdentity() {
        return identity;
    }

    @Json(name = "pos")
    public Position position;
    public void setPosition(Position position) {
         this.position = position;
    }
    public Position getPosition() {
        return position;
    }

}
