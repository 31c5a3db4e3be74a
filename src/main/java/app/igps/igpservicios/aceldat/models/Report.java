/*
 * Holds one earthquake report as plain strings under the same short names Event maps, with the
 * position kept as a raw org.json object. The class does no parsing or checking of its own.
 */
package app.igps.igpservicios.aceldat.models;

import org.json.JSONObject;

public class Report {
    private String fec;
    private String pro;
    private String mag;
    private String val;
    private String num;
    /**
     * Starts as an empty JSONObject so a Report made with the no-argument constructor has a
     * position to read. The full constructor and setPos replace it with whatever reference they
     * are given.
     */
    private JSONObject pos = new JSONObject();

    public Report() {
    }

    /**
     * The rep parameter is stored in val, the field that getVal returns.
     */
    public Report(String fec, String pro, String mag, String rep, String num, JSONObject pos) {
        this.fec = fec;
        this.pro = pro;
        this.mag = mag;
        this.val = rep;
        this.num = num;
        this.pos = pos;
    }

    public String getFec() {
        return fec;
    }

    public String getMag() {
        return mag;
    }

    public String getNum() {
        return num;
    }

    public JSONObject getPos() {
        return pos;
    }

    public String getPro() {
        return pro;
    }

    public String getVal() {
        return val;
    }

    public void setFec(String fec) {
        this.fec = fec;
    }

    public void setMag(String mag) {
        this.mag = mag;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPos(JSONObject pos) {
        this.pos = pos;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setVal(String rep) {
        this.val = rep;
    }


}
