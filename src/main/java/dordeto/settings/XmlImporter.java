package dordeto.settings;

import java.beans.XMLDecoder;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.RechnungDto;

/**
 * Import von Rechnungen aus einer XML-Datei: die Rechnungen (RechnungDto, einzeln oder als Liste) im
 * java.beans-XML, wie DtoUtils sie schreibt.
 */
public class XmlImporter {

    /** Die Elemente und Klassen, die DtoUtils fuer eine Liste von Rechnungen schreibt; nur sie liest der Import. */
    private static final Set<String> ELEMENTE = Set.of("java", "object", "void", "string", "char", "byte", "short",
            "int", "long", "float", "double", "boolean", "null");
    private static final Set<String> KLASSEN = Set.of("java.beans.XMLDecoder", "java.util.ArrayList",
            "dordeto.dto.RechnungDto", "dordeto.dto.RechnungspositionDto", "dordeto.dto.TmBetrag");

    /**
     * Fuegt die Rechnungen der Datei dem Rechnungsspeicher hinzu.
     *
     * @return die Meldung mit der Zahl der importierten Rechnungen
     * @throws Exception wenn die Datei nicht gelesen werden kann
     */
    public static String importXml(AppContext ctx, String path) throws Exception {
        List<Exception> fehler = new ArrayList<>();
        Object obj = null;
        pruefe(path);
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

    /**
     * Laesst nur Rechnungen zu: der Decoder legte sonst jede Klasse an und riefe jede Methode auf, die die Datei nennt.
     *
     * @throws SAXException bei einem anderen Element, einer anderen Klasse oder einem anderen Aufruf als add
     */
    private static void pruefe(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
                    String klasse = attributes.getValue("class");
                    String methode = attributes.getValue("method");
                    if (!ELEMENTE.contains(name) || klasse != null && !KLASSEN.contains(klasse)
                            || methode != null && !methode.equals("add") || "class".equalsIgnoreCase(attributes.getValue("property"))
                            || attributes.getValue("field") != null) {
                        throw new SAXException("<" + name + "> " + (klasse != null ? klasse : ""));
                    }
                }
            });
        }
    }
}
