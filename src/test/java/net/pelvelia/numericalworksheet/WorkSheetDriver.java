package net.pelvelia.numericalworksheet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;

/**
 * Drives the started worksheet the way a user does: picks a type and method, types into the
 * fields of the card that shows, presses Execute and reads the Data tab.
 */
public final class WorkSheetDriver {

  private WorkSheetDriver() {}

  /** Starts the program through main, once per test run, and waits for its window. */
  public static synchronized void start() throws Exception {
    // main runs only while no frame exists, so every test class in one run shares one window and
    // whatever selection, equation or format earlier tests left in it.
    if (NumericalWorkSheet.workSheetFrame == null) {
      NumericalWorkSheet.main(new String[0]);
    }
    // Polls on the event thread up to 200 times, 50 ms apart, about 10 s. It does not fail when
    // the window never shows; the later lookups fail instead.
    for (int i = 0; i < 200 && !onEdt(() -> NumericalWorkSheet.workSheetFrame != null
        && NumericalWorkSheet.workSheetFrame.isShowing()); i++) {
      Thread.sleep(50);
    }
  }

  /**
   * Runs call on the event thread and waits for it. An Exception from call is rethrown here
   * unchanged. An Error, such as a failed assertion inside call, comes out of invokeAndWait
   * wrapped in an InvocationTargetException. Calling this from the event thread itself makes
   * invokeAndWait throw.
   */
  public static <T> T onEdt(Callable<T> call) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(call.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }

  public static void onEdt(Runnable run) throws Exception {
    SwingUtilities.invokeAndWait(run);
  }

  /** Every component of the type below root, in the order they were added. */
  public static <T> List<T> find(Container root, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) found.add(type.cast(c));
      // Depth-first: a container is listed before the components inside it.
      if (c instanceof Container) found.addAll(find((Container) c, type));
    }
    return found;
  }

  /**
   * Throws AssertionError, so a missing button fails the test rather than returning null.
   */
  public static AbstractButton button(Container root, String text) {
    return find(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText()))
        .findFirst().orElseThrow(() -> new AssertionError("no button " + text));
  }

  /** The menu bar's item with the text. */
  public static JMenuItem menuItem(String text) throws Exception {
    // orElseThrow gives NoSuchElementException when no entry of the menus found has the text.
    return onEdt(() -> find(NumericalWorkSheet.workSheetApplet.getJMenuBar(), JMenu.class).stream()
        .flatMap(m -> java.util.Arrays.stream(m.getMenuComponents()))
        .filter(c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
        .map(JMenuItem.class::cast).findFirst().orElseThrow());
  }

  /** The method card that shows now. */
  public static Container card() {
    // Assumes the methods panel's first child holds the cards and that only one of them is visible
    // at a time.
    Container cards = (Container) NumericalWorkSheet.workSheetMethods.getComponent(0);
    for (Component c : cards.getComponents()) {
      if (c.isVisible()) return (Container) c;
    }
    throw new AssertionError("no card shows");
  }

  public static void equation(String text) throws Exception {
    onEdt(() -> MainInputPanel.setEquationString(text));
  }

  /** Picks the numerical type in the combo box and clicks the method's radio button. */
  public static void choose(String type, String method) throws Exception {
    onEdt(() -> {
      // The type has to be selected before the button lookup, because the method buttons looked
      // for are those present after the change. A null method leaves the buttons as the type
      // change set them.
      find(NumericalWorkSheet.workSheetInput, JComboBox.class).get(0).setSelectedItem(type);
      if (method != null) button(NumericalWorkSheet.workSheetInput, method).doClick();
    });
  }

  /** Types the values into the text fields of the showing card, in their order; null skips one. */
  public static void fill(String... values) throws Exception {
    onEdt(() -> {
      // Fields are matched by position in find's order. More values than fields throws
      // IndexOutOfBoundsException. A null entry leaves that field's text as it was.
      List<JTextComponent> fields = find(card(), JTextComponent.class);
      for (int i = 0; i < values.length; i++) {
        if (values[i] != null) fields.get(i).setText(values[i]);
      }
    });
  }

  /** Clicks Execute Approximation and returns the Data tab text. */
  public static String execute() throws Exception {
    return onEdt(() -> {
      // doClick runs the listeners at once on this thread, so the Data tab is read after the
      // approximation has run.
      button(NumericalWorkSheet.workSheetInput, "Execute Approximation").doClick();
      return OutputPanel.getOutputData();
    });
  }

  /** Types the point into the Evaluate tab, clicks its Execute and returns the result field. */
  public static String evaluate(String point) throws Exception {
    return onEdt(() -> {
      OutputPanel.inputPointTextField.setText(point);
      button(NumericalWorkSheet.workSheetOutput, "Execute").doClick();
      // The point is matched as typed, so "0.001" finds only a line printed as f(0.001). Returns
      // an empty string when no field matches.
      return find(NumericalWorkSheet.workSheetOutput, JTextComponent.class).stream()
          .map(JTextComponent::getText).filter(t -> t.contains("f(" + point + ")") || t.contains("Range"))
          .findFirst().orElse("");
    });
  }

  /** The number after "label = " in the text. */
  public static double value(String text, String label) {
    // Takes only the first match. The number may have a leading minus and an exponent with a
    // capital E. A plus sign, a lowercase e, NaN or Infinity do not match and end in the
    // AssertionError. Example: "Area = 2.0000" gives 2.0.
    Matcher m = Pattern.compile(Pattern.quote(label) + "\\s*=\\s*(-?[0-9.]+(E-?[0-9]+)?)").matcher(text);
    if (!m.find()) throw new AssertionError("no " + label + " in:\n" + text);
    return Double.parseDouble(m.group(1));
  }

  /** A window of the type that shows, waiting for it a little. */
  public static <T extends Window> T window(Class<T> type) throws Exception {
    // Polls from the test thread up to 100 times, 50 ms apart. This lets a window opened with
    // invokeLater come up meanwhile.
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows()) {
        if (type.isInstance(w) && w.isShowing()) return type.cast(w);
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " shows");
  }
}
