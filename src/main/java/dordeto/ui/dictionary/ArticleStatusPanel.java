/*
 * Panel that lists the database's article statuses in a read-only two-column table and offers add,
 * edit, delete and duplicate buttons. The first column holds the status DTOs themselves, and the
 * second holds a standard marker. Listeners in this package read the selection straight back as
 * DTOs through the package-private table, button and app fields. Add, edit and duplicate open an
 * ArticleStatusDialog whose callback reloads all rows and reselects the saved status. Enter or a
 * double click either notifies the registered ActivationListener or starts editing. refreshTexts
 * takes the labels from the app's texts and disables the selection-dependent buttons until a row
 * is chosen.
 */
package dordeto.ui.dictionary;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.DictArtikelStatusDto;
import dordeto.util.TableUtil;

/**
 * Panelimplementierung fuer die Artikel Status im Rahmen von Edit Dictionaries
 */
public final class ArticleStatusPanel extends JPanel implements SelectablePanel {
	/**
	 * Static, so every instance shares one title and the last refreshTexts call decides what
	 * getTitle returns for all of them.
	 */
	private static String headerTitle;
	AppContext app;
	/**
	 * Null until setAcceptListener is called. While null, Enter and double clicks fall back to
	 * editSelected.
	 */
	ActivationListener controller;
	private JButton addButton;
	JButton deleteButton;
	JButton copyButton;
	JButton editButton;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	JTable table;

	public ArticleStatusPanel(AppContext app, String selectedName) {
		scrollPane = new JScrollPane();
		table = new JTable();
		buttonPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		copyButton = new JButton();
		editButton = new JButton();

		// These rows only fill the model until reloadRows clears it and adds the real statuses.
		// Both columns are locked against editing by StatusTableModel.
		table.setModel(new StatusTableModel(this,
				new Object[][] {
					{null, null},
					{"Default", null},
					{null, null},
					{null, null}
				},
				new String[] {
					"Bezeichnung", "Standard"
			}));
		// With auto-resize off, the preferred widths below are kept and the scroll pane scrolls
		// sideways when the table is wider than the view.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);

		table.addMouseListener(new StatusTableMouseListener(this));
		table.addKeyListener(new StatusTableKeyListener(this));
		scrollPane.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(270);
			table.getColumnModel().getColumn(1).setPreferredWidth(80);
		}

