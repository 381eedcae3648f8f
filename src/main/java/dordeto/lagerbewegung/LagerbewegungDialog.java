/*
 * Shows one stock movement record in a modal, read-only dialog, with buttons that jump to the
 * linked article, delivery and invoice. The constructor first builds and lays out all Swing
 * components through initComponents. It then replaces the builder's fixed German texts with
 * localized texts from the application context and fills the fields from the movement DTO. Each
 * open button is enabled only if a DAO lookup finds the linked record; on click, its listener
 * looks the record up again, hands it to the main frame and hides the dialog. The ValueHolder
 * methods report whether construction has finished and ignore update requests.
 */
package dordeto.lagerbewegung;

import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.ArtikelDto;
import dordeto.dto.LagerbewegungDto;
import dordeto.dto.LieferungDto;
import dordeto.dto.RechnungDto;
import dordeto.dto.TmBetrag;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.TableUtil;

/**
 * The dialog is modal and owned by the main frame, and the shown code only reads the movement
 * passed in. The save button is hidden, so cancel, the window close control and the open buttons
 * end the dialog.
 */
@SuppressWarnings("serial")
public final class LagerbewegungDialog extends javax.swing.JDialog implements ValueHolder {
	/**
	 * Application context that supplies texts, settings, DAOs and the main frame. The button
	 * listeners read this field at click time, after the constructor has assigned it, not while
	 * initComponents runs.
	 */
	AppContext app;
	/**
	 * Movement being shown; the delivery and invoice buttons read their lookup numbers from this
	 * field when they are clicked.
	 */
	LagerbewegungDto bewegung;
	/**
	 * Becomes true only as the last constructor step, so isInitialized reports false while the
	 * fields are still being filled.
	 */
	private boolean initialized = false;

