/*
 * Stores and reads the layout settings of delivery notes through a shared AppContext: column
 * labels, which optional columns and sum lines are shown, column widths, the slip title,
 * salutations and envelope margins. Each setter writes one fixed key, and each getter reads that
 * key back as text, falling back to a default when get returns null. Visibility flags are stored
 * as "1" or "0"; widths and margins are written with putInt and parsed back from text.
 * countShownHeaders and getDescriptionWidth are derived from the visibility and width getters, so
 * they change whenever those keys change, and resetKeys passes every key the setters write to
 * AppContext.reset.
 */
package dordeto.delivery;

import dordeto.AppContext;
import dordeto.util.ComboBoxUtil;

/**
 * Handles the layout settings of delivery notes. The class mainly contains
 * getters and setters which read and write the settings.
 */
public final class DeliveryNoteLayout
{

	// ///////////////////////////////////////////////////////////////////////////
	// Constructor
	// //////////////////////////////////////////////////////////////////////////

	public DeliveryNoteLayout(AppContext handler)
	{
		// Every getter and setter reads or writes through this context. The handler is stored
		// without a null check, so a null handler fails with a NullPointerException on the first
		// call that uses it.
		this.settings = handler;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Handler, resets and counts the keys.
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Resets all layout keys.
	 */
	public final void resetKeys()
	{
		// Passes 32 layout keys to reset one by one, covering every key the setters below write. A
		// key used by a new setter has to be added here as well, or resetKeys leaves it untouched.
		settings.reset("lieferschein.abstand.umschlag.oben");
		settings.reset("lieferschein.abstand.umschlag.links");
		settings.reset("lieferschein.abstand.umschlag.unten");
		settings.reset("lieferschein.rp.breite.beschreibung");
		settings.reset("lieferschein.rp.breite.faktor");
		settings.reset("lieferschein.rp.breite.einheit");
		settings.reset("lieferschein.rp.breite.preis");
		settings.reset("lieferschein.rp.breite.ustsatz");
		settings.reset("lieferschein.rp.breite.ust");
		settings.reset("lieferschein.rp.breite.betrag");
		settings.reset("lieferschein.rp.bez.sum.netto");
		settings.reset("lieferschein.rp.bez.sum.ust");
		settings.reset("lieferschein.rp.bez.sum.brutto");
		settings.reset("lieferschein.salutation.herr");
		settings.reset("lieferschein.salutation.frau");
		settings.reset("lieferschein.salutation.rest");
		settings.reset("lieferschein.scheinbez");
		settings.reset("lieferschein.rp.header.einheit.show");
		settings.reset("lieferschein.rp.header.preis.show");
		settings.reset("lieferschein.rp.header.ustsatz.show");
		settings.reset("lieferschein.rp.header.ust.show");
		settings.reset("lieferschein.rp.header.betrag.show");
		settings.reset("lieferschein.rp.header.sumNetto.show");
		settings.reset("lieferschein.rp.header.sumUst.show");
		settings.reset("lieferschein.rp.header.sumBrutto.show");
		settings.reset("lieferschein.rp.bez.beschreibung");
		settings.reset("lieferschein.rp.bez.faktor");
		settings.reset("lieferschein.rp.bez.einheit");
		settings.reset("lieferschein.rp.bez.preis");
		settings.reset("lieferschein.rp.bez.ustsatz");
		settings.reset("lieferschein.rp.bez.ust");
		settings.reset("lieferschein.rp.bez.betrag");
	}

	/**
	 * Counts how many of the optional columns are displayed.
	 * 
	 * @return Number of columns.
	 */
	public final int countShownHeaders()
	{
		// Counts only the five optional position columns; the description and factor columns and
		// the three sum lines are not counted. Unit visibility defaults to shown and the others
		// default to hidden, so a context with none of the show keys stored yields 1.
		int resultCount = 0;
		if (isUnitHeaderVisible())
			++resultCount;
		if (isPriceHeaderVisible())
			++resultCount;
		if (isVatRateHeaderVisible())
			++resultCount;
		if (isVatHeaderVisible())
			++resultCount;
		if (isAmountHeaderVisible())
			++resultCount;
		return resultCount;
	}

	// //////////////////////////////////////////////////////////////////////////
	// Labels of position header
	// //////////////////////////////////////////////////////////////////////////

	public final void setDescriptionLabel(String label)
	{
		// Each label setter stores the text unchanged under its own key. The matching getter
		// returns it as stored and falls back to the built-in text only when get returns null, so
		// an empty string stays an empty label.
		settings.put("lieferschein.rp.bez.beschreibung", label);
	}

	public final void setFactorLabel(String label)
	{
		settings.put("lieferschein.rp.bez.faktor", label);
	}

	public final void setUnitLabel(String label)
	{
		settings.put("lieferschein.rp.bez.einheit", label);
	}

	public final void setPriceLabel(String label)
	{
		settings.put("lieferschein.rp.bez.preis", label);
	}

	public final void setVatRateLabel(String label)
	{
		settings.put("lieferschein.rp.bez.ustsatz", label);
	}

	public final void setVatLabel(String label)
	{
		settings.put("lieferschein.rp.bez.ust", label);
	}

	public final void setAmountLabel(String label)
	{
		settings.put("lieferschein.rp.bez.betrag", label);
	}

	// //////////////////////////////////////////////////////////////////////////
	// Settings: Which columns shall be displayed (position header)
	// //////////////////////////////////////////////////////////////////////////

	public final void setUnitHeaderVisible(boolean visible)
	{
		// Visibility flags are stored as the text "1" or "0", and the getters compare only against
		// "1".
		if (visible)
			settings.put("lieferschein.rp.header.einheit.show", "1");
		else
			settings.put("lieferschein.rp.header.einheit.show", "0");
	}

	public final void setPriceHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.preis.show", "1");
		else
			settings.put("lieferschein.rp.header.preis.show", "0");
	}

