package dordeto.settings;

import java.beans.XMLDecoder;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.RechnungDto;

/**
 * Import von Rechnungen aus einer XML-Datei: die Rechnungen (RechnungDto, einzeln oder als Liste) im
 * java.beans-XML, wie DtoUtils sie schreibt.
 */
public class XmlImporter {

    /**
     * Fuegt die Rechnungen der Datei dem Rechnungsspeicher hinzu.
     *
     * @return die Meldung mit der Zahl der importierten Rechnungen
     * @throws Exception wenn die Datei nicht gelesen werden kann
     */
    public static String importXml(AppContext ctx, String path) throws Exception {
        List<Exception> fehler = new ArrayList<>();
        Object obj = null;
        try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(path), null, fehler::add)) {
            obj = decoder.readObject();
        } catch (ArrayIndexOutOfBoundsException ex) {
            // die Datei enthaelt kein Objekt
        }
        if (!fehler.isEmpty()) {
            throw fehler.get(0);
        }
        List liste = new ArrayList();
        if (obj instanceof List) {
            liste.addAll((List) obj);
        } else if (obj != null) {
            liste.add(obj);
        }
        int anzahl = 0;
        for (Object o : liste) {
            if (o instanceof RechnungDto) {
                ctx.getDatabase().getInvoiceStore().insertRechnung((RechnungDto) o);
                anzahl++;
            }
        }
        AppLog.log("XML-Import " + path + ": " + anzahl);
        return ctx.textByKey("xmlimport.ok").replace("&1", String.valueOf(anzahl));
    }
}
