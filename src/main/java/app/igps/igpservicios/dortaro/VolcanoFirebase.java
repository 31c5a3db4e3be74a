/*
 * Holds one volcano record read from the database and turns its alert level into what the screens
 * show: a level name, a map marker icon and a header background. Instances are produced by the
 * conversion in DataSnapshot, and only getters are exposed. The three mapping methods switch on
 * the same estado values, and each falls back to a neutral result for anything else.
 */
package app.igps.igpservicios.dortaro;

import app.igps.igpservicios.R;

/**
 * One volcano as the database keeps it under actividadvolcanica/volcanoes. estado is the alert
 * level: "1" verde, "2" amarillo, "3" naranja, "4" rojo.
 */
public class VolcanoFirebase {
    private String codigo;
    private String nombre;
    private String region;
    private String estado;
    private String latitud;
    private String longitud;
    private String altura;

    public String getCodigo() {
        return codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRegion() {
        return region;
    }

    public String getEstado() {
        return estado;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getAltura() {
        return altura;
    }

    public String getAlertLevelName() {
        // String.valueOf turns a null estado into the text "null", so a missing level reaches
        // default instead of throwing in the switch. Matching is exact: estado null, "5" or " 2"
        // all give "--".
        switch (String.valueOf(estado)) {
            case "1": return "Verde";
            case "2": return "Amarillo";
            case "3": return "Naranja";
            case "4": return "Rojo";
            default: return "--";
        }
    }

    public int getMapIconDrawable() {
        // Same four levels as getAlertLevelName; any other value gets the default volcano marker.
        switch (String.valueOf(estado)) {
            case "1": return R.drawable.alert_icon_verde;
            case "2": return R.drawable.alert_icon_amarillo;
            case "3": return R.drawable.alert_icon_naranja;
            case "4": return R.drawable.alert_icon_rojo;
            default: return R.drawable.volcano_map_icon_default;
        }
    }

    public int getBackgroundDrawable() {
        // Any level outside "1" to "4" gets the plain volcano header background.
        switch (String.valueOf(estado)) {
            case "1": return R.drawable.alert_background_verde;
            case "2": return R.drawable.alert_background_amarillo;
            case "3": return R.drawable.alert_background_naranja;
            case "4": return R.drawable.alert_background_rojo;
            default: return R.drawable.volcano_header_background;
        }
    }
}
