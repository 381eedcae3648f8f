/*
 * Holds the text templates in memory, loaded from the object store under DATA008. When nothing is
 * stored, it falls back to a single default template built from localized texts. Add and remove
 * change only the list, and saveTemplates sorts by name and writes the whole list back. Lookups
 * scan the list by name or by the default flag.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordeto.AppContext;

/**
 * Textvorlagen
 */
public final class TextTemplateStore {
   private List   templates;
   AppContext localizer;

   /**
    * Loads the text templates, creates a default template if none are stored
    */
   public TextTemplateStore(AppContext main) {
      localizer = main;
      dordeto.AppLog.log("DATA008 loading...");
      try {
         templates = (List) DtoUtils.loadObject("DATA008");
      }
      catch (FileNotFoundException fnfe) {
         // On first run the single seeded template carries flag J, which getDefaultTemplate looks
         // for; the template exists only in memory until saveTemplates runs.
         templates = new ArrayList();
         TextvorlageDto tv = new TextvorlageDto();
         tv.setName(main.getText(892));
         tv.setIsDefault("J");
         tv.setText1(main.getText(119)+"\n\n"+main.getText(120));
         tv.setText2(main.getText(122)+"\n\n"+main.getText(123)+"\n"+main.getText(893));
         templates.add(tv);
      }
   }

   /**
    * sorts and saves the text templates
    */
   public final void saveTemplates() {
      Collections.sort(templates,new TemplateComparator(this));
      DtoUtils.saveObject("DATA008",templates);
   }

   /**
    * add a text template
    */
   public final void addTemplate(TextvorlageDto dto) {
      templates.add(dto);
   }

   /**
    * remove a text template
    */
   public final void removeTemplate(TextvorlageDto dto) {
      templates.remove(dto);
   }

   /**
    * find a text template by name
    */
   public final TextvorlageDto findTemplate(String nummer) {
      // Returns the first template whose getName equals nummer; templates with a null name are
      // skipped, and null is returned on no match.
      for (int i=0; i<templates.size(); i++) {
         TextvorlageDto dto = (TextvorlageDto)templates.get(i);
         if (dto.getName() != null &&
             dto.getName().equals(nummer))
            return dto;
      }
      return null;
   }

   /**
    * get all text templates
    */
   public final List getTemplates() {
      return templates;
   }

   public final TextvorlageDto getDefaultTemplate() {
      for (int i=0; i<templates.size(); i++) {
         TextvorlageDto tv = (TextvorlageDto)templates.get(i);
         // Only the exact value J marks the default, and the first flagged template wins. A
         // template whose flag is null throws a NullPointerException here, and null is returned
         // when no template is flagged.
         if (tv.getIsDefault().equals("J"))
            return tv;
      }
      return null;
   }

}
