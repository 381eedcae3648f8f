/*
 * Shows the units of the unit store in a one-column table whose model reads the store on every
 * call, so fireTableDataChanged is enough to show a change. Add asks for a name and saves it
 * through the store; delete asks for confirmation, removes and saves. Once a selection dialog sets
 * an accept listener, a double click or Enter accepts the selected unit.
 */
package dordeto.ui.dictionary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import dordeto.AppContext;
import dordeto.dto.EinheitDto;
import dordeto.dto.UnitStore;
import dordeto.util.TableUtil;

/**
 * Die Liste der Einheiten: hinzufuegen, loeschen und im SelectionDialog eine Einheit waehlen.
 */
public final class UnitPanel extends JPanel implements SelectablePanel {
	private AppContext app;
	private UnitStore units;
	private ActivationListener listener;
	private JTable table = new JTable();

	public UnitPanel(AppContext app) {
		super(new BorderLayout());
		this.app = app;
		this.units = app.getData().getEinheiten();
		// Nothing is cached; row indexes are positions in units.getAll(), which getSelectedItem
		// and deleteSelected rely on.
		table.setModel(new AbstractTableModel() {
			public int getRowCount() {
				return units.getAll().size();
			}

			public int getColumnCount() {
				return 1;
			}

			public String getColumnName(int column) {
				return UnitPanel.this.app.getText(278);
			}

			public Object getValueAt(int row, int column) {
				return units.getAll().get(row).getEinheit();
			}
		});
		table.setRowHeight(20);
		TableUtil.configureTable(app, table);
		table.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Without an accept listener a double click does nothing.
				if (e.getClickCount() == 2 && listener != null) {
					listener.accept();
				}
			}
		});
		table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER && listener != null) {
					listener.accept();
				}
			}
		});
		JButton addButton = new JButton(app.getText(6), new ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.addActionListener(e -> addUnit());
		JButton deleteButton = new JButton(app.getText(7), new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.addActionListener(e -> deleteSelected());
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel.add(addButton);
		buttonPanel.add(deleteButton);
		add(buttonPanel, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** Fragt eine neue Einheit ab, nimmt sie auf und waehlt sie aus. */
	void addUnit() {
		String einheit = JOptionPane.showInputDialog(this, app.getText(278) + ":", app.getText(6), JOptionPane.PLAIN_MESSAGE);
		// Cancel returns null and blank input is ignored; otherwise the trimmed text is stored.
		if (einheit == null || einheit.trim().isEmpty()) {
			return;
		}
		units.saveUnit(einheit.trim());
		((AbstractTableModel) table.getModel()).fireTableDataChanged();
		// Finds the new unit by its displayed text and selects it; if that text appears in several
		// rows, the last one wins.
		for (int i = 0; i < table.getRowCount(); i++) {
			if (einheit.trim().equals(table.getValueAt(i, 0))) {
				table.setRowSelectionInterval(i, i);
			}
		}
	}

	void deleteSelected() {
		int row = table.getSelectedRow();
		// With no selection a message is shown instead of deleting.
		if (row < 0) {
			app.showMessage(app.getText(785));
			return;
		}
		// Relies on the selected table row matching the unit's position in the store list.
		EinheitDto unit = units.getAll().get(row);
		if (JOptionPane.showConfirmDialog(this, app.getText(364) + "\n" + unit.getEinheit(), app.getText(60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			units.remove(unit);
			// Saved right after removal; then the table redraws from the store.
			units.save();
			((AbstractTableModel) table.getModel()).fireTableDataChanged();
		}
	}

	@Override
	public Object getSelectedItem() {
		int row = table.getSelectedRow();
		// Only the first selected row counts; -1 for no selection gives null.
		return row < 0 ? null : units.getAll().get(row);
	}

	@Override
	public String getTitle() {
		return app.getText(278);
	}

	@Override
	public int getPanelType() {
		return 0;
	}

	@Override
	public void setAcceptListener(ActivationListener listener) {
		this.listener = listener;
		// Focus goes to the table so that Enter works at once.
		table.requestFocus();
	}
}
