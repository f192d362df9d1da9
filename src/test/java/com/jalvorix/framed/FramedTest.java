/*
 * Tests drive a Framed game window: each test gets a fresh one and disposes it afterwards. Board
 * tests paint every cell with setBoard, click a cell and compare the red cells' coordinates. Tests
 * that open a modal dialog first call whenShown, because the click blocks until the dialog closes;
 * a background thread polls with await, stores the window in shown and acts on it on the event
 * thread. find searches a window's component tree for the part to check.
 */
package com.jalvorix.framed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

import javax.help.JHelp;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public final class FramedTest {
	private Framed framed;
	private volatile Window shown;

	@Before
	public final void open() {
		this.framed = new Framed();
	}

	@After
	public final void close() {
		this.framed.dispose();
	}

	@Test
	public final void clickTogglesTheCellAndTheNeighboursToggleAroundNames() {
		// A corner click reddens only the cell and its two neighbours and the diagonal, four cells
		// in all.
		this.assertToggles(0, 0, "00 01 10 11");
		this.assertToggles(0, 1, "00 01 02");
		this.assertToggles(1, 1, "01 10 11 12 21");
	}

	@Test(timeout = 20000)
	public final void winAsksToPlayAgainAndYesGoesOn() {
		this.setBoard(Color.RED);
		// Toggles (1,1) and then all four cells around (0,0), so the click on (0,0) must bring up
		// the Play again? dialog.
		this.framed.cells[1][1].toggle();
		this.framed.toggleAround(0, 0);
		this.whenShown("Play again?", w -> find(w, JOptionPane.class).setValue(JOptionPane.YES_OPTION));
		this.framed.cells[0][0].doClick();
		// shown is non-null only if the dialog appeared, and must be hidden once YES is chosen.
		assertTrue(this.shown != null && !this.shown.isShowing());
		assertTrue(this.framed.isShowing());
	}

	@Test
	public final void usersGuideOpensTheHelpOnIndex() {
		this.framed.getJMenuBar().getMenu(0).getItem(0).doClick();
		JHelp help = find(await("Framed Help"), JHelp.class);
		assertEquals("index", help.getModel().getCurrentID().id);
	}

	@Test(timeout = 20000)
	public final void closingShowsTheModalAboutWindow() {
		this.whenShown("About Framed", Window::dispose);
		// Calls the listener directly with a null event, so it must not read the event.
		new CloseListener(this.framed).windowClosing(null);
		assertTrue(((Dialog) this.shown).isModal());
		String text = "";
		for (Component c : ((JDialog) this.shown).getContentPane().getComponents()) {
			text += c instanceof JLabel ? ((JLabel) c).getText() : "";
		}
		assertTrue(text.contains("chapter ten of More Do-It-Yourself Java Games"));
	}

	private void setBoard(Color color) {
		for (Cell[] row : this.framed.cells) {
			for (Cell c : row) {
				c.setBackground(color);
			}
		}
	}

	/* From an all black board, a click on (row, col) turns exactly the named cells red */
	private void assertToggles(int row, int col, String red) {
		this.setBoard(Color.BLACK);
		this.framed.cells[row][col].doClick();
		String seen = "";
		for (Cell[] r : this.framed.cells) {
			for (Cell c : r) {
				// Indices are single digits here, so row and column join into two characters such
				// as "01".
				seen += c.isRed() ? " " + c.getRow() + c.getColumn() : "";
			}
		}
		// trim drops the space before the first name.
		assertEquals(red, seen.trim());
	}

	/* Acts on the window with this title from another thread once it shows, as the clicking thread waits */
	private void whenShown(String title, Consumer<Window> action) {
		new Thread(() -> {
			Window w = await(title);
			this.shown = w;
			EventQueue.invokeLater(() -> action.accept(w));
		}).start();
	}

	private static Window await(String title) {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				String t = w instanceof Dialog ? ((Dialog) w).getTitle()
						: w instanceof Frame ? ((Frame) w).getTitle() : null;
				if (w.isShowing() && title.equals(t)) {
					return w;
				}
			}
			// 100 polls of 100 ms give about ten seconds, inside the 20 second timeouts.
			LockSupport.parkNanos(100000000L);
		}
		throw new AssertionError("No window " + title);
	}

	private static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			// Depth first, so the first match in component order wins; null if none.
			T inner = c instanceof Container ? find((Container) c, type) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}
}
