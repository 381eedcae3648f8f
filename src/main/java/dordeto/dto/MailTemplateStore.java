/*
 * Loads the mail templates from storage key DATA018 and makes sure a set of built-in templates
 * exists before the store is used. When nothing was loaded, it creates four numbered templates and
 * marks the first as default. On every start it adds each lettered template whose name is missing.
 * Template texts are assembled from application text resources fetched by number. The list is
 * sorted by name and written back only when this startup step added something; later add or remove
 * calls change memory only until save() is called.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.dto.validation.ValidationErrors;

/**
 * Loads, stores and provides the mail templates (DATA018).
 */
public final class MailTemplateStore {

	/**
	 * Package-visible so MailTemplateNameComparator can read it; the text lookups in the
	 * constructor also go through it.
	 */
	AppContext app;
	
	private List mailTemplates;

	/**
	 * Constructor.<p>
	 *
	 * @param app the application context
	 */
	public MailTemplateStore(AppContext app) {
		this.app = app;
		AppLog.log("DATA018 loading...");
		try {
			this.mailTemplates = (List) DtoUtils.loadObject("DATA018");
		} catch (FileNotFoundException e) {
			this.mailTemplates = new ArrayList<>();
		}
		// The size right after loading decides two steps below: the numbered templates are added
		// only when it is zero, and the final save runs only if the size has changed.
		int countBefore = this.mailTemplates.size();
		{
			MailTemplateStore owner = this;
			//-- Template 1 --
			MailvorlageDto template = new MailvorlageDto();
			template.setName("S01 " + owner.app.getText(116) + " (" + owner.app.getText(132) + ")");
			template.setBetreff(owner.app.getText(1017));
			String txt = owner.app.getText(1019);
			// The amount placeholder token inside the loaded text is replaced with another text
			// resource before the greeting and closing lines are wrapped around it.
			txt = txt.replace("<BRUTTO-BETRAG>", owner.app.getText(1020));
			txt = owner.app.getText(1018) + ",\n\n" + txt + "\n\n" + owner.app.getText(133) + ": " + owner.app.getText(1023) + "\n" + owner.app.getText(662) +
					": " + owner.app.getText(1024) + "\n" + owner.app.getText(663) + ": " + owner.app.getText(1025) + "\n" + owner.app.getText(822) +
					": " + owner.app.getText(1026) + "\n\n" + owner.app.getText(1021) + ": " + owner.app.getText(1027) + 
					"\n\n" + owner.app.getText(1022) + "\n\n" + owner.app.getText(123) + "\n" + owner.app.getText(900);
			template.setTxt(txt);
			// The list is still empty here exactly when nothing was loaded, so only a fresh store
			// gets this template as default.
			if (this.mailTemplates.isEmpty()) template.setIsDefault("J");
			if (countBefore == 0) this.mailTemplates.add(template);
			//-- Template 2 --
			template = new MailvorlageDto();
			template.setName("S02 " + owner.app.getText(116) + " (" + owner.app.getText(827) + ")");
			template.setBetreff(owner.app.getText(1017));
			txt = owner.app.getText(1028);
			txt = txt.replace("<BRUTTO-BETRAG>", owner.app.getText(1020));
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(120) + " " + txt + "\n\n" + owner.app.getText(1022) +
					"\n\n" + owner.app.getText(123) + "\n" + owner.app.getText(900);
			template.setTxt(txt);
			if (countBefore == 0) this.mailTemplates.add(template);
			//-- Template 3 --
			template = new MailvorlageDto();
			template.setName("S03 " + owner.app.getText(116) + " (" + owner.app.getText(1015) + ")");
			template.setBetreff(owner.app.getText(1017));
			txt = owner.app.getText(1030);
			txt = txt.replace("<BRUTTO-BETRAG>", owner.app.getText(1020));
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(120) + " " + txt + "\n\n" + owner.app.getText(1022) +
					"\n\n" + owner.app.getText(123) + "\n" + owner.app.getText(900);
			template.setTxt(txt);
			if (countBefore == 0) this.mailTemplates.add(template);
			//--- Template 4 ---
			template = new MailvorlageDto();
			template.setName("S04 " + owner.app.getText(116) + " (" + owner.app.getText(1016) + ")");
			txt = owner.app.getText(1044);
			// Template 4 builds its subject rather than its body from placeholders, replacing the
			// number and date tokens with text resources.
			txt = txt.replace("<NR>", owner.app.getText(1033));
			txt = txt.replace("<DATUM>", owner.app.getText(1034));
			template.setBetreff(owner.app.getText(900) + " - " + txt);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(120) + " " + owner.app.getText(1045) +
					"\n\n" + owner.app.getText(1022) + "\n\n" + owner.app.getText(123) + "\n" + owner.app.getText(900);
			template.setTxt(txt);
			if (countBefore == 0) this.mailTemplates.add(template);
			//-- Template A --
			String betreff = owner.app.getText(1046);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1053) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			// Lettered templates are checked by name one at a time, so a saved list missing only
			// some of them gets just those added.
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_A, betreff, txt);
			//-- Template B --
			betreff = owner.app.getText(1046);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1054) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_B, betreff, txt);
			//-- Template C --
			betreff = owner.app.getText(1046);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1055) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_C, betreff, txt);
			//-- Template D --
			betreff = owner.app.getText(1046);
			txt = owner.app.getText(1018) + ",\n\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_D, betreff, txt);
			//-- Template E --
			betreff = owner.app.getText(1046);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1048) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_E, betreff, txt);
			//-- Template F --
			betreff = owner.app.getText(1046);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1049) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_F, betreff, txt);
			//-- Template G --
			betreff = owner.app.getText(1047);
			// Template G keeps an empty body; only its subject is set.
			txt = "";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_G, betreff, txt);
			//-- Template H --
			betreff = owner.app.getText(792);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1050) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_H, betreff, txt);
			//-- Template I --
			betreff = owner.app.getText(998);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1051) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_I, betreff, txt);
			//-- Template J --
			betreff = owner.app.getText(999);
			txt = owner.app.getText(1018) + ",\n\n" + owner.app.getText(1052) + "\n\n" + owner.app.getText(123) +
					"\n[" + owner.app.getText(1029) + "]";
			addTemplateIfAbsent(ValidationErrors.TEMPLATE_J, betreff, txt);

			// Worked example: an empty load adds four numbered plus ten lettered templates, 14 in
			// all, and saves. A load that already holds every lettered name adds nothing and skips
			// the write.
			if (this.mailTemplates.size() != countBefore) save();
		}
	}
	
	/**
	 * Builds the template first and adds it only if no existing template has exactly the same
	 * name, compared case-sensitively with String.equals.
	 */
	private void addTemplateIfAbsent(String name, String betreff, String txt) {
		MailvorlageDto vorlage = new MailvorlageDto();
		vorlage.setName(name);
		vorlage.setBetreff(betreff);
		vorlage.setTxt(txt);
		if (findByName(vorlage.getName()) == null) this.mailTemplates.add(vorlage);
	} // addTemplateIfAbsent()
	
	/**
	 * Scans in list order and returns the first exact name match, skipping templates with a null
	 * name; returns null when none match, including when name is null.
	 */
	public final MailvorlageDto findByName(String name) {
		for (Iterator i = this.mailTemplates.iterator(); i.hasNext();) {
			MailvorlageDto mailvorlageDto = (MailvorlageDto) i.next();
			if (mailvorlageDto.getName() != null) {
				if (mailvorlageDto.getName().equals(name)) {
					return mailvorlageDto;
				}
			}
		}
		return null;
	}

	/**
	 * Adds without a duplicate-name check and without saving; call save() to persist.
	 */
	public final void addTemplate(MailvorlageDto template) {
		this.mailTemplates.add(template);
	}
	
	/**
	 * Sorts the list of mail templates by name and saves it to DATA018.<p>
	 */
	public final void save() {
		List list = this.mailTemplates;
		// Sorting happens on every save, so after saving the list order follows the names, not the
		// insertion order.
		Collections.sort(list, new MailTemplateNameComparator(this));
		DtoUtils.saveObject("DATA018", this.mailTemplates);
	}
	
	/**
	 * Returns the mail templates list.<p>
	 *
	 * @return the mail templates list
	 */
	public final List getMailTemplates() {
		return this.mailTemplates;
	}
	
	/**
	 * Removes the first equal element from memory only; save() is needed to persist the removal.
	 */
	public final void removeTemplate(MailvorlageDto template) {
		this.mailTemplates.remove(template);
	}

	public final MailvorlageDto getDefaultTemplate() {
		MailvorlageDto info;
		for (Iterator i = this.mailTemplates.iterator(); i.hasNext();) {
			info = (MailvorlageDto) i.next();
			// Returns the first template flagged "J"; each template scanned before it needs a
			// non-null default flag because equals is called on it.
			if (info.getIsDefault().equals("J")) return info;
		}
		return null;
	} // getDefaultTemplate()
	
} // class MailTemplateStore
