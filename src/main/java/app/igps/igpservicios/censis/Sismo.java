/*
 * A Serializable carrier for one earthquake record whose values are all strings.
 * getEarthquakeFromMe converts it into the typed Earthquake model. Parsing happens only in that
 * conversion, so bad numeric or date text is stored without complaint and fails later, when the
 * conversion runs.
 */
package app.igps.igpservicios.censis;

import app.igps.igpservicios.censis.models.Earthquake;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Sismo implements Serializable {
    /**
     * A fixed ID lets serialized Sismo objects keep loading after compatible changes to the class,
     * instead of depending on an ID computed from its members.
     */
    private static final long serialVersionUID = 8799656478674716638L;

    public Sismo() {
    }

    /**
     * Every argument is a String and is stored by position, with lon fifth and lat eleventh.
     * Callers must match the order exactly, because a swap is not caught.
     */
    public Sismo(String simulacro, String magnitud, String categoria, String tiporeporte, String lon,
                 String profundidad, String fechautc, String referencia, String horautc, String epicentro,
                 String lat, String intenso, String reporte) {
        this.simulacro = simulacro;
        this.magnitud = magnitud;
        this.categoria = categoria;
        this.tiporeporte = tiporeporte;
        this.lon = lon;
        this.profundidad = profundidad;
        this.fechautc = fechautc;
        this.referencia = referencia;
        this.horautc = horautc;
        this.epicentro = epicentro;
        this.lat = lat;
        this.intenso = intenso;
        this.reporte = reporte;
    }

    private String simulacro;
    private String magnitud;
    private String categoria;
    private String tiporeporte;
    private String lon;
    private String profundidad;
    private String fechautc;
    private String referencia;
    private String horautc;
    private String epicentro;
    private String lat;
    private String intenso;
    private String reporte;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Magnitude, latitude and longitude must parse as doubles and depth as a whole int. A depth of
     * "35.5", or any null or non-numeric field, throws from here. simulacro, categoria and
     * epicentro are not carried over.
     */
    public Earthquake getEarthquakeFromMe(){
        Earthquake eq = new Earthquake();
        eq.setEventType(tiporeporte);
        eq.setMagnitude(Double.parseDouble(magnitud));
        eq.setLatitude(Double.parseDouble(lat));
        eq.setLongitude(Double.parseDouble(lon));
        eq.setDepth(Integer.parseInt(profundidad));
        eq.setIntensities(intenso);
        eq.setReport(reporte);
        eq.setReference(referencia);
        // The date must be dd/MM/yyyy and the time HH:mm:ss. A time of 14:07:09, for example,
        // parses to ...T14:07:09. The pattern has no fraction, so nothing after the seconds is
        // printed, and the appended text gives ...T14:07:09.000-05:00. The clock reading is not
        // shifted; the offset is only attached as text.
        eq.setDatetime(LocalDateTime.parse(
                        fechautc + " " + horautc,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
                .format(DateTimeFormatter.ISO_DATE_TIME)
                + ".000-05:00");
        return eq;
    }


    public String getCategoria() {
        return categoria;
    }

    public String getEpicentro() {
        return epicentro;
    }

    public String getFechautc() {
        return fechautc;
    }

    public String getHorautc() {
        return horautc;
    }

    public String getIntenso() {
        return intenso;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMagnitud() {
        return magnitud;
    }

    public String getProfundidad() {
        return profundidad;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getReporte() {
        return reporte;
    }

    public String getSimulacro() {
        return simulacro;
    }

    public String getTiporeporte() {
        return tiporeporte;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public void setEpicentro(String epicentro) {
        this.epicentro = epicentro;
    }

    public void setFechautc(String fechautc) {
        this.fechautc = fechautc;
    }

    public void setHorautc(String horautc) {
        this.horautc = horautc;
    }

    public void setIntenso(String intenso) {
        this.intenso = intenso;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMagnitud(String magnitud) {
        this.magnitud = magnitud;
    }

    public void setProfundidad(String profundidad) {
        this.profundidad = profundidad;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public void setReporte(String reporte) {
        this.reporte = reporte;
    }

    public void setSimulacro(String simulacro) {
        this.simulacro = simulacro;
    }

    public void setTiporeporte(String tiporeporte) {
        this.tiporeporte = tiporeporte;
    }
}
