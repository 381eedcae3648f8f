/*
 * Keeps the invoice and delivery-note footers in memory, loaded from DATA006 at construction. add
 * and remove change only the list until save sorts it by name and writes it back. findDefault
 * returns the first entry whose marker is "J", or null if there is none.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;

/**
 * Fusszeilen der Rechnungen und Lieferscheine
 */
public final class FooterStore {
   private List footers;

   /**
    * Loads the footers, creates an empty default footer if none are stored
    */
   public FooterStore(AppContext main) {
      dordeto.AppLog.log("DATA006 loading...");
      try {
         footers = (List) DtoUtils.loadObject("DATA006");
      }
      catch (FileNotFoundException fnfe) {
         // Without a stored object, one footer is created, named by the text key footer.standard
         // and marked "J", so findDefault finds it. It is not written until save is called.
         footers = new ArrayList();
         FooterDto f = new FooterDto();
         f.setName(main.textByKey("footer.standard"));
         f.setIsDefault("J");
         f.setAnz(4);
         f.setCol1("");
         f.setCol2("");
         f.setCol3("");
         f.setCol4("");
         footers.add(f);
      }
   }

   /**
    * sorts and saves the footers
    */
   public final void save() {
      Collections.sort(footers, (a, b) -> AppContext.compareText(((FooterDto) a).getName(), ((FooterDto) b).getName()));
      DtoUtils.saveObject("DATA006", footers);
   }

   public final void add(FooterDto dto) {
      footers.add(dto);
   }

   public final void remove(FooterDto dto) {
      footers.remove(dto);
   }

   public final List getAll() {
      return footers;
   }

   public final FooterDto findDefault() {
      for (int i = 0; i < footers.size(); i++) {
         FooterDto f = (FooterDto) footers.get(i);
         if ("J".equals(f.getIsDefault()))
            return f;
      }
      return null;
   }
}
