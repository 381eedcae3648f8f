/*
 * Books the open positions of one delivery into stock at a chosen storage place. The table model
 * receives the whole position list plus a holder carrying this delivery's id. rowSelected keeps
 * both receive buttons disabled until lagerId is no longer -1. nextDelivery sets lagerId and fires
 * the "lager" property, for which a listener is registered. Both receive actions collect
 * LiefpositionDto rows and pass them to receive. For each position, receive inserts a stock row,
 * updates the article's stock, logs a movement and marks the position, then saves the delivery's
 * received state and calls the callback.
 */
package dordeto.delivery;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.artikel.ArticlePanel;
import dordeto.dto.BestandDto;
import dordeto.dto.LagerbewegungDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.LiefpositionDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.MessageListener;
import dordeto.tree.LagerTreeNode;
import dordeto.tree.WarehouseDialog;
import dordeto.util.TableUtil;

/**
 * "Artikel erhalten": die noch offenen Positionen einer Lieferung werden an einem Lagerplatz
 * in den Bestand aufgenommen; je Position entsteht eine Lagerbewegung.
 */
final class DeliveryDialog extends JDialog {
    private AppContext app;
    private LieferungDto delivery;
    private MessageListener callback;
    /**
     * Carries this delivery's id to the table model.
     */
    private SelectedDeliveryHolder selection = new SelectedDeliveryHolder();
    private PositionTableModel tableModel;
    private JTable positionTable = new JTable();
    private JTextField storageField = new JTextField(25);
    private JButton receiveSelectedButton;
    private JButton receiveAllButton;
    /**
     * -1 means no storage place chosen yet; rowSelected enables both receive buttons only for
     * another value, and receive writes it as text into stock, movement and position rows.
     */
    private int lagerId = -1;
    /**
     * Full path of the chosen place from LagerTreeNode.getFullPath, while storageField shows only
     * its label; both are stored with every received position.
     */
    private String lagerort = "";

