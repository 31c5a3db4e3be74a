/*
 * Holds a volcano's coordinates, display name and icon drawable. findByCode resolves volcano codes
 * to these records, which the notification list and the map use for names and icons.
 */
package app.dortaro.ui;

import java.util.HashMap;

import app.igps.igpservicios.R;

public final class VolcanoInfo {

    /**
     * The double constructor arguments are autoboxed into these Double fields.
     */
    public final Double latitude;
    public final Double longitude;
    public final String name;
    public final int iconRes;

    public VolcanoInfo(double latitude, double longitude, String name, int iconRes) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * Builds a new HashMap of sixteen volcanoes on every call and returns the record for the given
     * code, so each caller gets fresh objects and nothing is cached between calls. For example,
     * "1493157379002" returns the Ubinas record. A code missing from the table, including null,
     * yields null, which callers must handle.
     */
    public static VolcanoInfo findByCode(String volcanoId) {
        HashMap volcanoes = new HashMap();
        volcanoes.put("1493157379002", new VolcanoInfo(-16.3433, -70.8992,
                "Ubinas", R.drawable.volcano_ubinas));
        volcanoes.put("1493157381161", new VolcanoInfo(-15.7867, -71.856,
                "Sabancaya", R.drawable.volcano_sabancaya));
        volcanoes.put("1506454510537", new VolcanoInfo(-15.32, -73.4497,
                "Sara Sara", R.drawable.volcano_sara_sara));
        volcanoes.put("1506455245814", new VolcanoInfo(-15.0736, -73.191,
                "Cerro Auquihuato", R.drawable.volcano_cerro_auquihuato));
        volcanoes.put("1506455248101", new VolcanoInfo(-15.426, -72.3385,
                "Andahua", R.drawable.volcano_andahua));
        volcanoes.put("1506455249661", new VolcanoInfo(-15.5501, -72.6375,
                "Coropuna", R.drawable.volcano_coropuna));
        volcanoes.put("1506455251429", new VolcanoInfo(-15.8369, -72.1326,
                "Huambo", R.drawable.volcano_huambo));
        volcanoes.put("1506455253382", new VolcanoInfo(-16.1911, -71.5265,
                "Chachani", R.drawable.volcano_chachani));
        volcanoes.put("1506455254838", new VolcanoInfo(-17.0278, -70.3582,
                "Tutupaca", R.drawable.volcano_tutupaca));
        volcanoes.put("1506455256229", new VolcanoInfo(-16.6167, -70.8532,
                "Huaynaputina", R.drawable.volcano_huaynaputina));
        volcanoes.put("1506455257749", new VolcanoInfo(-16.7465, -70.607,
                "Ticsani", R.drawable.volcano_ticsani));
        volcanoes.put("1506455257753", new VolcanoInfo(-17.4852, -70.607,
                "Casiri", R.drawable.volcano_casiri));
        volcanoes.put("1506455257755", new VolcanoInfo(-17.3139, -69.8902,
                "Cerros purupuruni", R.drawable.volcano_cerros_purupuruni));
        volcanoes.put("1506455257757", new VolcanoInfo(-14.1639, -71.3561,
                "Quimsachata", R.drawable.volcano_quimsachata));
        volcanoes.put("1506455259126", new VolcanoInfo(-17.1829, -70.1993,
                "Yucamane", R.drawable.volcano_yucamane));
        volcanoes.put("1506455259128", new VolcanoInfo(-16.298, -71.4073,
                "Misti", R.drawable.volcano_misti));
        // The raw map needs this cast; every value put above is a VolcanoInfo, so it cannot fail.
        return (VolcanoInfo) volcanoes.get(volcanoId);
    }
}