	/** Creates new form Lagerbewegung */
	public LagerbewegungDialog(final AppContext app, final LagerbewegungDto bewegung) {
		// Passing true makes the dialog modal over the main frame, so a caller's setVisible(true)
		// blocks until the dialog is hidden or closed.
		super(app.getMainFrame(), true);
		// Must run first: every component field is null until initComponents creates it, and every
		// later step in the constructor writes to those components.
		initComponents();

		this.app = app;
		this.bewegung = bewegung;

		TableUtil.prepareDialog(this);
		TableUtil.initDialog(this);

		// Titles, labels and captions come from numbered texts of the application context and
		// overwrite the fixed German texts set in initComponents; the label texts get a trailing
		// colon appended here.
		setTitle(app.getText(1376));

		((TitledBorder) generalPanel.getBorder()).setTitle(app.getText(274));
		dateLabel.setText(app.getText(879) + ":");
		articleNumberLabel.setText(app.getText(1397) + ":");
		nameLabel.setText(app.getText(430) + ":");
		gevoLabel.setText(app.getText(1415) + ":");
		deliveryLabel.setText(app.getText(1373) + ":");
		invoiceLabel.setText(app.getText(56) + ":");

		((TitledBorder) amountPanel.getBorder()).setTitle(app.getText(173));
		oldAmountLabel.setText(app.getText(1416) + ":");
		newAmountLabel.setText(app.getText(1417) + ":");
		differenceLabel.setText(app.getText(1414) + ":");

		((TitledBorder) storagePanel.getBorder()).setTitle(app.getText(1371));
		oldLocationLabel.setText(app.getText(1420) + ":");
		newLocationLabel.setText(app.getText(1421) + ":");

		// All three open buttons get the same caption text.
		openArtikelButton.setText(app.getText(1427));
		openLieferungButton.setText(app.getText(1427));
		openRechnungButton.setText(app.getText(1427));

		// Cancel is the only visible closing button in the button row, because the save button is
		// hidden further down.
		cancelButton.setText(app.getText(5));

		// Read-only fields take the dialog background
		articleNumberField.setBackground(getBackground());
		nameField.setBackground(getBackground());
		gevoField.setBackground(getBackground());
		deliveryField.setBackground(getBackground());
		invoiceField.setBackground(getBackground());
		oldAmountField.setBackground(getBackground());
		newAmountField.setBackground(getBackground());
		differenceField.setBackground(getBackground());

		// The storage place fields and their wrapping text areas get the same background, so the
		// whole storage panel looks display-only.
		oldLocationField.setBackground(getBackground());
		oldLocationArea.setBackground(getBackground());
		newLocationField.setBackground(getBackground());
		newLocationArea.setBackground(getBackground());

		// Clears the placeholder texts that initComponents put in, including the "Stück" unit
		// labels, before the movement's values are written.
		articleNumberField.setText("");
		nameField.setText("");
		gevoField.setText("");
		deliveryField.setText("");
		invoiceField.setText("");
		oldAmountField.setText("");
		oldUnitLabel.setText("");
		newAmountField.setText("");
		differenceField.setText("");
		newUnitLabel.setText("");
		oldLocationField.setText("");
		oldLocationArea.setText("");
		newLocationField.setText("");
		newLocationArea.setText("");

		// Date and time of the creation timestamp go into two labels: the date through the
		// application's date format, and the time through the long time pattern from the settings.
		createdDateLabel.setText(AppLog.formatDate(app, this.bewegung.getCreatedt()));
		timeLabel.setText(
				AppLog.formatWithPattern(app.getSettings().getFormatTmZeitLang(),
						this.bewegung.getCreatedt()));

		// Copies the movement's values into the fields. Amounts are turned into text by
		// TmBetrag.dbToGui with the application context, while numbers, names, units and storage
		// places are shown as stored.
		articleNumberField.setText(this.bewegung.getArtikelnummer());
		nameField.setText(this.bewegung.getArtikelname());
		gevoField.setText(this.bewegung.getGevoname());
		deliveryField.setText(this.bewegung.getLieferungNummer());
		invoiceField.setText(this.bewegung.getRechnungNummer());
		oldAmountField.setText(TmBetrag.dbToGui(app, this.bewegung.getAnzahlAlt()));
		newAmountField.setText(TmBetrag.dbToGui(app, this.bewegung.getAnzahlNeu()));
		differenceField.setText(TmBetrag.dbToGui(app, this.bewegung.getDifferenz()));
		// Old and new unit are shown separately next to their amounts, because the movement
		// carries a unit for each side of the change.
		oldUnitLabel.setText(this.bewegung.getEinheitAlt());
		newUnitLabel.setText(this.bewegung.getEinheitNeu());
		// Each side of the move has a primary place in a single-line field and a second place text
		// in a wrapping area below it.
		oldLocationField.setText(this.bewegung.getLagerplatzAlt());
		oldLocationArea.setText(this.bewegung.getLagerplatz2Alt());
		newLocationField.setText(this.bewegung.getLagerplatzNeu());
		newLocationArea.setText(this.bewegung.getLagerplatz2Neu());

		// Each open button is enabled only when its DAO finds a record for the number stored in
		// the movement. For example, a movement whose invoice number matches no invoice leaves the
		// invoice button disabled. The listeners repeat the lookup on click, so a record that is
		// gone by then produces a message instead of an open call.
		final ArtikelDto articel = app.getDatabase().getArtikelDao().findArtikel(this.bewegung.getArtikelnummer());
		openArtikelButton.setEnabled(articel != null);

		final LieferungDto lieferung = app.getDatabase().getLieferungDao().findLieferung(this.bewegung.getLieferungNummer());
		openLieferungButton.setEnabled(lieferung != null);

		final RechnungDto rechnung = app.getDatabase().getRechnungDao().findRechnung(this.bewegung.getRechnungNummer());
		openRechnungButton.setEnabled(rechnung != null);

		// Save stays hidden because the dialog only displays a movement and nothing is written
		// back.
		saveButton.setVisible(false);

		// Set last, so that isInitialized turns true only once every field holds the movement's
		// data.
		initialized = true;
	}

	@Override
	public final boolean isInitialized() {
		return initialized;
	}

	@Override
	public final void setValue(final int field) {
		// read-only view, nothing to update
	}