    DeliveryDialog(AppContext app, LieferungDto delivery, MessageListener callback) {
        super(app.getFrame(), true);
        this.app = app;
        this.delivery = delivery;
        this.callback = callback;
        setTitle(app.getText(1404) + ": " + app.getText(1373) + " " + delivery.getNummer());

        // Set before the model is created, so the holder already carries this delivery's id when
        // the model receives it.
        selection.setSelectedId(delivery.getIdLieferung());
        tableModel = new PositionTableModel(app, app.getData().liefpositionen(), selection);
        positionTable.setModel(tableModel);
        tableModel.configureColumns(positionTable);

        storageField.setEditable(false);
        JButton storageButton = new JButton(app.getText(1405));
        storageButton.addActionListener(new ForwardingFourthActionListener(this));
        receiveSelectedButton = new JButton(app.getText(1404), new ImageIcon(getClass().getResource("/down_24.png")));
        receiveSelectedButton.addActionListener(new ForwardingActionListener(this));
        receiveAllButton = new JButton(app.getText(1404) + " (" + app.getText(166) + ")");
        receiveAllButton.addActionListener(new ForwardingSecondActionListener(this));
        JButton closeButton = new JButton(app.getText(26), new ImageIcon(getClass().getResource("/cancel_24.png")));
        closeButton.addActionListener(new ForwardingThirdActionListener(this));
        JButton helpButton = new JButton(new ImageIcon(getClass().getResource("/hilfe24.png")));
        helpButton.addActionListener(new HelpPanelActionListener(this));
        // Listens for the "lager" property that nextDelivery fires after a storage place is
        // chosen.
        addPropertyChangeListener("lager", new ForwardingPropertyChangeListener(this));
        // Run once with null so both receive buttons start disabled, as lagerId is still -1; the
        // buttons must already exist at this point.
        rowSelected(null);

        JPanel storagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        storagePanel.add(new JLabel(app.getText(1403) + ":"));
        storagePanel.add(storageField);
        storagePanel.add(storageButton);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.add(receiveSelectedButton);
        buttonPanel.add(receiveAllButton);
        buttonPanel.add(closeButton);
        buttonPanel.add(helpButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(storagePanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(positionTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(600, 400);
        TableUtil.placeDialog(this);
    }

    /** Nimmt die gewaehlten Positionen in den Bestand auf. */
    void newDelivery(ActionEvent evt) {
        int[] rows = positionTable.getSelectedRows();
        // With nothing selected the user gets a message and nothing is booked.
        if (rows.length == 0) {
            app.showMessage(app.getText(785));
            return;
        }
        // Positions are collected before receive changes anything, so every row is read from an
        // unchanged table.
        List<LiefpositionDto> positions = new ArrayList<>();
        for (int row : rows) {
            positions.add(tableModel.getPositionAt(row));
        }
        receive(positions);
    }

    /** Nimmt alle offenen Positionen in den Bestand auf. */
    void editDelivery(ActionEvent evt) {
        // Takes every row the model currently shows; with zero rows receive still runs, books
        // nothing and marks the delivery "1" because the row count is zero.
        List<LiefpositionDto> positions = new ArrayList<>();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            positions.add(tableModel.getPositionAt(row));
        }
        receive(positions);
    }

    void deleteDelivery(ActionEvent evt) {
        // Hides and releases the dialog without saving anything.
        setVisible(false);
        dispose();
    }

    /** Lagerplatz waehlen. */
    void nextDelivery(ActionEvent evt) {
        // Opens the storage chooser; only a LagerTreeNode choice is taken, and any other node
        // leaves the current place unchanged.
        new WarehouseDialog(app, node -> {
            if (node instanceof LagerTreeNode) {
                String old = storageField.getText();
                lagerId = ((LagerTreeNode) node).getId();
                lagerort = ((LagerTreeNode) node).getFullPath();
                storageField.setText(((LagerTreeNode) node).getLabel());
                // The old value is the previous label and the new one is the label followed by the
                // id, e.g. "A1" and "A17" for id 7, so picking the same place again still fires
                // the event.
                firePropertyChange("lager", old, storageField.getText() + lagerId);
            }
        }).setVisible(true);
    }

    /** Erst mit einem Lagerplatz kann etwas erhalten werden. */
    void rowSelected(PropertyChangeEvent evt) {
        // Both buttons follow one rule: enabled exactly when a storage place has been chosen; the
        // event argument is not used.
        receiveSelectedButton.setEnabled(lagerId != -1);
        receiveAllButton.setEnabled(lagerId != -1);
    }

    void showHelp(ActionEvent evt) {
        AppContext.openUrl(app, "http://" + app.getText(10));
    }

    private void receive(List<LiefpositionDto> positions) {
        // One timestamp for the whole batch, so all rows written by one click carry the same
        // create and update time.
        String now = AppLog.currentTimestamp();
        for (LiefpositionDto p : positions) {
            BestandDto b = new BestandDto();
            b.setCreatedt(now);
            b.setUpdatedt(now);
            b.setArtikelid(p.getArtikelid());
            b.setArtikelname(p.getArtikelname());
            b.setArtikelnummer(p.getArtikelnummer());
            b.setFaktor(p.getFaktor());
            b.setEinheit(p.getEinheit());
            b.setPreis(p.getPreis());
            try {
                // The sum is factor times price, e.g. 3 at 2.50 gives 7.50; if parsing or
                // multiplying throws, the position's net amount is stored instead.
                b.setSumme(TmBetrag.getDbToTmbetrag(p.getFaktor()).multiplizieren(TmBetrag.getDbToTmbetrag(p.getPreis())).getTmbetragToDb());
            } catch (Exception ex) {
                b.setSumme(p.getBetrNetto());
            }
            b.setLager_id(lagerId + "");
            b.setLagername(storageField.getText());
            b.setLagerort(lagerort);
            app.getData().getBestandDao().insertBestand(b);
            ArticlePanel.updateStock(app, p.getArtikelid());

            // The movement records a change from 0 to the position's factor, so the difference
            // equals the factor.
            LagerbewegungDto m = new LagerbewegungDto();
            m.setCreatedt(now);
            m.setArtikelid(p.getArtikelid());
            m.setArtikelnummer(p.getArtikelnummer());
            m.setArtikelname(p.getArtikelname());
            m.setGevoname(app.getText(1373));
            m.setLieferungId(delivery.getIdLieferung() + "");
            m.setLieferungNummer(delivery.getNummer());
            m.setAnzahlAlt("0");
            m.setEinheitAlt(p.getEinheit());
            m.setAnzahlNeu(p.getFaktor());
            m.setEinheitNeu(p.getEinheit());
            m.setLagerplatzNeu(storageField.getText());
            m.setLagerplatz2Neu(lagerort);
            m.setLageridNeu(lagerId + "");
            m.setDifferenz(p.getFaktor());
            app.getData().getLagerbewegungen().insert(m);

            // Marks the position with "1" and stores the same place that went into the stock row.
            p.setErhaltenInLager("1");
            p.setLager_id(lagerId + "");
            p.setLagername(storageField.getText());
            p.setLagerort(lagerort);
            p.setUpdatedt(now);
            app.getData().liefpositionen().update(p);
        }
        // The table is told to reload only after all positions are written.
        tableModel.fireTableDataChanged();
        // 1 = ganz erhalten, 2 = zum Teil
        delivery.setErhaltenInLager(tableModel.getRowCount() == 0 ? "1" : "2");
        app.getData().lieferungen().updateLieferung(delivery);
        // The callback gets the delivery after it has been saved, and then the application view is
        // refreshed.
        callback.onMessage(delivery);
        app.refresh();
    }
}
