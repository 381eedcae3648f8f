/*
 * Holds the shared bookkeeping fields that the package's DTO subclasses inherit, as a plain
 * abstract bean with one getter and one setter per field.
 */
package dordeto.dto;

abstract class BaseDto {

    private int hst_lnr = 1;// für neu erstellte Datensätze 1

    /**
     * These four string fields start as empty strings rather than null, so a subclass read before
     * any setter runs yields "" for each of them.
     */
    private String giltab = "";
    private String giltbis = "";
    private String erstellt = "";
    private String entnahm = "";

    public String getEntnahm() {
        return entnahm;
    }

    public void setEntnahm(String entnahm) {
        this.entnahm = entnahm;
    }

    public String getErstellt() {
        return erstellt;
    }

    public void setErstellt(String erstellt) {
        this.erstellt = erstellt;
    }

    public String getGiltab() {
        return giltab;
    }

    public void setGiltab(String giltab) {
        this.giltab = giltab;
    }

    public String getGiltbis() {
        return giltbis;
    }

    public void setGiltbis(String giltbis) {
        this.giltbis = giltbis;
    }

    public int getHst_lnr() {
        return hst_lnr;
    }

    public void setHst_lnr(int hst_lnr) {
        this.hst_lnr = hst_lnr;
    }

}
