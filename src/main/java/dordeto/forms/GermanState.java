/*
 * Seventeen state codes with no fields; their ordinals follow the declaration order.
 */
package dordeto.forms;

public enum GermanState {
    BW, BY, B1, B2, BB, HB, HH, HE, MV, NI, NW, RP, SL, SN, ST, SH, TH
}
