/*
 * Records when a data-file save error happened, along with the running Java version and the
 * operating system name and version. All three values are captured when the object is constructed,
 * and each can be replaced through its setter.
 */
package dordeto.calc.core.model;

import java.util.Date;

/**
 * Beschreibung eines Fehlers beim Speichern einer Datendatei: wird neben die Fehlerkopie geschrieben.
 */
public class Fehlerbeschreibung {

    /**
     * Set to the moment of construction. The Date is stored and returned as is, so a caller that
     * mutates it changes this record.
     */
    private Date zeitpunkt = new Date();
    private String javaVersion = System.getProperty("java.version");
    /**
     * Name and version are joined with one space, for example "Linux" and "6.1" give "Linux 6.1".
     * A missing property becomes the text "null".
     */
    private String betriebssystem = System.getProperty("os.name") + " " + System.getProperty("os.version");

    public Date getZeitpunkt() {
        return zeitpunkt;
    }

    public void setZeitpunkt(Date zeitpunkt) {
        this.zeitpunkt = zeitpunkt;
    }

    public String getJavaVersion() {
        return javaVersion;
    }

    public void setJavaVersion(String javaVersion) {
        this.javaVersion = javaVersion;
    }

    public String getBetriebssystem() {
        return betriebssystem;
    }

    public void setBetriebssystem(String betriebssystem) {
        this.betriebssystem = betriebssystem;
    }
}
