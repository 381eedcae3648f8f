package dordeto.dto;

import java.util.List;

import dordeto.settings.InvoiceUtil;

/** Die Ausgaben (Tabelle AUSGABEN). */
public class AusgabenTabelle {

    public List<AusgabeDto> selectAll() {
        return InvoiceUtil.loadAusgabenList();
    }
}
