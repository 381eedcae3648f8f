/*
 * Holds the ZahlungsmethodeDto list in memory, read once in the constructor from the stored object
 * "DATA010" through DtoUtils.loadObject, or started empty when that throws FileNotFoundException.
 * add and remove change only memory, and changes persist once save sorts the list by name with
 * AppContext.compareText and writes it back under the same key. findDefault returns the first
 * entry whose isDefault equals "J", or null when none does.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;

/**
 * Zahlungsmethoden
 */
public final class PaymentMethodStore {
   private List methods;

   public PaymentMethodStore(AppContext main) {
      dordeto.AppLog.log("DATA010 loading...");
      try {
         methods = (List) DtoUtils.loadObject("DATA010");
      }
      catch (FileNotFoundException fnfe) {
         methods = new ArrayList();
      }
   }

   /**
    * sorts and saves the payment methods
    */
   public final void save() {
      Collections.sort(methods, (a, b) -> AppContext.compareText(((ZahlungsmethodeDto) a).getName(), ((ZahlungsmethodeDto) b).getName()));
      DtoUtils.saveObject("DATA010", methods);
   }

   public final void add(ZahlungsmethodeDto dto) {
      methods.add(dto);
   }

   public final void remove(ZahlungsmethodeDto dto) {
      methods.remove(dto);
   }

   public final List getAll() {
      // Returns the live list, so edits made through it are also written by the next save.
      return methods;
   }

   public final ZahlungsmethodeDto findDefault() {
      for (Object o : methods) {
         if ("J".equals(((ZahlungsmethodeDto) o).getIsDefault()))
            return (ZahlungsmethodeDto) o;
      }
      return null;
   }
}
