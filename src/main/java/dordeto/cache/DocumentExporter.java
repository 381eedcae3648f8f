/*
 * Loads a PDF file with PDFBox and sends its pages to a Java print job; in a headless environment
 * it prints straight to the default printer without a dialog.
 */
package dordeto.cache;

import java.awt.GraphicsEnvironment;
import java.awt.print.PrinterJob;
import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;

import dordeto.AppLog;

/**
 * Druckt eine PDF-Datei ueber das Drucksystem von Java (Druckerauswahl, ohne Bildschirm auf dem Standarddrucker).
 */
public class DocumentExporter {

    public static void print(String pdfFile, String title) {
        try (PDDocument document = PDDocument.load(new File(pdfFile))) {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setJobName(title);
            job.setPageable(new PDFPageable(document));
            // Cancelling the dialog prints nothing; any failure is logged and rethrown as
            // RuntimeException, after the document has been closed.
            if (GraphicsEnvironment.isHeadless() || job.printDialog()) {
                job.print();
            }
        } catch (Exception ex) {
            AppLog.error("Drucken von " + pdfFile + ": " + ex);
            throw new RuntimeException(ex);
        }
    }
}
