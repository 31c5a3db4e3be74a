package app.igps.igpservicios.aceldat.models;

import java.util.List;

import json.JsonKey;

/**
 * One record, keyed by "_id", holding its event and the list of station entries.
 */
public class Register{
    /**
     * Shares Event's keys, except that "ref" and "int" appear here and "val" does not.
     */
    public static class Earthquake {
        @JsonKey(name = "num")
        public Long code;
        @JsonKey(name = "fec")
        public String dateUtc;
        @JsonKey(name = "ref")
        public String reference;
        @JsonKey(name = "pro")
        public int depth;
        @JsonKey(name = "mag")
        public double magnitude;
        @JsonKey(name = "int")
        public String intensity;
        @JsonKey(name = "pos")
        public Position position;
    }

    public static class Stats {
        @JsonKey(name = "cod")
        public String code;
        @JsonKey(name = "typ")
        public String type;
        @JsonKey(name = "nom")
        public String name;
        @JsonKey(name = "pos")
        public Position position;
        /**
         * order, net and stats have no JsonKey, unlike the other fields.
         */
        public int order;
        public String net;
    }

    @JsonKey(name = "_id")
    public Long id;
    @JsonKey(name = "event")
    public Earthquake earthquake;
    public List<Stats> stats;
}
