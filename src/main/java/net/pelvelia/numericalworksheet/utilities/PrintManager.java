/*
 * Prints the worksheet: printPage runs a single-copy job through the platform print dialog, and
 * printWorkSheet draws one page. It paints the graph scaled to the page width, then the input and
 * methods panels side by side at about half width, then the output text line by line at 0.7 scale.
 * Double buffering on the graph's repaint manager is off while painting and is turned back on at
 * the end.
 */
package net.pelvelia.numericalworksheet.utilities;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;

import javax.swing.RepaintManager;

import net.pelvelia.numericalworksheet.NumericalWorkSheet;
import net.pelvelia.numericalworksheet.main.OutputPanel;

public class PrintManager extends NumericalWorkSheet {

    public static void printPage(Printable BodyPrintable) throws PrinterException {

        PrinterJob printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName("Numerical Worksheet");
        printerJob.setCopies(1);
        printerJob.setPrintable(BodyPrintable);
        // print only if the user confirms the dialog
        if (printerJob.printDialog()) {
            printerJob.print();
        }
    }

    public static void printWorkSheet(Graphics g, PageFormat pf, int pageNumber) throws java.awt.print.PrinterException{

        Graphics2D g2d = (Graphics2D)g;
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        // display current Graph
        RepaintManager rpm = RepaintManager.currentManager( net.pelvelia.numericalworksheet.NumericalWorkSheet.workSheetGraph);
        rpm.setDoubleBufferingEnabled(false);

        Rectangle r = g2d.getClipBounds();
        // Maps the graph's pixel width onto the clip width, so a 600-pixel graph on a 450-unit
        // clip gives 0.75.
        final double dScale = r.getWidth() / workSheetGraph.getWidth();
        g2d.scale(dScale,dScale);
        workSheetGraph.paintAll(g);

        // undo graph scale and translation
        g2d.scale(1/dScale,1/dScale);
        g2d.translate(0,(workSheetGraph.getHeight()*dScale+10));

        // set output string area
        double dScale2 = (((r.getWidth()/2)-5)/workSheetInput.getWidth());
        g2d.scale(dScale2,dScale2);
        workSheetInput.paintAll(g); // draw input screen

        // The transform is still scaled by dScale2, so half the page width is divided by it to
        // place the methods panel on the right half.
        g2d.translate((1/dScale2)*(r.getWidth()/2),0);
        workSheetMethods.paintAll(g); // draw output

        g2d.translate(-workSheetInput.getWidth(),(workSheetInput.getHeight()+40));

        g2d.scale(1/dScale2,1/dScale2);

        g2d.scale(0.7,0.7);

        String strToWorkWith =  "OUTPUT DATA\n=========\n \n "+OutputPanel.getOutputData();

        final String delims = "\n"; // The pattern.
        // StringTokenizer drops empty lines, so the header uses a line holding a single space to
        // leave a visible gap.
        final StringTokenizer tokens = new StringTokenizer(strToWorkWith, delims);
        int pos=0;

        // display tokens
        while (tokens.hasMoreTokens()) {
            final String tmpString = tokens.nextToken();
            // Lines are 16 units apart in the 0.7-scaled space.
            g2d.drawString(tmpString, 0, pos*16);
            pos=pos+1;
            
        }

        rpm.setDoubleBufferingEnabled(true);
    }    

}
