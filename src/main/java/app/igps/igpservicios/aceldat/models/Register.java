/*
 * Moshi fills these nested holders from one record: an event object under "event", a list of
 * station entries, and a numeric "_id". Each field takes its value from the short key named in its
 * @Json annotation.
 */
package app.igps.igpservicios.aceldat.models;

import java.util.List;

import com.squareup.moshi.Json;

public class Register{
    public static class Earthquake {
        @Json(name = "num")
        public Long code;
        @Json(name = "fec")
        public String dateUtc;
        @Json(name = "ref")
        public String reference;
        @Json(name = "pro")
        public int depth;
        @Json(name = "mag")
        public double magnitude;
        /**
         * Intensity is kept as a String, unlike depth and magnitude, so it is never parsed as a
         * number.
         */
        @Json(name = "int")
        public String intensity;
        @Json(name = "pos")
        public Position position;
    }

    public static class Stats {
        @Json(name = "cod")
        public String code;
        @Json(name = "typ")
        public String type;
        @Json(name = "nom")
        public String name;
        @Json(name = "pos")
        public Position position;
        /**
         * order, net and stats have no @Json name, unlike the other fields.
         */
        public int order;
        public String net;
    }

    /**
     * Because the id is a boxed Long, a record without "_id" leaves it null rather than zero.
     */
    @Json(name = "_id")
    public Long id;
    @Json(name = "event")
    public Earthquake earthquake;
    public List<Stats> stats;
}
