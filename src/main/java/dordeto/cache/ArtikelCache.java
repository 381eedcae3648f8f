package dordeto.cache;

/**
 * Zwischenspeicher der Artikeldaten, der vor dem Oeffnen eines Artikels neu geladen wird.
 * Die Artikel selbst haelt der ArtikelRepository im Speicher; hier ist nichts weiter vorzuhalten.
 */
public final class ArtikelCache {

    public static void reload() {
    }
}
