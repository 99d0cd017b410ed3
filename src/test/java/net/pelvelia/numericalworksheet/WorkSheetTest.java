/*
 * Checks the started program as a whole: the layout of its content pane, the menu bar's items and
 * their action commands, and the Gauss-Legendre tables built at start. It also covers Bisection,
 * equation graphing, the Data Format dialog, printing and the help windows. menuItems walks the
 * menu bar recursively into a text-to-command map. legendre reads roots and weights per node, and
 * plotPixels paints the graph panel off screen and counts pure red pixels. Tests that change
 * shared settings, such as the output format or an open help frame, undo them in finally blocks.
 */
package net.pelvelia.numericalworksheet;

import static net.pelvelia.numericalworksheet.WorkSheetDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.pelvelia.numericalworksheet.legendre.LegendreSuper;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;

/** The started program: its window, menus, Execute, Graph, Data Format, Print and Help. */
class WorkSheetTest {

  @BeforeAll
  static void startProgram() throws Exception {
    start();
  }

  @Test
  void windowShowsItsFourAreas() throws Exception {
    Container panels = onEdt(() -> NumericalWorkSheet.workSheetApplet.getContentPane());
    // The content pane must hold exactly these four panels and in this order: input, methods,
    // output, graph.
    assertEquals(List.of(NumericalWorkSheet.workSheetInput, NumericalWorkSheet.workSheetMethods,
        NumericalWorkSheet.workSheetOutput, NumericalWorkSheet.workSheetGraph), List.of(panels.getComponents()));
    // Started through main rather than as an applet.
    assertFalse(NumericalWorkSheet.isApplet);
    assertTrue(onEdt(() -> NumericalWorkSheet.workSheetGraph.isShowing()
        && NumericalWorkSheet.workSheetGraph.getWidth() > 300 && NumericalWorkSheet.workSheetGraph.getHeight() > 200));
  }

  /**
   * Map keys are item texts, so two items with the same text would collapse into one entry with
   * the later command.
   */
  private static Map<String, String> menuItems() throws Exception {
    Map<String, String> items = new LinkedHashMap<>();
    onEdt(() -> {
      for (int i = 0; i < NumericalWorkSheet.workSheetApplet.getJMenuBar().getMenuCount(); i++)
        collect(NumericalWorkSheet.workSheetApplet.getJMenuBar().getMenu(i), items);
    });
    return items;
  }

  /**
   * Submenus are walked recursively, so only leaf items become entries and a submenu's own label
   * never does.
   */
  private static void collect(JMenu menu, Map<String, String> items) {
    for (int i = 0; i < menu.getItemCount(); i++) {
      JMenuItem item = menu.getItem(i);
      if (item instanceof JMenu) collect((JMenu) item, items);
      else items.put(item.getText(), item.getActionCommand());
    }
  }

  /**
   * Row 0 holds the roots and row 1 the weights, one column per node index.
   */
  private static double[][] legendre(int degree) {
    double[][] rootsAndWeights = new double[2][degree];
    for (int i = 0; i < degree; i++) {
      rootsAndWeights[0][i] = LegendreSuper.getLegendreRoots(degree, i);
      rootsAndWeights[1][i] = LegendreSuper.getLegendreWeights(degree, i);
    }
    return rootsAndWeights;
  }

  @Test
  void startBuildsTheGaussLegendreRootsAndWeights() {
    double r = 1 / Math.sqrt(3);
    assertArrayEquals(new double[] {r, -r}, legendre(2)[0], 1e-9);
    assertArrayEquals(new double[] {1, 1}, legendre(2)[1], 1e-9);
    double a = 0.9061798459386640, b = 0.5384693101056831, wa = 0.2369268850561891, wb = 0.4786286704993665;
    // The roots come largest first; the middle weight is 128/225.
    assertArrayEquals(new double[] {a, b, 0, -b, -a}, legendre(5)[0], 1e-9);
    assertArrayEquals(new double[] {wa, wb, 0.5688888888888889, wb, wa}, legendre(5)[1], 1e-9);
    // the largest degree N still integrates x^(2N-2) exactly: 2 / (2N - 1)
    int n = LegendreSuper.getMaxLegendrePolynomialDegree();
    double[][] top = legendre(n);
    double sum = 0;
    // For n = 2: 1 * (1/3) + 1 * (1/3) = 2/3 = 2 / (2*2 - 1).
    for (int i = 0; i < n; i++) sum += top[1][i] * Math.pow(top[0][i], 2 * n - 2);
    assertEquals(2.0 / (2 * n - 1), sum, 1e-7);
  }

  @Test
  void menuBarCarriesEveryCommand() throws Exception {
    Map<String, String> expected = new LinkedHashMap<>();
    // Texts and commands alternate; Background, Grid, Axis and Plot share GC, and Colors, Scale
    // and Translation share GD.
    String[] pairs = {"Print", "P", "Exit", "F", "Format", "DF", "Import", "DI", "Export", "DE",
        "Degrees", "EMD", "Radians", "EMR", "Rectangular", "ECR", "Polar", "ECP", "Background", "GC",
        "Grid", "GC", "Axis", "GC", "Plot", "GC", "Colors", "GD", "Scale", "GD", "Translation", "GD",
        "Introduction", "HI", "Contents", "HC", "Web Site", "HW", "About", "HA"};
    for (int i = 0; i < pairs.length; i += 2) expected.put(pairs[i], pairs[i + 1]);
    // Map equality ignores order, so this checks the set of text-command pairs, not the menu
    // order.
    assertEquals(expected, menuItems());
    // an item's action runs with the menu flag up, and the flag drops after it
    JMenuItem radians = menuItem("Radians");
    onEdt(() -> radians.doClick());
    assertFalse(NumericalWorkSheet.workSheetMenuUP);
  }

