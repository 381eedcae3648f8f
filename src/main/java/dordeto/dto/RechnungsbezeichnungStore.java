/*
 * Holds the in-memory list of RechnungsbezeichnungDto entries, loaded from the object stored under
 * the key DATA034 when the store is built. The constructor makes sure at least one entry is marked
 * standard, and it fills every blank column label with a text from the AppContext. Lookups,
 * additions and removals all work on that one list. Only sortBezeichnungen writes it back, so
 * changes are persisted only once it is called. The getters hand out the same live list, so edits
 * by callers also reach the store.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;
import dordeto.AppLog;

public final class RechnungsbezeichnungStore
{

//CONSTRUCTOR
	AppContext context;
	public RechnungsbezeichnungStore(AppContext context)
	{
		
		this.context=context;
		// Set when the stored list is absent or unusable; any other exception from loading is not
		// caught and aborts construction.
		boolean fehlt=false;

		AppLog.log("DATA034 loading...");
		try
			{
			// A stored object that is not a List raises ClassCastException here and is handled
			// like a missing file.
			bezeichnungen=(List) DtoUtils.loadObject("DATA034");
			AppLog.log("Ok.");
			}
			catch(java.lang.ArrayIndexOutOfBoundsException ex)
							{
							fehlt=true;
							}
			catch(FileNotFoundException ex)
					{
					fehlt=true;
					}
			catch (ClassCastException ex)
        {
				fehlt=true;
        }

		if(fehlt==true)
			{
			//Datei nicht gefunden oder leer
			AppLog.log("Default created.");
			bezeichnungen=new ArrayList();
			}

		boolean standard_statt_da=false;
		// Looks for an existing standard entry; every stored element must be a
		// RechnungsbezeichnungDto, otherwise the cast throws.
		for (Object bezeichnung : bezeichnungen)
			{
			RechnungsbezeichnungDto RechnungsbezeichnungDto=(RechnungsbezeichnungDto) bezeichnung;
			if(RechnungsbezeichnungDto.isStandard())
				{
				standard_statt_da=true;
				break;
				}
			}

		if(standard_statt_da==false)
			{
			// No standard entry was found (this includes the empty default list), so one is built
			// from context text 894 and the column settings in the properties, and then appended.
			RechnungsbezeichnungDto RechnungsbezeichnungDto=new RechnungsbezeichnungDto();
			RechnungsbezeichnungDto.setBezeichnung(context.getText(894));
			RechnungsbezeichnungDto.setStandard(true);
			RechnungsbezeichnungDto.setVerwendungszweck(context.getProperties().getVerwendungszweck());
			RechnungsbezeichnungDto.setSpaltePosition(context.getProperties().getSpalteBeschreibung());
			RechnungsbezeichnungDto.setSpalteFaktor(context.getProperties().getSpalteFaktor());
			RechnungsbezeichnungDto.setSpaltePreis(context.getProperties().getSpaltePreis());
			RechnungsbezeichnungDto.setSpalteBetrag(context.getProperties().getSpalteBetrag());
			bezeichnungen.add(RechnungsbezeichnungDto);
			}

		//Leere Spaltenbezeichnungen mit Standardtexten füllen:
		for (Object bezeichnung : bezeichnungen)
			{
			// Also reaches an entry appended just above, whose Nummer, Kennung and Einheit columns
			// were not set there.
			RechnungsbezeichnungDto RechnungsbezeichnungDto=(RechnungsbezeichnungDto) bezeichnung;

			if(RechnungsbezeichnungDto.getSpalteNummer().isEmpty())
				{
				RechnungsbezeichnungDto.setSpalteNummer(context.getText(638));
				}

			if(RechnungsbezeichnungDto.getSpalteKennung().isEmpty())
				{
				RechnungsbezeichnungDto.setSpalteKennung(context.getText(338));
				}

			if(RechnungsbezeichnungDto.getSpaltePosition().isEmpty())
				{
				RechnungsbezeichnungDto.setSpaltePosition(context.getText(895));
				}

			if(RechnungsbezeichnungDto.getSpalteFaktor().isEmpty())
				{
				RechnungsbezeichnungDto.setSpalteFaktor(context.getText(420));
				}

			if(RechnungsbezeichnungDto.getSpalteEinheit().isEmpty())
				{
				RechnungsbezeichnungDto.setSpalteEinheit(context.getText(278));
				}

			if(RechnungsbezeichnungDto.getSpaltePreis().isEmpty())
				{
				RechnungsbezeichnungDto.setSpaltePreis(context.getText(337));
				}

			if(RechnungsbezeichnungDto.getSpalteBetrag().isEmpty())
				{
				RechnungsbezeichnungDto.setSpalteBetrag(context.getText(53));
				}

			}

	}
//-----------------------------------------------------------------------
	//VARIABLEN
private List bezeichnungen;

//-----------------------------------------------------------------------
//Sortiert die Bezeichnungen und speichert sie:
public final void sortBezeichnungen()
	{
	// The whole list is ordered by Bezeichnung and then written under DATA034, so sorting and
	// saving always happen together.
	Collections.sort(bezeichnungen,new BezeichnungComparator(this));
	DtoUtils.saveObject("DATA034", bezeichnungen);
	}

//-----------------------------------------------------------------------
public final void addBezeichnung(RechnungsbezeichnungDto RechnungsbezeichnungDto)
	{
	// Changes only the in-memory list; call sortBezeichnungen to persist it.
	bezeichnungen.add(RechnungsbezeichnungDto);
	}

//-----------------------------------------------------------------------
public final void removeBezeichnung(RechnungsbezeichnungDto RechnungsbezeichnungDto)
	{
	// Removes the first entry equal to the argument; removing the only standard entry makes
	// findBezeichnungOrStandard return null when no name matches.
	bezeichnungen.remove(RechnungsbezeichnungDto);
	}
//-----------------------------------------------------------------------
public final RechnungsbezeichnungDto findBezeichnung(String bezeichnung)
{
    // Returns the first entry whose Bezeichnung equals the argument exactly, with case counting.
    // Entries with a null Bezeichnung are skipped, and null is returned when nothing matches,
    // including for a null argument.
    for (Object x : this.bezeichnungen) {
        RechnungsbezeichnungDto bezeichung = (RechnungsbezeichnungDto) x;
        if(bezeichung.getBezeichnung()!=null)
          {
        if (bezeichung.getBezeichnung().equals(bezeichnung)) {
            return bezeichung;
            }
          }
    }
return null;
}

//-----------------------------------------------------------------------
public final RechnungsbezeichnungDto findBezeichnungOrStandard(String bezeichnung)
  {
  // A name match returns at once; otherwise the last standard entry seen in the loop is kept, so
  // with several standard entries the one nearest the end wins. The result is null only if no name
  // matches and no entry is standard.
  RechnungsbezeichnungDto standard_dto=null;
  for (Object x : this.bezeichnungen)
    {
    RechnungsbezeichnungDto bezeichung = (RechnungsbezeichnungDto) x;
    if(bezeichung.getBezeichnung()!=null)
          {
          if (bezeichung.getBezeichnung().equals(bezeichnung))
            {
            return bezeichung;
            }
          }
    if(bezeichung.isStandard())
      {
      standard_dto=bezeichung;
      }
    }
  return standard_dto;//kein geeignetes gefunden, Standard zurückgeben
  }

//-----------------------------------------------------------------------
public final List getBezeichnungen()
	{
	// Returns the live list itself, not a copy.
	return bezeichnungen;
	}

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<RechnungsbezeichnungDto> getAll() {
        // The same list as getBezeichnungen, exposed with an unchecked element type; its elements
        // are assumed to be RechnungsbezeichnungDto.
        return bezeichnungen;
    }
}
