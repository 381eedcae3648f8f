/*
 * Orders TextvorlageDto objects by name through AppContext.compareText, ascending;
 * TextTemplateStore sorts with it just before writing its templates, and elements of any other
 * type fail the cast.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

/**
 * Sort text templates by name
 */
final class TemplateComparator implements Comparator {

   private TextTemplateStore outer;
   TemplateComparator(TextTemplateStore own) {
     outer = own;
   }

   public final int compare(Object o1, Object o2) {
      TextvorlageDto val1 = (TextvorlageDto)o1;
      TextvorlageDto val2 = (TextvorlageDto)o2;
      return AppContext.compareText(val1.getName(),val2.getName());
   }
}