	// ---------------------------------------------------------------------------------//

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		// Every component is created before any listener or layout refers to it. The texts set in
		// this method are placeholders that the constructor overwrites.
		generalPanel = new javax.swing.JPanel();
		dateLabel = new javax.swing.JLabel();
		articleNumberLabel = new javax.swing.JLabel();
		nameLabel = new javax.swing.JLabel();
		gevoLabel = new javax.swing.JLabel();
		deliveryLabel = new javax.swing.JLabel();
		invoiceLabel = new javax.swing.JLabel();
		createdDateLabel = new javax.swing.JLabel();
		timeLabel = new javax.swing.JLabel();
		articleNumberField = new javax.swing.JTextField();
		nameField = new javax.swing.JTextField();
		gevoField = new javax.swing.JTextField();
		deliveryField = new javax.swing.JTextField();
		invoiceField = new javax.swing.JTextField();
		openArtikelButton = new javax.swing.JButton();
		openLieferungButton = new javax.swing.JButton();
		openRechnungButton = new javax.swing.JButton();
		amountPanel = new javax.swing.JPanel();
		oldAmountLabel = new javax.swing.JLabel();
		newAmountLabel = new javax.swing.JLabel();
		oldAmountField = new javax.swing.JTextField();
		newAmountField = new javax.swing.JTextField();
		oldUnitLabel = new javax.swing.JLabel();
		newUnitLabel = new javax.swing.JLabel();
		differenceLabel = new javax.swing.JLabel();
		differenceField = new javax.swing.JTextField();
		storagePanel = new javax.swing.JPanel();
		oldLocationLabel = new javax.swing.JLabel();
		newLocationLabel = new javax.swing.JLabel();
		oldLocationField = new javax.swing.JTextField();
		newLocationField = new javax.swing.JTextField();
		oldLocationScroll = new javax.swing.JScrollPane();
		oldLocationArea = new javax.swing.JTextArea();
		newLocationScroll = new javax.swing.JScrollPane();
		newLocationArea = new javax.swing.JTextArea();
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();