		addButton.setIcon(new ImageIcon(getClass().
											getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddButtonListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().
											   getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteButtonListener(this));

		copyButton.setIcon(new ImageIcon(getClass().
											 getResource("/copy 24-24.png"))); // NOI18N
		copyButton.setToolTipText("Duplizieren");
		copyButton.addActionListener(new CopyButtonListener(this));

		editButton.setIcon(new ImageIcon(getClass().
											 getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setText("Ändern");
		// The edit button gets both a mouse listener for double clicks and an action listener for
		// normal presses.
		editButton.addMouseListener(new OwnerMouseAdapter(this));
		editButton.addActionListener(new OwnerActionListener(this));

		GroupLayout layout1 = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(layout1);
		layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).
									   addGroup(layout1.createSequentialGroup().
												addContainerGap().
												addComponent(addButton).
												addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
												addComponent(editButton).
												addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
												addComponent(deleteButton).
												addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
												addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33,
															 GroupLayout.PREFERRED_SIZE).
												addContainerGap(GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)));
		layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).
									 addGroup(layout1.createSequentialGroup().
											  addContainerGap().
											  addGroup(layout1.createParallelGroup(GroupLayout.Alignment.
																				   BASELINE).
													   addComponent(addButton).
													   addComponent(deleteButton).
													   addComponent(copyButton, GroupLayout.PREFERRED_SIZE,
																	33, GroupLayout.PREFERRED_SIZE).
													   addComponent(editButton)).
											  addContainerGap(GroupLayout.DEFAULT_SIZE,
															  Short.MAX_VALUE)));

		GroupLayout layout2 = new GroupLayout(this);
		setLayout(layout2);
		layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).
									   addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE,
													GroupLayout.DEFAULT_SIZE,
													Short.MAX_VALUE).
									   addGroup(layout2.createSequentialGroup().
												addContainerGap().
												addComponent(scrollPane,
															 GroupLayout.DEFAULT_SIZE, 914,
															 Short.MAX_VALUE).
												addContainerGap()));
		layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).
									 addGroup(layout2.createSequentialGroup().
											  addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54,
														   GroupLayout.PREFERRED_SIZE).
											  addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
											  addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 389,
														   Short.MAX_VALUE).
											  addContainerGap()));

		// app must be set before refreshTexts and reloadRows, which both read texts and data
		// through it.
		this.app = app;

		refreshTexts();

		//Listener fuer Selektionen
		StatusSelectionListener sl = new StatusSelectionListener(this);
		table.getSelectionModel().addListSelectionListener(sl);

		reloadRows(); // um die Liste allererst mit aktuellen Daten zu fuellen
		// Selects the first status whose name matches exactly; an unknown name leaves the
		// selection empty.
		if (selectedName != null && !selectedName.isEmpty()) { // ggf. Auswahlzeile selektieren
			for (DictArtikelStatusDto status : this.app.getDatabase().
					 getArticleStatuses().getAll()) {
				if (status.getBez().equals(selectedName)) {
					this.selectRow(status);
					break;
				}
			}
		}
	}

	// aktualisiert die Beschriftungen
	public final void refreshTexts() {
		// Tab Titel
		headerTitle = app.getText(3);

		// Button texts, tooltip and column headers are all replaced from app texts, so the German
		// defaults in the constructor only show if this is never called.
		addButton.setText(app.getText(6));
		editButton.setText(app.getText(34));
		deleteButton.setText(app.getText(7));
		copyButton.setToolTipText(app.getText(188));
		table.getColumnModel().getColumn(0).setHeaderValue(app.getText(8));
		table.getColumnModel().getColumn(1).setHeaderValue(app.getText(116));

		//manuell, da noch keine Auswahl getroffen wurde
		deleteButton.setEnabled(false);
		// Disabled until a selection listener enables them, since no row is selected at this
		// point.
		editButton.setEnabled(false);
		copyButton.setEnabled(false);

		TableUtil.configureTable(app, table);
	}

	/**
	 * laedt die Tabellenzeilen neu mit den aktuellen Daten
	 */
	public final void reloadRows() {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// Rows are removed from last to first, so no index shifts before it is used.
		for (int ii = model.getRowCount() - 1; ii >= 0; ii--) {
			model.removeRow(ii); // loescht die komplette Zeile
		}

		// DefaultTableModel.addRow copies the array into a new row vector, so one array can be
		// refilled for every status.
		Object[] newRow = new Object[2];
		for (DictArtikelStatusDto status : app.getDatabase().getArticleStatuses().
				 getAll()) {
			// The DTO itself goes into column 0 and is shown through its string form. Other code
			// casts column 0 back to DictArtikelStatusDto.
			newRow[0] = status;
			if (status.isStandard()) {
				// Standard entries get the app text with number 1, all others an empty string.
				newRow[1] = app.getText(1);
			} else {
				newRow[1] = "";
			}
			model.addRow(newRow); // Zeile anhaengen
		}
	}

	/**
	 * setzt den Fokus auf eine bestimmte Zeile (sofern vorhanden)
	 */
	public final void selectRow(DictArtikelStatusDto status) {
		// Rows are matched by identity with the given DTO, not by name. setSelectionInterval
		// replaces any earlier selection with that single row.
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0) instanceof DictArtikelStatusDto) {
				DictArtikelStatusDto dto = (DictArtikelStatusDto) table.
					getValueAt(i, 0);
				if (dto == status) {
					ListSelectionModel lm = table.getSelectionModel();
					lm.setSelectionInterval(i, i);
					// jetzt so scrollen, dass die Zeile sichtbar ist
					table.scrollRectToVisible(table.getCellRect(i, 0, true));
				}
			} else {
				// If column 0 of any row is not a DTO, for example a placeholder row, an error is
				// logged and the search stops there.
				AppLog.error("Error. " + this.getClass() +
							 ".setSelected is wrong.");
				return;
			}
		}
	}

	/**
	 * Bearbeiten wird per Doppelklick oder ueber den Aendern-Button ausgeloest
	 */
	final void editSelected() {
		int[] rows = table.getSelectedRows();
		// Editing needs exactly one selected row; with none or several, nothing happens.
		if (rows.length == 1) {
			DictArtikelStatusDto articleStatus = (DictArtikelStatusDto) table.
				getValueAt(rows[0], 0);

			// isDuplicate false means the dialog edits this DTO, and StatusEditCallback reloads
			// the rows and reselects it afterwards.
			ArticleStatusDialog dialog = new ArticleStatusDialog(app,
					articleStatus, false,
					new StatusEditCallback(this));
			dialog.setVisible(true);
		}
	}

	/**
	 * Duplizieren des gewaehlten Eintrags
	 */
	final void copyButton_actionPerformed(ActionEvent ae) {
		int[] rows = table.getSelectedRows();
		if (rows.length == 1) {
			DictArtikelStatusDto articleStatus = (DictArtikelStatusDto) table.
				getValueAt(rows[0], 0);

			// isDuplicate true passes the selected status as the source of a copy;
			// StatusCopyCallback then reloads and selects what the dialog reports.
			ArticleStatusDialog dialog = new ArticleStatusDialog(app,
					articleStatus, true,
					new StatusCopyCallback(this));
			dialog.setVisible(true);
		}
	}

	final void editButton_mousePressed(MouseEvent e) {
		// zweimal geklickt -> Edit
		if (e != null && e.getClickCount() == 2) {
			if (controller != null) {
				controller.accept();
			} else {
				editSelected();
			}
		}
	}

	final void editButton_actionPerformed(ActionEvent ae) {
		editSelected();
	}

	/**
	 * Implementierung von SelectablePanel
	 */
	@Override
	public final Object getSelectedItem() {
		// With several rows selected, the DTO of the first selected row is returned; with none,
		// null is returned.
		int[] rows = table.getSelectedRows();
		if (rows.length > 0) {
			return table.getValueAt(rows[0], 0);
		} else {
			return null;
		}
	}

	@Override
	public final String getTitle() {
		return headerTitle;
	}

	@Override
	public final int getPanelType() {
		// This panel always reports type 0.
		return 0;
	}

	@Override
	public final void setAcceptListener(ActivationListener ctrl) {
		// Also moves keyboard focus to the table, so Enter reaches StatusTableKeyListener right
		// away.
		controller = ctrl;
		table.requestFocus();
	}
}
