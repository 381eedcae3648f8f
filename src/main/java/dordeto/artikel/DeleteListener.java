/*
 * Handles the delete button: gathers the selected articles, asks for confirmation with their names
 * listed, then removes them from the store and redraws the table.
 */
package dordeto.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import dordeto.dto.ArtikelDto;

final class DeleteListener implements ActionListener {
	
	private ArticlePanel	owner;
	
	DeleteListener(ArticlePanel owner) {
		this.owner	= owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		ArticlePanel					owner	= this.owner;
		int[] rows	= owner.table.getSelectedRows();
		// With no selection, a message (text 785) is shown and nothing is deleted.
		if (rows.length == 0) {
			owner.context.showMessage(owner.context.getText(785));
			return;
		}
		List<ArtikelDto> aktienList	= new ArrayList<ArtikelDto>();
		String more						= "";
		for (int i=0; i < rows.length; i++) {
			int row		= rows[i];
			ArtikelDto aktieDto				= null;
			try {
				aktieDto			= owner.tableModel.getArticle(row);
			} catch (Exception ex) {
				owner.context.showError();
				return;
			}
			if (aktieDto == null) {
				continue;
			}
			// All articles are collected before any delete, so the deletes do not depend on row
			// positions that can change as data is removed.
			aktienList.add(aktieDto);
			more							+= "\n" + aktieDto.getBez();
		}
		String bezeichnung				= owner.context.getText(364) + "\n" + more;
		int result						= JOptionPane.showConfirmDialog(null, bezeichnung, owner.context.getText(60), JOptionPane.YES_NO_OPTION);
		// Only an explicit Yes deletes; No or closing the dialog leaves the data untouched.
		if (result == JOptionPane.YES_OPTION) {
			//Ausgewählte Artikel endgültig entfernen
			for (ArtikelDto ar : aktienList) {
				ArtikelDto articleDto	= ar;
				owner.context.getData().getArtikel().delete(articleDto);
			}
			// Redraws the rows and updates the count label after the deletes.
			owner.refreshRows(null);
		}
	}
	
}
