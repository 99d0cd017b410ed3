/*
 * init() records the instance, builds the Legendre tables, then lays out the input, method, output
 * and graph panels and a menu bar whose items all report to actionPerformed. Each menu item
 * carries a short command code; WorkSheetJMenuBarActions.actionsSelection interprets it along with
 * the site address and about text. main clears isApplet and hosts an instance in a JFrame on the
 * event thread. Panels, flags, icons and the colour chooser are public statics, so other classes
 * reach them without a reference to the instance.
 */
package net.pelvelia.numericalworksheet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import net.pelvelia.numericalworksheet.legendre.LegendreSuper;
import net.pelvelia.numericalworksheet.main.GraphPanel;
import net.pelvelia.numericalworksheet.main.MainInputPanel;
import net.pelvelia.numericalworksheet.main.MethodPanel;
import net.pelvelia.numericalworksheet.main.OutputPanel;
import net.pelvelia.numericalworksheet.utilities.PrintManager;

/**
 * The worksheet: an applet that also runs as an application from main. The constructor builds
 * nothing, since NA_Utils, PrintManager, WorkSheetJMenuBarActions and the legendre classes extend
 * this class only to reach its statics; init() builds the window.
 */
public class NumericalWorkSheet extends JApplet implements ActionListener, Printable {

	/** Largest Gauss-Legendre degree whose roots and weights are built at the start. */
	private static final int MAX_LEGENDRE_DEGREE = 16;

	/** A placeholder: the address Help > Web Site shows. */
	private static final String WEB_SITE_ADDRESS = "https://www.example.com/numericalworksheet/";
	/**
	 * Passed unchanged to actionsSelection on every menu action.
	 */
	private static final String[] ABOUT_TEXT = { "Numerical Analysis Worksheet", "Version 1.0",
			"Root finding, differentiation, integration, interpolation,",
			"matrix operations and linear systems.", };

	/**
	 * These panel references are set by init(), so they are null until it has run.
	 */
	public static MainInputPanel workSheetInput;
	public static MethodPanel workSheetMethods;
	public static OutputPanel workSheetOutput;
	public static GraphPanel workSheetGraph;
	public static JFrame workSheetFrame;
	public static NumericalWorkSheet workSheetApplet;
	/**
	 * Starts true; main sets it false before it builds the frame.
	 */
	public static boolean isApplet = true;
	/** True while a menu is open or its action runs; the graph then leaves focus alone. */
	public static boolean workSheetMenuUP = false;

	public static JColorChooser graphJColorChooser = new JColorChooser();
	/**
	 * Set true by okListener when the colour dialog's OK button fires.
	 */
	public static boolean changeGraphColor = false;
	public static Color graphSelectedColor;
	/** The colour dialog's OK button. */
	public static ActionListener okListener = event -> changeGraphColor = true;
	public static URL webSiteURL;

	/**
	 * Loaded once when the class loads, from the /images resource folder.
	 */
	public static ImageIcon arrowLeftIcon = loadIcon("arrowLeft.png");
	public static ImageIcon arrowRightIcon = loadIcon("arrowRight.png");
	public static ImageIcon arrowUpIcon = loadIcon("arrowUp.png");
	public static ImageIcon arrowDownIcon = loadIcon("arrowDown.png");
	public static ImageIcon arrowCenterIcon = loadIcon("arrowCenter.png");
	public static ImageIcon plusIcon = loadIcon("plus.png");
	public static ImageIcon minusIcon = loadIcon("minus.png");
	public static ImageIcon na_logoIcon = loadIcon("na_logo.png");

	private static ImageIcon loadIcon(String name) {
		return new ImageIcon(NumericalWorkSheet.class.getResource("/images/" + name));
	}

	@Override
	public void init() {
		workSheetApplet = this;
		// The new object is discarded. The call is kept for what the constructor sets up in
		// LegendreSuper, whose static getters the quadrature code reads. It runs before any panel
		// is built.
		new LegendreSuper(MAX_LEGENDRE_DEGREE);

		workSheetInput = new MainInputPanel();
		workSheetMethods = new MethodPanel();
		workSheetOutput = new OutputPanel();
		// Only the graph panel is given a reference to this instance.
		workSheetGraph = new GraphPanel(this);
		// A 2x2 grid fills row by row: input top left, methods top right, output bottom left,
		// graph bottom right.
		JPanel panels = new JPanel(new GridLayout(2, 2));
		panels.add(workSheetInput);
		panels.add(workSheetMethods);
		panels.add(workSheetOutput);
		panels.add(workSheetGraph);
		setContentPane(panels);

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu("File", "Print", "P", "Exit", "F"));
		menuBar.add(menu("Data", "Format", "DF", "Import", "DI", "Export", "DE"));
		menuBar.add(menu("Edit", "Degrees", "EMD", "Radians", "EMR", "Rectangular", "ECR", "Polar", "ECP"));
		JMenu options = menu("Options");
		// All four colour items share the command "GC", so the command alone does not say which
		// part of the graph was picked.
		options.add(menu("Graph Colors", "Background", "GC", "Grid", "GC", "Axis", "GC", "Plot", "GC"));
		options.add(menu("Graph Defaults", "Colors", "GD", "Scale", "GD", "Translation", "GD"));
		menuBar.add(options);
		menuBar.add(menu("Help", "Introduction", "HI", "Contents", "HC", "Web Site", "HW", "About", "HA"));
		setJMenuBar(menuBar);
	}

	/** A menu of items given as text and action command pairs. */
	private JMenu menu(String title, String... items) {
		JMenu menu = new JMenu(title);
		menu.addMenuListener(new MenuListener() {
			// Opening any menu raises the flag, and closing or cancelling it lowers the flag
			// again.
			public void menuSelected(MenuEvent e) { workSheetMenuUP = true; }
			public void menuDeselected(MenuEvent e) { workSheetMenuUP = false; }
			public void menuCanceled(MenuEvent e) { workSheetMenuUP = false; }
		});
		// Items come in text and command pairs, so the index steps by two. An odd count makes
		// items[i + 1] run past the end of the array.
		for (int i = 0; i < items.length; i += 2) {
			JMenuItem item = new JMenuItem(items[i]);
			item.setActionCommand(items[i + 1]);
			item.addActionListener(this);
			menu.add(item);
		}
		return menu;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		WorkSheetJMenuBarActions.actionsSelection(this, event, WEB_SITE_ADDRESS, ABOUT_TEXT);
		// Cleared only after actionsSelection returns, so the flag stays set while the action
		// runs.
		workSheetMenuUP = false;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		// Only page 0 exists; any later index reports NO_SUCH_PAGE, so the print job stops after
		// one page.
		if (pageIndex > 0) {
			return NO_SUCH_PAGE;
		}
		PrintManager.printWorkSheet(g, pf, pageIndex);
		return PAGE_EXISTS;
	}

	public static void main(String[] args) {
		isApplet = false;
		// The frame and applet are built on the Swing event thread.
		javax.swing.SwingUtilities.invokeLater(() -> {
			workSheetFrame = new JFrame("Numerical Analysis Worksheet");
			NumericalWorkSheet applet = new NumericalWorkSheet();
			applet.init();
			// The applet is itself a root pane container, so its own menu bar and 2x2 panels sit
			// inside the frame.
			workSheetFrame.setContentPane(applet);
			workSheetFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			workSheetFrame.setSize(1100, 800);
			workSheetFrame.setVisible(true);
		});
	}
}
