/*
 * Orders RechnungsbezeichnungDto entries by their Bezeichnung, leaving the text comparison itself
 * to AppContext.compareText; RechnungsbezeichnungStore uses it when sorting before saving.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class BezeichnungComparator implements Comparator
{

//CONSTRUCTOR--------------------------------------------------------
BezeichnungComparator(RechnungsbezeichnungStore Store)
  {
  this.store=Store;
  }
//VARIABLEN
private RechnungsbezeichnungStore  store;

//----------------------------------------------------------------------------
@Override
public final int compare(Object o1, Object o2)
{
  // Both arguments must be RechnungsbezeichnungDto instances, or these casts throw
  // ClassCastException.
  RechnungsbezeichnungDto dto1=(RechnungsbezeichnungDto) o1;
  RechnungsbezeichnungDto dto2=(RechnungsbezeichnungDto) o2;
  return AppContext.compareText(dto1.getBezeichnung(),
		  dto2.getBezeichnung());
}
}
