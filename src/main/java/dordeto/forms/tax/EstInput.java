package dordeto.forms.tax;

import dordeto.dto.TmBetrag;

/**
 * Eingaben des Lohnsteuer-Programmablaufplans (PAP) in der Reihenfolge des PAP.
 * Betraege in Cent, Kinderfreibetraege und private Beitraege als TmBetrag (Euro).
 */
public class EstInput {

    public int healthInsuranceType;          // KRV
    public int saxony;                       // PVS
    public double additionalContributionRate; // KVZ in Prozent
    public int payPeriod;                    // LZZ
    public long annualWage;                  // JRE4
    public long wage;                        // RE4
    public long annualAllowance;             // JFREIB
    public long periodAllowance;             // LZZFREIB
    public long periodAddition;              // LZZHINZU
    public int ageRelief;                    // ALTER1
    public long otherPayments;               // SONSTB
    public int taxClass;                     // STKL
    public TmBetrag childAllowances = new TmBetrag(); // ZKF
    public int pensionInsuranceType;         // PKV
    public TmBetrag privatePremium = new TmBetrag();  // PKPV (Monatsbetrag)
    public double factor;                    // f
    public int churchTax;                    // R
    public int pensionStartYear;             // VJAHR
    public long pensionPayments;             // VBEZ
    public long annualAddition;              // JHINZU
    public long severancePay;                // ENTSCH
    public long deathBenefit;                // STERBE
    public long multiYearPay;                // VMT
    public long capitalPayments;             // VKAPA
    public long pensionPaymentsMonthly;      // VBEZM
    public long specialPensionPayments;      // VBEZS
    public long multiYearPensionPayments;    // VBS
    public long compensationPayments;        // SONSTENT
}
