/*
 * Tabbed editor for one delivery. Six tab panels are built with the same context, this panel and
 * the same delivery object. Saving copies their fields back into that object and then inserts or
 * updates it through the delivery service. The mode string chooses insert or update; after the
 * first insert it becomes "edit", so later saves update. Tab panels report back through setValue:
 * code 0 enables the save button and code 11 saves at once; after each save the owning list panel
 * refreshes its table and the save button is disabled until the next change.
 */
package dordeto.delivery;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;

import dordeto.AppContext;
import dordeto.dto.LieferungDto;
import dordeto.fromTemplate.ValueHolder;

public final class DeliveryPanel extends JPanel implements ValueHolder
{
	/**
	 * Package-visible so that listeners in this package, such as FetchArticlesListener, can open
	 * dialogs with this context.
	 */
	AppContext mainWindow;
	private String mode;
	/**
	 * Shared, not copied: every tab panel gets this same object, and save writes into it in place.
	 */
	LieferungDto delivery;
	private LieferungPanel callback;
	private DeliveryDetailsPanel detailsPanel;
	private DeliveryTemplatePanel positionsPanel;
	private DeliveryNotePanel articlesPanel;
	private PaymentPanel documentsPanel;
	private InternalNotePanel notesPanel;
	private SenderDetailsPanel attachmentsPanel;
	/**
	 * isInitialized returns false until the last line of the constructor, after all six tab panels
	 * exist.
	 */
	private boolean loaded = false;
	private JButton saveButton;
	private JButton fetchButton;
	private JTabbedPane tabs;

	public DeliveryPanel(AppContext mainWindow, String mode, LieferungDto delivery, LieferungPanel callback)
	{
		DeliveryPanel self = this;
		this.mode = "";
		this.tabs = new JTabbedPane();
		this.saveButton = new JButton();
		this.fetchButton = new JButton();
		this.tabs.addChangeListener(new TabChangeListener(this));
		this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png")));
		this.saveButton.setText("Speichern");
		// Disabled by default; only a new delivery or a later setValue(0) enables it.
		this.saveButton.setEnabled(false);
		this.saveButton.addActionListener(new SaveButtonListener(this));
		this.fetchButton.setIcon(new ImageIcon(this.getClass().getResource("/down_24.png")));
		this.fetchButton.setText("Artikeln erhalten");
		this.fetchButton.addActionListener(new FetchArticlesListener(this));
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.tabs, GroupLayout.DEFAULT_SIZE, 929, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.saveButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.fetchButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.saveButton).addComponent(this.fetchButton)).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.tabs, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)));
		// The German captions set above are replaced by localized texts once the context is
		// available.
		this.mainWindow = mainWindow;
		this.mode = mode;
		this.delivery = delivery;
		this.callback = callback;
		this.saveButton.setText(this.mainWindow.getText(4));
		this.saveButton.setToolTipText("Ctrl-S");
		this.fetchButton.setText(this.mainWindow.getText(1404));
		// A new delivery can be saved at once; an existing one only after a tab reports a change.
		if(this.mode.equals("new"))
		{
			this.saveButton.setEnabled(true);
		}

		// The add calls fix the tab order; collectInto later reads from five of these panels, not
		// from the DeliveryNotePanel.
		this.detailsPanel = new DeliveryDetailsPanel(this.mainWindow, this, this.delivery);
		this.tabs.add(DeliveryDetailsPanel.sharedLabel, this.detailsPanel);
		this.positionsPanel = new DeliveryTemplatePanel(this.mainWindow, this, this.delivery);
		this.tabs.add(DeliveryTemplatePanel.caption, this.positionsPanel);
		this.articlesPanel = new DeliveryNotePanel(this.mainWindow, this, this.delivery);
		this.tabs.add(this.mainWindow.getText(997), this.articlesPanel);
		this.documentsPanel = new PaymentPanel(this.mainWindow, this, this.delivery);
		this.tabs.add(PaymentPanel.title, this.documentsPanel);
		this.notesPanel = new InternalNotePanel(this.mainWindow, this, this.delivery);
		this.tabs.add(InternalNotePanel.title, this.notesPanel);
		this.attachmentsPanel = new SenderDetailsPanel(this.mainWindow, this, this.delivery);
		this.tabs.add(SenderDetailsPanel.panelTitle, this.attachmentsPanel);
		this.loaded = true;
	}

	// Copies the tab contents into the given delivery
	private void collectInto(LieferungDto target)
	{
		// Each panel writes its own part into the same target; if two panels set the same field,
		// the later call wins.
		this.detailsPanel.fillDelivery(target);
		this.positionsPanel.applyTemplateTo(target);
		this.documentsPanel.saveTo(target);
		this.notesPanel.saveTo(target);
		this.attachmentsPanel.applyToDelivery(target);
	}

	public final boolean save()
	{
		// The busy state covers collecting the tabs, the service call and the table refresh.
		this.mainWindow.beginBusy();
		if(this.mode.equals("new"))
		{
			this.collectInto(this.delivery);
			this.mainWindow.getServices().getLieferungService().insertLieferung(this.delivery);
			// From here on, every save updates the record that was just inserted.
			this.mode = "edit";
		}
		else
		{
			this.collectInto(this.delivery);
			this.mainWindow.getServices().getLieferungService().updateLieferung(this.delivery);
		}

		// The owning list panel reloads its table so that it shows the stored values.
		this.callback.refreshTable(null);
		this.saveButton.setEnabled(false);
		this.mainWindow.endBusy();
		// Returns true on every path; there is no branch that reports failure.
		return true;
	}


	@Override
	public final void setValue(int code)
	{
		// Only codes 0 and 11 have an effect; any other code is ignored.
		if(code == 0)
		{
			this.saveButton.setEnabled(true);
		}

		if(code == 11)
		{
			this.save();
		}

	}

	@Override
	public final boolean isInitialized()
	{
		return this.loaded;
	}

	public final LieferungDto getDelivery()
	{
		return this.delivery;
	}

	public final boolean isSaveEnabled()
	{
		return this.saveButton.isEnabled();
	}

	/**
	 * Returns the delivery number as it is shown in the details tab.
	 */
	public final String getDetailsTitle()
	{
		return this.detailsPanel.getDeliveryNumber();
	}
}
