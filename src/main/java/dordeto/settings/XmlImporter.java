package dordeto.settings;

import dordeto.AppContext;

/**
 * Import von Rechnungen aus einer XML-Datei.
 */
public class XmlImporter {

    public static String importXml(AppContext ctx, String path) throws Exception {
        throw new UnsupportedOperationException("XML-Import: " + path);
    }
}
