package dordeto.chart;

import java.awt.Color;
import java.awt.Paint;

/**
 * Farben der Balkendiagramme: Reihe 0 (bezahlt) und Reihe 1 (nicht bezahlt).
 */
public class ChartColors {

    public static Paint primary = new Color(76, 153, 76);

    public static Paint secondary = new Color(204, 76, 76);
}