  @Test
  void bisectionOnTheStartingEquationFindsARoot() throws Exception {
    choose("Polynomial Roots", "Bisection");
    equation("(1/4)*x^2 - 10*sin(x-2) - 35");
    fill("10", "14", "0.000001", "100");
    // The label here is "Root", capital R, and value matches it case-sensitively.
    double root = value(execute(), "Root");
    assertTrue(root > 10 && root < 14, "root " + root);
    // The tolerance bounds the root, not f, so the residual is checked to a looser 1e-4.
    assertEquals(0, 0.25 * root * root - 10 * Math.sin(root - 2) - 35, 1e-4);
  }

  @Test
  void equationClearAndGraph() throws Exception {
    equation("x^2 - 4");
    onEdt(() -> button(NumericalWorkSheet.workSheetInput, "Graph Equation / Data").doClick());
    assertTrue(MainInputPanel.booleanGraphEquation);
    assertTrue(plotPixels() > 50, "the curve shows");
    // After Clear empties the field, the next Graph press must leave the flag false and draw
    // nothing red.
    onEdt(() -> button(NumericalWorkSheet.workSheetInput, "Clear").doClick());
    assertEquals("", onEdt(() -> MainInputPanel.txtFieldEquation.getText()));
    onEdt(() -> button(NumericalWorkSheet.workSheetInput, "Graph Equation / Data").doClick());
    assertFalse(MainInputPanel.booleanGraphEquation);
    assertEquals(0, plotPixels());
  }

  private static int plotPixels() throws Exception {
    return onEdt(() -> {
      // Matching the panel size lets paint render the whole graph; only exact Color.red pixels
      // count, so shaded edges are ignored.
      BufferedImage image = new BufferedImage(NumericalWorkSheet.workSheetGraph.getWidth(),
          NumericalWorkSheet.workSheetGraph.getHeight(), BufferedImage.TYPE_INT_RGB);
      NumericalWorkSheet.workSheetGraph.paint(image.getGraphics());
      int red = 0;
      for (int x = 0; x < image.getWidth(); x++)
        for (int y = 0; y < image.getHeight(); y++)
          if (image.getRGB(x, y) == Color.red.getRGB()) red++;
      return red;
    });
  }

  @Test
  void dataFormatSetsTheDecimalsOfTheNextOutput() throws Exception {
    JMenuItem format = menuItem("Format");
    // invokeLater rather than onEdt, so the test thread is not held if showing the dialog blocks
    // inside the click; window then polls for it.
    SwingUtilities.invokeLater(format::doClick);
    InputDialog dialog = window(InputDialog.class);
    onEdt(() -> {
      List<JTextField> fields = find(dialog, JTextField.class);
      assertEquals("6", fields.get(0).getText());
      fields.get(1).setText("2");
      button(dialog, "OK").doClick();
    });
    try {
      assertFalse(onEdt(dialog::isShowing));
      choose("Matrix Operations", "A + B");
      fill("1 2\n3 4", "5 6\n7 8");
      // Two decimals apply to the next output: 1+5 = 6 and 4+8 = 12 come out as 006.00 and 012.00.
      assertEquals(" 006.00      008.00\n 010.00      012.00\n\n", execute());
    } finally {
      // Restores (6, 4) even on failure, the 6 matching what the dialog first showed, so later
      // tests in the shared program read the usual format.
      OutputPanel.setOutputDataFormat(6, 4);
    }
  }

  @Test
  void printDrawsPageZeroOnly() throws Exception {
    // A 612 by 792 image is a US letter page in points; the clip bounds what print may draw.
    BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = page.createGraphics();
    g.setClip(0, 0, 612, 792);
    PageFormat format = new PageFormat();
    // Page 0 exists and page 1 does not, so the print job is one page.
    assertEquals(Printable.PAGE_EXISTS, (int) onEdt(() -> NumericalWorkSheet.workSheetApplet.print(g, format, 0)));
    assertEquals(Printable.NO_SUCH_PAGE, (int) onEdt(() -> NumericalWorkSheet.workSheetApplet.print(g, format, 1)));
  }

  @Test
  void helpPagesOpenWithTheirText() throws Exception {
    assertEquals("Numerical Analysis Worksheet", helpText("Introduction", "NA_WorkSheet Introduction"));
    assertEquals("Help Contents", helpText("Contents", "NA_WorkSheet Help Contents"));
  }

  /** Opens the help item and returns the page's heading. */
  private static String helpText(String item, String title) throws Exception {
    JMenuItem menuItem = menuItem(item);
    onEdt(() -> menuItem.doClick());
    // window returns the first showing frame of the type, which is why each frame is disposed in
    // finally: a leftover one could be picked up for the next item.
    HelpFrame frame = window(HelpFrame.class);
    try {
      assertEquals(title, frame.getTitle());
      return onEdt(() -> {
        JEditorPane pane = (JEditorPane) ((JScrollPane) frame.getContentPane()).getViewport().getView();
        javax.swing.text.Document doc = pane.getDocument();
        // The heading is the first line of the page's trimmed document text.
        return doc.getText(0, doc.getLength()).trim().split("\n")[0];
      });
    } finally {
      onEdt(() -> frame.dispose());
    }
  }
}
