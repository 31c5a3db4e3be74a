package text;

/**
 * Builds the HTML shown for a notification's long text: a bold label followed by the text, whose
 * line breaks become HTML line breaks so they survive Html.fromHtml.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String generarNuevoTextoConCambioDeFormato(String htmlPrefix, String body) {
        if (body == null) {
            return htmlPrefix;
        }
        return htmlPrefix + body.trim().replace("\r\n", "\n").replace("\n", "<br>");
    }
}
