/*
 * Performs the merge confirmed in StockMergeDialog: the first entry of its list takes the count,
 * price and sum shown in the dialog and is updated, each further entry is deleted, and every
 * change is logged. Then the dialog is hidden and the callback gets the updated entry.
 */
package dordeto.bestand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import dordeto.AppLog;
import dordeto.dto.BestandDto;
import dordeto.dto.TmBetrag;

final class MergeListener implements ActionListener {
    MergeListener(StockMergeDialog dialog_) {
        dialog = dialog_;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Index 0 is the surviving entry, so the list must not be empty.
        final BestandDto rDto = (BestandDto) dialog.bestaende.get(0);

        final TmBetrag anzahl_ = TmBetrag.parseGuiToTmbetrag_OhneException(dialog.context, dialog.anzahlField.getText());
        final TmBetrag preis_ = TmBetrag.parseGuiToTmbetrag_OhneException(dialog.context, dialog.preisField.getText());
        final TmBetrag summe_ = TmBetrag.parseGuiToTmbetrag_OhneException(dialog.context, dialog.summeField.getText());

        // Saved before the setter overwrites it, so the log can show the old value.
        final String alterFaktor = rDto.getFaktor();
        rDto.setFaktor(anzahl_.getTmbetragToDb());
        rDto.setPreis(preis_.getTmbetragToDb());
        rDto.setSumme(summe_.getTmbetragToDb());

        // Update Resultat
        dialog.context.getDb().getBestandDao().update(rDto);
        AppLog.logBestandChange(dialog.context, rDto.getArtikelid(), rDto.getArtikelnummer(), rDto.getArtikelname(),
                      alterFaktor, rDto.getEinheit(), rDto.getFaktor(), rDto.getEinheit(), rDto.getLager_id(), rDto.getLagername(), rDto.getLagerort());

        // Starts at 1 to skip the survivor; each other entry is logged as going from its old count
        // to 0,00 at its own storage location.
        for (int i = 1; i < dialog.bestaende.size(); i++) {
            final BestandDto qDto = (BestandDto) dialog.bestaende.get(i);

            final String zAlt = qDto.getFaktor();

            dialog.context.getDb().getBestandDao().delete(qDto);
            AppLog.logBestandChange(dialog.context, rDto.getArtikelid(), rDto.getArtikelnummer(), rDto.getArtikelname(),
            		             zAlt, rDto.getEinheit(), "0,00", rDto.getEinheit(), qDto.getLager_id(), qDto.getLagername(), qDto.getLagerort());
        }
        
        dialog.setVisible(false);
        dialog.callback.onMessage(rDto);
    }

    private StockMergeDialog dialog;
}
