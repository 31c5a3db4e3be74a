/*
 * Holds a ravine's name, map URL and volcano id as a plain mutable bean with no validation, so
 * every field stays null until set.
 */
package app.igps.igpservicios.dortaro.models;

public class Ravine {

    private String name;
    private String mapUrl;
    private String volcanoId;

    public String getName() {
        return name;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    /**
     * Reads the same field as getMapUrl, so a value set through either setter is seen by both
     * getters.
     */
    public String getMap_url() {
        return mapUrl;
    }

    public String getVolcanoId() {
        return volcanoId;
    }

    /**
     * Shares the volcanoId field with getVolcanoId.
     */
    public String getVolcano_id() {
        return volcanoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    /**
     * Overwrites whatever setMapUrl stored, since both write the one field.
     */
    public void setMap_url(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setVolcanoId(String volcanoId) {
        this.volcanoId = volcanoId;
    }

    public void setVolcano_id(String volcanoId) {
        this.volcanoId = volcanoId;
    }
}
