package net.pelvelia.numericalworksheet;

import static net.pelvelia.numericalworksheet.WorkSheetDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The text tables the cards read, pi, e and exp10, Data > Import for Full Pivoting and zoom Reset. */
class InputAndEvaluationTest {

  /**
   * The program is started once for the class; each test that uses a card chooses it first.
   */
  @BeforeAll
  static void startProgram() throws Exception {
    start();
  }

  @Test
  void shortRowsLongColumnsAndTrailingBlanks() throws Exception {
    choose("Interpolation", "Hermite Polynomial");
    fill("2", "0 0 0\n1 1 2");
    // This run fills f' for both rows, so a leftover value exists for the next run to misuse.
    execute();
    // the second row lacks f'; the first run's f' must not stand in for it
    fill("2", "0 0 0\n1 1");
    assertEquals("Number of points and input number of points does not match.\n", execute());

    choose("Linear Systems", "Crout Decomposition");
    // There are nine b values for two equations.
    fill("2 1\n1 3", "5\n10\n1\n1\n1\n1\n1\n1\n1");
    assertEquals("Column Vector Not Equal to Number of Equations\n", execute());
    // a blank after the first b value only: 2x + y = 5, x + 3y = 10 gives y = 3
    fill("2 1\n1 3", "5 \n10");
    assertEquals(3, value(execute(), "x2"), 1e-12);
  }

  @Test
  void piEAndExp10InRealAndComplexPoints() throws Exception {
    choose("Differentiation", "Three Point Differentiation by Evaluation");
    // 2e + pi = 5.43656 + 3.14159
    equation("e*x + PI");
    assertEquals("f(2) = 8.5782", evaluate("2").trim());
    // pi(1 + i) + e
    equation("pi*x + E");
    assertEquals("f(1+1i) = ( 5.8599 + 3.1416i)", evaluate("1+1i").trim());
    // exp10(2) = 10^2 = 100.
    equation("exp10(x)");
    assertEquals("f(2) = 100.0000", evaluate("2").trim());
  }

  @Test
  void importFillsTheFullPivotingCard() throws Exception {
    choose("Linear Systems", "Gaussian Full Pivoting");
    // 2x + y = 5, x + 3y = 10: x = 1, y = 3
    File file = File.createTempFile("system", ".txt");
    file.deleteOnExit();
    Files.writeString(file.toPath(), "2 1 5\n1 3 10\n");
    JMenuItem item = menuItem("Import");
    // The click is posted, not run on this thread, because the modal chooser would block until it
    // closes. The test finds the dialog meanwhile.
    SwingUtilities.invokeLater(item::doClick);
    JFileChooser chooser = find(window(JDialog.class), JFileChooser.class).get(0);
    // The chooser is driven on the event thread, as Swing components require.
    onEdt(() -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
    String out = execute();
    assertEquals(1, value(out, "x1"), 1e-12);
    assertEquals(3, value(out, "x2"), 1e-12);
  }

  @Test
  void zoomResetRestoresTheDefaultScale() throws Exception {
    onEdt(() -> {
      // The slider is moved first so Reset has a change to undo.
      find(NumericalWorkSheet.workSheetOutput, JSlider.class).get(0).setValue(10);
      button(NumericalWorkSheet.workSheetOutput, "Reset").doClick();
    });
    assertEquals(2.0, NumericalWorkSheet.workSheetGraph.scaleFactorX);
    assertTrue(onEdt(() -> find(NumericalWorkSheet.workSheetOutput, JTextField.class).stream()
        .anyMatch(f -> f.getText().equals(" 10.0, 10.0"))), "grid scale 10");
  }
}
