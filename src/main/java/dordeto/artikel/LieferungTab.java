/*
 * Builds the deliveries tab of the article editor: a table of one article's deliveries plus a
 * toolbar whose buttons are served by the delivery listener classes of this package. The
 * constructor lays out the widgets first. It then stores the article id in an ArtikelIdHolder,
 * hands that holder to a DeliveryTableModel built on the server's delivery service, and installs
 * the model in the table. The listeners read the package-private fields directly, so those fields
 * are the contract between this class and them. reset() and refresh() bracket a wait state on the
 * application and on the table cursor.
 */
package dordeto.artikel;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import dordeto.AppContext;
import dordeto.dto.ArtikelDto;
import dordeto.fromTemplate.Resettable;
import dordeto.fromTemplate.ValueHolder;
import dordeto.util.TableUtil;

public final class LieferungTab extends javax.swing.JPanel
implements Resettable, ValueHolder {

	/**
	 * Static, so all instances share one value, and each constructor overwrites it with
	 * getTitle(). It is null until the first tab has been built.
	 */
	public static String title;
	
	/**
	 * Package-private so the delivery listeners can use the context, article, model, id holder,
	 * count label and table without accessors.
	 */
	AppContext app;
    ArtikelDto artikel;
    private boolean initialized = false;
    DeliveryTableModel model;
    /**
     * Given to the model as an object rather than a plain id; DeliveryRefreshListener writes the
     * current article id back into this same instance before firing a data change.
     */
    ArtikelIdHolder idHolder;

    private JButton pdfButton;
    private JButton refreshButton;
    private JButton printButton;
    private JButton exportButton;
    private JButton deleteButton;
    private JButton zoomButton;
    private JButton settingsButton;
    private JButton addButton;
    JLabel countLabel;
    JTable table;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    
    
    
    /**
     * app and article must be non-null, because getServer() and getIdArtikel() are called on them
     * after the layout is built.
     */
    public LieferungTab(AppContext app, final ArtikelEditPanel articlePanel, final ArtikelDto article) {
        this.buttonPanel = new JPanel();
        this.scrollPane = new JScrollPane();
        this.table = new JTable();
        this.addButton = new JButton();
        this.zoomButton = new JButton();
        this.deleteButton = new JButton();
        this.countLabel = new JLabel();
        this.settingsButton = new JButton();
        this.printButton = new JButton();
        this.exportButton = new JButton();
        this.pdfButton = new JButton();
        this.refreshButton = new JButton();

        this.table.setModel(new DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
       
          ));
          // Row height and viewport belong to the table itself, so they survive the setModel call
          // further down that replaces this four-column model before the constructor returns.
          this.table.setRowHeight(20);
          this.scrollPane.setViewportView(table);

          // When getResource finds no file it returns null and the ImageIcon constructor fails, so
          // each icon name here must exist on the classpath or construction of the whole tab
          // fails.
          addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
          addButton.setToolTipText("");
          addButton.setName("");
          addButton.addActionListener(new DeliveryAddListener(this));
          
          zoomButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
          zoomButton.setToolTipText("");
          zoomButton.addActionListener(new DeliveryViewListener(this));
          
          deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
          deleteButton.setToolTipText("");
          deleteButton.addActionListener(new DeliveryDeleteListener(this));

          // Shown only until the constructor replaces it with the real row count, which has no
          // brackets.
          countLabel.setText("[0]");
          settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
          settingsButton.setToolTipText("");
          settingsButton.addActionListener(new DeliverySettingsListener(this));

          printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
          printButton.setToolTipText("Drucken");
          printButton.setFocusPainted(false);
          // These 57 by 33 sizes apply only where the layout does not fix them; the group layout
          // below gives this button 33 by 33, as it does the refresh button.
          printButton.setMaximumSize(new Dimension(57, 33));
          printButton.setMinimumSize(new Dimension(57, 33));
          printButton.setPreferredSize(new Dimension(57, 33));
          printButton.addActionListener(new DeliveryPrintListener(this));


          exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
          exportButton.setToolTipText("Exportieren");
          exportButton.setFocusPainted(false);
          exportButton.addActionListener(new DeliveryExportListener(this));
          
          pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
          pdfButton.setToolTipText("Als pdf-Datei speichern");
          pdfButton.setFocusPainted(false);
          pdfButton.addActionListener(new DeliveryPdfListener(this));
          
          refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
          refreshButton.setToolTipText("Drucken");
          refreshButton.setFocusPainted(false);
          refreshButton.setMaximumSize(new Dimension(57, 33));
          refreshButton.setMinimumSize(new Dimension(57, 33));
          refreshButton.setPreferredSize(new Dimension(57, 33));
          refreshButton.addActionListener(new DeliveryRefreshListener(this));

          // The inner layout on buttonPanel holds both the toolbar row and the scrolling table;
          // the outer layout at the end only stretches buttonPanel over the whole tab.
          GroupLayout layout = new GroupLayout(buttonPanel);
          buttonPanel.setLayout(layout);
          // Horizontally, the buttons form a row of fixed 33-pixel widths, and the flexible gap
          // before countLabel absorbs extra width, pushing countLabel and the settings button to
          // the right edge. The scroll pane spans the full width with a preferred 501 pixels.
          layout.setHorizontalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 501, Short.MAX_VALUE)
                      .addGroup(layout.createSequentialGroup()
                          .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                          .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                          .addComponent(zoomButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                          .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                          .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addGap(7, 7, 7)
                          .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addGap(7, 7, 7)
                          .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                          .addComponent(countLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                  .addContainerGap())
          );
          // Vertically, all buttons share one 33-pixel row at the top, with countLabel aligned to
          // its bottom, and the scroll pane below takes the remaining height (preferred 436).
          layout.setVerticalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                          .addComponent(countLabel, GroupLayout.Alignment.TRAILING)
                          .addComponent(zoomButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                      .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                      .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                      .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                      .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 436, Short.MAX_VALUE)
                  .addContainerGap())
          );

          GroupLayout layout1 = new GroupLayout(this);
          this.setLayout(layout1);
          layout1.setHorizontalGroup(
              layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          );
          layout1.setVerticalGroup(
              layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          );
          
      // Assigned only after the layout, because every step from here on needs app or article.
      this.app = app;
      this.artikel = article;
      idHolder = new ArtikelIdHolder();
      idHolder.setArtikelId(article.getIdArtikel());
      // The model reads through the server's delivery service and sees the article id only through
      // idHolder.
      model = new DeliveryTableModel(this.app, app.getServer().getLieferungService(), idHolder);
      table.setModel(model);
      // Read after setModel, so the label shows the delivery model's row count and not the four
      // rows of the initial model.
      this.countLabel.setText(table.getRowCount() + "");
      // JTable rebuilds its columns from a newly set model by default, so columns can only be
      // configured after setModel.
      model.configureColumns(table);
      
      // Only the zoom, print, export and pdf buttons get localized tooltips; the tooltips set
      // earlier stay on the other buttons.
      this.zoomButton.setToolTipText(app.getText(161));
      this.printButton.setToolTipText(app.getText(348));
      this.exportButton.setToolTipText(app.getText(349));
      this.pdfButton.setToolTipText(app.getText(1395));
      
      // Refreshes the shared static title on every construction; ArtikelEditPanel reads it right
      // after building this tab.
      title = getTitle();
      TableUtil.initTable(app, table);
      
      // GroupLayout honours visibility by default and treats these hidden buttons as absent, so
      // the visible row starts with the zoom button; their listeners remain attached.
      addButton.setVisible(false);
      deleteButton.setVisible(false);
      
      
      // Set last, so isInitialized() is true only once construction has completed.
      initialized = true;

    }

    /**
     * Localized text 1374, used for the static title and by the export, pdf and print listeners.
     */
    final String getTitle() {
		return app.getText(1374);
	}

	@Override
	public final void reset() {
		// Starts the application wait state and the table's wait cursor; refresh() ends both, so
		// each reset() needs a matching refresh().
		app.beginWait();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}
	
	@Override
	public final void refresh() {
		app.endWait();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public final boolean isInitialized() {
		return this.initialized;
	}

	// Ereignisse werden hier nicht verarbeitet.
	@Override
	public final void setValue(int msg) {
	}

}
