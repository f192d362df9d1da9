/*
 * Turns a click on a grid cell into a game move and then tests the board for a win.
 */
package com.jalvorix.framed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CellListener implements ActionListener {
	private Framed framed;
	
	CellListener(Framed framed) {
		this.framed = framed;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		Cell c = (Cell) e.getSource();
		int row = c.getRow();
		int col = c.getColumn();
		// The toggle must come before the win check so that the check sees the colours after the
		// move.
		framed.toggleAround(row, col);
		framed.checkWon();
	}

}
