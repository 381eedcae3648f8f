/*
 * Holds the list of LieferungsartDto entries, loaded from the object store under DATA060, or
 * starts empty when nothing is stored yet. Add and remove change only the list in memory. Nothing
 * reaches storage until saveLieferungsarten sorts the list by Bez and writes the whole list back.
 * The short methods at the end forward to the longer-named ones.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;

/**
 * Daten Ablage für Lieferungsart
 */
public final class LieferungsartStore {
   private List   arten;
   AppContext localizer;

   public LieferungsartStore(AppContext main) {
      localizer = main;
      dordeto.AppLog.log("DATA060 loading...");
      try {
          // Only a FileNotFoundException leads to an empty list; the cast assumes the stored
          // object is a List.
          arten = (List) DtoUtils.loadObject("DATA060");
      } catch (FileNotFoundException e) {
          arten = new ArrayList();
      }
   }

   /**
    * add Lieferungsart
    */
   public final void addLieferungsart(LieferungsartDto dto) {
      arten.add(dto);
   }

   /**
    * saves data
    */
   public final void saveLieferungsarten() {
     Collections.sort(arten,new LieferungsartComparator(this));
     DtoUtils.saveObject("DATA060",arten);
   }

   /**
    * get all Types
    */
   public final List getLieferungsarten() {
      return arten;
   }
   
   /**
    * remove a type
    */
   public final void removeLieferungsart(LieferungsartDto dto) {
      arten.remove(dto);
   }

    /** Die Eintraege, typisiert fuer die Einstellungsseiten. */
    public final List<LieferungsartDto> all() {
        return arten;
    }

    public final void add(LieferungsartDto dto) {
        addLieferungsart(dto);
    }

    public final void remove(LieferungsartDto dto) {
        removeLieferungsart(dto);
    }

    public final void save() {
        saveLieferungsarten();
    }
}