		// Closing through the window's frame control disposes the dialog, while every button here
		// only hides it with setVisible(false).
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		generalPanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("Allgemeine Daten"));

		dateLabel.setText("Datum:");

		articleNumberLabel.setText("Artikel Nummer:");

		nameLabel.setText("Name:");

		gevoLabel.setText("GeVo:");

		deliveryLabel.setText("Lieferung:");

		invoiceLabel.setText("Rechnung:");

		createdDateLabel.setText("jLabel9");

		timeLabel.setText("jLabel10");

		// The fields are non-editable, so their text can be selected but not changed.
		articleNumberField.setEditable(false);
		articleNumberField.setText("jTextField1");

		nameField.setEditable(false);
		nameField.setText("jTextField2");

		gevoField.setEditable(false);
		gevoField.setText("jTextField3");

		deliveryField.setEditable(false);
		deliveryField.setText("jTextField4");

		invoiceField.setEditable(false);
		invoiceField.setText("jTextField5");

		openArtikelButton.setText("öffnen...");
		// Unlike the other two buttons, this listener looks the article up by the text in the
		// article number field rather than from the movement; after the constructor has run, both
		// hold the same number. If nothing is found, a message is shown and the dialog stays open.
		// Otherwise the main frame shows the article and the dialog is hidden.
		openArtikelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				final ArtikelDto dto = app.getDatabase().getArtikelDao()
						.findArtikel(articleNumberField.getText());

				if (dto == null) {
					app.showMessage(app.getText(1318));
					return;
				}

				app.getMainFrame().showArtikel(dto);
				setVisible(false);
			}
		});

		openLieferungButton.setText("öffnen...");
		// Looks the delivery up again at click time by the movement's delivery number. On a miss
		// it shows the same message as the other open buttons and keeps the dialog open.
		openLieferungButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				final LieferungDto dto = app.getDatabase().getLieferungDao()
						.findLieferung(bewegung.getLieferungNummer());

				if (dto == null) {
					app.showMessage(app.getText(1318));
					return;
				}

				app.getMainFrame().showLieferung(dto);
				setVisible(false);
			}
		});

		openRechnungButton.setText("öffnen...");
		// Same pattern for the invoice: on a hit the main frame shows it and the dialog is hidden;
		// on a miss the message is shown and the dialog stays open.
		openRechnungButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				final RechnungDto dto = app.getDatabase().getRechnungDao()
						.findRechnung(bewegung.getRechnungNummer());

				if (dto == null) {
					app.showMessage(app.getText(1318));
					return;
				}

				app.getMainFrame().showRechnung(dto);
				setVisible(false);
			}
		});

		// The general panel has one right-aligned column of labels, so the colons line up,
		// followed by a column of value fields. The article, delivery and invoice fields each have
		// their open button to the right.
		final javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(
				generalPanel);
		generalPanel.setLayout(generalPanelLayout);
		// The article number field prefers 236 pixels and may grow without limit, which mainly
		// sets the panel's default width. The delivery and invoice fields share one column, and
		// their buttons are right-aligned in a column beside it. The date and time labels sit 18
		// pixels apart, and a gap with zero minimum takes the rest of that row's width.
		generalPanelLayout
				.setHorizontalGroup(generalPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								generalPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																invoiceLabel)
														.addComponent(
																deliveryLabel)
														.addComponent(gevoLabel)
														.addComponent(nameLabel)
														.addComponent(
																articleNumberLabel)
														.addComponent(dateLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(nameField)
														.addComponent(gevoField)
														.addGroup(
																generalPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				createdDateLabel)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				timeLabel)
																		.addGap(0,
																				0,
																				Short.MAX_VALUE))
														.addGroup(
																generalPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				articleNumberField,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				236,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				openArtikelButton))
														.addGroup(
																generalPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				generalPanelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								deliveryField)
																						.addComponent(
																								invoiceField))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				generalPanelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								openLieferungButton,
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addComponent(
																								openRechnungButton,
																								javax.swing.GroupLayout.Alignment.TRAILING))))
										.addContainerGap()));
		// Vertically, each label sits on the same baseline as its field and button, and rows are
		// separated by related gaps. Text fields keep their preferred height, and the closing
		// container gap may grow, so extra height ends up below the last row.
		generalPanelLayout
				.setVerticalGroup(generalPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								generalPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(dateLabel)
														.addComponent(
																createdDateLabel)
														.addComponent(timeLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																articleNumberLabel)
														.addComponent(
																articleNumberField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																openArtikelButton))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(nameLabel)
														.addComponent(
																nameField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(gevoLabel)
														.addComponent(
																gevoField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																deliveryLabel)
														.addComponent(
																deliveryField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																openLieferungButton))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																invoiceLabel)
														.addComponent(
																invoiceField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																openRechnungButton))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		amountPanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("Anzahl"));

		oldAmountLabel.setText("Anzahl alt:");

		newAmountLabel.setText("Anzahl neu:");

		oldAmountField.setEditable(false);
		oldAmountField.setText("jTextField6");

		newAmountField.setEditable(false);
		newAmountField.setText("jTextField7");

		oldUnitLabel.setText("Stück");

		newUnitLabel.setText("Stück");

		differenceLabel.setText("Differenz:");

		differenceField.setEditable(false);
		differenceField.setText("jTextField9");

		final javax.swing.GroupLayout amountPanelLayout = new javax.swing.GroupLayout(
				amountPanel);
		amountPanel.setLayout(amountPanelLayout);
		// The amount field column is created with resizable false, so it does not stretch with the
		// panel; the old amount field prefers 84 pixels. The trailing container gap prefers 242
		// pixels and may grow, which puts spare width to the right of the unit labels instead of
		// into the fields.
		amountPanelLayout
				.setHorizontalGroup(amountPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								amountPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												amountPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																differenceLabel)
														.addComponent(
																newAmountLabel)
														.addComponent(
																oldAmountLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												amountPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																oldAmountField,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																84,
																Short.MAX_VALUE)
														.addComponent(
																newAmountField)
														.addComponent(
																differenceField))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												amountPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																newUnitLabel)
														.addComponent(
																oldUnitLabel,
																javax.swing.GroupLayout.Alignment.TRAILING))
										.addContainerGap(242, Short.MAX_VALUE)));
		// Rows for old amount, new amount and difference. The unit labels sit on the baselines of
		// the first two rows, and the difference row has no unit label.
		amountPanelLayout
				.setVerticalGroup(amountPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								amountPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												amountPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																oldAmountLabel)
														.addComponent(
																oldAmountField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																oldUnitLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												amountPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																newAmountLabel)
														.addComponent(
																newAmountField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																newUnitLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												amountPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																differenceLabel)
														.addComponent(
																differenceField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		storagePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("Lager"));

		oldLocationLabel.setText("Alter Lagerplatz:");

		newLocationLabel.setText("Neuer Lagerplatz:");

		oldLocationField.setEditable(false);
		oldLocationField.setText("jTextField8");

		newLocationField.setEditable(false);
		newLocationField.setText("jTextField10");

		// The second place areas are 20 columns by 5 rows and wrap long lines at character
		// boundaries. They use the text field font from UIManager, so they match the single-line
		// fields. The layout places their scroll panes, not the areas themselves.
		oldLocationArea.setEditable(false);
		oldLocationArea.setColumns(20);
		oldLocationArea.setFont(UIManager.getFont("TextField.font"));
		oldLocationArea.setLineWrap(true);
		oldLocationArea.setRows(5);
		oldLocationScroll.setViewportView(oldLocationArea);

		newLocationArea.setEditable(false);
		newLocationArea.setColumns(20);
		newLocationArea.setFont(UIManager.getFont("TextField.font"));
		newLocationArea.setLineWrap(true);
		newLocationArea.setRows(5);
		newLocationScroll.setViewportView(newLocationArea);

		final javax.swing.GroupLayout storagePanelLayout = new javax.swing.GroupLayout(
				storagePanel);
		storagePanel.setLayout(storagePanelLayout);
		// Horizontally, the two location labels form a right-aligned column. The two fields and
		// the two scroll panes share one column that stretches with the panel.
		storagePanelLayout
				.setHorizontalGroup(storagePanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								storagePanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												storagePanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																newLocationLabel)
														.addComponent(
																oldLocationLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												storagePanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																oldLocationScroll)
														.addComponent(
																newLocationScroll)
														.addComponent(
																oldLocationField)
														.addComponent(
																newLocationField))
										.addContainerGap()));
		// The vertical order is old field, old area, new field, new area. The scroll panes are
		// fixed at their preferred size, so a long text scrolls inside the five rows instead of
		// making the dialog taller.
		storagePanelLayout
				.setVerticalGroup(storagePanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								storagePanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												storagePanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																oldLocationLabel)
														.addComponent(
																oldLocationField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												oldLocationScroll,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												storagePanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																newLocationField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																newLocationLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												newLocationScroll,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The icon image must be at the classpath root; if it is missing, getResource returns null
		// and building the ImageIcon fails while the dialog is being constructed.
		cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		// Cancel only hides the dialog and does not dispose it, so the instance and its components
		// remain after setVisible(false).
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				setVisible(false);
			}
		});

		saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				setVisible(false);
			}
		});

		// On the content pane, the three panels are stacked top to bottom, each as wide as the
		// dialog. Save and cancel are pushed to the right edge by a gap with zero minimum that
		// absorbs spare width.
		final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup().addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(
														generalPanel,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														amountPanel,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														storagePanel,
														javax.swing.GroupLayout.Alignment.TRAILING,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addGroup(
														javax.swing.GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGap(0, 0,
																		Short.MAX_VALUE)
																.addComponent(
																		saveButton)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		cancelButton)))
								.addContainerGap()));
		// Vertically, every panel keeps its preferred height, and the button row is aligned on the
		// buttons' baseline. Spare height collects in the final container gap.
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(
										generalPanel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(
										amountPanel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(
										storagePanel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(cancelButton)
												.addComponent(saveButton))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// Sizes the dialog from its components' preferred sizes. This runs before the constructor
		// replaces the placeholder texts, so the packed size is based on those texts.
		pack();
	}

	// Variables declaration
	private javax.swing.JPanel amountPanel;
	/**
	 * Unlike the other components, this field is package-private, and its current text is what the
	 * article button uses for its lookup.
	 */
	javax.swing.JTextField articleNumberField;
	private javax.swing.JLabel articleNumberLabel;
	private javax.swing.JButton cancelButton;
	private javax.swing.JLabel createdDateLabel;
	private javax.swing.JTextField deliveryField;
	private javax.swing.JLabel deliveryLabel;
	private javax.swing.JLabel dateLabel;
	private javax.swing.JTextField differenceField;
	private javax.swing.JLabel differenceLabel;
	private javax.swing.JPanel generalPanel;
	private javax.swing.JTextField gevoField;
	private javax.swing.JLabel gevoLabel;
	private javax.swing.JTextField invoiceField;
	private javax.swing.JLabel invoiceLabel;
	private javax.swing.JTextField newAmountField;
	private javax.swing.JLabel newAmountLabel;
	private javax.swing.JTextArea newLocationArea;
	private javax.swing.JTextField newLocationField;
	private javax.swing.JLabel newLocationLabel;
	private javax.swing.JScrollPane newLocationScroll;
	private javax.swing.JLabel newUnitLabel;
	private javax.swing.JButton openArtikelButton;
	private javax.swing.JButton openLieferungButton;
	private javax.swing.JButton openRechnungButton;
	private javax.swing.JTextField nameField;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JTextField oldAmountField;
	private javax.swing.JLabel oldAmountLabel;
	private javax.swing.JTextArea oldLocationArea;
	private javax.swing.JTextField oldLocationField;
	private javax.swing.JLabel oldLocationLabel;
	private javax.swing.JScrollPane oldLocationScroll;
	private javax.swing.JLabel oldUnitLabel;
	private javax.swing.JButton saveButton;
	private javax.swing.JPanel storagePanel;
	private javax.swing.JLabel timeLabel;
	// End of variables declaration
	// ---------------------------------------------------------------------------------//
}
