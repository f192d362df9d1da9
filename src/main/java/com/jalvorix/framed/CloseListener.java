/*
 * Opens the about window when the user starts closing the game window.
 */
package com.jalvorix.framed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CloseListener extends WindowAdapter {
	private Framed framed;
	
	CloseListener(Framed framed) {
		this.framed = framed;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		Framed.showAboutWindow();
	}
	
}
