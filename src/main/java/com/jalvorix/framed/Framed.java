/*
 * Builds and runs the puzzle window. The constructor lays out a help menu, a title and a 3x3 grid
 * of Cell buttons, each wired to a CellListener that calls toggleAround and then checkWon. The
 * cells array is the shared board state, and reset must run after buildUi has filled it. reset
 * scrambles the board by applying random moves to the solved pattern, so the result stays
 * reachable. On a win, checkWon offers a replay through reset, or else shows the about window and
 * exits.
 */
package com.jalvorix.framed;

import com.jalvorix.a.AboutWindow;
import com.jalvorix.a.TitleLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Random;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Main window of the Framed puzzle: a 3x3 grid of cells where clicking a cell
 * toggles it together with its neighbours. The puzzle is solved when every
 * cell except the centre one is red.
 */
public class Framed extends JFrame {
	public static final String COPYRIGHT = "\u00a9 Copyright Sample Works Ltd 2014";
	/**
	 * Indexed [row][col]. buildUi fills it once, and every other method assumes all nine entries
	 * are non-null.
	 */
	Cell[][] cells = new Cell[3][3];
	
	public Framed() {
		super();
		buildUi();
		setTitle("Framed");
		setResizable(false);
		pack();
		setVisible(true);
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// Scrambling needs the cells built above, which start black from the Cell constructor.
		this.reset();
	}
	
	private void buildUi() {
		/* Load an icon */
		final URL ICON_IMAGE_URL = this.getClass().getResource("/Icon32.jpg");
		if (ICON_IMAGE_URL != null) {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Image image = toolkit.getImage(ICON_IMAGE_URL);
			this.setIconImage(image);
		}
		/* Create menu bar */
		JMenuBar menuBar = new JMenuBar();
		this.setJMenuBar(menuBar);
		/* Build menu bar Help menu */
		JMenu helpMenu = new JMenu("Help");
		menuBar.add(helpMenu);
		JMenuItem helpUserGuideItem = new JMenuItem("User's Guide");
		helpMenu.add(helpUserGuideItem);
		helpUserGuideItem.addActionListener(
				this.helpAction(helpMenu, "index"));
		
		TitleLabel title = new TitleLabel("Framed");
		this.getContentPane().add(title, BorderLayout.NORTH);

		JPanel p = new JPanel();
		GridLayout gridLayout = new GridLayout(3, 3);
		p.setLayout(gridLayout);
		this.getContentPane().add(p, BorderLayout.CENTER);
		
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				cells[row][col] = new Cell(row, col);
				cells[row][col].addActionListener(new CellListener(this));
				p.add(cells[row][col]);
			}
		}
		this.addWindowListener(new CloseListener(this));
	}
	
	/**
	 * Flips the pressed cell plus neighbours picked by its position. A corner also flips its two
	 * edge neighbours and the centre, an edge cell flips the two cells beside it along the border,
	 * and the centre flips its four edge neighbours. For example, (0,1) flips (0,0), (0,1) and
	 * (0,2). A row or column outside 0..2 fails at the first line with an array index error.
	 */
	void toggleAround(int row, int col) {
		cells[row][col].toggle();
		if (row == 0 && col == 0) {
			cells[row][col + 1].toggle();
			cells[row + 1][col].toggle();
			cells[row + 1][col + 1].toggle();
		} else if (row == 0 && col == 2) {
			cells[row][col - 1].toggle();
			cells[row + 1][col].toggle();
			cells[row + 1][col - 1].toggle();
		} else if (row == 2 && col == 0) {
			cells[row][col + 1].toggle();
			cells[row - 1][col].toggle();
			cells[row - 1][col + 1].toggle();
		} else if (row == 2 && col == 2) {
			cells[row][col - 1].toggle();
			cells[row - 1][col].toggle();
			cells[row - 1][col - 1].toggle();
		} else if (row == 0 && col == 1) {
			cells[row][col - 1].toggle();
			cells[row][col + 1].toggle();
		} else if (row == 2 && col == 1) {
			cells[row][col - 1].toggle();
			cells[row][col + 1].toggle();
		} else if (row == 1 && col == 0) {
			cells[row - 1][col].toggle();
			cells[row + 1][col].toggle();
		} else if (row == 1 && col == 2) {
			cells[row - 1][col].toggle();
			cells[row + 1][col].toggle();
		} else if (row == 1 && col == 1) {
			cells[row][col - 1].toggle();
			cells[row][col + 1].toggle();
			cells[row - 1][col].toggle();
			cells[row + 1][col].toggle();
		}
	}
	
	final void reset() {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				Cell c = cells[row][col];
				c.setBackground(Color.RED);
			}
		}
		// Starts from the solved pattern: all red except the centre, which this toggle turns
		// black.
		cells[1][1].toggle();
		Random r = new Random();
		// Makes between 10 and 19 random moves. Each is a move a player could make and undoes
		// itself if repeated, so the board stays solvable, though it may happen to end already
		// solved.
		int turns = r.nextInt(10) + 10;
		for (int i = 0; i < turns; i++) {
			int row = r.nextInt(3);
			int col = r.nextInt(3);
			this.toggleAround(row, col);
		}
	}
	
	void checkWon() {
		// A win needs eight red cells and a centre that is not red; isRed compares the background
		// to Color.RED exactly.
		boolean won = cells[0][0].isRed() && cells[0][1].isRed() && cells[0][2].isRed()
				&& cells[1][0].isRed() && !cells[1][1].isRed() && cells[1][2].isRed()
				&& cells[2][0].isRed() && cells[2][1].isRed() && cells[2][2].isRed();
		if (won) {
			int choice = JOptionPane.showConfirmDialog(this,
					"Congratulations!  You won!  Do you want to play again?", "Play again?",
					JOptionPane.YES_NO_OPTION);
			if (choice == JOptionPane.YES_OPTION) {
				this.reset();
			} else {
				showAboutWindow(); 
				System.exit(0);
			}
		}
	}

	public static void main(String[] args) {
		/* Run this thing */
		EventQueue.invokeLater(new Launcher());
	}
	
	/**
	 * Finds helpSet.hs through this class's loader and returns a listener that opens the help
	 * viewer. The component is tagged with the target ID, so that listener shows that topic; a
	 * load failure is only printed.
	 */
	private ActionListener helpAction(Component component, String target) {
		HelpSet hs = null;
		String helpSetFileName = "helpSet.hs";
		ClassLoader cl = this.getClass().getClassLoader();
		try {
			URL hsURL = HelpSet.findHelpSet(cl, helpSetFileName);
			hs = new HelpSet(null, hsURL);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		HelpBroker hb = hs.createHelpBroker();
		/* Associate the help topic with the component */
		CSH.setHelpIDString(component, target);
		return new CSH.DisplayHelpFromSource(hb);
	}

	/**
	 * Static so CloseListener and checkWon can call it without a Framed reference; every call
	 * builds a new window.
	 */
	static void showAboutWindow() {
		AboutWindow aw = new AboutWindow("Framed", "ten", "More Do-It-Yourself Java Games: " +
				"An Introduction to Java Graphics and Event-Driven Programming",
				"/more-DIYJ-cover-shadow-small.jpg",
				"http://www.amazon.com/dp/B00N325E2Q");
		aw.pack();
		aw.setVisible(true);
	}
}
