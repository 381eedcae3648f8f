/*
 * Represents a money amount as a separate sign (zeichen, +1 or -1), a euro magnitude and a cent
 * part normally from 0 to 99. Arithmetic converts to a signed cent count, computes, and splits the
 * result back into sign, euros and cents. Parsing and formatting cover two text forms: a database
 * form with '.' grouping and ',' decimals, and a GUI form whose separators come from the
 * AppContext properties. Length checks on digit strings keep values inside a long and throw a
 * checked Exception via sneakyThrow; the _OhneException variants and the tax helpers return zero
 * on failure instead.
 */
package dordeto.dto;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import dordeto.AppContext;

public class TmBetrag
{

/**
 * Magnitude only; the sign lives in zeichen, so euro and cent are meant to stay non-negative.
 */
private long euro=0;
private int cent=0;
/**
 * Either +1 or -1; a new amount is positive zero. istZero ignores this field, while istGleich
 * compares it.
 */
private int zeichen=1;
/**
 * Most characters a parsed euro string or cent count may have; 18 digits always fit in a long.
 */
private final static int MAX_LONG=18;

//CONSTRUCTOR)*****************************************************************
public TmBetrag(long euro,int cent)
{
this.euro=euro;
this.cent=cent;
}
//----------------------------------------------------------------------------
public TmBetrag(long euro)
{
this.euro=euro;
}
//----------------------------------------------------------------------------
public TmBetrag()
{

}
//----------------------------------------------------------------------------
public long toCent()
{
// Limits euro to 16 characters so that euro*100 plus cents stays within a long. Example: euro 3,
// cent 20, zeichen -1 gives -320.
checkMaxLength(""+this.euro,16);

long test=zeichen*(euro*100)+(cent*zeichen);

return test;
}
//----------------------------------------------------------------------------
//Cloned den Betrag:
@Override
public TmBetrag clone()
  {
  // Copies all three fields into a new instance, so minus can flip the copy's sign without
  // touching its argument.
  TmBetrag test=new  TmBetrag();
  test.setEuro(this.euro);
  test.setCent(this.cent);
  test.setZeichen(this.zeichen);
  return test;
  }
//----------------------------------------------------------------------------
//Dividiert den Betrag durch den gegebenen Wert:
public TmBetrag dividieren(TmBetrag wert) 
  {
  // Works in cents: this is scaled by 100 first, so dividing by a cent-based divisor leaves a
  // result in cents. Example 10,00 / 2,00: wert2 is 200, this times 100 is 100000 cents, 100000 /
  // 200 = 500 cents = 5,00. A zero divisor throws in dividieren(long).
  long wert2=wert.toCent();

checkMaxLength(this.getEuro(),16);
TmBetrag test2=this.multiplizieren(100);
test2=test2.dividieren(wert2);
return test2;
  }

//----------------------------------------------------------------------------
/**
 * Dividiert den Betrag durch eine Ganz-Zahl:
 * @param divisor
 */
public TmBetrag dividieren(long divisor)  {

// Division by zero throws a checked Exception through sneakyThrow rather than an
// ArithmeticException.
if(divisor==0)
  {
  throw sneakyThrow(new Exception("0 dividieren"));
  }

TmBetrag schluss=new TmBetrag();
schluss.setZeichen(this.zeichen);

// The result takes the sign of this, flipped for a negative divisor; the division itself works on
// magnitudes.
if(divisor<0)
 {
 schluss.setZeichen(-1*this.zeichen);
 divisor=-1*divisor;
 }

checkMaxLength(this.euro, 16);

// The magnitude in cents as a double, divided and then rounded half up by adding 0.5 and
// truncating. Example 1,00 / 3: 33.33 becomes 33, giving 0,33; 0,05 / 2: 2.5 becomes 3.
double test=this.cent+(this.euro*100);
double test2=test/divisor;
long test3=(long) (test2+0.5);
// Only euro and cent of this positive result are copied; the sign was already fixed above.
TmBetrag ergebnis=this.CentStringToTmBetrag(test3);

schluss.setEuro(ergebnis.getEuro());
schluss.setCent(ergebnis.getCent());

return schluss;
}
//----------------------------------------------------------------------------
//Multipliziert den Betrag mit dem gegebenen Wert:
//Beispiel 0,32 EUR * 1000 =
//         320,- EUR
//this.euro= 0
//this.cent= 32
//gegebener Wert: 1000
public TmBetrag multiplizieren(long wert) {

TmBetrag schluss = new TmBetrag();

schluss.setZeichen(this.zeichen);

long wert2=wert;

// A negative factor flips the result sign, and its magnitude is used for the product.
if(wert<0)
 {
 schluss.setZeichen(-1*schluss.getZeichen());
 wert2=-1*wert;
 }

// this2 keeps the sign of this; CentStringToTmBetrag strips it again and only euro and cent are
// copied, so the sign comes from schluss alone.
long this2=this.toCent();

// Joining both numbers bounds the product's digit count by their combined length (a minus sign
// counts too), which keeps it within 18 digits and so inside a long. Example 1,50 * -3: sign -1,
// 150 * 3 = 450 cents, result -4,50.
checkMaxLength(""+this2+wert2, 18);

long test=this2*wert2;
TmBetrag ergebnis=this.CentStringToTmBetrag(test);
schluss.setEuro(ergebnis.getEuro());
schluss.setCent(ergebnis.getCent());

return schluss;
}
//----------------------------------------------------------------------------
//Multipliziert den Betrag mit dem gegebenen Wert:
public TmBetrag multiplizieren(TmBetrag wert)
{

TmBetrag schluss=new  TmBetrag();
// Signs are multiplied separately; the magnitudes are multiplied as cents, which gives
// ten-thousandths of a euro.
int iZeichen=this.zeichen*wert.getZeichen();
schluss.setZeichen(iZeichen);

long this2=this.toCent();
long wert2=wert.toCent();
long this_pos=Math.abs(this2);
long wert_pos=Math.abs(wert2);

checkMaxLength(""+this_pos+wert_pos, 18);

long test=this_pos*wert_pos;

// test2 is the whole euros and test3 the remaining 0 to 9999 ten-thousandths, rounded half up to
// cents. Example 1,50 * 2,35: 150 * 235 = 35250, euro 3, remainder 5250, 52.5 + 0.5 gives 53
// cents, so 3,53.
long test2=test/10000;

long test3=test-(test2*10000);

int test4=(int) (test3/100.0+0.5);

// A remainder of 9950 or more rounds to 100 cents and is carried into the euro part.
if(test4==100)
 {
 test2++;
 test4=0;
 }

schluss.setEuro(test2);
schluss.setCent(test4);

return schluss;
}

//----------------------------------------------------------------------------
//Erschaft aus dem gegebenen "Integer" Centbetrag einen tmbetrag:
//Z.B.  32 = 0,32
//      320= 3,20
//    55320= 553,20
public static TmBetrag CentStringToTmBetragOhneException(String centbetrag)
  {
  // Any failure, such as non-digits, too many characters or a null string, gives positive zero
  // instead of an exception.
  try
    {
    checkMaxLength(centbetrag, 18);
    long c=Long.parseLong(centbetrag);
    return CentStringToTmBetrag(c);
    }
  catch(Exception ex)
    {
    return new TmBetrag();
    }
  }
//----------------------------------------------------------------------------
public static TmBetrag CentToTmBetrag(String centbetrag) 
  {
  // The same conversion without the fallback: input that is too long throws the undeclared
  // Exception, and non-numeric input throws NumberFormatException.
  checkMaxLength(centbetrag, 18);
  long c=Long.parseLong(centbetrag);
  return CentStringToTmBetrag(c);
  }
//----------------------------------------------------------------------------
public static TmBetrag CentStringToTmBetrag(long centbetrag)
{
// Takes a number despite its name; the 18-character limit counts the minus sign of a negative
// value.
checkMaxLength(centbetrag, 18);
TmBetrag schluss=new TmBetrag();

long centbetrag2=centbetrag;

// The sign is split off first, so the digit logic below only sees a magnitude.
if(centbetrag2<0)
  {
  schluss.setZeichen(-1);
  centbetrag2=-1*centbetrag2;
  }

if(centbetrag2<100)
 {
 schluss.setCent((int) centbetrag2);
 return schluss;
 }
 else  // 100 bis X
 {
 String s1=""+centbetrag2;
 // The last two digits become the cents and the rest the euros. Example -1205: sign -1, digits
 // 1205, cents 05 read as 5, euro (1205 - 5) / 100 = 12, so -12,05.
 String centstring=s1.substring(s1.length()-2);
 
 if(centstring.substring(0, 1).equals("0"))
   {
   centstring=centstring.substring(1);
   }

 int l_cent=Integer.parseInt(centstring);
 schluss.setCent(l_cent);
 
 long l_euro=(centbetrag2-l_cent)/100;

 schluss.setEuro(l_euro);
 }

return schluss;
}
//----------------------------------------------------------------------------
public TmBetrag plus(TmBetrag wert)
{
TmBetrag schluss=new TmBetrag();

// Adds as signed cents and splits the sum back into sign and magnitude. Example 5,00 + (-7,25):
// 500 - 725 = -225, so sign -1, euro 2, cent 25.
long test1=this.toCent();
long test2=wert.toCent();

//Prüfe Überlauf:
checkMaxLength(test1, 17);
checkMaxLength(test2, 17);

long test=test1+test2;

int l_zeichen=1;
// A zero sum gets a positive sign.
if(test<0)
  {
  l_zeichen=-1;
  }

test=Math.abs(test);

long l_euro=test/100;
int l_cent=(int) (test-l_euro*100);

schluss.setEuro(l_euro);
schluss.setCent(l_cent);
schluss.setZeichen(l_zeichen);

return schluss;
}
//----------------------------------------------------------------------------
public TmBetrag minus(TmBetrag wert)
{
// Negates a copy, so the caller's wert keeps its sign.
TmBetrag wert2=wert.clone();
wert2.setZeichen(-1*wert2.getZeichen());
return this.plus(wert2);
}

//----------------------------------------------------------------------------

public static TmBetrag parseDbToTmbetrag_OhneException(String dbwert)
  {
          try
          {
          // Any parse failure returns positive zero, which cannot be told apart from a real 0,00
          // input.
          return getDbToTmbetrag(dbwert);
          }
          catch(Exception ex)
          {
          //Der übergebene DB-String kann nicht konvertiert werden:
          return new TmBetrag();
          }
  }
//---------------------------------------------------------------------------
public static TmBetrag parseGuiToTmbetrag_OhneException(AppContext context,String guiwert)
  {
          try
          {
          // As with the database form, unparseable GUI text becomes positive zero.
          return getGuiToTmbetrag(context,guiwert);
          }
          catch(Exception ex)
          {
          //Der übergebene GUI-String kann nicht konvertiert werden:
          return new TmBetrag();
          }
  }
//----------------------------------------------------------------------------
public boolean istZero()
{
  // The sign is ignored, so a zero with zeichen -1 also counts as zero.
  if((euro==0) && (cent==0))
    {
    return true;
    }
return false;
}
//----------------------------------------------------------------------------
public boolean istGleich(TmBetrag wert)
{
        // Compares field by field, so positive and negative zero are not equal here.
        if(euro==wert.getEuro() && cent==wert.getCent() && zeichen==wert.getZeichen())
          {
          return true;
          }
return false;
}
//----------------------------------------------------------------------------
public boolean istGroesse(TmBetrag wert)
{
  // Compares signed euros first, then signed cents on a tie; this works because euro and cent
  // share one sign. Example -1,50 against -1,20: euros tie at -1, cents -50 against -20, so false.
  if(this.euro*this.zeichen>wert.getEuro()*wert.getZeichen())
    {
    return true;
    }
  else if(this.euro*this.zeichen<wert.getEuro()*wert.getZeichen())
         {
         return false;
         }
  else if(this.cent*this.zeichen>wert.getCent()*wert.getZeichen())
          {
          return true;
          }
return false;
}
//----------------------------------------------------------------------------
public boolean istKleiner(TmBetrag wert)
{
  // Mirror of istGroesse; equal amounts give false in both.
  if(this.euro*this.zeichen<wert.getEuro()*wert.getZeichen())
    {
    return true;
    }
  else if(this.euro*this.zeichen>wert.getEuro()*wert.getZeichen())
         {
         return false;
         }
  else if(this.cent*this.zeichen<wert.getCent()*wert.getZeichen())
          {
          return true;
          }
return false;
}
//----------------------------------------------------------------------------
public int getCent(){
return cent;
}
//----------------------------------------------------------------------------
//Gibt den Centbetrag als String mit mind. 2 Stellen zurück:
public String getCent2Stellig()
  {
  String strCent2="";

  // Pads single-digit cents with a leading zero, so 5 becomes 05.
  if(this.cent<10)
    {
    strCent2="0"+this.cent;
    }
  else
    {
    strCent2=this.cent+"";
    }
  return strCent2;
  }
//----------------------------------------------------------------------------
public void setCent(int cent){
this.cent = cent;
}

//----------------------------------------------------------------------------
public long getEuro(){
return euro;
}

//----------------------------------------------------------------------------
public void setEuro(long euro){
this.euro = euro;
}

//----------------------------------------------------------------------------
public void setEuro(int euro)
  {
  this.euro = euro;
  }

//----------------------------------------------------------------------------
public int getZeichen(){
return zeichen;
}

//----------------------------------------------------------------------------
public void setZeichen(int zeichen){
this.zeichen = zeichen;
}

//----------------------------------------------------------------------------
private static void checkMaxLength(String wert,int maxlength)
  {
  //Prüfe ob der Betrag zu groß ist:
  
  if(wert.length()>maxlength)
    {
     // Length is counted in characters, so a minus sign uses one; the checked Exception leaves
     // through sneakyThrow without a throws clause.
     throw sneakyThrow(new Exception("Der Betrag ist groß. Bitte wenden Sie sich an "
             + "den Softwarehersteller. ["+wert+"]["
             + ""+maxlength+"]"));
    }
  }

//----------------------------------------------------------------------------
private static void checkMaxLength(long wert,int maxlength)
  {
  // Checks the decimal string of the number, sign included.
  String wert2=""+wert;
  checkMaxLength(wert2, maxlength);
  }
//----------------------------------------------------------------------------
public void runden5Cent()
  {
  // Rounds only the cent part to the nearest multiple of 5, halves upward, and carries into the
  // euros; the sign is untouched, so negative amounts round by magnitude. Example: 97 cents gives
  // 19.4, rounded to 19, so 95 cents; 2,98 gives 19.6, rounded to 20, which is 100 cents and
  // becomes 3,00.
  int lcent=this.getCent();
  double dd=((double)lcent)/5.0;
  int ii=(int) Math.round(dd);
  int cent_gerundet=ii*5;
  if(cent_gerundet==100)
    {
    this.setEuro(this.getEuro()+1);
    this.setCent(0);
    }
    else
    {
    this.setCent(cent_gerundet);
    }
  }

//----------------------------------------------------------------------------
public double toDouble()
  {
  String test="";
  // Builds the decimal text from the parts and parses it; sign -1, euro 3, cent 5 gives -3.05.
  test=this.getEuro()+"."+this.getCent2Stellig();
  if(this.getZeichen()<0)
    {
    test="-"+test;
    }
  double schluss=Double.parseDouble(test);
  return schluss;
  }
//----------------------------------------------------------------------------
public BigDecimal toBigDecimal()
  {
  String test="0.00";
  test=this.getEuro()+"."+this.getCent2Stellig();
  if(this.getZeichen()<0)
    {
    test="-"+test;
    }
  BigDecimal schluss=new BigDecimal(test);
  return schluss;
  }
//----------------------------------------------------------------------------
public static int compare(TmBetrag o1, TmBetrag o2)
{
// Returns 0 when neither side is greater, which includes positive against negative zero.
if(o1.istGroesse(o2))
 {
 return 1;
 }
 else if(o2.istGroesse(o1))
        {
        return -1;
        }
return 0;
}
//----------------------------------------------------------------------------
public static TmBetrag getNetto(TmBetrag mwstsatz,TmBetrag betrag)
  {
  TmBetrag bruttostattwert=new TmBetrag();
  try{
  // Removes a percentage rate given as an amount: betrag * 100 / (rate + 100). Example rate 19,00
  // and betrag 119,00: 11900,00 divided by 119,00 gives 100,00. Any exception gives 0,00.
  TmBetrag test=mwstsatz.plus(new TmBetrag(100));
  bruttostattwert=betrag.multiplizieren(100).dividieren(test);

  }
  catch(Exception ex)
  {
  //an den Aufrufer wird dann 0 übermittelt.
  }

  return bruttostattwert;
  }
//----------------------------------------------------------------------------
public static TmBetrag getBrutto(TmBetrag mwstsatz,TmBetrag betrag)
  {
  TmBetrag bruttostattwert=new TmBetrag();
  try{
  // Adds the rate as a percentage: betrag + betrag * rate / 100. Example 100,00 at 19,00: the
  // product is 1900,00, divided by 100 it is 19,00, so the total is 119,00.
  bruttostattwert=betrag.plus(betrag.multiplizieren(mwstsatz).dividieren(100));
  }
  catch(Exception ex)
          {
          //an den Aufrufer wird dann 0 übermittelt.
          }
  return bruttostattwert;

  }
//----------------------------------------------------------------------------
public static TmBetrag getUst(TmBetrag mwstsatz,TmBetrag betrag)
  {
  TmBetrag ust=new TmBetrag();
  try {
  // Returns betrag minus the second argument; the rate is not applied as a percentage here. On
  // failure it logs at SEVERE and returns 0,00.
  ust=betrag.minus(mwstsatz);
  }
  catch(Exception ex)
          {
          java.util.logging.Logger.getLogger(TmBetrag.class.getName()).log(Level.SEVERE, null, ex);
          }
          return ust;
  }
//----------------------------------------------------------------------------
public static TmBetrag getDbToTmbetrag(String dbwert)
  {

     // All dots are dropped first, so '.' only ever acts as thousands grouping and ',' is the
     // decimal separator. Example: '1.234,5' becomes '1234,5'.
     dbwert = dbwert.replace(".", "");

    //Punkte werden vorher entfernt, als Kommawert wird ein , verarbeitet.

    //Suche nach - oder nach . oder , in dem String:
    TmBetrag schluss=new TmBetrag();

    String test3=dbwert.trim();
    
    // A leading minus sets the sign and is removed; empty or blank input makes substring throw
    // StringIndexOutOfBoundsException.
    if(test3.substring(0, 1).equals("-"))
      {
      test3=test3.substring(1);
      schluss.setZeichen(-1);
      }
      else
      {
      schluss.setZeichen(1);
      }

    //Prüfe ob nach dem Vorzeichen nur noch ein - übrig ist
    if(test3.equals("-"))
      {
      throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
      }

    int l_pos1=test3.indexOf(".");
    // A separator at index 0 is not counted, so input such as ',5' falls through to Long.parseLong
    // and fails there.
    int l_pos2=test3.indexOf(",");
   
    if(l_pos1>0 && l_pos2>0)
      {
      throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
      }

    String myTest[]=null;
    long m_euro=0;
    int  m_cent=0;
    
    if(l_pos1>0)
      {
      myTest=test3.split(".");
      }
    else if(l_pos2>0)
         {
          // String.split drops trailing empty strings, so '12,' yields one part and is rejected
          // below.
          myTest=test3.split(",");
         }
         else
         {
          // Without a separator the whole text is the euro part, and the cents stay 0.
          checkMaxLength(test3, MAX_LONG);
          m_euro=Long.parseLong(test3);
          m_cent=0;
         }


    if(l_pos1>0 || l_pos2>0)
      {
        if(myTest.length!=2)
          {
          throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
          }

          checkMaxLength(myTest[0], MAX_LONG);
          m_euro=Long.parseLong(myTest[0]);

          // At most two cent digits are allowed; a single digit means tenths, so '3,5' is 3,50
          // while '3,05' stays 3,05.
          if(myTest[1].length()>2)
            {
            throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
            }

          m_cent=Integer.parseInt(myTest[1]);

          if(m_cent<10 && myTest[1].length()==1)
            {
            m_cent=m_cent*10;
            }
      }


    schluss.setEuro(m_euro);
    schluss.setCent(m_cent);

  return schluss;
  }

//----------------------------------------------------------------------------
public String getTmbetragToDb()
{
        return toString();
}
//----------------------------------------------------------------------------
@Override
public String toString()
  {
  String zeichen="";
  if(this.zeichen<0)
    {
    zeichen="-";
    }
  
  String m_euro=this.euro+"";
  
  String m_euro2="";

  // Takes three digits at a time from the right and joins the groups with '.'. Example 1234567:
  // groups 567 then 234 leave 1, giving 1.234.567.
  while(m_euro.length()>3)
    {
      String l_teil=m_euro.substring(m_euro.length()-3);
      m_euro=m_euro.substring(0, m_euro.length()-3);

      if(m_euro2.isEmpty())
        {
        m_euro2=l_teil;
        }
        else
        {
        m_euro2=l_teil+"."+m_euro2;
        }
    }

  String euro3="";

  if(m_euro2.isEmpty())
    {
    euro3=m_euro;
    }
    else
    {
    euro3=m_euro+"."+m_euro2;
    }

  String erg="";

  // Cents always get two digits, so the output parses back through getDbToTmbetrag; negative zero
  // prints as -0,00.
  if(this.cent<10)
    {
    erg=zeichen+euro3+",0"+this.cent;
    }
    else
    {
    erg=zeichen+euro3+","+this.cent;
    }
   
  return erg;
  }

//----------------------------------------------------------------------------
//----------------------------------------------------------------------------
public static TmBetrag getGuiToTmbetrag(AppContext context,String guiwert)
  {
     //Ermittle aus der Property die Eigenschaften:
     String tsnd = context.getProperties().getTmbetragTsnd();
     // Both separators come from the properties, so parsing follows the configured format.
     String cent = context.getProperties().getTmbetragCent();

     // The thousands separator is removed before parsing, like the dots in the database form.
     guiwert = guiwert.replace(tsnd, "");

    //Suche nach - oder nach Tausender- oder Centtrennzeichen in dem String:
    TmBetrag schluss=new TmBetrag();

    String test3=guiwert.trim();
    
    if(test3.substring(0, 1).equals("-"))
      {
      test3=test3.substring(1);
      schluss.setZeichen(-1);
      }
      else
      {
      schluss.setZeichen(1);
      }

    //Prüfe ob nach dem Vorzeichen nur noch ein - übrig ist
    if(test3.equals("-"))
      {
      throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
      }

    int l_pos1=test3.indexOf(tsnd);
    int l_pos2=test3.indexOf(cent);
   
    if(l_pos1>0 && l_pos2>0)
      {
      throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
      }

    String myTest[]=null;
    long m_euro=0;
    int  m_cent=0;
    
    if(l_pos1>0)
      {
        if(tsnd.equals("."))
          {
          myTest=test3.split("\\.");
          }
          else
          {
          myTest=test3.split(tsnd);
          }
      }
    else if(l_pos2>0)
         {
          // split takes a regular expression, so a '.' separator must be escaped to match
          // literally.
          if(cent.equals("."))
            {
            myTest=test3.split("\\.");
            }
            else
            {
            myTest=test3.split(cent);
            }
         }
         else
         {
          checkMaxLength(test3, MAX_LONG);
          m_euro=Long.parseLong(test3);
          m_cent=0;
         }


    if(l_pos1>0 || l_pos2>0)
      {
        if(myTest.length!=2)
          {
          throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
          }

          checkMaxLength(myTest[0], MAX_LONG);
          m_euro=Long.parseLong(myTest[0]);

          if(myTest[1].length()>2)
            {
            throw sneakyThrow(new Exception("Der Betrag konnte nicht geparst werden: "+test3));
            }

          m_cent=Integer.parseInt(myTest[1]);

          // Same rules as the database parser: exactly two parts, at most two cent digits, and a
          // single digit means tenths.
          if(m_cent<10 && myTest[1].length()==1)
            {
            m_cent=m_cent*10;
            }
      }


    schluss.setEuro(m_euro);
    schluss.setCent(m_cent);

  return schluss;
  }
//----------------------------------------------------------------------------
//Konvertiere Tmbetrag in darstellbare Text für die GUI anhand der Formatierung
//aus der Property:
  public String getTmbetragToGui(AppContext context)
  {
  // Formats like toString but with the configured separators; with ',' for thousands and '.' for
  // cents, 1234,05 becomes 1,234.05.
  String tsnd = context.getProperties().getTmbetragTsnd();
  String cent = context.getProperties().getTmbetragCent();


  String zeichen="";
  if(this.zeichen<0)
    {
    zeichen="-";
    }
  
  String m_euro=this.euro+"";
  
  String m_euro2="";

  while(m_euro.length()>3)
    {
      String l_teil=m_euro.substring(m_euro.length()-3);
      m_euro=m_euro.substring(0, m_euro.length()-3);

      if(m_euro2.isEmpty())
        {
        m_euro2=l_teil;
        }
        else
        {
        m_euro2=l_teil+tsnd+m_euro2;
        }
    }

  String euro3="";

  if(m_euro2.isEmpty())
    {
    euro3=m_euro;
    }
    else
    {
    euro3=m_euro+tsnd+m_euro2;
    }

  String erg="";

  if(this.cent<10)
    {
    erg=zeichen+euro3+cent+"0"+this.cent;
    }
    else
    {
    erg=zeichen+euro3+cent+this.cent;
    }
   
  return erg;
  }
//----------------------------------------------------------------------------
//Konvertiere eine Datenbankzahl in einen für die GUI darstellbaren Text:
public static String dbToGui(AppContext context, String dbwert)
  {
  // Empty input stays empty; unparseable text shows as zero in GUI format.
  if(dbwert.isEmpty())
    {
    return "";
    }

  TmBetrag betrag=TmBetrag.parseDbToTmbetrag_OhneException(dbwert);
  return betrag.getTmbetragToGui(context);
  }
//----------------------------------------------------------------------------
public static String guiToDb(AppContext context, String guiwert)
  {
  // Empty input stays empty; unparseable GUI text is stored as 0,00.
  if(guiwert.isEmpty())
    {
    return "";
    }

  TmBetrag betrag=TmBetrag.parseGuiToTmbetrag_OhneException(context,guiwert);
  return betrag.getTmbetragToDb();
  }
//----------------------------------------------------------------------------
public static TmBetrag parseDouble(double value)
  {
  Double euro=value;
  
  // Rounds to the nearest cent with Math.round; 3.14159 gives 314 cents, so 3,14, and a negative
  // value gives a negative amount.
  long cent_gesamt=Math.round(euro*100.0);

 TmBetrag schluss=CentStringToTmBetrag(cent_gesamt);

  return schluss;
}
//----------------------------------------------------------------------------
public long aufrunden()
{
  // Ceiling in whole euros: 2,30 gives 3, -2,30 gives -2, and 2,00 gives 2.
  if(this.getCent()==0)
    {
    return this.getZeichen()*this.getEuro();
    }
  else
    {
    if(this.getZeichen()>0)
      {
      //Bei +:
      return this.getEuro()+1;
      }
      else
      {
      //Bei -:
      return -1*this.getEuro();
      }
    }
}
//----------------------------------------------------------------------------
public long abrunden()
{
  // Floor in whole euros: 2,30 gives 2, -2,30 gives -3.
  if(this.getCent()==0)
    {
    return this.getZeichen()*this.getEuro();
    }
  else
  {
    if(this.getZeichen()>0)
      {
      //Bei +:
      return this.getEuro();
      }
      else
      {
      //Bei -:
      return -1*this.getEuro()-1;
      }
  }
}
//----------------------------------------------------------------------------
public TmBetrag multiplizieren(double wert) {
// Goes through double and rounds back to cents; 10,00 * 0.19 gives 1,90.
double d_this=this.toDouble();
double test=d_this*wert;
TmBetrag schluss=TmBetrag.parseDouble(test);

return schluss;
 }
//----------------------------------------------------------------------------
//Wirft eine geprüfte Exception ohne throws-Deklaration weiter:
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T
  {
  // The cast to the inferred T is unchecked, so a checked Exception leaves without a throws
  // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...); the
  // method never returns normally.
  throw (T) ex;
  }
//----------------------------------------------------------------------------


}