	public final void setVatRateHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.ustsatz.show", "1");
		else
			settings.put("lieferschein.rp.header.ustsatz.show", "0");
	}

	public final void setVatHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.ust.show", "1");
		else
			settings.put("lieferschein.rp.header.ust.show", "0");
	}

	public final void setAmountHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.betrag.show", "1");
		else
			settings.put("lieferschein.rp.header.betrag.show", "0");
	}

	public final void setNetSumHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.sumNetto.show", "1");
		else
			settings.put("lieferschein.rp.header.sumNetto.show", "0");
	}

	public final void setVatSumHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.sumUst.show", "1");
		else
			settings.put("lieferschein.rp.header.sumUst.show", "0");
	}

	public final void setGrossSumHeaderVisible(boolean visible)
	{
		if (visible)
			settings.put("lieferschein.rp.header.sumBrutto.show", "1");
		else
			settings.put("lieferschein.rp.header.sumBrutto.show", "0");
	}

	public final boolean isUnitHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.einheit.show");

		// Unlike the other visibility getters, this one defaults to shown: a missing key (null) or
		// "1" gives true, while "0" or any other stored text gives false.
		if (isHeaderVisible != null && !isHeaderVisible.equals("1"))
			return false;
		else
			return true; // default: shown
	}

	public final boolean isPriceHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.preis.show");

		// Only the exact text "1" gives true; a missing key, "0", "true" or any other text counts
		// as hidden.
		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	public final boolean isVatRateHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.ustsatz.show");

		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	public final boolean isVatHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.ust.show");

		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	public final boolean isAmountHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.betrag.show");

		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	/**
	 * The three sum-line flags are not used by countShownHeaders or getDescriptionWidth, so
	 * showing or hiding a sum line leaves the column widths unchanged.
	 */
	public final boolean isNetSumHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.sumNetto.show");

		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	public final boolean isVatSumHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.sumUst.show");

		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	public final boolean isGrossSumHeaderVisible()
	{
		String isHeaderVisible = settings.get("lieferschein.rp.header.sumBrutto.show");

		if (isHeaderVisible != null && isHeaderVisible.equals("1"))
			return true;
		else
			return false; // default: not shown
	}

	// //////////////////////////////////////////////////////////////////////////
	// Labels (if not set, the default text is used)
	// //////////////////////////////////////////////////////////////////////////

	public final String getDescriptionLabel()
	{
		String label = settings.get("lieferschein.rp.bez.beschreibung");
		// A stored label wins even if it is empty. Only a missing key falls back to the
		// application text looked up by number through getText.
		if (label != null)
			return label;
		else
			return settings.getText(40);
	}

	public final String getFactorLabel()
	{
		String label = settings.get("lieferschein.rp.bez.faktor");
		if (label != null)
			return label;
		else
			return settings.getText(1458);
	}

	public final String getUnitLabel()
	{
		String label = settings.get("lieferschein.rp.bez.einheit");
		if (label != null)
			return label;
		else
			return settings.getText(278);
	}

	public final String getPriceLabel()
	{
		String label = settings.get("lieferschein.rp.bez.preis");
		if (label != null)
			return label;
		else
			return settings.getText(337);
	}

	public final String getVatRateLabel()
	{
		String label = settings.get("lieferschein.rp.bez.ustsatz");
		if (label != null)
			return label;
		else
			return settings.getText(184);
	}

	public final String getVatLabel()
	{
		String label = settings.get("lieferschein.rp.bez.ust");
		if (label != null)
			return label;
		else
			return settings.getText(185);
	}

	public final String getAmountLabel()
	{
		String label = settings.get("lieferschein.rp.bez.betrag");
		if (label != null)
			return label;
		else
			return settings.getText(53);
	}

	// //////////////////////////////////////////////////////////////////////////
	// Title of the slip
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the slip title (which term to use for the slip).
	 * 
	 * @param newTitle
	 *           The title
	 */
	public final void setSlipTitle(String newTitle)
	{
		settings.put("lieferschein.scheinbez", newTitle);

	}

	/**
	 * Returns the slip title. Without a stored title, the default text is
	 * returned in upper case, spaced out if it is a single word.
	 * 
	 * @return Slip title
	 */
	public final String getSlipTitleSpaced()
	{
		String title = settings.get("lieferschein.scheinbez");
		// A stored title is returned exactly as stored, without upper-casing or spacing.
		if (title != null)
			return title;
		else
		{
			title = settings.getText(997);
			// String.toUpperCase without an argument uses the default locale, so the result can
			// depend on the platform locale.
			title = title.toUpperCase();

			// Add a space after each character
			String titleWithSpaces = "";
			// Single-word titles are spaced out letter by letter, and every character including
			// the last is followed by a space: a default text of "Note" becomes "NOTE" and then "N
			// O T E " with a trailing space. A title that already contains a space is returned
			// upper-cased but not spaced, and an empty text yields an empty string because the
			// loop never runs.
			if (!title.contains(" ")) // only if no space in the string
				for (int i = 0; i < title.length(); ++i)
				{
					// Appends one char and then one space per pass, so the spaced result is
					// exactly twice the title's length in chars.
					titleWithSpaces += title.substring(i, i + 1);
					titleWithSpaces += " ";
				}
			else
				titleWithSpaces = title;

			return titleWithSpaces;
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// Salutations
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the form of salutation for male customers.
	 * 
	 * @param salutation
	 *           The salutation
	 */
	public final void setSalutationMale(String salutation)
	{
		settings.put("lieferschein.salutation.herr", salutation);
	}

	public final String getSalutationMale()
	{
		String salutation = settings.get("lieferschein.salutation.herr");
		// The male and female defaults append the literal token " !customer8!" after the looked-up
		// text. A stored salutation is returned as is, with no token added.
		if (salutation != null)
			return salutation;
		else
			return settings.getText(1459) + " !customer8!";
	}

	public final void setSalutationFemale(String salutation)
	{
		settings.put("lieferschein.salutation.frau", salutation);
	}

	public final String getSalutationFemale()
	{
		String salutation = settings.get("lieferschein.salutation.frau");
		if (salutation != null)
			return salutation;
		else
			return settings.getText(1460) + " !customer8!";
	}

	public final void setSalutationOther(String salutation)
	{
		settings.put("lieferschein.salutation.rest", salutation);
	}

	public final String getSalutationOther()
	{
		String salutation = settings.get("lieferschein.salutation.rest");
		// Unlike the male and female defaults, the fallback for other customers is the looked-up
		// text alone, with no " !customer8!" token appended.
		if (salutation != null)
			return salutation;
		else
			return settings.getText(1461);
	}

	// //////////////////////////////////////////////////////////////////////////
	// Labels of the sums
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the label for the net sum (German: Nettosumme).
	 * 
	 * @param label
	 *           The label
	 */
	public final void setNetSumLabel(String label)
	{
		settings.put("lieferschein.rp.bez.sum.netto", label);
	}

	public final String getNetSumLabel()
	{
		String label = settings.get("lieferschein.rp.bez.sum.netto");
		if (label != null)
			return label;
		else
			return settings.getText(181);
	}

	/**
	 * Sets the label for the sum of the VAT (German: Umsatzsteuer).
	 * 
	 * @param label
	 *           The label
	 */
	public final void setVatSumLabel(String label)
	{
		settings.put("lieferschein.rp.bez.sum.ust", label);
	}

	public final String getVatSumLabel()
	{
		String label = settings.get("lieferschein.rp.bez.sum.ust");
		// The fallback uses the same getText number as getVatLabel, so without stored labels the
		// VAT column and the VAT sum line show the same text.
		if (label != null)
			return label;
		else
			return settings.getText(185);
	}

	/**
	 * Sets the label for the gross sum (German: Bruttosumme).
	 * 
	 * @param label
	 *           The label
	 */
	public final void setGrossSumLabel(String label)
	{
		settings.put("lieferschein.rp.bez.sum.brutto", label);
	}

	public final String getGrossSumLabel()
	{
		String label = settings.get("lieferschein.rp.bez.sum.brutto");
		if (label != null)
			return label;
		else
			return settings.getText(703);
	}

	// //////////////////////////////////////////////////////////////////////////
	// Setter and getter for the column widths
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * The description column gets the width (out of 100) left over by the
	 * factor column and the visible optional columns.
	 */
	public final int getDescriptionWidth()
	{
		// Starts from 100 and subtracts the factor width, which is always taken, then each visible
		// optional width. With defaults (factor 15, unit shown at 15, others hidden) the result is
		// 100 - 15 - 15 = 70. With all five optional columns shown at 15 it is 100 - 15 - 75 = 10.
		// The result is not bounded below: factor 30 and five columns of 20 give 100 - 30 - 100 =
		// -30.
		int widthLeft = 100 - getFactorWidth();
		if (isUnitHeaderVisible())
			widthLeft -= getUnitWidth();
		if (isPriceHeaderVisible())
			widthLeft -= getPriceWidth();
		if (isVatRateHeaderVisible())
			widthLeft -= getVatRateWidth();
		if (isVatHeaderVisible())
			widthLeft -= getVatWidth();
		if (isAmountHeaderVisible())
			widthLeft -= getAmountWidth();
		return widthLeft;
	}

	public final void setFactorWidth(int width)
	{
		// The width is written with putInt, but every width getter reads the key back with get as
		// text and parses it.
		settings.putInt("lieferschein.rp.breite.faktor", width);
	}

	public final int getFactorWidth()
	{
		int width;
		String keyWidth = settings.get("lieferschein.rp.breite.faktor");
		// A missing key gives 15 directly, while a stored value goes through
		// ComboBoxUtil.parseOrDefault with 15 as the second argument. Every other width getter
		// follows the same pattern with the same 15.
		if (keyWidth != null)
			width = ComboBoxUtil.parseOrDefault(keyWidth, 15);
		else
			width = 15;
		return width;
	}

	public final void setUnitWidth(int width)
	{
		settings.putInt("lieferschein.rp.breite.einheit", width);
	}

	public final int getUnitWidth()
	{
		int width;
		String keyWidth = settings.get("lieferschein.rp.breite.einheit");
		if (keyWidth != null)
			width = ComboBoxUtil.parseOrDefault(keyWidth, 15);
		else
			width = 15;
		return width;

	}

	public final void setPriceWidth(int width)
	{
		settings.putInt("lieferschein.rp.breite.preis", width);
	}

	public final int getPriceWidth()
	{
		int width;
		String keyWidth = settings.get("lieferschein.rp.breite.preis");
		if (keyWidth != null)
			width = ComboBoxUtil.parseOrDefault(keyWidth, 15);
		else
			width = 15;
		return width;
	}

	public final void setVatRateWidth(int width)
	{
		settings.putInt("lieferschein.rp.breite.ustsatz", width);
	}

	public final int getVatRateWidth()
	{
		int width;
		String keyWidth = settings.get("lieferschein.rp.breite.ustsatz");
		if (keyWidth != null)
			width = ComboBoxUtil.parseOrDefault(keyWidth, 15);
		else
			width = 15;
		return width;

	}

	public final void setVatWidth(int width)
	{
		settings.putInt("lieferschein.rp.breite.ust", width);
	}

	public final int getVatWidth()
	{
		int width;
		String keyWidth = settings.get("lieferschein.rp.breite.ust");
		if (keyWidth != null)
			width = ComboBoxUtil.parseOrDefault(keyWidth, 15);
		else
			width = 15;
		return width;
	}

	public final void setAmountWidth(int width)
	{
		settings.putInt("lieferschein.rp.breite.betrag", width);
	}

	public final int getAmountWidth()
	{
		int width;
		String keyWidth = settings.get("lieferschein.rp.breite.betrag");
		if (keyWidth != null)
			width = ComboBoxUtil.parseOrDefault(keyWidth, 15);
		else
			width = 15;
		return width;
	}

	// //////////////////////////////////////////////////////////////////////////
	// Setter and getter for the margins of the envelope
	// //////////////////////////////////////////////////////////////////////////

	public final void setEnvelopeTopMargin(int margin)
	{
		settings.putInt("lieferschein.abstand.umschlag.oben", margin);
	}

	public final int getEnvelopeTopMargin()
	{
		// Envelope margins follow the same read-then-parse pattern as the widths, with their own
		// fallbacks: 65 for top and bottom, 25 for left.
		String keyMargin = settings.get("lieferschein.abstand.umschlag.oben");
		if (keyMargin != null)
			return ComboBoxUtil.parseOrDefault(keyMargin, 65);
		else
			return 65;
	}

	public final void setEnvelopeLeftMargin(int margin)
	{
		settings.putInt("lieferschein.abstand.umschlag.links", margin);
	}

	public final int getEnvelopeLeftMargin()
	{
		String keyMargin = settings.get("lieferschein.abstand.umschlag.links");
		if (keyMargin != null)
			return ComboBoxUtil.parseOrDefault(keyMargin, 25);
		else
			return 25;
	}

	public final void setEnvelopeBottomMargin(int margin)
	{
		settings.putInt("lieferschein.abstand.umschlag.unten", margin);
	}

	public final int getEnvelopeBottomMargin()
	{
		// The bottom margin has its own key and default, separate from the top margin, so changing
		// one does not change the other even though both default to 65.
		String keyMargin = settings.get("lieferschein.abstand.umschlag.unten");
		if (keyMargin != null)
			return ComboBoxUtil.parseOrDefault(keyMargin, 65);
		else
			return 65;
	}

	// Data
	private AppContext settings;

}
